/*
 * Runs one placement through a full load-and-show cycle and prints what happens, as a worked
 * example rather than a check. It builds three simulated bidding sources, wires an
 * AdWaterfallChain with a ParallelPipeline and starts the chain as top-level. It then advances the
 * Robolectric main looper until selection is done. Finally it shows the chosen ad in a fresh
 * activity and prints the list of ads shown. The listener prints each callback as it arrives.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.SimulatedAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's example (not a test; run it with -Dtest=AdExample): one placement with three simulated bidding
 * sources, loaded with price comparison and shown through an AdWaterfallChain, printing each listener callback.
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    @Test
    public void loadAndShow() throws InterruptedException {
        // net-b's 3.5 is the highest of 1.2, 3.5 and 2.0, so it is the bid the price comparison
        // picks. The 3000 ms timeout is the round's limit.
        AdConfig config = new AdConfig("home_banner").setMode(AdConfig.MODE_PARALLEL).setTimeout(3000)
                .addSource(new AdSource(SimulatedAdLoader.SOURCE_TYPE, "net-a", 1.2, AdSource.KIND_BIDDING))
                .addSource(new AdSource(SimulatedAdLoader.SOURCE_TYPE, "net-b", 3.5, AdSource.KIND_BIDDING))
                .addSource(new AdSource(SimulatedAdLoader.SOURCE_TYPE, "net-c", 2.0, AdSource.KIND_BIDDING));
        AdWaterfallChain chain = new AdWaterfallChain(config);
        chain.setListener(new AdListener2() {
            @Override
            public void onAdLoaded() {
                // The active loader is read when the callback fires, so the printed name and price
                // are those of the selected source.
                System.out.println("onAdLoaded: " + chain.getActiveLoader().getName()
                        + " at " + chain.getActiveLoader().getPrice());
            }

            @Override
            public void onAdFailed(String msg) {
                System.out.println("onAdFailed: " + msg);
            }

            @Override
            public void onError(AdError error) {
                System.out.println("onError: " + error.getCode() + " " + error.getMessage());
            }
        });
        // finishLoad is the pipeline's completion step, so the chain closes its own round.
        chain.setPipeline(new ParallelPipeline(chain, chain::finishLoad));
        chain.resetAndStart();
        chain.onResponseReceived(null); // top-level chain: no upstream response
        // Moves the fake clock past the simulated load delay so every source answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SimulatedAdLoader.LOAD_DELAY_MILLIS));
        // Polls at most 100 times at 10 ms, about 1 s, and stops as soon as busy is true.
        for (int i = 0; i < 100 && !chain.busy; i++) { // the price selection runs on a background thread
            Thread.sleep(10);
        }
        // Delivers the callbacks that the background selection posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // showAd needs a live activity, so one is built and taken through its setup stages.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        chain.showAd(activity, 0);
        System.out.println("shown: " + SimulatedAdLoader.getShown());
    }
}
