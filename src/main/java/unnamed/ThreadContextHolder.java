/*
 * Keeps one ThreadContext per thread in a static ThreadLocal. get creates one through
 * ThreadContextFactory on first use in a thread and stores it, and set replaces it. clear empties
 * the slot, so the next get on that thread builds a fresh context.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ThreadContextHolder {
    public static final ThreadContextHolder INSTANCE = new ThreadContextHolder();
    public static final ThreadLocal<ThreadContext> holder = new ThreadLocal<>();

    public final void clear() {
        holder.set(null);
    }

    @NotNull
    public final ThreadContext get() {
        ThreadContext ctx = holder.get();
        if (ctx == null) {
            ctx = ThreadContextFactory.create();
            holder.set(ctx);
        }

        return ctx;
    }

    public final void set(@NotNull ThreadContext ctx) {
        holder.set(ctx);
    }
}
