/*
 * Callbacks from pager pages; each method gets the index of that page's quote in the adapter's
 * list.
 */
package com.belridex.lovequotes.listener;

public interface QuoteActionListener {
    void toggleFavorite(int position);
    void shareQuote(int position);
}
