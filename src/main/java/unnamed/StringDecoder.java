/*
 * decode is the identity function: it returns the very object passed in, null included.
 */
package unnamed;

/**
 * The app's hidden strings pass through here. They stay hidden: the text given is the text returned.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
