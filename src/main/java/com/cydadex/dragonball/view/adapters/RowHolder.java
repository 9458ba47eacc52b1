/*
 * Holds a row made of a picture and a title. SerieAdapter and VideoAdapter create it from a parent
 * and call bind with the text and a photo URL.
 */
package com.cydadex.dragonball.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydadex.dragonball.R;

/**
 * A list row with a picture and a title, for series and videos.
 */
class RowHolder extends RecyclerView.ViewHolder {

    private final ImageView image;
    private final TextView title;

    RowHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
        // The views are found once at creation, so bind does not search the view tree on every
        // scroll.
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
    }

    void bind(String text, String photoUrl) {
        title.setText(text);
        // Glide loads the picture asynchronously. Because the target is this ImageView, a new load
        // on a recycled row replaces the previous one.
        Glide.with(itemView.getContext()).load(photoUrl).into(image);
    }
}
