/*
 * Looks up a per-product prefix in a properties file that is loaded once, when the class
 * initializes.
 */
package unnamed;

import java.util.Properties;

import kotlin.Pair;

/**
 * Old distinct-id rules: products listed in distinct_id_rules.properties (productId=prefix) keep their old prefix.
 */
public class DistinctIdRules {

    private static final Properties RULES = StatisticsConfig.load("distinct_id_rules.properties");

    public static Pair<Boolean, String> findRule(String productId) {
        String prefix = productId == null ? null : RULES.getProperty(productId);
        // A null or unlisted id gives (false, ""), and a listed one gives (true, its value). If
        // the file is missing, every lookup misses.
        return prefix == null ? new Pair<>(false, "") : new Pair<>(true, prefix);
    }
}
