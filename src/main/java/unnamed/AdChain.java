/*
 * Manages one ad placement. The constructor turns the configured sources into a linked plan of
 * loaders owned by this chain, and resetAndStart starts them. Loader results come back through
 * onLoaderSucceeded or onLoaderFailed, which both end in showLoader, so only usable loaders enter
 * the pool and the highest price is remembered. show and advance then pick the current loader,
 * replacing an unusable one with the best usable loader from pool and plan, and release stops it
 * all. The chain is its own root, so load-state reports go to its own request handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告链基类。
 * 一条链持有一个广告位的加载器：按配置顺序串起来的加载计划（{@link #headLoader} 起的链表）、
 * 已加载可展示的加载器池 {@link #loaders}、等待展示的队列 {@link #pendingLoaders} 和当前选中的加载器 {@link #currentLoader}；
 * 还有由 {@link AdConfig} 得出的 id 与日志标签、价格规则、超时、监听器、请求处理器与日志。
 * 子类（AdLoadController、AdWaterfall、AdShowController）以各自的名字覆盖加载、回调与展示方法；
 * 同义的方法在这里是对最完整名字的一行调用。
 * 链也是自己的广告位管理者：{@link #getChain()}、{@link #getChainManager()}、{@link #getPolicy()} 都返回它自己。
 */
public abstract class AdChain {

    /**
     * Shared by every chain in the process. Each constructor takes the next value, so the first
     * chain made gets session "1" and the second gets "2".
     */
    private static final AtomicInteger SESSIONS = new AtomicInteger();

    // ---- 配置与由配置得出的 id、键与标签 ----
    public final AdConfig config;
    /** 广告位 id。 */
    public final String positionId;
    public final String adUnitId;
    public final String placementId;
    public final String adPlacement;
    public final String slotId;
    /** 本广告位的缓存/状态键。 */
    public final String chainKey;
    public final String cacheKey;
    public final String slotKey;
    public final String chainState;
    public final String chainCursor;
    /** 本链实例的会话编号，也是创建展示用加载器时的序号。 */
    public final String sequence;
    public final String sessionId;
    public final String sessionTag;
    public final String chainTag;
    /** 广告源类型列表，如 "csj,gdt"。 */
    public final String placement;
    public final String sourceTag;
    /** 链的名字（类名）。 */
    public final String chainName;
    public final String tagPrefix;
    public String tag;
    public String logTag;
    public final boolean traceEnabled;

    // ---- 模式与时间 ----
    /** 并行（比价）模式；串行模式时为 false。 */
    public final boolean timedMode;
    public final boolean isParallel;
    public final long timeoutDelay;
    public final long retryDelay;
    public final long timeoutMs;
    public final PriceRule priceRule;

    // ---- 加载器 ----
    /** 加载计划的第一个加载器，其余用 {@link AdLoader#getNextLoader()} 串起。 */
    public AdLoader headLoader;
    /** 已加载、可供展示的加载器池。 */
    public final List<AdLoader> loaders = new ArrayList<>();
    /** 等待展示的加载器队列（也收迟到的竞价结果）。 */
    public final List<AdLoader> pendingLoaders = new ArrayList<>();
    /**
     * Same list object as pendingLoaders, so changes through either name are seen by both.
     */
    public final List<AdLoader> bidQueue = pendingLoaders;
    /** 当前选中的加载器。 */
    public AdLoader currentLoader;
    public AdLoader pendingLoader;
    /** 记录过的出价最高的已加载加载器（比价参考）。 */
    public AdLoader cacheLoader;
    public AdLoader bestLoader;

    // ---- 状态 ----
    public boolean active;
    public boolean hasLoaded;
    public boolean loadRequested;
    public boolean pickLoaderFlag;
    public boolean loaderAvailable;
    public boolean isSerialPipeline;
    public boolean isLoading;
    public boolean loading;
    public boolean retrying;
    public boolean pendingDisplay;
    /** 链已销毁。 */
    public boolean stopped;
    public String lastError = "";

