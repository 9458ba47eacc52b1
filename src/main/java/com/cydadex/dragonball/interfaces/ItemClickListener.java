/*
 * Carries callbacks from a wallpaper page to its host. WallpaperAdapter passes the clicked Photo
 * as object, typed as Object here. For set, share and download, the listener receives the circle
 * that is already spinning and is expected to hide it when its work ends.
 */
package com.cydadex.dragonball.interfaces;

import com.github.jorgecastilloprz.FABProgressCircle;

/**
 * Clicks on a wallpaper page. The progress circle around the clicked button is already spinning.
 */
public interface ItemClickListener {
    void onPremiumClick();
    /**
     * WallpaperAdapter passes the photo's adapter position, saved at bind, as option.
     */
    void onItemClick(Object object, int option);
    void onWallpaperClick(Object object, FABProgressCircle progressCircle);
    void onShareClick(Object object, FABProgressCircle progressCircle);
    void onDownloadClick(Object object, FABProgressCircle progressCircle);
}
