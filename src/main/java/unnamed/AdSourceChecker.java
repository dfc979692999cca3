package unnamed;

/**
 * Checks whether an ad source may load or reload.
 */
public final class AdSourceChecker {

    private AdSourceChecker() {
    }

    public static void check() {
    }
}
