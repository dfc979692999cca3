/*
 * Holds an immutable pair of an integer error code and a message.
 */
package unnamed;

/**
 * An ad error: a code and a message.
 */
public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the same value as getCode.
     */
    public int getDetail() {
        return getCode();
    }

    public String getMessage() {
        return message;
    }
}
