/*
 * Shows wallpapers on top of LoadMoreAdapter. getItemViewType sorts entries into ads, loading rows
 * and photos, and onCreateViewHolder inflates item_ad, item_loading or item_wallpaper to match.
 * Each PhotoHolder is its own click listener and keeps the photo and position from its latest
 * bind. Its clicks turn into ItemClickListener calls, and paging runs through the base class's
 * scroll listener and loading flag.
 */
package com.cydadex.dragonball.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydadex.dragonball.R;
import com.cydadex.dragonball.data.models.Photo;
import com.cydadex.dragonball.interfaces.ItemClickListener;
import com.github.jorgecastilloprz.FABProgressCircle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * One page per photo: its image and set, share and download buttons, a mark on premium photos.
 * A photo with id "1" is an ad slot and a null entry the loading row.
 */
public class WallpaperAdapter extends LoadMoreAdapter {

    /**
     * Differs from VIEW_LOADING (1) and from the photo type 0.
     */
    private static final int VIEW_AD = 2;

    private final ItemClickListener listener;

    /**
     * LoadMoreAdapter adds its scroll listener to recyclerView, and photos is kept as passed.
     */
    public WallpaperAdapter(List<Photo> photos, ItemClickListener listener, RecyclerView recyclerView) {
        super(photos, recyclerView);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Photo photo = (Photo) items.get(position);
        // The null check must come first because loading rows are null. An entry with id 1 gives
        // 2, a null entry gives 1 through super, and any other photo gives 0.
        return photo != null && "1".equals(photo.getPhotoId()) ? VIEW_AD : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_LOADING)
            return loadingHolder(parent);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == VIEW_AD ? R.layout.item_ad : R.layout.item_wallpaper, parent, false);
        // Ad pages have no fields to hold, so a plain anonymous holder serves; adView is found
        // when the page is bound.
        return viewType == VIEW_AD ? new RecyclerView.ViewHolder(view) {
        } : new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // PhotoHolder is tested first; the other holders are ads or loading rows, and only ads
        // need work. Each bind of an ad page builds a new AdRequest and loads a fresh ad.
        if (holder instanceof PhotoHolder) {
            ((PhotoHolder) holder).bind((Photo) items.get(position), position);
        } else if (getItemViewType(position) == VIEW_AD) {
            ((AdView) holder.itemView.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        }
    }

    class PhotoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView image;
        private final View premium;
        private Photo photo;
        private int position;

        PhotoHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            premium = view.findViewById(R.id.premium);
            // One listener serves the image, the premium mark and the three buttons, and onClick
            // tells them apart by id.
            for (int id : new int[]{R.id.image, R.id.premium, R.id.btn_set, R.id.btn_share, R.id.btn_download})
                view.findViewById(id).setOnClickListener(this);
        }

        /**
         * These are saved so that later clicks report the photo shown now and the position it was
         * bound at.
         */
        void bind(Photo photo, int position) {
            this.photo = photo;
            this.position = position;
            // Boolean.TRUE.equals shows the mark only for true; a null value hides it rather than
            // throwing.
            premium.setVisibility(Boolean.TRUE.equals(photo.getIsPremium()) ? View.VISIBLE : View.GONE);
            // A load into the same ImageView replaces the earlier one when the holder is recycled.
            Glide.with(image.getContext()).load(photo.getUrlSmall()).into(image);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.image) {
                // option receives the position saved at bind.
                listener.onItemClick(photo, position);
            } else if (id == R.id.premium) {
                listener.onPremiumClick();
            } else {
                // The button's parent is its progress circle, which spins until the action ends.
                FABProgressCircle circle = (FABProgressCircle) view.getParent();
                // The circle starts before the listener runs, so the listener receives it already
                // spinning. The cast needs each button to sit directly inside a FABProgressCircle.
                // The final else covers btn_download, since only five views were registered.
                circle.show();
                if (id == R.id.btn_set)
                    listener.onWallpaperClick(photo, circle);
                else if (id == R.id.btn_share)
                    listener.onShareClick(photo, circle);
                else
                    listener.onDownloadClick(photo, circle);
            }
        }
    }
}
