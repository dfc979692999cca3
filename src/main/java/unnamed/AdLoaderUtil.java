/*
 * Decides whether a loader's ad can no longer be shown.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Checks whether a loader's ad can still be shown.
 */
public final class AdLoaderUtil {

    private AdLoaderUtil() {
    }

    /** An ad that is not loaded, has expired or was shown already cannot be shown. */
    public static boolean isInvalid(AdLoader loader) {
        // The null test comes first, so a null loader returns true before any method is called on
        // it.
        return loader == null || !loader.isLoaded() || loader.isShown();
    }

}