    // ---- 协作者与日志 ----
    public XYAdHandler adHandler;
    public AdListener2 listener;
    public AdListener2 adListener;
    /** 下一条链（本链无广告时接着用它）。 */
    public AdChain nextChain;
    public AdChain chain;
    /**
     * Bound to the main looper, so posted work runs on the UI thread; release clears it.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final StringBuffer logBuffer = new StringBuffer();
    /**
     * All three names refer to one StringBuffer.
     */
    public final StringBuffer logBuilder = logBuffer;
    public final StringBuffer log = logBuffer;

    protected AdChain(AdConfig config) {
        this.config = config;
        this.positionId = config.getPositionId();
        this.adUnitId = positionId;
        this.placementId = positionId;
        this.adPlacement = positionId;
        this.slotId = positionId;
        this.chainKey = positionId;
        this.cacheKey = positionId;
        this.slotKey = positionId;
        this.chainState = positionId;
        this.chainCursor = positionId;
        this.sessionId = String.valueOf(SESSIONS.incrementAndGet());
        this.sessionTag = sessionId;
        this.sequence = sessionId;
        this.chainTag = sessionId;
        // Joins the source types in config order with commas between them and none at the end.
        StringBuilder types = new StringBuilder();
        for (AdSource source : config.getSources()) {
            if (types.length() > 0) types.append(',');
            types.append(source.getSourceType());
        }
        this.placement = types.toString();
        this.sourceTag = placement;
        this.chainName = getClass().getSimpleName();
        this.tagPrefix = chainName;
        // The trailing space lets log text follow the tag directly, as in "AdWaterfall[123]
        // removed 456".
        this.tag = chainName + "[" + positionId + "] ";
        this.logTag = tag;
        this.traceEnabled = AdDebug.isEnabled();
        // Only MODE_PARALLEL turns the parallel flags on; every other mode counts as serial.
        this.timedMode = config.getMode() == AdConfig.MODE_PARALLEL;
        this.isParallel = timedMode;
        this.timeoutDelay = config.getTimeout();
        this.retryDelay = timeoutDelay;
        this.timeoutMs = timeoutDelay;
        // A missing rule becomes a default PriceRule, so priceRule is never null.
        this.priceRule = config.getPriceRule() != null ? config.getPriceRule() : new PriceRule();
        // Each chain has its own handler, and getRootChain returns this chain, so load-start and
        // completion counts are kept per chain.
        this.adHandler = new XYAdHandler();
        AdLoader previous = null;
        for (AdSource source : config.getSources()) {
            // An unregistered source type throws here, and no chain is built.
            AdLoader loader = AdLoader.create(config, source);
            // Ownership routes every load result of the loader to this chain's callbacks.
            loader.setController(this);
            // Loaders are linked in config order. An empty source list leaves headLoader null and
            // every walk of the plan empty.
            if (previous == null) {
                headLoader = loader;
            } else {
                previous.setNextLoader(loader);
            }
            previous = loader;
        }
    }

    /** 设置监听器。 */
    public void setListener(AdListener2 listener) {
        this.listener = listener;
        // Both fields always hold the same listener.
        this.adListener = listener;
    }

    // ======== 子类覆盖的方法（默认行为） ========

