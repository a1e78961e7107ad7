package android.app.wallpaper;

/**
 * Test-only stand-in for an API 36 class. Robolectric 4.18's ShadowWallpaperManager names it in method
 * signatures, so the shadow cannot load over the SDK 35 android-all that this build runs on (on Gradle the
 * compile SDK's android.jar supplies it). Nothing constructs it at SDK 35.
 */
public final class WallpaperDescription {
    /**
     * The private constructor means nothing can build it; only the class name has to resolve for
     * the shadow to load.
     */
    private WallpaperDescription() {
    }
}
