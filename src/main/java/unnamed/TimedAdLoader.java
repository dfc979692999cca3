/*
 * AdLoader subclass that arms a timeout on the main looper; the finished flag and getTimeout are
 * inherited.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Loader with its own timeout: once its timer is started, a load that has not finished within the
 * placement's timeout fails.
 */
public class TimedAdLoader extends AdLoader {

    private final Handler timer = new Handler(Looper.getMainLooper());

    public TimedAdLoader(AdConfig config, AdSource source) {
        super(config, source);
    }

    public void startTimer() {
        // Clearing first means a second call restarts the deadline instead of adding a second
        // timer.
        timer.removeCallbacksAndMessages(null);
        timer.postDelayed(() -> {
            // If the load has already finished, the timer does nothing.
            if (!finished) {
                onLoadFailed("timeout");
            }
        }, getTimeout());
    }
}
