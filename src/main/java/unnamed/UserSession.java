/*
 * Static volatile server time stamp that any thread may set.
 */
package unnamed;

/**
 * The current session's server time stamp.
 */
public class UserSession {

    private static volatile long timeStamp;

    public static void setTimeStamp(long timeStamp) {
        UserSession.timeStamp = timeStamp;
    }
}
