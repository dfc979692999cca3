/*
 * Gives each reload-capable source type one reload per login session, recorded in a static set;
 * calling check() with no arguments starts a new session.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * Checks whether an ad source may load or reload.
 * A source whose network supports it may reload an ad once per login session, on a loader's first try.
 */
public final class AdSourceChecker {

    /** Source types that used their reload in this login session. */
    private static final Set<String> RELOADED = new HashSet<>();

    private AdSourceChecker() {
    }

    public static synchronized boolean check(String sourceType, int level, boolean firstTry) {
        // The operands run in order, so the set records a type only when it is a first try and its
        // network supports reloading. add returns false for a type already recorded, so a second
        // request in the same session is refused.
        return firstTry && AdLoader.supportsReload(sourceType) && RELOADED.add(sourceType);
    }

    /**
     * isAllowed and isSupported both forward to check and take the same arguments.
     */
    public static boolean isAllowed(String sourceType, int level, boolean firstTry) {
        return check(sourceType, level, firstTry);
    }

    public static boolean isSupported(String sourceType, int level, boolean firstTry) {
        return check(sourceType, level, firstTry);
    }

    /** Starts a new login session: every source may reload again. */
    public static synchronized void check() {
        RELOADED.clear();
    }
}
