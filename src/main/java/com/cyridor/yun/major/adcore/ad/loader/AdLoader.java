/*
 * Drives one ad source from request to display. load() marks the attempt and calls onLoad, and the
 * answer in onLoadSucceeded or onLoadFailed funnels into settle, which sets the public result
 * flags. finishLoad then hands the loader to its owning AdChain. show() lets a fill be shown only
 * once, while isLoaded and isExpired judge the fill against an uptime window. A static registry
 * maps source types to creators, and most remaining methods are one-line aliases of a few core
 * getters.
 */
package com.cyridor.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.os.SystemClock;

import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.AdChain;
import unnamed.AdConfig;
import unnamed.AdListener2;
import unnamed.AdSource;
import unnamed.AdStatistics;
import unnamed.StatisticsAdBean;

/**
 * Loader of one ad source. Keeps the state of its load (loading, loaded, failed, expired, shown, used),
 * its price, its place in the chain and its owner chain. The network part of loading and showing is
 * done by a source-specific subclass in {@link #onLoad()} and {@link #onShow(Activity, int)}, which
 * reports back through {@link #onLoadSucceeded(double)} and {@link #onLoadFailed(String)}.
 * Loaders are made by {@link #create(AdConfig, AdSource)} from the creator registered for the source type.
 */
public class AdLoader {

    /** Makes the loader of one source type. */
    public interface Creator {
        /**
         * Gets the same config and source that were passed to AdLoader.create.
         */
        AdLoader create(AdConfig config, AdSource source);
    }

    /** A loaded ad can be shown for this long. */
    public static final long EXPIRE_MILLIS = 30 * 60 * 1000L;
    /** Statistics code of a final show failure. */
    public static final int STAT_SHOW_FAILED = 520;

    /**
     * Keyed by source type. Only the private register fills it, from the static block, and a
     * repeated type would replace the earlier creator.
     */
    private static final Map<String, Creator> CREATORS = new HashMap<>();
    private static final Set<String> RELOADABLE = new HashSet<>();

    static {
        // Registered as not reloadable, so supportsReload answers false for this type.
        register(SimulatedAdLoader.SOURCE_TYPE, SimulatedAdLoader::new, false);
    }

    private static void register(String sourceType, Creator creator, boolean reloadable) {
        CREATORS.put(sourceType, creator);
        if (reloadable) {
            RELOADABLE.add(sourceType);
        }
    }

    /** Makes the loader of {@code source} with the creator registered for its source type. */
    public static AdLoader create(AdConfig config, AdSource source) {
        Creator creator = CREATORS.get(source.getSourceType());
        // An unknown type throws. AdChain's constructor creates a loader for every configured
        // source, so one unregistered type keeps the whole chain from being built.
        if (creator == null) {
            throw new IllegalArgumentException("No ad network for source type " + source.getSourceType());
        }
        return creator.create(config, source);
    }

    /** Whether the network of a source type can reload an ad. */
    public static boolean supportsReload(String sourceType) {
        return RELOADABLE.contains(sourceType);
    }

    /** The load attempt has completed (filled or not). */
    public boolean finished;
    /** The load filled. */
    public boolean succeeded;
    /** The price was below the floor: finished, but not counted as a fill. */
    public boolean lowPrice;
    /** The load filled (same as {@link #succeeded}). */
    public boolean loaded;
    /** The load filled (same as {@link #succeeded}). */
    public boolean ready;
    /** Price the bid came back with; null while there is none. */
    public Double bidPrice;
    /**
     * Both start as the source's position id.
     */
    public String loaderId;
    public String adCode;
    public StatisticsAdBean trace;

    protected final AdConfig config;
    protected final AdSource source;
    protected AdListener2 listener;
    /**
     * Same object as the public trace field, so stamps made through either name are seen by both.
     */
    private final StatisticsAdBean statisticsAdBean;
    private AdLoader next;
    private AdLoader backup;
    private AdChain owner;
    private double ecpm;
    private boolean loading;
    private boolean cancelled;
    private boolean selected;
    private boolean shown;
    private boolean used;
    private boolean finishReported;
    private AdLoader winner;
    private int retryCount;
    /**
     * Uptime at the last fill, and 0 until then. isExpired only reads it once succeeded is true.
     */
    private long loadedAt;
    private String statusMessage = "";

    public AdLoader(AdConfig config, AdSource source) {
        this.config = config;
        this.source = source;
        this.loaderId = source.getPositionId();
        this.adCode = source.getPositionId();
        this.statisticsAdBean = new StatisticsAdBean(source.getPositionId());
        this.trace = statisticsAdBean;
        // Bidding sources have no price until the bid returns, so they start at 0. Other sources
        // use the configured source price.
        this.ecpm = isBidding() ? 0 : source.getPrice();
    }

    // ---- network hooks --------------------------------------------------------------------------

    /** Asks the network for an ad; the subclass answers with onLoadSucceeded or onLoadFailed. */
    protected void onLoad() {
        // Fails at once, so without an override the owner hears of the failure before load()
        // returns.
        onLoadFailed("no ad network for " + source.getSourceType());
    }

