/*
 * Plain holder of two mutable AdLoader fields, with no checks on either.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * The parent's bid result: its top bidder and its fallback.
 */
public class BidPair {

    public AdLoader primary;
    public AdLoader secondary;
}
