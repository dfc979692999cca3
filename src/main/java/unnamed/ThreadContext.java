package unnamed;

/**
 * Per-thread context kept by ThreadContextHolder.
 */
public class ThreadContext {
}