    /** Shows the loaded ad on the activity. */
    protected void onShow(Activity activity, int flags) {
        // Without an override, the listener set by createNext is told of a failure and nothing is
        // shown. With no listener the call is silent.
        if (listener != null) {
            listener.onAdFailed("no ad network for " + source.getSourceType());
        }
    }

    /** The network filled with an ad at {@code price}. */
    public void onLoadSucceeded(double price) {
        // A second answer, or one that arrives after forceFinish, is dropped.
        if (finished) {
            return;
        }
        ecpm = price;
        // Only bidding loaders keep bidPrice, so hasResult for a fixed-price loader depends on
        // succeeded alone.
        if (isBidding()) {
            bidPrice = price;
        }
        // Start of the expiry window.
        loadedAt = SystemClock.uptimeMillis();
        finishLoad(true, "");
    }

    /** The network did not fill. */
    public void onLoadFailed(String message) {
        if (finished) {
            return;
        }
        finishLoad(false, message);
    }

    /** Ends the load attempt with its result, without telling anyone. */
    private void settle(boolean filled, String message) {
        // Writes all fill flags at once, so succeeded, loaded and ready never disagree after a
        // result.
        loading = false;
        finished = true;
        succeeded = filled;
        loaded = filled;
        ready = filled;
        statusMessage = message;
        statisticsAdBean.setFinishTime(SystemClock.uptimeMillis());
    }

    private void finishLoad(boolean filled, String message) {
        settle(filled, message);
        // Bidding loaders get a second stamp for the end of the bid.
        if (isBidding()) {
            statisticsAdBean.setBidFinishTime(SystemClock.uptimeMillis());
        }
        // Without an owner the result is only recorded. With one, AdChain routes both outcomes
        // through onAdReady to showLoader.
        if (owner != null) {
            if (filled) {
                owner.onLoaderSucceeded(this);
            } else {
                owner.onLoaderFailed(this);
            }
        }
    }

    // ---- lifecycle ------------------------------------------------------------------------------

    /** Starts loading; a loader whose last attempt did not fill tries again. */
    public void load() {
        // A running load is not restarted. A filled loader never reloads here, even once expired,
        // unless something clears succeeded, as AdChain.onLoadFailed does.
        if (loading || succeeded) {
            return;
        }
        // A finished but unfilled attempt counts as a retry. After two misses, the third load()
        // makes retryCount 2.
        if (finished) {
            retryCount++;
            finished = false;
            lowPrice = false;
            cancelled = false;
        }
        loading = true;
        statusMessage = "";
        // Restamps the start on every attempt, so the statistics reflect the latest one.
        statisticsAdBean.setStartTime(SystemClock.uptimeMillis());
        onLoad();
    }

    /** Shows the loaded ad; the listener hears of the result. */
    public void show(Activity activity, int flags) {
        // An expired ad fails isLoaded and is reported as "not loaded". A second show after one
        // that went through reports "shown already".
        if (!isLoaded() || shown) {
            statusMessage = shown ? "shown already" : "not loaded";
            if (listener != null) {
                listener.onAdFailed(statusMessage);
            }
            return;
        }
        // Set before onShow, so a show call made while onShow runs is refused.
        shown = true;
        onShow(activity, flags);
    }

    /** Ends a load that took too long: finished without a fill, owner not told. */
    public void forceFinish() {
        if (finished) {
            return;
        }
        // Does not go through finishLoad, so there is no bid finish stamp and no owner callback.
        // The owner has to handle the timeout itself.
        cancelled = true;
        settle(false, "timeout");
    }

    /** This loader won the selection. */
    public void onSelected() {
        // Choosing this loader clears any earlier loss.
        selected = true;
        winner = null;
    }

    /** This loader lost the auction to {@code winner}. */
    public void notifyLoss(AdLoader winner) {
        this.winner = winner;
        selected = false;
    }

    /** The loader to fall back to (also the runner-up price); may be null. */
    public void setBackup(AdLoader backup) {
        this.backup = backup;
    }

    public void setFinishReported(boolean finishReported) {
        this.finishReported = finishReported;
    }

    /** The shown ad is used up. */
    public void consume() {
        // The used flag only matters to findNext, which skips used loaders. release and markUsed
        // do the same as this method.
        used = true;
    }

    public void release() {
        consume();
    }

    public void markUsed() {
        consume();
    }

    /** Reports that showing failed for good. */
    public void reportFailure(Object chainManager, String msg) {
        // Keeps msg as the status and sends it under code 520.
        statusMessage = msg;
        AdStatistics.report(statisticsAdBean, STAT_SHOW_FAILED, msg);
    }

    public void report(Object policy, String msg) {
        reportFailure(policy, msg);
    }

    public void markFailed(Object chain, String msg) {
        reportFailure(chain, msg);
    }

    public void reportStat(int code, String msg) {
        AdStatistics.report(statisticsAdBean, code, msg);
    }

