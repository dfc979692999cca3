/*
 * Drives the ad controllers end to end against SimulatedAdLoader sources under Robolectric, with
 * every listener callback recorded as a string in events. Each test builds a config of three
 * sources, a at 1.0, b at 3.0 and c at 2.0 in that order. It starts a load through bidLoad,
 * through a WaterfallAdHandler or through an AdShowController, then advances the main looper with
 * runUntil. The test then compares the event order, the chosen loader and the list of shown ads.
 * expireAds moves the fake clock past the loaders' expiry so the show paths can be tested on stale
 * ads, and setUp resets the no-fill list and builds the activity that showAd needs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.ad.loader.SimulatedAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The ad jobs through the real controllers, on configs of simulated sources a (1.0), b (3.0), c (2.0). */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {

    /**
     * Events are kept in callback order, and errors carry their code, so an assertion like
     * ["loaded", "error 500"] checks both the sequence and the code.
     */
    private final List<String> events = new ArrayList<>();
    private final AdListener2 recorder = new AdListener2() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String msg) { events.add("failed"); }
        @Override public void onError(AdError error) { events.add("error " + error.getCode()); }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // Called with no ids, so every source fills unless the test names it afterwards.
        SimulatedAdLoader.setNoFill();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Sources are added in the order a, b, c, so headLoader is a, its next loader b, and the one
     * after it c, as the tests walk them.
     */
    private static AdConfig config(int mode, int kind) {
        AdConfig config = new AdConfig("p1").setMode(mode);
        for (String[] s : new String[][]{{"a", "1.0"}, {"b", "3.0"}, {"c", "2.0"}}) {
            config.addSource(new AdSource(SimulatedAdLoader.SOURCE_TYPE, s[0], Double.parseDouble(s[1]), kind));
        }
        return config;
    }

    /** Runs the main looper (and waits for the selection thread) until done or 3 s. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The first idleFor moves the fake clock past the simulated load delay so the loads
        // answer. Price selection then finishes on another thread and posts back, so the loop
        // sleeps and idles up to 300 times 10 ms, or 3 s. The last sleep and idle deliver any late
        // callback, so a duplicate report would still show up in events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SimulatedAdLoader.LOAD_DELAY_MILLIS));
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Bidding load through an AdLoadController subclass, as a top-level chain (no upstream response). */
    private <T extends AdLoadController> T bidLoad(T controller) throws InterruptedException {
        controller.setListener(recorder);
        // The pipeline is given finishLoad as its completion step, so the controller ends the
        // round itself once the pipeline is done.
        controller.setPipeline(new ParallelPipeline(controller, controller::finishLoad));
        controller.resetAndStart();
        // A null response marks this controller as the top of the chain, with nothing upstream to
        // wait for.
        controller.onResponseReceived(null);
        runUntil(() -> !events.isEmpty());
        return controller;
    }

    private static void expireAds() {
        // One second beyond EXPIRE_MILLIS, so every ad loaded before the call counts as expired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdLoader.EXPIRE_MILLIS + 1000));
    }

    // ---- job 1: load with price comparison ----

    @Test
    public void loadPicksHighestBidAndReportsOnce() throws InterruptedException {
        AdWaterfallChain chain = bidLoad(new AdWaterfallChain(config(AdConfig.MODE_PARALLEL, AdSource.KIND_BIDDING)));
        assertEquals(Arrays.asList("loaded"), events);
        // b wins because its 3.0 is the highest of 1.0, 3.0 and 2.0, and events holds a single
        // "loaded", so success is reported once.
        assertEquals("b", chain.getActiveLoader().getPositionId());
    }

    @Test
    public void loadWithNoFillFails() throws InterruptedException {
        SimulatedAdLoader.setNoFill("a", "b", "c");
        bidLoad(new AdWaterfallChain(config(AdConfig.MODE_PARALLEL, AdSource.KIND_BIDDING)));
        assertEquals(Arrays.asList("failed"), events);
    }

    // ---- job 2: price rules of AdLoadMonitor ----

    @Test
    public void maxPriceRuleKeepsOrDropsTheWinner() throws InterruptedException {
        AdConfig kept = config(AdConfig.MODE_PARALLEL, AdSource.KIND_BIDDING)
                .setPriceRule(new PriceRule(PriceRule.MAX_PRICE, null, 5.0));
        // A 5.0 maximum keeps b's 3.0, so b still wins.
        assertEquals("b", bidLoad(new AdLoadMonitor(kept)).getActiveLoader().getPositionId());

        events.clear();
        AdConfig dropped = config(AdConfig.MODE_PARALLEL, AdSource.KIND_BIDDING)
                .setPriceRule(new PriceRule(PriceRule.MAX_PRICE, null, 2.5));
        // With a 2.5 maximum, b's 3.0 is out of range, so c at 2.0 becomes the best bid, and b's
        // loader is left marked as not succeeded.
        AdLoadMonitor monitor = bidLoad(new AdLoadMonitor(dropped));
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals("c", monitor.getActiveLoader().getPositionId());
        assertFalse(monitor.headLoader.getNextLoader().succeeded);

        events.clear();
        // With a and c not filling, only b answers, and its price exceeds the 2.5 maximum, so the
        // round reports a failure.
        SimulatedAdLoader.setNoFill("a", "c");
        bidLoad(new AdLoadMonitor(dropped));
        assertEquals(Arrays.asList("failed"), events);
    }

    @Test
    public void minPriceRuleKeepsBidsFromTheMinimumUp() throws InterruptedException {
        // A 2.0 minimum rejects a at 1.0, keeps c at exactly 2.0, so the bound is inclusive, and
        // keeps b at 3.0, which still wins.
        AdLoadMonitor monitor = bidLoad(new AdLoadMonitor(config(AdConfig.MODE_PARALLEL, AdSource.KIND_BIDDING)
                .setPriceRule(new PriceRule(PriceRule.MIN_PRICE, 2.0, null))));
        assertEquals("b", monitor.getActiveLoader().getPositionId());
        AdLoader a = monitor.headLoader;
        assertFalse(monitor.isPriceInRange(a));
        assertTrue(monitor.isPriceInRange(a.getNextLoader().getNextLoader()));
        assertTrue(monitor.isPriceInRange(a.getNextLoader()));
        // the default rule keeps no price
        assertFalse(new AdLoadMonitor(config(AdConfig.MODE_PARALLEL, AdSource.KIND_BIDDING)).isPriceInRange(a));
    }

    // ---- job 3: show with fallback (AdWaterfallChain) ----

    @Test
    public void showAdShowsTheSelectedAd() throws InterruptedException {
        AdWaterfallChain chain = bidLoad(new AdWaterfallChain(config(AdConfig.MODE_PARALLEL, AdSource.KIND_BIDDING)));
        // tryNextLoader succeeds while the loaded ads are fresh. After the show, events holds a
        // second "loaded" next to the one from the load.
        assertTrue(chain.tryNextLoader());
        chain.showAd(activity, 0);
        assertEquals(Arrays.asList("b"), SimulatedAdLoader.getShown());
        assertEquals(Arrays.asList("loaded", "loaded"), events);
    }

    @Test
    public void showAdWithExpiredAdsReportsErrors() throws InterruptedException {
        AdWaterfallChain chain = bidLoad(new AdWaterfallChain(config(AdConfig.MODE_PARALLEL, AdSource.KIND_BIDDING)));
        expireAds();
        // Once the ads have expired, tryNextLoader fails, and the two shows report different codes
        // in turn without showing anything.
        assertFalse(chain.tryNextLoader());
        chain.showAd(activity, 0);
        chain.showAd(activity, 0);
        assertEquals(Arrays.asList("loaded", "error 502", "error 500"), events);
        assertTrue(SimulatedAdLoader.getShown().isEmpty());
    }

    // ---- job 4: waterfall ----

    @Test
    public void waterfallLoadsAndShowsFirstReadyByPriority() throws InterruptedException {
        // Serial waterfall sources load one after another, and the handler reports one "loaded".
        WaterfallAdHandler waterfall = new WaterfallAdHandler(config(AdConfig.MODE_SERIAL, AdSource.KIND_WATERFALL));
        waterfall.setListener(recorder);
        waterfall.refreshLoaders();
        runUntil(() -> !events.isEmpty());
        assertEquals(Arrays.asList("loaded"), events);
        assertTrue(waterfall.isAdReady());
        // selectBestLoader ranks by price and returns b at 3.0, yet showAd shows a, so showing
        // follows the source order and not the price.
        assertEquals("b", WaterfallAdHandler.selectBestLoader(waterfall.loaders).getPositionId());
        waterfall.showAd(activity, 0);
        assertEquals(Arrays.asList("a"), SimulatedAdLoader.getShown());
    }

    @Test
    public void waterfallKeepsTheHigherPriorityAdCached() throws InterruptedException {
        AdConfig config = config(AdConfig.MODE_SERIAL, AdSource.KIND_WATERFALL);
        // Giving source a priority 1 makes it the entry that stays cached once all three loaders,
        // up to c, have finished.
        config.getSources().get(0).setPriority(1);
        WaterfallAdHandler waterfall = new WaterfallAdHandler(config);
        waterfall.setListener(recorder);
        waterfall.refreshLoaders();
        runUntil(() -> !events.isEmpty());
        runUntil(() -> waterfall.headLoader.getNext().getNext().finished);
        assertEquals("a", waterfall.cachedLoader.getPositionId());
    }

    @Test
    public void waterfallFailuresAndExpiry() throws InterruptedException {
        // With no source filling, the waterfall reports a single "failed".
        SimulatedAdLoader.setNoFill("a", "b", "c");
        WaterfallAdHandler empty = new WaterfallAdHandler(config(AdConfig.MODE_SERIAL, AdSource.KIND_WATERFALL));
        empty.setListener(recorder);
        empty.refreshLoaders();
        runUntil(() -> !events.isEmpty());
        assertEquals(Arrays.asList("failed"), events);

        SimulatedAdLoader.setNoFill("a");
        events.clear();
        WaterfallAdHandler waterfall = new WaterfallAdHandler(config(AdConfig.MODE_SERIAL, AdSource.KIND_WATERFALL));
        waterfall.setListener(recorder);
        waterfall.refreshLoaders();
        runUntil(() -> !events.isEmpty());
        // With a not filling, b is the first loader that fills, so it becomes active.
        assertEquals("b", waterfall.getActiveLoader().getPositionId());
        expireAds();
        assertFalse(waterfall.isAdReady());
        waterfall.showAd(activity, 0);
        // After expiry the handler is not ready, and showAd reports error 500 and no second
        // "loaded".
        assertEquals(Arrays.asList("loaded", "error 500"), events);
    }

    // ---- job 5: single-loader show ----

    private AdShowController showController(String noFill) throws InterruptedException {
        // The id "none" matches none of a, b or c, so every source fills in that case.
        SimulatedAdLoader.setNoFill(noFill);
        AdConfig config = config(AdConfig.MODE_SERIAL, AdSource.KIND_WATERFALL);
        AdLoader loader = AdLoader.create(config, config.getSources().get(0));
        loader.load();
        // The loader must have finished before AdShowController.create wraps it, so the controller
        // starts from a completed load.
        runUntil(() -> loader.finished);
        AdShowController controller = AdShowController.create(config, loader);
        controller.setListener(recorder);
        controller.load();
        runUntil(() -> !events.isEmpty());
        return controller;
    }

    @Test
    public void showControllerLoadsAndShows() throws InterruptedException {
        AdShowController controller = showController("none");
        assertEquals(Arrays.asList("loaded"), events);
        assertTrue(controller.advance());
        controller.show(activity, 0);
        assertEquals(Arrays.asList("a"), SimulatedAdLoader.getShown());
        assertEquals(Arrays.asList("loaded", "loaded"), events);
    }

    @Test
    public void showControllerErrors() throws InterruptedException {
        // When a does not fill, the controller reports "failed", and showing then gives error
        // -500.
        showController("a").show(activity, 0);
        assertEquals(Arrays.asList("failed", "error -500"), events);

        events.clear();
        AdShowController controller = showController("none");
        expireAds();
        // On an expired ad the first show reports 502, and a second show reports 509.
        controller.show(activity, 0);
        controller.show(activity, 0);
        assertEquals(Arrays.asList("loaded", "error 502", "error 509"), events);
    }

    // ---- branches: timeout, price floor, fallback ----

    @Test
    public void timeoutEndsTheRoundBeforeTheAnswers() throws InterruptedException {
        // The timeout is half the simulated load delay, so the round ends before any source
        // answers.
        AdWaterfallChain chain = new AdWaterfallChain(config(AdConfig.MODE_PARALLEL, AdSource.KIND_BIDDING)
                .setTimeout(SimulatedAdLoader.LOAD_DELAY_MILLIS / 2));
        bidLoad(chain);
        // A wait that never succeeds runs the full 3 s, so a load answer that arrives late would
        // still appear in events.
        runUntil(() -> false);
        assertEquals(Arrays.asList("failed"), events);
    }

    @Test
    public void asyncBiddingRoundEndsWhenTheLastBidderDoesNotFill() throws InterruptedException {
        // In async bidding the round ends once the last bidder answers, even with no fill. b at
        // 3.0 still wins over a.
        SimulatedAdLoader.setNoFill("c");
        AdWaterfallChain chain = bidLoad(new AdWaterfallChain(config(AdConfig.MODE_PARALLEL, AdSource.KIND_ASYNC_BIDDING)));
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals("b", chain.getActiveLoader().getPositionId());
    }

    @Test
    public void priceFloorDropsLowBids() throws InterruptedException {
        AdWaterfallChain chain = new AdWaterfallChain(config(AdConfig.MODE_PARALLEL, AdSource.KIND_BIDDING));
        // A 2.5 floor marks a at 1.0 as low price and leaves b at 3.0 above it, so b wins.
        chain.adHandler.setPriceFloor(2.5);
        bidLoad(chain);
        assertEquals("b", chain.getActiveLoader().getPositionId());
        assertTrue(chain.headLoader.lowPrice);
        assertFalse(chain.headLoader.getNextLoader().lowPrice);

        events.clear();
        AdWaterfallChain none = new AdWaterfallChain(config(AdConfig.MODE_PARALLEL, AdSource.KIND_BIDDING));
        // A 5.0 floor is above every bid, so no source qualifies and the round fails.
        none.adHandler.setPriceFloor(5.0);
        bidLoad(none);
        assertEquals(Arrays.asList("failed"), events);
    }

    @Test
    public void fallbackReplacesAShownAd() throws InterruptedException {
        AdWaterfallChain chain = bidLoad(new AdWaterfallChain(config(AdConfig.MODE_PARALLEL, AdSource.KIND_BIDDING)));
        // The first show uses b. The second falls back to the next-best bid, c at 2.0, which then
        // becomes the active loader.
        chain.showAd(activity, 0);
        chain.showAd(activity, 0);
        assertEquals(Arrays.asList("b", "c"), SimulatedAdLoader.getShown());
        assertSame(chain.getActiveLoader(), chain.headLoader.getNextLoader().getNextLoader());
    }
}
