/*
 * Adds an error callback that carries an AdError with a code to the AdListener outcomes.
 */
package unnamed;

/**
 * Ad callbacks with an error carrying a code.
 */
public interface AdListener2 extends AdListener {

    void onError(AdError error);
}
