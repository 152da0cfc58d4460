// Test-only and empty on purpose: Robolectric 4.18.1's wallpaper shadow names this API 36 class, which the
// SDK 35 android-all lacks, so without it WallpaperManager.getInstance fails with NoClassDefFoundError.
package android.app.wallpaper;

public class WallpaperDescription {
}