    /** 重置并开始加载计划里的每个加载器。 */
    public void resetAndStart() {
        // Only the pending queue is cleared, and the pool keeps earlier fills. load() itself skips
        // filled loaders and retries unfilled ones.
        pendingLoaders.clear();
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            if (canLoad(loader)) {
                // A load can answer synchronously, so callbacks may run before the loop moves on.
                // The default onLoad fails at once, and the failed loader is simply not pooled.
                loader.load();
            }
        }
    }

    public void refreshLoaders() {
        resetAndStart();
    }

    public void load() {
        refreshLoaders();
    }

    /** 计划里的加载器都有结果后，告诉根链本链已完成。 */
    public void updateState() {
        // Reports only when nothing in the plan is loading, and may report again on later calls.
        // The handler's count stops at zero.
        if (hasChainState()) {
            getRootChain().setChainState(chainState);
        }
    }

    public void updateAdState() {
        updateState();
    }

    /** 释放：停止链，清掉池、队列、当前加载器和主线程上的待办。 */
    public void release() {
        // stopped makes canLoad false, so a later start loads nothing. Passing null removes every
        // pending callback and message of uiHandler, while the plan itself stays linked.
        stopped = true;
        uiHandler.removeCallbacksAndMessages(null);
        loaders.clear();
        pendingLoaders.clear();
        currentLoader = null;
        pendingLoader = null;
    }

    public void destroy() {
        release();
    }

    /** 加载器回调：加载成功或失败后到这里；默认按加载器的状态处理它。 */
    public void onAdReady(AdLoader loader) {
        // Success and failure both arrive here, through onLoaderLoaded or onLoaderBid. showLoader
        // only pools, so nothing is shown from this path.
        showLoader(loader);
    }

    public void onLoaderLoaded(AdLoader loader) {
        onAdReady(loader);
    }

    public void onLoaderSucceeded(AdLoader loader) {
        onLoaderLoaded(loader);
    }

    public void onLoaderBid(AdLoader loader) {
        onAdReady(loader);
    }

    public void onLoaderFailed(AdLoader loader) {
        onLoaderBid(loader);
    }

    /** 处理一个加载器：可用就放进池里并记下价格。 */
    public void showLoader(AdLoader loader) {
        // A failed loader fails isUsable and is ignored, and insertLoader skips a loader that is
        // already pooled.
        if (isUsable(loader)) {
            insertLoader(loader, false);
            recordLoader(loader);
        }
    }

    /** 加载器开始加载。 */
    public void onLoadStart(AdLoader loader) {
        isLoading = true;
        loading = true;
        logBuffer.append("load start ").append(loader.getPositionId()).append('\n');
    }

    /** 加载器按未填充处理：记下错误，标记它没填充，把它移出本链。 */
    public void onLoadFailed(String errorMessage, AdLoader loader) {
        lastError = errorMessage;
        // Writes the loader's flags directly instead of through its own settle, so no finish stamp
        // or owner callback follows. With succeeded cleared, the next load() counts a retry and
        // loads again, even after a fill.
        loader.finished = true;
        loader.succeeded = false;
        loader.loaded = false;
        loader.ready = false;
        logBuffer.append("load failed ").append(loader.getPositionId()).append(' ').append(errorMessage).append('\n');
        removeLoader(loader);
    }

    public void onAdShown(Activity activity, int flags) {
        isLoading = false;
        loading = false;
        logBuffer.append("shown\n");
    }

    /** 加载器可以开始加载：链没销毁，它也不在加载中。 */
    public boolean canLoad(AdLoader loader) {
        // Loaders already loading are skipped, so a repeated start does not double a request.
        return !isDestroyed() && !loader.isLoading();
    }

    /** 当前加载器的广告已过期。 */
    public boolean isExpired() {
        AdLoader loader = getActiveLoader();
        return loader != null && loader.isExpired();
    }

    /** 下一个可用的加载器：当前的可用就是它，否则（允许查找时）从池与计划里挑一个并选中。 */
    public AdLoader selectNextLoader(boolean allowSearch) {
        AdLoader loader = getActiveLoader();
        // A usable current loader is kept without searching.
        if (isUsable(loader)) {
            return loader;
        }
        if (!allowSearch) {
            return null;
        }
        // The search covers both groups, so the best usable loader from pool and plan is taken
        // whatever its kind.
        loader = findLoader(false);
        if (loader != null) {
            attachLoader(loader);
        }
        return loader;
    }

    public AdLoader fetchLoader(boolean allowSearch) {
        return selectNextLoader(allowSearch);
    }

    public AdLoader getNextLoader(boolean allowSearch) {
        return fetchLoader(allowSearch);
    }

    /** 展示当前加载器的广告；没有可用的就换下一个，都没有就报错（加载中 509，否则 500）。 */
    public void show(Activity activity, int flags) {
        if (!advance()) {
            // 509 while some loader in the plan is still loading, so a later call may succeed; 500
            // when nothing is loading.
            notifyError(new AdError(isSlotAvailable(slotKey) ? 509 : 500, "no ad to show"));
            return;
        }
        AdLoader loader = getActiveLoader();
        // Rebinding makes this chain the owner, even when the loader came from another chain's
        // pool.
        loader.bind(this);
        loader.show(activity, flags);
    }

    public void showAd(Activity activity, int flags) {
        show(activity, flags);
    }

    /** 确保当前加载器可用，不可用就换成下一个可用的；返回是否有可用的。 */
    public boolean advance() {
        AdLoader loader = getActiveLoader();
        if (isUsable(loader)) {
            return true;
        }
        // Example: current A (5.0) has expired and the pool holds B (3.0) and C (4.0). C is
        // attached, A leaves pool and queue, and the recursive call finds C usable and returns
        // true.
        AdLoader next = findLoader(loader != null && loader.isBidding());
        if (next == null) {
            return false;
        }
        removeLoader(loader);
        attachLoader(next);
        // findBest only returns usable loaders, so the recursion normally ends on the next call.
        return advance();
    }

    public boolean tryNextLoader() {
        return advance();
    }

    public boolean isAdReady() {
        return tryNextLoader();
    }

    /** 只有瀑布链会通知观察者，其余链没有观察者。 */
    public void addObserver(Observer observer) {
    }

    /** 本链的（当前，候选）加载器。 */
    public AdLoaderPair getChainState() {
        BidPair bid = getBidPair();
        AdLoaderPair pair = new AdLoaderPair();
        // first is the current loader and second the best other usable one; either may be null.
        pair.first = bid.primary;
        pair.second = bid.secondary;
        return pair;
    }

    public AdLoader getCurrentLoader() {
        return getActiveLoader();
    }

    // ======== 当前加载器 ========

    public AdLoader getActiveLoader() {
        return currentLoader;
    }

    public AdLoader currentLoader() {
        return getActiveLoader();
    }

    /** 选中加载器：给的可用就选它，否则从池与计划里挑出价最高的可用加载器；返回是否选中了一个。 */
    public boolean selectLoader(AdLoader loader) {
        if (!isUsable(loader)) {
            // The search excludes nothing. With no usable loader anywhere, the current loader is
            // left unchanged and false is returned.
            loader = findBest(null, false, false);
        }
        if (loader != null) {
            attachLoader(loader);
        }
        return loader != null;
    }

    public void setActiveLoader(AdLoader loader) {
        selectLoader(loader);
    }

    /** 让加载器成为当前加载器，并归属本链。 */
    public void attachLoader(AdLoader loader) {
        // The current loader is not added to the pool; removeLoader and release are what clear it.
        currentLoader = loader;
        if (loader != null) {
            loader.setController(this);
        }
    }

    public void activate(AdLoader loader) {
        attachLoader(loader);
    }

    public void startLoader(AdLoader loader) {
        attachLoader(loader);
    }

    public void setLoaderState(AdLoader loader) {
        attachLoader(loader);
    }

    public void trackLoader(AdLoader loader) {
        attachLoader(loader);
    }

    // ======== 池与队列 ========

    /** 把加载器移出本链的池与队列；是当前加载器时清掉当前。 */
    public void removeLoader(AdLoader loader) {
        // List.remove drops one occurrence. The pool never holds duplicates because insertLoader
        // refuses them.
        loaders.remove(loader);
        pendingLoaders.remove(loader);
        if (currentLoader == loader) {
            currentLoader = null;
        }
    }

    public void detachLoader(AdLoader loader) {
        removeLoader(loader);
    }

    public void discardLoader(AdLoader loader) {
        removeLoader(loader);
    }

    /** 把加载器从等待展示的队列里取下（已处理）。 */
    public void unlinkLoader(AdLoader loader) {
        pendingLoaders.remove(loader);
    }

    /** 把加载器移出本链；release 为 true 时一并释放它。 */
    public void detach(AdLoader loader, boolean release) {
        removeLoader(loader);
        if (release) {
            // Release marks the loader used, so AdLoader.findNext passes over it afterwards.
            loader.release();
        }
    }

    /** 把加载器放（回）池里，first 为 true 时放在最前。 */
    public void insertLoader(AdLoader loader, boolean first) {
        // Null and already pooled loaders are ignored, so repeated callbacks do not duplicate
        // entries.
        if (loader == null || loaders.contains(loader)) {
            return;
        }
        if (first) {
            loaders.add(0, loader);
        } else {
            loaders.add(loader);
        }
    }

    /** 把加载器交给 target 链（null 为本链）：放进它的池并归属它。 */
    public void bindLoader(AdChain target, AdLoader loader) {
        AdChain owner = target != null ? target : this;
        // Putting the loader into the target's pool and making the target its owner sends the
        // loader's later results to that chain.
        owner.insertLoader(loader, false);
        loader.setController(owner);
    }

    public void reportLoader(String slot, AdLoader loader) {
        bindLoader(this, loader);
    }

    /** 按键存回本广告位的池里（键即本链的 {@link #cacheKey}）。 */
    public void saveToCache(String key, AdLoader loader) {
        insertLoader(loader, false);
    }

    public void attachLoader(String key, AdLoader loader) {
        saveToCache(key, loader);
    }

    public void recordLoader(String key, AdLoader loader) {
        saveToCache(key, loader);
    }

    /** 记下一个已加载的加载器：出价更高时成为比价参考。 */
    public void recordLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }
        // Only a strictly higher price replaces. With 3.0 recorded, another 3.0 keeps the first,
        // and 3.5 takes over.
        if (cacheLoader == null || cacheLoader.getPrice() < loader.getPrice()) {
            cacheLoader = loader;
            bestLoader = loader;
        }
    }

    public void recordLoaded(AdLoader loader) {
        recordLoader(loader);
    }

    public void applyLoader(AdLoader loader) {
        recordLoader(loader);
    }

    public void markLoaded(AdLoader loader) {
        recordLoader(loader);
    }

    public boolean hasCachedLoader() {
        return cacheLoader != null;
    }

    /** 加载器被移出后告诉请求处理器。 */
    public void notifyRemoved(AdLoader loader) {
        if (adHandler != null) {
            adHandler.appendLog(tag + "removed " + loader.getPositionId());
        }
    }

    /** 取出列表中第一个可用的加载器。 */
    public AdLoader pollFromList(List<AdLoader> list) {
        for (int i = 0; i < list.size(); i++) {
            if (isUsable(list.get(i))) {
                // Removes and returns the first usable entry, leaving unusable entries before it
                // in the list.
                return list.remove(i);
            }
        }
        return null;
    }

    /** 本广告位池里第 index 个可用的加载器。 */
    public AdLoader getLoaderForSlot(String slot, int index) {
        for (AdLoader loader : loaders) {
            // Counts usable loaders only, since index-- runs only after isUsable passes. For the
            // pool [A usable, B expired, C usable], index 1 gives C; a negative index never
            // reaches 0 and gives null.
            if (isUsable(loader) && index-- == 0) {
                return loader;
            }
        }
        return null;
    }

    // ======== 查找与比较 ========

    /** 加载器已加载、未过期、未展示。 */
    public boolean isUsable(AdLoader loader) {
        // Expiry is read from the clock, so a loader can leave the usable set between two calls
        // without any callback.
        return loader != null && loader.succeeded && !loader.isExpired() && !loader.isShown();
    }

    /** 出价最高的其它可用加载器（不含当前加载器）；sameGroup 为 true 时只找与 bidding 同类（竞价/非竞价）的。 */
    public AdLoader findNextLoader(boolean bidding, boolean sameGroup) {
        return findBest(currentLoader, bidding, sameGroup);
    }

    /** 池与加载计划里出价最高的可用加载器，不含 exclude。 */
    private AdLoader findBest(AdLoader exclude, boolean bidding, boolean sameGroup) {
        AdLoader best = null;
        // Pool entries come first, then the plan. A loader in both is checked twice, which does no
        // harm because only a strictly higher price replaces best.
        List<AdLoader> candidates = new ArrayList<>(loaders);
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            candidates.add(loader);
        }
        for (AdLoader loader : candidates) {
            // && binds before ||, so the group filter applies only when sameGroup is true.
            if (loader == exclude || !isUsable(loader) || sameGroup && loader.isBidding() != bidding) {
                continue;
            }
            // Ties keep the earlier candidate. Excluding current A (5.0), with pool B (3.0) and
            // plan C (4.0) both usable, the result is C.
            if (best == null || compareLoaders(best, loader) < 0) {
                best = loader;
            }
        }
        return best;
    }

    public AdLoader findLoader(boolean bidding, boolean sameGroup) {
        return findNextLoader(bidding, sameGroup);
    }

    public AdLoader findLoader(boolean bidding) {
        return findNextLoader(bidding, false);
    }

    public AdLoader findAlternative(boolean bidding) {
        return findLoader(bidding);
    }

    public AdLoader findCompatibleLoader(boolean bidding) {
        return findLoader(bidding);
    }

    public AdLoader findAvailableLoader(boolean bidding) {
        return findLoader(bidding);
    }

    public AdLoader pickLoader(boolean bidding) {
        return findLoader(bidding);
    }

    /** 需要降级时为加载器找一个替换（出价最高的其它可用加载器），否则不换。 */
    public AdLoader findAlternative(AdLoader loader, boolean degrade) {
        // Without degrade, no replacement is sought. Otherwise the loader excluded is the current
        // one, as in findNextLoader.
        return degrade ? findNextLoader(loader.isBidding(), false) : null;
    }

    public AdLoader findBackup(AdLoader loader, boolean degrade) {
        return findAlternative(loader, degrade);
    }

    public AdLoader pickLoader(AdLoader loader, boolean degrade) {
        return findAlternative(loader, degrade);
    }

    /** 成对替换：[0] 为替换者，[1] 为它之后的候选。 */
    public AdLoader[] selectPair(AdLoader loader, boolean degrade) {
        AdLoader replacement = findAlternative(loader, degrade);
        AdLoader following = null;
        if (replacement != null) {
            // currentLoader is swapped to the replacement so that findNextLoader excludes it, then
            // restored, leaving the chain's state unchanged.
            AdLoader saved = currentLoader;
            currentLoader = replacement;
            following = findNextLoader(loader.isBidding(), false);
            currentLoader = saved;
            // The original loader is never offered as its own follower.
            if (following == loader) {
                following = null;
            }
        }
        return new AdLoader[]{replacement, following};
    }

    public AdLoader[] pickLoaders(AdLoader loader, boolean degrade) {
        return selectPair(loader, degrade);
    }

    /** 按价格比较，a 比 b 便宜时为负；null 最低。 */
    public int compareLoaders(AdLoader a, AdLoader b) {
        if (a == null || b == null) {
            // Nulls sort lowest: (null, loader) gives -1 and (loader, null) gives 1. 2.0 against
            // 3.5 gives a negative result, and Double.compare orders NaN above every number.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return Double.compare(a.getPrice(), b.getPrice());
    }

    /** 加载器能否按瀑布顺序展示：它可用，并且计划里排在它前面的都不在加载中。 */
    public boolean canShow(AdLoader loader) {
        if (!isUsable(loader)) {
            return false;
        }
        // Walks the plan up to the loader, so for A→B→C, B cannot show while A is loading. A
        // loader not in the plan needs the whole plan to be idle.
        for (AdLoader before = headLoader; before != null && before != loader; before = before.getNextLoader()) {
            if (before.isLoading()) {
                return false;
            }
        }
        return true;
    }

    /** 广告不能用时的错误：过期 502，无效 501。 */
    public AdError createError(AdLoader loader, boolean expired, boolean invalid) {
        // expired decides alone: true gives 502, and false gives 501 whatever the other flag says.
        return expired ? new AdError(502, "ad expired: " + loader.getPositionId())
                : new AdError(501, "ad invalid: " + loader.getPositionId());
    }

    public AdError buildResult(AdLoader loader, boolean expired, boolean invalid) {
        return createError(loader, expired, invalid);
    }

    public AdError buildError(AdLoader loader, boolean expired, boolean invalid) {
        return createError(loader, expired, invalid);
    }

    /** 这个源可以重来：还有别的可用加载器接替它。 */
    public boolean canRetry(AdLoader loader) {
        // True when a usable loader other than the current one exists.
        return findAlternative(loader, true) != null;
    }

    public boolean shouldReload(AdLoader loader) {
        return canRetry(loader);
    }

    public boolean checkRetry(AdLoader loader) {
        return canRetry(loader);
    }

    public void notifyError(AdError error) {
        // The loading flags are cleared before the listener runs, so the listener sees the chain
        // idle. With no listener, only the flags change.
        isLoading = false;
        loading = false;
        if (listener != null) {
            listener.onError(error);
        }
    }

    public void reportError(AdError error) {
        notifyError(error);
    }

    /** 价格没过关的加载器没有后备：它是当前加载器时换成下一个可用的。 */
    public void handleNoBackup(AdLoader loader) {
        // A different current loader is kept. Otherwise the best other usable loader is attached,
        // or null when none exists, which clears the current loader.
        if (getActiveLoader() == null || getActiveLoader() == loader) {
            attachLoader(findLoader(loader.isBidding()));
        }
    }

    // ======== 状态 ========

    /** 计划里有加载器还在加载。 */
    public boolean isWaiting() {
        // Looks at the plan only, so pooled loaders from elsewhere do not count, and an empty plan
        // is never waiting.
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /** 计划里的加载器都已有结果（没有在加载中的）。 */
    public boolean hasChainState() {
        return !isWaiting();
    }

    public boolean isActive() {
        return hasChainState();
    }

    /** 本链已交出过广告。 */
    public boolean isBusy() {
        return loadRequested || hasLoaded;
    }

    public void requestLoad(boolean requested) {
        loadRequested = requested;
    }

    public boolean isDestroyed() {
        return stopped;
    }

    public boolean isPaused() {
        return isDestroyed();
    }

    public void setSerialFlag(boolean serial) {
        isSerialPipeline = serial;
    }

    /** 竞价轮结束：重新评估链状态。 */
    public void finishBidding() {
        updateState();
    }

    public void syncState() {
        updateAdState();
    }

    /** 本链的出价结果：当前加载器与池里的后备。 */
    public BidPair getBidPair() {
        BidPair pair = new BidPair();
        pair.primary = getActiveLoader();
        // The runner-up excludes the current loader and may be null.
        pair.secondary = findNextLoader(false, false);
        return pair;
    }

    public String getLogPrefix() {
        return tag;
    }

    // ======== 链、请求处理器与广告位管理 ========

    public XYAdHandler getRequestHandler() {
        return adHandler;
    }

    public AdChain getRootChain() {
        return this;
    }

    public AdChain getFirstChild() {
        return getRootChain();
    }

    public AdChain getNextChain() {
        return nextChain;
    }

    /** 根链：一条链开始加载。 */
    public void updateChainState(String key) {
        // Root-chain calls land in this chain's own handler: a start here and a completion in
        // setChainState move its count of loading chains up and down.
        getRequestHandler().onLoadStart(key);
    }

    /** 根链：一条链加载完成。 */
    public void setChainState(String key) {
        getRequestHandler().onLoadComplete(key);
    }

    public AdChain getChain() {
        return this;
    }

    public AdChain getChainManager() {
        return getChain();
    }

    public AdChain getPolicy() {
        return getChain();
    }

    /** 广告位还在加载中（没广告只是还没好）。 */
    public boolean isSlotAvailable(String key) {
        return isWaiting();
    }

    public boolean isAvailable(String key) {
        return isSlotAvailable(key);
    }

    /** 本链（计划、池或当前）已有广告展示过。 */
    public boolean isShown() {
        List<AdLoader> all = new ArrayList<>(loaders);
        // The current loader is added even when it is null or already pooled. The null check below
        // handles it, and duplicates do no harm.
        all.add(currentLoader);
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            all.add(loader);
        }
        for (AdLoader loader : all) {
            if (loader != null && loader.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** 池有变动：按价格从高到低重排。 */
    public void refreshChain(String key) {
        // The reversed comparison sorts high to low, and List.sort is stable, so equal prices keep
        // their order. [2.0, 5.0, 3.0] becomes [5.0, 3.0, 2.0].
        loaders.sort((a, b) -> compareLoaders(b, a));
    }

    public void update(String key) {
        refreshChain(key);
    }

    public void setPosition(String key) {
        refreshChain(key);
    }
}
