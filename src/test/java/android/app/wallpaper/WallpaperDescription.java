package android.app.wallpaper;

/**
 * Empty: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class, which the SDK 35
 * classes lack, so WallpaperManager cannot load on SDK 35 without it. The host's gap, for tests only.
 */
public final class WallpaperDescription {
}
