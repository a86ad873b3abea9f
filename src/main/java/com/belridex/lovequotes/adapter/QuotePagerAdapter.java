/*
 * Supplies ViewPager pages, one per quote, each showing the quote, its author, a favorite heart
 * and a share icon. instantiateItem builds a page and attaches it to the container, and
 * destroyItem detaches it. isViewFromObject matches the two because the page view itself serves as
 * the key object. Taps on the heart and share icons go to the QuoteActionListener with the page's
 * index, so all data changes are left to the listener.
 */
package com.belridex.lovequotes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.belridex.lovequotes.R;
import com.belridex.lovequotes.listener.QuoteActionListener;
import com.belridex.lovequotes.model.Quote;
import com.belridex.lovequotes.ui.activities.BaseActivity;

import java.util.List;

/**
 * ViewPager Adapter used to bind quotes data to the UI
 */
public class QuotePagerAdapter extends PagerAdapter {

    private BaseActivity activity;
    private LayoutInflater inflater;
    private List<Quote> quotes;
    private QuoteActionListener listener;
    /**
     * Reassigned on each instantiateItem call, so it only refers to the most recently built page.
     */
    private PageViewHolder holder;

    public QuotePagerAdapter(BaseActivity activity, List<Quote> quotes,
                             QuoteActionListener listener) {
        this.activity = activity;
        this.quotes = quotes;
        this.listener = listener;
        inflater = (LayoutInflater) activity
                .getSystemService(BaseActivity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return quotes.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and re-create all pages on
        // notifyDataSetChanged. That refreshes the heart icon and the position captured by the
        // click listeners after a favorite is toggled or removed.
        return POSITION_NONE;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        holder = new PageViewHolder();
        inflater = activity.getLayoutInflater();
        // Inflated without attaching, because the adapter must add the view to the container
        // itself below and return that same view.
        View pagerItemView = inflater.inflate(R.layout.item_quote_pager, container, false);
        holder.favoriteIcon = pagerItemView.findViewById(R.id.iv_favorite_btn);
        holder.quoteText = pagerItemView.findViewById(R.id.tv_quote);
        holder.authorText = pagerItemView.findViewById(R.id.tv_quote_author_name);
        holder.shareIcon = pagerItemView.findViewById(R.id.iv_quote_share);
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.shareQuote(position);
            }
        });

        holder.quoteText.setText(quotes.get(position).getQuotation());
        holder.authorText.setText(quotes.get(position).getAuthor());

        // Red heart for quotes flagged YES in any case, white heart otherwise.
        boolean isFavorite= quotes.get(position).getFavorite().equalsIgnoreCase("YES");
        holder.favoriteIcon.setImageDrawable(isFavorite ?
                activity.getResources().getDrawable(R.drawable.fav_red)
                : activity.getResources().getDrawable(R.drawable.fav_white));

        holder.favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.toggleFavorite(position);
            }
        });

        container.addView(pagerItemView);
        return pagerItemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    /**
     * Holder class for a pager page
     * It holds "R.layout.item_quote_pager" Items
     */
    private class PageViewHolder {
        ImageView favoriteIcon;
        TextView quoteText;
        TextView authorText;
        ImageView shareIcon;
    }
}
