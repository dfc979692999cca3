/*
 * Formats an object's identity hash code in hex, ignoring any overridden hashCode; null gives "0".
 */
package unnamed;

public final class DebugStrings {

    public static String hexAddress(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