    /** The loader that shows this loader's ad: this loader, now telling {@code listener}. */
    public AdLoader createNext(AdConfig config, Object chainManager, Object sequence, Object slot, AdListener2 listener) {
        // Returns this loader itself after pointing its listener at the given one, so show
        // outcomes reach that listener.
        this.listener = listener;
        return this;
    }

    public AdLoader createLoader(AdConfig config, Object chainManager, Object sequence, Object slot, AdListener2 listener) {
        return createNext(config, chainManager, sequence, slot, listener);
    }

    // ---- owner ----------------------------------------------------------------------------------

    /** Makes {@code owner} the chain that owns this loader and hears of its results. */
    public void setController(AdChain owner) {
        this.owner = owner;
    }

    public void bindController(AdChain owner) {
        setController(owner);
    }

    public void bindWaterfall(AdChain owner) {
        setController(owner);
    }

    public void bind(AdChain owner) {
        setController(owner);
    }

    public AdChain getOwnerChain() {
        return owner;
    }

    public AdChain getParentController() {
        return getOwnerChain();
    }

    public AdChain getOwner() {
        return getOwnerChain();
    }

    /** Handler of the request this loader's owner chain serves. */
    public XYAdHandler getAdHandler() {
        // Null when no chain owns this loader.
        return owner != null ? owner.getRequestHandler() : null;
    }

    // ---- chain ----------------------------------------------------------------------------------

    public void setNextLoader(AdLoader next) {
        this.next = next;
    }

    /** The loader after this one in the chain. */
    public AdLoader getNextLoader() {
        return next;
    }

    public AdLoader getNext() {
        return getNextLoader();
    }

    /** The first loader from this one on whose ad can be shown. */
    public AdLoader findNext() {
        // Walks the next links, starting with this loader itself. For A→B→C with A shown and B
        // filled and unused, B is returned; null comes back when none qualifies.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.isLoaded() && !loader.shown && !loader.used) {
                return loader;
            }
        }
        return null;
    }

    public AdLoader getNextInChain() {
        return findNext();
    }

    public AdLoader findReady() {
        return findNext();
    }

    // ---- state ----------------------------------------------------------------------------------

    public boolean isLoading() {
        return loading;
    }

    /** Filled and not expired. */
    public boolean isLoaded() {
        // Reads the clock on each call, so a loader can turn from loaded to not loaded without any
        // callback.
        return succeeded && !isExpired();
    }

    public boolean isExpired() {
        // Example: a loader filled at uptime 1,000,000 and asked at 2,900,000 has a gap of
        // 1,900,000, which exceeds 1,800,000, so it is expired. An unfilled loader is never
        // expired.
        return succeeded && SystemClock.uptimeMillis() - loadedAt > EXPIRE_MILLIS;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** The ad has been shown. */
    public boolean isShown() {
        return shown;
    }

    /** A result came back: an ad or a bid price. */
    public boolean hasResult() {
        return succeeded || bidPrice != null;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getStatus() {
        return getStatusMessage();
    }

    // ---- source ---------------------------------------------------------------------------------

    public AdSource getSource() {
        return source;
    }

    public AdSource getAdSource() {
        return getSource();
    }

    public boolean isBidding() {
        // Both bidding kinds count here; only isAsyncBidding singles out asynchronous bidding.
        return source.getKind() == AdSource.KIND_BIDDING || source.getKind() == AdSource.KIND_ASYNC_BIDDING;
    }

    public boolean isAsyncBidding() {
        return source.getKind() == AdSource.KIND_ASYNC_BIDDING;
    }

    public boolean isCacheType() {
        return source.getKind() == AdSource.KIND_CACHE;
    }

    /** Load timeout of the placement. */
    public long getTimeout() {
        return config.getTimeout();
    }

    // ---- price ----------------------------------------------------------------------------------

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getBiddingEcpm() {
        return getEcpm();
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getCpm() {
        return getEcpm();
    }

    // ---- identity -------------------------------------------------------------------------------

    /** The network's ad position id of this source. */
    public String getPositionId() {
        return source.getPositionId();
    }

    public String getId() {
        return getPositionId();
    }

    public String getAdId() {
        return getPositionId();
    }

    public String getSourceId() {
        return getPositionId();
    }

    public String getPosition() {
        return getPositionId();
    }

    /** Name of this loader: source type and position id. */
    public String getName() {
        // Joins type and id with a slash, so type csj and id 123 give "csj/123".
        return source.getSourceType() + "/" + source.getPositionId();
    }

    public String getLoaderName() {
        return getName();
    }

    public String getLogName() {
        return getName();
    }

    public String getSourceName() {
        return getName();
    }

    /** Place of this source in the placement's source list. */
    public int getIndex() {
        // List.indexOf gives -1 when the placement's source list holds no equal source.
        return config.getSources().indexOf(source);
    }

    public int getLevel() {
        return getIndex();
    }

    public int getAdType() {
        return getIndex();
    }

    public int getPriority() {
        return source.getPriority();
    }

    public int getWeight() {
        return source.getWeight();
    }

    /** Times this loader loaded again after an attempt that did not fill. */
    public int getRetryCount() {
        return retryCount;
    }

    // ---- statistics -----------------------------------------------------------------------------

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }
}
