/*
 * Shows quotes in a ViewPager starting at a given index, with back, forward and share buttons, and
 * acts as the pages' QuoteActionListener. newInstance stores the list, start index and
 * favorites-only flag in fields. setupViews reads those fields to build the adapter, so they must
 * be set before the view is created. Page changes and forward taps raise a shared counter, and
 * every twelfth count shows an interstitial ad if one is loaded; each closed ad starts loading the
 * next one. Favorite toggles write to the repository, update the shared list and rebuild the
 * pages.
 */
package com.belridex.lovequotes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.belridex.lovequotes.R;
import com.belridex.lovequotes.adapter.QuotePagerAdapter;
import com.belridex.lovequotes.adapter.QuoteRepository;
import com.belridex.lovequotes.listener.QuoteActionListener;
import com.belridex.lovequotes.model.Quote;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * QuotePager Fragment
 * It displays a ViewPager with items in {@param quotes}
 * starting at the provided {@param startPosition}
 */
public class QuotePagerFragment extends BaseQuoteFragment implements QuoteActionListener, View.OnClickListener {

    private int startPosition;
    private QuotePagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private ArrayList<Quote> quotes;
    private boolean favoritesOnly;
    private InterstitialAd interstitialAd;
    /**
     * Counts page selections and forward taps toward the next ad; it is reset to 0 when it reaches
     * 12.
     */
    private int clickCount;
    private ImageView backButton;
    private ImageView forwardButton;

    public static QuotePagerFragment newInstance(ArrayList<Quote> quotes, int startPosition, boolean favoritesOnly) {
        QuotePagerFragment fragment = new QuotePagerFragment();
        fragment.setQuotes(quotes);
        fragment.setStartPosition(startPosition);
        fragment.setFavoritesOnly(favoritesOnly);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pager, container, false);
        setupViews(root);
        return root;
    }

    @Override
    public void shareQuote(int position) {
        // Called from a page's own share icon, with the index that page was built with.
        Quote quote = quotes.get(position);
        String shareBody = quote.getQuotation() + " :- "
                + quote.getAuthor() + "\n By sampledev";
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Love Quote");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));
    }

    public void setQuotes(ArrayList<Quote> quotes) {
        this.quotes = quotes;
    }

    @Override
    public void toggleFavorite(int position) {
        QuoteRepository repository = new QuoteRepository(activity);
        // In favorites-only mode an unfavorited quote is dropped from the list; in the full list
        // its flag just flips to NO. For example, unfavoriting index 1 of three favorites leaves
        // two pages, and the quote that followed it moves to index 1.
        if (quotes.get(position).getFavorite().equalsIgnoreCase("YES")) {
            repository.updateFavorite(quotes.get(position).getId(), false);
            if (isFavoritesOnly()) {
                quotes.remove(position);
            } else {
                quotes.get(position).setFavorite("NO");
            }
        } else {
            repository.updateFavorite(quotes.get(position).getId(), true);
            quotes.get(position).setFavorite("YES");
        }

        // The adapter reports every page as changed, so this rebuilds all pages with fresh icons
        // and positions.
        pagerAdapter.notifyDataSetChanged();

        // Removing the last favorite leaves nothing to page through, so the fragment goes back.
        if (quotes.isEmpty()) {
            activity.onBackPressed();
        }
    }

    protected void setupViews(View root) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getString(R.string.full_add));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Load the next Ad.
                loadAd();
            }
        });
        // Loaded up front so an ad can be ready by the twelfth count. onAdClosed loads a fresh one
        // because each loaded interstitial is shown only once.
        loadAd();

        viewPager = root.findViewById(R.id.vp_quotes);
        pagerAdapter = new QuotePagerAdapter(activity, quotes, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new c.a.a.a.b_2());
        // The page-change listener is added after this jump, so the initial move to startPosition
        // doesn't count toward the ad.
        viewPager.setCurrentItem(startPosition,true);
        root.findViewById(R.id.iv_share).setOnClickListener(this);
        forwardButton = root.findViewById(R.id.iv_pager_forward);
        forwardButton.setOnClickListener(this);
        backButton = root.findViewById(R.id.iv_pager_back);
        backButton.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page adds one count, whether it was swiped to or set by a button.
                QuotePagerFragment.this.clickCount++;
                maybeShowAd();
            }
        });
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setFavoritesOnly(boolean favoritesOnly) {
        this.favoritesOnly = favoritesOnly;
    }

    public boolean isFavoritesOnly() {
        return favoritesOnly;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pager_back:
                showPrevious();
                break;

            case R.id.iv_pager_forward:
                showNext();
                break;

            case R.id.iv_share:
                shareCurrentQuote();
                break;

            default:
                break;
        }
    }

    private void showPrevious() {
        int currentItem = viewPager.getCurrentItem();
        int previousItem = currentItem - 1;
        // ViewPager clamps an out-of-range index, so at the first page this leaves the pager where
        // it is.
        viewPager.setCurrentItem(previousItem, true);
    }

    private void showNext() {
        // A forward tap that changes the page is counted twice: once here and once in
        // onPageSelected. Each increment is checked at once, so the count can't pass 12 unnoticed.
        this.clickCount++;
        maybeShowAd();
        int currentItem = viewPager.getCurrentItem();
        int nextItem = currentItem + 1;
        viewPager.setCurrentItem(nextItem, true);
    }

    private void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        interstitialAd.loadAd(adRequest);
    }

    private void shareCurrentQuote() {
        // Uses whichever page is showing, for the toolbar share icon.
        Quote quote = quotes.get(viewPager.getCurrentItem());
        String quoteString = quote.getQuotation() + " :- " + quote.getAuthor();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, quoteString);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Love Quotes");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
    }

    private void maybeShowAd() {
        // Fires exactly at 12 and then resets. If no ad is loaded yet, that round of counts passes
        // without an ad and counting starts over.
        if (this.clickCount == 12) {
            this.clickCount = 0;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
