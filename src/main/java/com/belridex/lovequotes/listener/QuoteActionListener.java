package com.belridex.lovequotes.listener;

/**
 * Implemented by QuotePagerFragment; QuotePagerAdapter passes the page position to both methods.
 */
public interface QuoteActionListener {
    void toggleFavorite(int id);
    void shareQuote(int position);
}
