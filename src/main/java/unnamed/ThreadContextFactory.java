/*
 * Each create call returns a new ThreadContext; nothing is cached.
 */
package unnamed;

public final class ThreadContextFactory {

    public static ThreadContext create() {
        return new ThreadContext();
    }
}
