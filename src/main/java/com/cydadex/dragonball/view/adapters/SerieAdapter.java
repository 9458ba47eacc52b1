/*
 * Lists series as RowHolder rows, showing each one's title and photo. Every bind sets a click
 * listener that passes the bound Serie, typed as Object, to listener.
 */
package com.cydadex.dragonball.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.dragonball.data.models.Serie;

import java.util.List;

public class SerieAdapter extends RecyclerView.Adapter<RowHolder> {

    private final List<Serie> series;
    /**
     * Typed as VideoAdapter's interface, so it receives the Serie as an Object.
     */
    private final VideoAdapter.OnItemClickListener listener;

    public SerieAdapter(List<Serie> series, VideoAdapter.OnItemClickListener listener) {
        this.series = series;
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // final so the click listener captures this bind's serie; a recycled holder gets a new
        // listener on its next bind.
        final Serie serie = series.get(position);
        holder.bind(serie.getTitle(), serie.getPhotoUrl());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(serie);
            }
        });
    }

    @Override
    public int getItemCount() {
        return series.size();
    }
}
