package android.app.wallpaper;

/**
 * Stands in for a class of the host's newer Android that Robolectric 4.18.1's WallpaperManager
 * shadow names but SDK 35 lacks; without it, WallpaperManager fails to load in tests.
 */
public final class WallpaperDescription {
}
