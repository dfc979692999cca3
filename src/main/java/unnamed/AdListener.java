/*
 * Receives the two outcomes of a load: loaded, or failed with a message.
 */
package unnamed;

/**
 * Callbacks of an ad load.
 */
public interface AdListener {

    void onAdLoaded();

    void onAdFailed(String msg);
}
