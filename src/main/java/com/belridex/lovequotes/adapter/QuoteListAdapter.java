/*
 * Binds a list of Quote objects to RecyclerView rows. onCreateViewHolder inflates a row and wraps
 * it in a holder, and onBindViewHolder fills that row's text and favorite icon from the quote at
 * the given index. A tap on any row reports its index to the listener given at construction. The
 * adapter reads the caller's list directly, so the item count always follows that list's size.
 */
package com.belridex.lovequotes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.belridex.lovequotes.R;
import com.belridex.lovequotes.model.Quote;

import java.util.ArrayList;

/**
 * A RecyclerView Adapter used to bind quotes data to the UI
 */
public class QuoteListAdapter extends RecyclerView.Adapter<QuoteListAdapter.QuoteViewHolder> {

    private ArrayList<Quote> quotes;
    private  final OnItemClickListener listener;

    public QuoteListAdapter(ArrayList<Quote> quotes, FragmentActivity activity,  OnItemClickListener listener) {
        this.quotes = quotes;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    @Override
    public void onBindViewHolder(final QuoteViewHolder holder, final int position) {
        holder.text.setText(quotes.get(position).getQuotation());
        // The favorite flag is text compared with YES ignoring case. INVISIBLE rather than GONE
        // keeps the icon's space, so row text lines up whether or not the quote is a favorite.
        boolean isFavorite = quotes.get(position).getFavorite().equalsIgnoreCase("YES");
        holder.icon.setVisibility(isFavorite ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item, parent, false);
        return new QuoteViewHolder(v);
    }


    class QuoteViewHolder extends RecyclerView.ViewHolder {

        TextView text;
        ImageView icon;

        public QuoteViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_list_item);
            icon = itemView.findViewById(R.id.icon);
            // The listener gets the holder's current adapter position, not the one it was bound
            // at, so the index still matches the list after items move.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //noinspection ConstantConditions
                    listener.onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }
}
