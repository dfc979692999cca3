/*
 * Gives the ad code one static debug switch that only forwards to DebugFlags.
 */
package unnamed;

/**
 * Debug switch of the ad code.
 */
public final class AdDebug {

    private AdDebug() {
    }

    public static boolean isEnabled() {
        return DebugFlags.isEnabled();
    }
}
