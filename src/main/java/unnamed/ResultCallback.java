/*
 * Callback that reports an outcome as a success flag plus a message.
 */
package unnamed;

public interface ResultCallback {
    void onResult(boolean success, String message);
}
