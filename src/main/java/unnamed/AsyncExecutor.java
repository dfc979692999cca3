/*
 * Dispatches Runnables either to the main looper or to one shared thread pool. execute, submit and
 * runOnMain all post to the main looper; only runInBackground and executeAsync with onMain false
 * reach the pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread (posted to the main looper) or on a background thread.
 */
public final class AsyncExecutor {

    /**
     * A cached pool makes threads on demand and reuses idle ones, with no bound on how many.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private AsyncExecutor() {
    }

    public static void runOnMain(Runnable task) {
        // A fresh Handler on the main looper queues the task, so it runs later even when called
        // from the main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void execute(Runnable task) {
        runOnMain(task);
    }

    public static void submit(Runnable task) {
        runOnMain(task);
    }

    /** Runs the task on a background thread, or posts it to the main looper when {@code onMain} is set. */
    public static void runInBackground(Runnable task, boolean onMain) {
        if (onMain) {
            runOnMain(task);
        } else {
            BACKGROUND.execute(task);
        }
    }

    public static void executeAsync(Runnable task, boolean onMain) {
        runInBackground(task, onMain);
    }
}
