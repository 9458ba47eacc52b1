/*
 * Lists the videos of a serie on top of LoadMoreAdapter. Video entries become RowHolder rows, and
 * null entries become loading rows. Paging comes from the base class's scroll listener and loading
 * flag, and each tap passes the bound Video to listener.
 */
package com.cydadex.dragonball.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.dragonball.data.models.Video;

import java.util.List;

/**
 * The videos of a serie, each as its picture and title; a null entry is the loading row.
 */
public class VideoAdapter extends LoadMoreAdapter {

    /**
     * Also used by SerieAdapter and SeriesActivity, which is why the item is typed as Object.
     */
    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    private final OnItemClickListener listener;

    public VideoAdapter(List<Video> videos, OnItemClickListener listener, RecyclerView recyclerView) {
        super(videos, recyclerView);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Loading rows get LoadMoreAdapter's holder, and every other row gets a RowHolder, which
        // onBindViewHolder casts to.
        return viewType == VIEW_LOADING ? loadingHolder(parent) : new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Video video = (Video) items.get(position);
        // A null entry is the loading row, which has nothing to bind; returning here also keeps
        // the RowHolder cast away from it.
        if (video == null)
            return;
        ((RowHolder) holder).bind(video.getTitle(), video.getPhotoUrl());
        // A new listener is set on every bind, so a recycled row reports the video it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(video);
            }
        });
    }
}
