/*
 * Holds two mutable loader references of a chain, the first and the one after it.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Two loaders of a chain: the first one and the candidate after it.
 */
public class AdLoaderPair {

    public AdLoader first;
    public AdLoader second;
}
