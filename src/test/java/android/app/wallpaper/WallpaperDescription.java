package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this class of Android SDK 36 in its methods,
 * and the SDK 35 host lacks it; this empty class lets the shadow load.
 */
public final class WallpaperDescription {
}
