/*
 * Singleton holding a volatile sign-in flag, so a write from any thread is seen by other threads.
 */
package unnamed;

/**
 * Holds whether a user is signed in.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private volatile boolean loginState;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }
}
