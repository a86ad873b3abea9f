/*
 * Shows either all quotes or only favorites in a vertical RecyclerView. The boolean isFav argument
 * picks which, and it defaults to false when no arguments are set. setupList loads the list from
 * the repository and sets the toolbar title and adapter. A tapped row opens a pager fragment over
 * the same list at that index. With no quotes to show, the fragment pops the back stack and opens
 * the empty-state fragment instead.
 */
package com.belridex.lovequotes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belridex.lovequotes.R;
import com.belridex.lovequotes.adapter.QuoteListAdapter;
import com.belridex.lovequotes.adapter.QuoteRepository;
import com.belridex.lovequotes.model.Quote;

import java.util.ArrayList;

/**
 * Fragment showing the list of quotes
 *
 */
public class QuoteListFragment extends BaseQuoteFragment implements QuoteListAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private ArrayList<Quote> quotes;
    private boolean favoritesOnly;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quote_list, container, false);
        if (getArguments() != null) {
            favoritesOnly = getArguments().getBoolean("isFav");
        }
        setupList(root);
        return root;
    }

    @Override
    public void onItemClick(int position, View v) {
        // The pager receives this fragment's own list instance, so favorites toggled there change
        // this list too.
        openForResult(QuotePagerFragment.newInstance(quotes, position, favoritesOnly));
    }

    protected void setupList(View root) {
        QuoteRepository repository = new QuoteRepository(getActivity());
        if (favoritesOnly) {
            quotes = repository.getFavoriteQuotes();
            activity.setToolbarTitle("Favorites",true);
        } else {
            activity.setToolbarTitle("All Quotes",true);
            quotes = repository.getAllQuotes();
        }
        // Both lists are read fully into memory, so the repository can be closed before the
        // adapter is built.
        repository.close();

        recyclerView = root.findViewById(R.id.rv_quotes);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        QuoteListAdapter adapter = new QuoteListAdapter(quotes, getActivity(), this);
        recyclerView.setAdapter(adapter);

        if (quotes.isEmpty()) {
            this.getFragmentManager().popBackStack();
            openForResult(new EmptyStateFragment());
        }

    }
}
