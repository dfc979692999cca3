/*
 * Decides a loader's fallback from its retry count; the three final-failure checks are the same
 * test.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Fallback rules of the show routines, by the number of times a loader has been retried.
 */
public final class AdLoaderPolicy {

    /** Retries after which a loader has no chance left. */
    public static final int MAX_RETRIES = 2;

    private AdLoaderPolicy() {
    }

    /** A loader that has been retried already gives way to another one (degrade). */
    public static boolean shouldSkip(AdLoader loader) {
        // With MAX_RETRIES at 2, a count of 1 makes a loader give way without failing the show,
        // and a count of 2 or more also makes it a final failure.
        return loader.getRetryCount() > 0;
    }

    /** A loader that used up its retries has no chance left: the show fails. */
    public static boolean isFinalFailure(AdLoader loader) {
        return loader.getRetryCount() >= MAX_RETRIES;
    }

    /**
     * isExhausted and shouldFallback both return isFinalFailure's result.
     */
    public static boolean isExhausted(AdLoader loader) {
        return isFinalFailure(loader);
    }

    public static boolean shouldFallback(AdLoader loader) {
        return isFinalFailure(loader);
    }
}
