/*
 * Runs one load round of a chain. A subclass's start calls startIdle with all or one-at-a-time
 * starting. A task from createTimeoutTask ends the round unless cancel or finish came first.
 * finish marks the round over and runs the onFinish callback.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Load pipeline of a chain: how its loaders are started, and the timeout that ends a round.
 * {@code onFinish} ends the round (for an {@link AdLoadController}: its {@code finishLoad}).
 */
public abstract class AdPipeline {

    protected final AdChain chain;
    private final Runnable onFinish;
    /**
     * A single flag is shared by every timeout task this pipeline makes, so cancel stops them all
     * until the next createTimeoutTask resets it.
     */
    private boolean cancelled;
    private boolean finished;

    protected AdPipeline(AdChain chain, Runnable onFinish) {
        this.chain = chain;
        this.onFinish = onFinish;
    }

    public boolean isEnabled() {
        return !finished;
    }

    /** Task that ends the round when it runs before {@link #cancel()}. */
    public Runnable createTimeoutTask() {
        // The reset lets a new timeout task work after an earlier cancel, and it also revives
        // older tasks that are still pending.
        cancelled = false;
        return () -> {
            // The check happens when the task runs, so a round that was cancelled or finished in
            // the meantime is not ended twice.
            if (!cancelled && !finished) {
                finish();
            }
        };
    }

    public void cancel() {
        cancelled = true;
    }

    public void finish() {
        // The flag is set before the callback runs, so isEnabled is already false inside it.
        finished = true;
        onFinish.run();
    }

    /** Starts the loaders that have not been started; ends the round when none is loading. */
    public abstract void start();

    /**
     * Starts the chain's unfinished loaders from the head on: all of them, or only the first one while
     * none is loading. Returns whether a loader is loading.
     */
    protected boolean startIdle(boolean all) {
        boolean started = false;
        for (AdLoader loader = chain.headLoader; loader != null; loader = loader.getNextLoader()) {
            // Loaders marked finished are skipped, and loaders already loading are not started
            // again.
            if (!loader.finished && !loader.isLoading()) {
                loader.load();
            }
            // The check comes after load, so a loader whose load did not leave it loading does not
            // count as started and the walk moves to the next one.
            if (loader.isLoading()) {
                started = true;
                // In one-at-a-time mode the walk stops at the first loader that is loading, so
                // later loaders wait.
                if (!all) {
                    break;
                }
            }
        }
        return started;
    }
}
