/*
 * Picks the backup that a loader chosen for showing falls back to; link does the work and reorder
 * only forwards to it.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Links the loader chosen for showing to the loader it falls back to.
 */
public final class AdChainUtils {

    private AdChainUtils() {
    }

    /**
     * Links {@code chosen} (the replacement, or {@code current} itself) to its fallback: the other loader
     * of the pair, else the loader it replaced.
     */
    public static void link(AdLoader chosen, AdLoader current, AdLoader other) {
        if (chosen == null) {
            return;
        }
        // The other loader of the pair wins over the replaced one, and no loader is ever made its
        // own backup. With chosen B, current A and other C, B backs up to C; with other null or B,
        // B backs up to A; with all three B, nothing is set.
        if (other != null && other != chosen) {
            chosen.setBackup(other);
        } else if (current != null && current != chosen) {
            chosen.setBackup(current);
        }
    }

    public static void reorder(AdLoader chosen, AdLoader current, AdLoader other) {
        link(chosen, current, other);
    }
}
