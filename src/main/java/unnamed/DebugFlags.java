/*
 * Static switches that are read fresh on every call; nothing is cached.
 */
package unnamed;

/**
 * Debug switches: the debug log is on when the system property {@code unnamed.debug} is true.
 */
public final class DebugFlags {

    private DebugFlags() {
    }

    public static boolean isEnabled() {
        // Boolean.getBoolean is true only when the property exists and equals "true", ignoring
        // case.
        return Boolean.getBoolean("unnamed.debug");
    }

    public static boolean assertionsEnabled() {
        return DebugFlags.class.desiredAssertionStatus();
    }
}
