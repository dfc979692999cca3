package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 广告加载链路控制基类。
 * 管理单组加载计划中的加载器链、超时与比价，并在选出最终加载器后通知 {@link XYAdHandler} 与监听器。
 * 子类需要实现 {@link #switchLoader(AdLoader, AdLoader)}。
 */
public abstract class AdLoadController extends AdChain implements Observer {

    /**
     * Must be set through setPipeline before resetAndStart, which dereferences it. Result handlers
     * call cancel() once a result settles the round, finish() when every loader failed, and
     * start() to rerun the loaders in serial mode.
     */
    public AdPipeline pipeline;
    /**
     * Set in onResponseReceived even when the response is null. While false, runSelection must
     * beat the parent's bid pair and runPriceSelection must meet priceFloor before picking;
     * otherwise both return and wait.
     */
    public boolean hasResponse; // 是否已收到上游链条响应
    /**
     * Read by updateState and checkLoadComplete; a stored response that is not active holds back
     * the completion report.
     */
    public AdLoaderResponse response; // 上游链条返回的响应
    /**
     * When null, checkLoadComplete treats the upstream side as ready. When set, runSelection reads
     * its bid pair and destroy tears it down as well.
     */
    public AdChain parentController; // 父级控制器
    /**
     * Set when a selection ends on an async bidding loader that has no ad yet.
     * handleWaterfallLoaded treats this loader's result specially, and onPendingTimeout removes it
     * through reloadFrom.
     */
    public AdLoader pendingLoader; // 当前等待结果的加载器
    /**
     * Holds an async bidder that still cleared the price floor but lost to the fallback. A later
     * success binds it to chain and clears this field; onDelayedTimeout removes it if the wait
     * runs out first.
     */
    public AdLoader delayedLoader; // 伴随超时等待的加载器
    /**
     * Set by reloadFrom. Afterwards runSelection ignores this chain's own loaders and goes
     * straight to the fallback, and updateState no longer stops early on readyToShow.
     */
    public boolean loadSuspended;
    /**
     * Once set, runSelection may run even when the chain is inactive, and a late success from
     * pendingLoader is queued in bidQueue instead of being shown.
     */
    public boolean expired; // 等待超时后置位
    /**
     * Taken from the upstream response's active loader. It competes on eCPM with this chain's best
     * loader and is attached through tryFallback when this chain has nothing to offer.
     */
    public AdLoader fallbackLoader; // 后备加载器
    /**
     * Not assigned in this class. When true, several guards let selection and completion go ahead
     * without the chain being active or ready, and loader results end in finishBidding.
     */
    public boolean biddingEnabled;
    /**
     * Recomputed in onResponseReceived as fallbackLoader == null, and true for a null response.
     * When set, tryFallback ends the round with finishLoad instead of attaching a fallback.
     */
    public boolean noBackupLoader; // 是否缺少后备加载器
    /**
     * Set after a selection completes or while a loader is being waited on. While true,
     * runSelection and runPriceSelection return early and setPriceFloor ignores new floors;
     * reloadFrom clears it.
     */
    public boolean busy;
    /**
     * Set when the chosen loader is an async bidder, so the selection may have to wait for its
     * real result; propagateToChain clears it.
     */
    public boolean readyToShow;
    /**
     * Set only at the end of a complete selectBestLoader pass, so later calls skip the loss
     * notices and the attach. Early returns leave it false, so the call can be retried.
     */
    public boolean selectionDone = false; // 是否已经完成最终加载器选择
    /**
     * Main-looper handler that holds the pipeline timeout task and the pending and delayed wait
     * callbacks. removeCallbacksAndMessages(null) on it cancels all of them at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives the what == 1 messages posted by scheduleTimeout, each carrying the loader whose
     * wait window ran out.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Wall-clock timing around the method body; the elapsed time is printed only when it
            // exceeds the fixed threshold. The same pattern repeats in every method below.
            long methodEntryTime = System.currentTimeMillis();
            if (msg.what == 1) {
                AdLoader loader = (AdLoader) msg.obj;
                // Flips the loader's entry to true. isChainReady then counts that async bidder as
                // settled, and handleBiddingLoaded detaches it if it later succeeds.
                getLoaderStates(AdLoadController.this).put(loader, true);
                AdLoadController outer = AdLoadController.this;
                String name = outer.chainName;
                String message = outer.tag + StringDecoder.decode("") + loader.getSource().getSourceType() + StringDecoder.decode("") + loader.getPositionId() +
                        StringDecoder.decode("");
                boolean trace = outer.traceEnabled;
            }
            long methodExitTime = System.currentTimeMillis();
            long methodElapsedTime = methodExitTime - methodEntryTime;
            if (methodElapsedTime > 1736323409196L) {
                System.out.println(methodElapsedTime + StringDecoder.decode(""));
            }
        }
    }; // 用于处理加载超时的主线程Handler
    /**
     * Per-loader wait state. false means a timeout message is pending for an async bidder, true
     * means that wait ran out, and no entry means no wait was started. handleBiddingLoaded removes
     * the entry once the loader's result is final.
     */
    public final Map<AdLoader, Boolean> loaderStates = new HashMap<>(); // 记录加载器的状态
    /**
     * A negative value means no floor has arrived yet. runPriceSelection and setPriceFloor accept
     * a best loader only if its eCPM reaches a non-negative floor; for example, floor 2.0 with
     * best 2.5 passes.
     */
    public double priceFloor = -1; // 最低可接受的广告价格

    public boolean paused = false;

    /**
     * Passes the config to AdChain; the pipeline must still be assigned through setPipeline before
     * the chain is started.
     */
    public AdLoadController(AdConfig config) {
        super(config);
    }

    /**
     * 完成本轮加载并在主线程通知成功或失败。
     */
    public void finishLoad() {
        long methodEntryTime = System.currentTimeMillis(); // 记录程序进入该方法的时间

        // The completion check runs before the active loader is cleared.
        updateState();
        // The active loader is cleared and then read back. Which callback is posted below depends
        // on what getActiveLoader returns after this call.
        setActiveLoader(null);

        AdLoader current = getActiveLoader();
        // A remaining active loader counts as loaded: hasLoaded is set and notifyLoaderReady is
        // posted through AsyncExecutor.runOnMain. Otherwise notifyAdFailed is posted.
        if (current != null) {
            hasLoaded = true;
            String message = tag + StringDecoder.decode("");
            AsyncExecutor.runOnMain(() -> notifyLoaderReady(current));
        } else {
            String message = tag + StringDecoder.decode("") + lastError;
            String detail = tag + StringDecoder.decode("");
            AsyncExecutor.runOnMain(this::notifyAdFailed);
        }

        // Marking the round busy makes later runSelection and runPriceSelection calls return
        // early, so this round is not selected again until reloadFrom clears the flag.
        busy = true;
        if (adHandler != null) {
            adHandler.onChainFinished(chain); // 通知处理器本轮已结束
        }
        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409196L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 由子类实现的加载器切换处理。
     */
    public abstract void switchLoader(AdLoader current, AdLoader next);

    /**
     * Receives events from the Observable this controller is registered with. Only AdEvent
     * arguments are handled, and the action string picks one of three paths: rerun the selection
     * for the current mode and check completion, take an upstream response, or apply a price
     * floor. An action matching none of them does nothing.
     */
    @Override
    public void update(Observable o, Object arg) {
        long methodEntryTime = System.currentTimeMillis();
        // Any argument that is not an AdEvent is ignored.
        if (!(arg instanceof AdEvent)) {
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        AdEvent event = (AdEvent) arg;
        String eventName = event.action;
        if (StringDecoder.decode("").equals(eventName)) {
            String message = tag + StringDecoder.decode("");
            // timedMode picks the bidding flow (runPriceSelection) over the waterfall flow
            // (runSelection). The same split recurs in onResponseReceived, reloadFrom and the
            // loader callbacks.
            if (timedMode) {
                schedulePriceSelection();
            } else {
                scheduleSelection();
            }
            updateState();
        } else if (StringDecoder.decode("").equals(eventName)) {
            // The upstream logs are merged before the response changes any state.
            logResponse(event.response);
            onResponseReceived(event.response);
        } else if (StringDecoder.decode("").equals(eventName)) {
            String message = tag + StringDecoder.decode("") + event.price;
            // setPriceFloor reads and changes selection state, so it is posted through
            // AsyncExecutor.runOnMain instead of being called directly.
            AsyncExecutor.runOnMain(() -> applyPriceFloorEvent(event));
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * Starts a round. Queued bids are cleared; then, only if the pipeline is enabled, load() is
     * called on every loader from headLoader onward and each start is reported to the request
     * handler. Finally the pipeline timeout is armed on mainHandler after timeoutDelay and the
     * load is reported through XYAdHandler.LoadReporter.
     */
    @Override
    public void resetAndStart() {
        long methodEntryTime = System.currentTimeMillis();

        // The queue is cleared even when the pipeline is disabled and nothing starts.
        bidQueue.clear();
        if (!pipeline.isEnabled()) {
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409196L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        AdLoader loader = headLoader;
        new StringBuilder().append(tag)
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(timedMode ? "" : "")).toString();

        // Every linked loader is started in one pass rather than one after another. Their results
        // arrive later through onLoaderSucceeded or onLoaderFailed.
        while (loader != null) {
            String action = StringDecoder.decode(loader.isCacheType() ? "" :
                    (loader.isAsyncBidding() ? "" :
                            (loader.isBidding() ? "" : "")));
            String message = tag + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") +
                    loader.getPositionId() + StringDecoder.decode("") + loader.getSource().getSourceType() + StringDecoder.decode("") + action +
                    StringDecoder.decode("");
            loader.load();
            getRequestHandler().onLoadStart(chainKey);
            loader = loader.getNextLoader();
        }

        // The timeout task is armed only after all loaders have started. Any later
        // mainHandler.removeCallbacksAndMessages(null) removes it along with the other timers.
        mainHandler.postDelayed(pipeline.createTimeoutTask(), timeoutDelay);

        XYAdHandler.LoadReporter loadReporter = new XYAdHandler.LoadReporter(adHandler);
        loadReporter.report();

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409196L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 处理上游返回的响应数据：保存结果，并驱动选择逻辑继续执行。
     */
    public final void onResponseReceived(AdLoaderResponse resp) {
        long methodEntryTime = System.currentTimeMillis();
        // The response and hasResponse are set together, so a null response still counts as
        // answered; updateState and checkLoadComplete then treat the upstream side as settled.
        response = resp;
        hasResponse = true;

        // A missing response and a response without an active loader both mean no fallback. For
        // example, a response whose getActiveLoader() returns null leaves fallbackLoader null and
        // noBackupLoader true.
        if (resp == null) {
            noBackupLoader = true;
        } else {
            fallbackLoader = resp.getActiveLoader();
            noBackupLoader = fallbackLoader == null;
        }
        boolean chainActive = isActive();
        // Selection is rescheduled only when bidding is enabled or the chain is still active.
        // Otherwise the response is kept for a selection triggered later.
        if (biddingEnabled || chainActive) {
            if (timedMode) {
                schedulePriceSelection();
            } else {
                scheduleSelection();
            }
        } else {
            String message = tag + StringDecoder.decode("");
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * Decides whether to tell the request handler that this chain's load is complete. Timed mode
     * delegates to checkLoadComplete. Waterfall mode first requires an active upstream response,
     * or, without a stored response, a null response or enabled bidding. It then applies the
     * readyToShow rules before the final biddingEnabled or isActive test.
     */
    @Override
    public void updateState() {
        long methodEntryTime = System.currentTimeMillis();
        if (timedMode) {
            checkLoadComplete();
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // A stored response must have hasResponse set and be active; otherwise completion waits.
        if (response != null) {
            if (!hasResponse) {
                String message = tag + StringDecoder.decode("");
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return;
            }
            if (!response.isActive()) {
                String message = tag + StringDecoder.decode("");
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return;
            }
        } else if (!hasResponse && !biddingEnabled) {
            // With no stored response, the check goes on only when a null response has arrived or
            // bidding is enabled.
            String message = tag + StringDecoder.decode("");
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // When the chosen loader is an async bidder, completion is reported at once only if the
        // round is busy with an active loader. Otherwise the method stops here unless reloadFrom
        // has suspended the chain's own loaders.
        if (readyToShow) {
            if (busy && getActiveLoader() != null) {
                String message = tag + StringDecoder.decode("");
                getRequestHandler().onLoadComplete(chainKey);
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return;
            }
            if (!loadSuspended) {
                String message = tag + StringDecoder.decode("");
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return;
            }
        }
        // General case: completion is reported while bidding is enabled or the chain is active.
        if (biddingEnabled || isActive()) {
            String message = tag + StringDecoder.decode("");
            getRequestHandler().onLoadComplete(chainKey);
        } else {
            String message = tag + StringDecoder.decode("");
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 竞价模式下某个加载器返回结果时的处理。
     */
    public void handleBiddingLoaded(AdLoader loader) {
        long methodEntryTime = System.currentTimeMillis();
        // A paused chain drops the result without changing any state.
        if (isPaused()) {
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // A Boolean.TRUE entry means this async bidder's wait ran out before its result came.
        Boolean timedOut = loaderStates.get(loader);
        if (loader.succeeded) {
            // A successful loader bypasses the comparison and is bound to chain directly in two
            // cases: it is a late async bidder, or bidding is enabled and it is a bidding or cache
            // loader. For example, an async bidder whose entry is true and which now succeeds
            // takes this path and loses its wait entry.
            boolean detach = (loader.isAsyncBidding() && Boolean.TRUE.equals(timedOut)) || ((loader.isBidding() || loader.isCacheType()) && biddingEnabled);

            if (detach) {
                if (loader.isAsyncBidding() && Boolean.TRUE.equals(timedOut)) {
                    loaderStates.remove(loader);
                }
                String message = chainName + StringDecoder.decode("") + loader.getPositionId();
                logBuffer.append(StringDecoder.decode(""));
                // removeLoader then bindLoader moves the loader from the link list to chain. If
                // the round is already busy, the handler is told again that the chain finished.
                removeLoader(loader);
                bindLoader(chain, loader);
                if (busy && adHandler != null) {
                    adHandler.onChainFinished(chain);
                }
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return;
            }
        }
        // With bidding enabled the result is only recorded. An async bidder holding an ad with no
        // wait entry gets its finish and bid-finish times stamped and statistic 511 reported, then
        // finishBidding takes over.
        if (biddingEnabled) {
            if (loader.isAsyncBidding() && loader.hasResult() && !loaderStates.containsKey(loader)) {
                long currentTime = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setFinishTime(currentTime);
                if (loader.isAsyncBidding()) {
                    loader.getStatisticsAdBean().setBidFinishTime(currentTime);
                }
                String message = tag + StringDecoder.decode("");
                AdStatistics.report(loader.getStatisticsAdBean(), 511, StringDecoder.decode(""));
            } else {
                String message = tag + StringDecoder.decode("");
            }
            finishBidding();
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // Price floor check for bidding loaders. An eCPM below the handler's floor marks the
        // loader finished but not succeeded and sets lowPrice, which keeps it out of
        // isLoaderUsable. For example, floor 2.0 rejects eCPM 1.5 and keeps eCPM 2.0.
        if (adHandler.isPriceFloorEnabled()) {
            if (loader.isBidding()) {
                Double floor = adHandler.getPriceFloor();
                double ecpm = loader.getEcpm();
                if (floor != null && ecpm < floor) {
                    // 价格低于底价：标记为已完成但不算填充成功
                    loader.finished = true;
                    loader.succeeded = false;
                    loader.lowPrice = true;
                    String message = tag + StringDecoder.decode("") + loader.loaderId + StringDecoder.decode("") + floor + StringDecoder.decode("");
                    if (loader.hasResult()) {
                        loader.reportStat(515, StringDecoder.decode(""));
                    }
                }
            }
        }
        // While the chain is active, any result cancels everything on mainHandler, including the
        // pipeline timeout, and cancels the pipeline.
        if (isActive()) {
            mainHandler.removeCallbacksAndMessages(null);
            pipeline.cancel();
        }
        // First callback from an async bidder with no ad yet: record a false entry, schedule its
        // timeout message, start its timer and trace time, then wait for the next callback instead
        // of deciding now. The containsKey test limits this to once per loader.
        if (!loaderStates.containsKey(loader) && !loader.finished && loader instanceof TimedAdLoader && loader.isBidding() && loader.isAsyncBidding() && !loader.succeeded && !loader.lowPrice) {
            loaderStates.put(loader, false);
            scheduleTimeout(loader);
            String message = tag + StringDecoder.decode("") + loader.getLevel() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
            ((TimedAdLoader) loader).startTimer();
            loader.trace.setStartTime(SystemClock.uptimeMillis());
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        String resultMessage = tag + StringDecoder.decode("") + loader.getLevel() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
        // From here the loader's result is final, so its pending timeout message and wait entry
        // are removed. removeMessages matches by what == 1 and by the loader object.
        timeoutHandler.removeMessages(1, loader);
        loaderStates.remove(loader);
        // A usable loader that already succeeded is moved from the links to chain. Then the
        // highest-priced finished, successful loader is attached, unless the round is busy. If
        // every loader has now settled, pickLoaderFlag is set when a best exists and
        // runPriceSelection is scheduled.
        if (isLoaderUsable(loader)) {
            if (loader.succeeded) {
                unlinkLoader(loader);
                logBuffer.append(StringDecoder.decode(""));
                detach(loader, false);
                bindLoader(chain, loader);
                logBuffer.append(StringDecoder.decode(""));
                notifyRemoved(loader);
            }
            // getBestLoader returns only finished, successful loaders with a price, so an async
            // bidder that merely holds a result is not picked here.
            AdLoader best = getBestLoader();
            if (best != null) {
                best.setController(this);
                String message = tag + StringDecoder.decode("") + best.getPositionId() + StringDecoder.decode("") + best.getEcpm();
                if (!busy) {
                    logBuffer.append(StringDecoder.decode(""));
                    detach(best, false);
                    attachLoader(best);
                }
            }
            if (isChainReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                pipeline.cancel();
                if (best != null) {
                    pickLoaderFlag = true;
                    String message = tag + best.getPositionId() + StringDecoder.decode("") + best.getSource().getSourceType() + StringDecoder.decode("") + best.getOwnerChain();
                }
                schedulePriceSelection();
            } else {
                String message = tag + StringDecoder.decode("");
            }
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // An unusable result can still complete the chain when every loader has settled and some
        // other loader won.
        if (isChainReady() && getBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            pipeline.cancel();
            pickLoaderFlag = true;
            schedulePriceSelection();
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // Every loader finished and none succeeded, so the pipeline is finished as a failure.
        if (canFinishChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            pipeline.cancel();
            String message = tag + StringDecoder.decode("");
            pipeline.finish();
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 检查链中的加载器是否都已完成（最多检查 25 个）。
     */
    public boolean isChainReady() {
        long methodEntryTime = System.currentTimeMillis();

        // Counts down from 25, so at most 25 loaders are checked; a longer chain returns true
        // without looking at the rest. An empty chain is ready.
        AdLoader loader = headLoader;
        int loaderCount = 25;
        while (loader != null && loaderCount > 0) {
            Boolean timedOut = loaderStates.get(loader);
            // A timed-out async bidder counts as settled even though it has not finished.
            boolean asyncTimedOut = loader.isAsyncBidding() && Boolean.TRUE.equals(timedOut);

            if (loader.finished || asyncTimedOut) {
                loaderCount--;
                loader = loader.getNextLoader();
            } else {
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return false;
            }
        }
        if (loaderCount == 0 && AdDebug.isEnabled()) {
            String message = tag + StringDecoder.decode("");
            new Throwable();
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
        return true;
    }

    /**
     * Completes a timed-mode selection. The active loader is told it was selected; bidding and
     * cache loaders are first handed to switchLoader with fallbackLoader. Then updateState runs,
     * the same loader is set active again, finishLoadCycle or notifyAdFailed is posted through
     * AsyncExecutor.runOnMain, busy is set and the handler is told the chain finished.
     */
    public final void finishSelection() {
        long methodEntryTime = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            // Only bidding or cache loaders go to switchLoader, together with the fallback they
            // beat; other loaders are just told they were selected.
            if (loader.isBidding() || loader.isCacheType()) {
                switchLoader(loader, fallbackLoader);
            }
            loader.onSelected();
        }
        
        String info = loader != null
                ? (StringDecoder.decode("") + loader.getLevel() +
                StringDecoder.decode("") + loader.getPositionId() +
                StringDecoder.decode("") + loader.getEcpm() +
                StringDecoder.decode(""))
                : "";
        String beforeMessage = tag + StringDecoder.decode("") + info;
        String setMessage = tag + StringDecoder.decode("");
        // updateState runs before setActiveLoader, so completion is checked against the state
        // before this call re-sets the loader.
        updateState();
        setActiveLoader(loader);
        AdLoader activeLoader = getActiveLoader();
        String info2 = activeLoader != null
                ? (StringDecoder.decode("") + activeLoader.getLevel() +
                StringDecoder.decode("") + activeLoader.getPositionId() +
                StringDecoder.decode("") + activeLoader.getEcpm() +
                StringDecoder.decode(""))
                : "";
        String afterMessage = tag + StringDecoder.decode("") + info2;
        // Success or failure follows the loader read back after setActiveLoader, not the one read
        // at the start.
        AsyncExecutor.runOnMain(activeLoader != null ? this::finishLoadCycle : this::notifyAdFailed);
        busy = true;
        if (adHandler != null) {
            adHandler.onChainFinished(chain);
        }
        AdLoader activeLoader2 = getActiveLoader();
        String loaderPosition = activeLoader2 != null ? activeLoader2.getPositionId() : "";
        String resultMessage = tag + StringDecoder.decode("") + loaderPosition + StringDecoder.decode("");
        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409196L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 只执行一次：通知链中其它加载器落选，并挂载当前选中的加载器。
     */
    public final void selectBestLoader() {
        long methodEntryTime = System.currentTimeMillis();

        // After a complete pass this flag blocks further loss notices and re-attaching.
        if (selectionDone) {
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        String startMessage = tag + StringDecoder.decode("");
        if (headLoader == null) {
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // getCurrentLoader is null unless pickLoaderFlag is set. Without that flag nothing is
        // notified or attached and selectionDone stays false.
        AdLoader chosen = getCurrentLoader();
        if (chosen == null) {
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        AdLoader loader = headLoader;
        // Every other bidding loader is told it lost to chosen: async bidders always, real-time
        // bidders only if they finished with an ad.
        while (loader != null) {
            if (loader != chosen && loader.isBidding()) {
                if (loader.isAsyncBidding()) {
                    loader.notifyLoss(chosen);
                } else if (loader.finished && loader.succeeded) {
                    loader.notifyLoss(chosen);
                }
            }
            loader = loader.getNextLoader();
        }
        // Serial mode is switched off before the winner is attached.
        setSerialFlag(false);
        attachLoader(chosen);
        String doneMessage = tag + StringDecoder.decode("");
        selectionDone = true;
        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 链中加载器都已完成且都未成功时才返回 true（最多检查 25 个）。
     */
    public final boolean canFinishChain() {
        long methodEntryTime = System.currentTimeMillis();

        // At most 25 loaders are checked. The result is false as soon as one is unfinished or has
        // succeeded, and true for an empty chain or when the first 25 all finished without an ad.
        AdLoader loader = headLoader;
        int loaderCount = 25;
        while (loader != null && loaderCount > 0) {
            if (loader.finished) {
                if (loader.succeeded) {
                    long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                    long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                    if (methodElapsedTime > 1736323409197L) {
                        System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                    }
                    return false;
                }
                loaderCount--;
                loader = loader.getNextLoader();
            } else {
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return false;
            }
        }
        if (loaderCount == 0 && AdDebug.isEnabled()) {
            String message = tag + StringDecoder.decode("");
            new Throwable();
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
        return true;
    }

    /**
     * 通知从 source 开始的加载器落选给 target，并挂载后备加载器。
     */
    public final void propagateToChain(AdLoader source, AdLoader target, boolean success) {
        long methodEntryTime = System.currentTimeMillis();
        // The walk starts at source itself and follows the links, so source is notified too if it
        // is a bidding loader. Called with headLoader, it covers the whole chain.
        AdLoader loader = source;
        while (loader != null) {
            if (loader.isBidding()) {
                if (loader.isAsyncBidding()) {
                    loader.notifyLoss(target);
                } else if (loader.finished && loader.succeeded) {
                    loader.notifyLoss(target);
                }
            }
            loader = loader.getNextLoader();
        }
        // Serial mode is reset, success is stored in pickLoaderFlag and readyToShow is cleared,
        // because the fallback rather than a waiting bidder is taken.
        setSerialFlag(false);
        pickLoaderFlag = success;
        readyToShow = false;
        // The fallback is detached from the chain that owns it before being attached here, so two
        // chains do not hold it at once.
        if (fallbackLoader != null) {
            AdChain parent = fallbackLoader.getOwnerChain();
            if (parent != null) {
                logBuffer.append(StringDecoder.decode(""));
                parent.detach(fallbackLoader, false);
            }
            attachLoader(fallbackLoader);
        }
        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 设置加载流程实际使用的管线实现。
     */
    public void setPipeline(AdPipeline pipe) {
        long methodEntryTime = System.currentTimeMillis();

        pipeline = pipe;
        // isSerialPipeline is true for both SerialPipeline and ParallelPipeline instances and
        // false for any other pipeline type.
        isSerialPipeline = pipe instanceof SerialPipeline || pipe instanceof ParallelPipeline;

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409196L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 注册父级控制器。
     */
    public void setParentController(AdChain parentController) {
        long methodEntryTime = System.currentTimeMillis();

        this.parentController = parentController;

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 记录价格阈值，链已就绪时若最优加载器达到阈值则直接完成选择。
     */
    public final void setPriceFloor(double price) {
        long methodEntryTime = System.currentTimeMillis();
        priceFloor = price;
        // The floor is stored before any check, so runPriceSelection can still use it later even
        // when this call returns early. A busy round or enabled bidding ignores it for now.
        if (busy) {
            String message = tag + StringDecoder.decode("") + price + StringDecoder.decode("");

            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        if (biddingEnabled) {
            String message = tag + StringDecoder.decode("") + price + StringDecoder.decode("");

            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }

        // Until every loader has settled, the floor is only remembered.
        if (!isChainReady()) {
            String message = tag + StringDecoder.decode("") + price + StringDecoder.decode("");
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }

        AdLoader best = getBestLoader();
        if (best != null) {
            double bestLoaderPrice = best.getEcpm();
            // The best loader wins only if its eCPM reaches a non-negative floor. Floor 3.0 with
            // best 3.5 attaches it and finishes the selection; floor 3.0 with best 2.8, or floor
            // -1, does nothing.
            if (bestLoaderPrice >= price && price >= 0) {
                String message = tag + StringDecoder.decode("") + price + StringDecoder.decode("") + best.getEcpm() + StringDecoder.decode("");
                attachLoader(best);
                finishSelection();
            } else {
                String message = tag + StringDecoder.decode("") + price + StringDecoder.decode("") + best.getEcpm() + StringDecoder.decode("");
            }
        } else {
            String message = tag + StringDecoder.decode("") + price + StringDecoder.decode("");
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 瀑布流模式下某个加载器返回结果时的处理。
     */
    public void handleWaterfallLoaded(AdLoader loaded) {
        long methodEntryTime = System.currentTimeMillis();
        if (isPaused()) {
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // This is the result from the loader that runSelection is waiting on.
        if (pendingLoader != null && loaded == pendingLoader) {
            // After onPendingTimeout has fired, a late success from an async bidder is only queued
            // in bidQueue, and the round is left unchanged.
            if (expired) {
                String message = tag + StringDecoder.decode("");
                if (loaded.isBidding() && loaded.isAsyncBidding() && loaded.succeeded) {
                    bidQueue.add(loaded);
                }
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return;
            }
            // The awaited async bidder answered in time, so all timers and the pipeline are
            // cancelled. On success it leaves the links and switchLoader hands it the fallback.
            // The active loader is then re-set, reportAdLoaded is posted, and the round is marked
            // busy and finished.
            if (loaded.isBidding() && loaded.isAsyncBidding()) {
                mainHandler.removeCallbacksAndMessages(null);
                pipeline.cancel();
                if (loaded.succeeded) {
                    unlinkLoader(loaded);
                    switchLoader(loaded, fallbackLoader);
                    AdLoader activeLoader = getActiveLoader();
                    String info = activeLoader != null
                            ? (StringDecoder.decode("") + activeLoader.getLevel() +
                            StringDecoder.decode("") + activeLoader.getPositionId() +
                            StringDecoder.decode("") + activeLoader.getEcpm() +
                            StringDecoder.decode(""))
                            : "";
                    String beforeMessage = tag + StringDecoder.decode("") + info;
                    String setMessage = tag + StringDecoder.decode("");
                    setActiveLoader(activeLoader);
                    AdLoader activeLoader2 = getActiveLoader();
                    String info2 = activeLoader2 != null
                            ? (StringDecoder.decode("") + activeLoader2.getLevel() +
                            StringDecoder.decode("") + activeLoader2.getPositionId() +
                            StringDecoder.decode("") + activeLoader2.getEcpm() +
                            StringDecoder.decode(""))
                            : "";
                    String afterMessage = tag + StringDecoder.decode("") + info2;
                    AsyncExecutor.runOnMain(this::reportAdLoaded);
                    busy = true;
                    if (adHandler != null) {
                        adHandler.onChainFinished(chain);
                    }

                    long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                    long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                    if (methodElapsedTime > 1736323409197L) {
                        System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                    }
                    return;
                }
                String message = tag + StringDecoder.decode("") + pendingLoader.getPositionId();
                String detail = tag + StringDecoder.decode("") + pendingLoader.getPositionId();
                // On failure the awaited loader is removed and selection reruns with the chain's
                // own loaders suspended. There is no return here, so the checks below still run
                // for this loader.
                reloadFrom(pendingLoader);
            }
        }
        // This is the result from the loader kept aside after it lost to the fallback while
        // clearing the floor. A success cancels all timers and is bound to chain; either way
        // nothing further is evaluated.
        if (delayedLoader != null && loaded == delayedLoader) {
            if (loaded.succeeded) {
                mainHandler.removeCallbacksAndMessages(null);
                pipeline.cancel();
                bindLoader(chain, loaded);
                delayedLoader = null;
                String message = tag + StringDecoder.decode("");
            } else {
                String message = tag + StringDecoder.decode("");
            }
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // With bidding enabled the result is recorded and finishBidding takes over. An unfinished
        // async bidder holding an ad gets its finish and bid-finish times stamped and statistic
        // 511 reported.
        if (biddingEnabled) {
            if (loaded.isAsyncBidding() && loaded.hasResult() && !loaded.finished) {
                long currentTime = SystemClock.uptimeMillis();
                loaded.getStatisticsAdBean().setFinishTime(currentTime);
                if (loaded.isAsyncBidding()) {
                    loaded.getStatisticsAdBean().setBidFinishTime(currentTime);
                }
                String message = tag + StringDecoder.decode("");
                AdStatistics.report(loaded.getStatisticsAdBean(), 511, StringDecoder.decode(""));
            } else {
                String message = tag + StringDecoder.decode("");
            }
            finishBidding();
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // A usable result: a successful loader is unlinked, and the top bidder across the chain is
        // detached and attached. If the chain is still active, all timers are cancelled and
        // runSelection is scheduled, with pickLoaderFlag set when a top bidder exists.
        if (isLoaderUsable(loaded)) {
            if (loaded.succeeded) {
                unlinkLoader(loaded);
            }
            // getTopBidLoader also counts async bidders that hold a result but have not finished,
            // unlike getBestLoader.
            AdLoader best = getTopBidLoader();
            if (best != null) {
                String message = tag + StringDecoder.decode("");
                logBuffer.append(StringDecoder.decode(""));
                detach(best, false);
                attachLoader(best);
            }
            if (isActive()) {
                mainHandler.removeCallbacksAndMessages(null);
                pipeline.cancel();
                if (best != null) {
                    pickLoaderFlag = true;
                    String message = tag + best.getPositionId() + StringDecoder.decode("") + best.getSource().getSourceType();
                }
                scheduleSelection();
            } else {
                String message = tag + StringDecoder.decode("");
            }
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // An unusable result still lets selection run when the chain is active and some other
        // loader is usable.
        if (isActive() && hasCurrentLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            pipeline.cancel();
            pickLoaderFlag = true;
            scheduleSelection();
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // Every loader finished without an ad and no async bid is pending, so serial mode is
        // turned on and the pipeline restarted.
        if (isQueueClear()) {
            mainHandler.removeCallbacksAndMessages(null);
            pipeline.cancel();
            String message = tag + StringDecoder.decode("");
            setSerialFlag(true);
            startPipeline();
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * Returns the ready loader found from headLoader, but only once pickLoaderFlag is set.
     * Otherwise it returns null, which stops selectBestLoader and skips the readyToShow wait in
     * runSelection.
     */
    public AdLoader getCurrentLoader() {
        long methodEntryTime = System.currentTimeMillis();

        if (pickLoaderFlag && headLoader != null) {
            AdLoader current = headLoader.findReady();
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return current;
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
        return null;
    }

    /**
     * 释放链路资源，并销毁父级控制器。
     */
    @Override
    public void destroy() {
        long methodEntryTime = System.currentTimeMillis();

        // The base chain is destroyed first, then the parent controller; finally every pending
        // timeout on both handlers is dropped, so none fires on the destroyed chain.
        super.destroy();
        if (parentController != null) {
            parentController.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    @Override
    public void onLoaderSucceeded(AdLoader loader) {
        long methodEntryTime = System.currentTimeMillis();
        String message = tag + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");

        // The loader's position and status go into the chain log before its result changes any
        // state.
        logBuffer.append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getStatusMessage()).append(StringDecoder.decode(""));
        // The result goes to the handler for the current mode, then updateState rechecks
        // completion with the new state.
        if (timedMode) {
            handleBiddingLoaded(loader);
        } else {
            handleWaterfallLoaded(loader);
        }
        updateState();
        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 链中是否存在可用的加载器。
     */
    public boolean hasCurrentLoader() {
        long methodEntryTime = System.currentTimeMillis();

        // True when some usable loader has a price, including async bidders that hold a result but
        // have not finished.
        boolean result = getTopBidLoader() != null;

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
        return result;
    }

    /**
     * 异步触发瀑布流模式的选择逻辑。
     */
    public void scheduleSelection() {
        long methodEntryTime = System.currentTimeMillis();

        // Every waterfall selection goes through here. runSelection returns early while busy, so
        // extra schedules after a finished round change nothing.
        AsyncExecutor.runInBackground(this::runSelection, false);

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409196L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 瀑布流模式下的选择主流程：与父级结果及后备加载器比价后选定最终加载器。
     */
    private void runSelection() {
        long methodEntryTime = System.currentTimeMillis();
        // A finished round only hands the fallback back: if it is not this chain's active loader,
        // its owner chain binds it to chain and its handler hears that the chain finished.
        if (busy) {
            if (fallbackLoader != null) {
                AdLoader activeLoader = getActiveLoader();
                if (activeLoader != null && activeLoader == fallbackLoader) {
                    long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                    long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                    if (methodElapsedTime > 1736323409197L) {
                        System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                    }
                    return;
                }
                if (fallbackLoader.getOwnerChain() != null) {
                    fallbackLoader.getOwnerChain().bindLoader(chain, fallbackLoader);
                    if (fallbackLoader.getAdHandler() != null) {
                        fallbackLoader.getAdHandler().onChainFinished(chain);
                    }
                }
            }
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // Without enabled bidding, an expired wait or an active chain, there is nothing to select.
        if (!biddingEnabled && !expired && !isActive()) {
            String message = tag + StringDecoder.decode("");
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        String startMessage = tag + StringDecoder.decode("");
        AdLoader loader;
        // After reloadFrom, this chain's own loaders are skipped and the fallback path below is
        // taken.
        if (loadSuspended) {
            loader = null;
        } else {
            loader = getTopBidLoader();
        }
        if (loader == null) {
            String message = tag + StringDecoder.decode("");
        } else {
            String message = tag + StringDecoder.decode("")
                    + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm();
        }
        // 父级给出的可作为后备的加载器
        AdLoader parentWinner;
        // Set when this chain's top bidder may go ahead before the upstream response exists;
        // forced to false once the response is already here.
        boolean bidPassed;
        // Without an upstream response, the top bidder must beat the parent's bid pair. An eCPM at
        // least equal to primary passes. If primary is higher but has no ad, secondary takes its
        // place, and a missing secondary lets the bidder pass. A missing loader, parent or pair
        // entry fails the check.
        if (!hasResponse) {
            String message = tag + StringDecoder.decode("");
            if (loader != null) {
                AdChain parent = parentController;
                if (parent != null) {
                    BidPair pair = parent.getBidPair();
                    AdLoader primary = pair.primary;
                    parentWinner = pair.secondary;
                    double ecpm = loader.getBiddingEcpm();
                    if (primary != null) {
                        double primaryEcpm = primary.getBiddingEcpm();
                        String detail = tag + StringDecoder.decode("")
                                + primary.getPositionId() + StringDecoder.decode("") + primaryEcpm;
                        // For example, bidder 5.0 against primary 6.0 without an ad and secondary
                        // 4.0 passes, with secondary kept as parentWinner. Against a primary 6.0
                        // that succeeded it fails; against primary 4.0 it passes with primary
                        // kept.
                        if (!(ecpm >= primaryEcpm)) {
                            if (!primary.succeeded) {
                                if (parentWinner == null) {
                                    String result = tag + StringDecoder.decode("");
                                    primary = null;
                                    bidPassed = true;
                                } else {
                                    double secondaryEcpm = parentWinner.getBiddingEcpm();
                                    String result = tag + StringDecoder.decode("")
                                            + parentWinner.getPositionId() + StringDecoder.decode("") + secondaryEcpm;
                                    if (ecpm >= secondaryEcpm) {
                                        String passMessage = tag + StringDecoder.decode("");
                                        primary = parentWinner;
                                        bidPassed = true;
                                    } else {
                                        primary = null;
                                        bidPassed = false;
                                    }
                                }
                            } else {
                                primary = null;
                                bidPassed = false;
                            }
                        } else {
                            String result = tag + StringDecoder.decode("");
                            bidPassed = true;
                        }
                        // parentWinner ends up as the parent loader the bidder beat, or null.
                        parentWinner = primary;
                    } else if (parentWinner != null) {
                        double secondaryEcpm = parentWinner.getBiddingEcpm();
                        String detail = tag + StringDecoder.decode("") + parentWinner.getPositionId()
                                + StringDecoder.decode("") + secondaryEcpm;
                        if (ecpm >= secondaryEcpm) {
                            String result = tag + StringDecoder.decode("");
                            bidPassed = true;
                        } else {
                            parentWinner = null;
                            bidPassed = false;
                        }
                    } else {
                        parentWinner = null;
                        bidPassed = false;
                    }
                } else {
                    parentWinner = null;
                    bidPassed = false;
                }
            } else {
                parentWinner = null;
                bidPassed = false;
            }
            // A failed check returns and waits for the upstream response or another result.
            if (!bidPassed) {
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return;
            }
        } else {
            bidPassed = false;
            parentWinner = null;
        }
        if (loader != null) {
            String message = tag + StringDecoder.decode("");
            // With the handler's floor on, a bidder below the floor loses to itself and the
            // fallback is tried; a bidder at or above it goes on to the fallback comparison. With
            // the floor off, a cache loader whose bidding eCPM is at least the bidder's wins over
            // the whole chain instead.
            boolean shouldCompare = !adHandler.isPriceFloorEnabled();
            boolean floorEnabled = adHandler.isPriceFloorEnabled();
            Double floor = adHandler.getPriceFloor();
            if (floorEnabled) {
                if (floor != null && loader.getEcpm() < floor) {
                    String detail = tag + StringDecoder.decode("")
                            + loader.loaderId + StringDecoder.decode("") + adHandler.getPriceFloor()
                            + StringDecoder.decode("");
                    // If tryFallback did not end the round, shouldCompare stays false, because it
                    // started as the negation of floorEnabled.
                    propagateToChain(loader, loader, false);
                    if (tryFallback()) {
                        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                        if (methodElapsedTime > 1736323409197L) {
                            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                        }
                        return;
                    }
                } else {
                    String detail = tag + StringDecoder.decode("") + adHandler.getPriceFloor();
                    shouldCompare = true;
                }
            } else {
                AdLoader cached = cacheLoader;
                // For example, cache 3.0 against bidder 3.0 goes to the cache, while against
                // bidder 3.1 the comparison below runs.
                if (cached != null && cached.getBiddingEcpm() >= loader.getEcpm()) {
                    StringDecoder.decode("");
                    String detail = tag + StringDecoder.decode("") + loader.getPositionId()
                            + StringDecoder.decode("") + loader.getEcpm()
                            + StringDecoder.decode("") + cacheLoader.getBiddingEcpm()
                            + StringDecoder.decode("");
                    propagateToChain(headLoader, cacheLoader, false);
                    if (tryFallback()) {
                        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                        if (methodElapsedTime > 1736323409197L) {
                            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                        }
                        return;
                    }
                    shouldCompare = false;
                }
            }
            if (shouldCompare) {
                // A missing response with bidPassed false has already returned above. Here
                // bidPassed false therefore means the response is in, and the condition holds when
                // it carried a fallback, so fallbackLoader is non-null for the comparison.
                if (!bidPassed && (!hasResponse || !noBackupLoader)) {
                    String detail = tag + StringDecoder.decode("")
                            + loader.getEcpm() + StringDecoder.decode("") + fallbackLoader.getEcpm();
                    // The bidder wins ties with the fallback, for example 3.0 against 3.0. Its
                    // backup is the best other competitor when that one's eCPM is strictly above
                    // the fallback's, else the fallback.
                    if (loader.getEcpm() >= fallbackLoader.getEcpm()) {
                        String result = tag + StringDecoder.decode("");
                        AdLoader competitor = findBestCompetitor(loader);
                        loader.setBackup(competitor == null || !(competitor.getEcpm() > fallbackLoader.getEcpm()) ? fallbackLoader : competitor);
                        if (loader.isBidding() && loader.isAsyncBidding()) {
                            readyToShow = true;
                        }
                        attachLoader(loader);
                    } else {
                        // The fallback wins. If the floor is on and the bidder still clears it,
                        // the bidder is kept aside without a backup. An async bidder without an ad
                        // becomes delayedLoader with its own timeout and timer and marks the round
                        // busy. A finished real-time winner is bound to chain and unlinked. Either
                        // way, the fallback is then taken from its owner and attached.
                        String result = tag + StringDecoder.decode("");
                        pickLoaderFlag = true;
                        if (adHandler.isPriceFloorEnabled() && adHandler.getPriceFloor() != null && loader.getBiddingEcpm() >= adHandler.getPriceFloor()) {
                            String floorMessage = tag + StringDecoder.decode("") + adHandler.getPriceFloor();
                            logBuffer.append(StringDecoder.decode(""));
                            detach(loader, false);
                            loader.setBackup(null);
                            if (loader.isAsyncBidding()) {
                                if (!loader.succeeded) {
                                    busy = true;
                                    delayedLoader = loader;
                                    AdLoader delayed = loader;
                                    mainHandler.postDelayed(() -> onDelayedTimeout(delayed), timeoutDelay);
                                    ((TimedAdLoader) loader).startTimer();
                                }
                            } else if (loader.succeeded) {
                                String succeededMessage = tag + StringDecoder.decode("");
                                bindLoader(chain, loader);
                                unlinkLoader(loader);
                            }
                        }
                        AdLoader fallback = fallbackLoader;
                        if (fallback != null) {
                            AdChain owner = fallback.getOwnerChain();
                            if (owner != null) {
                                logBuffer.append(StringDecoder.decode(""));
                                owner.detach(fallbackLoader, false);
                            }
                        }
                        attachLoader(fallbackLoader);
                    }
                } else {
                    // Either the parent pair was beaten or the response carried no fallback.
                    if (bidPassed) {
                        String result = tag + StringDecoder.decode("");
                    }
                    if (hasResponse && noBackupLoader) {
                        String result = tag + StringDecoder.decode("");
                    }
                    AdLoader competitor = findBestCompetitor(loader);
                    // The backup is parentWinner only when it exists, has finished and either no
                    // competitor exists or its eCPM is strictly higher. For example, parentWinner
                    // 4.0 beats competitor 3.0, but competitor 4.0 or an unfinished parentWinner
                    // makes the competitor the backup.
                    loader.setBackup(parentWinner == null || !parentWinner.finished || competitor != null && !(parentWinner.getEcpm() > competitor.getEcpm())
                            ? competitor : parentWinner);
                    if (loader.isBidding() && loader.isAsyncBidding()) {
                        readyToShow = true;
                    }
                    attachLoader(loader);
                }
            }
        } else if (tryFallback()) {
            // With no own loader, a missing fallback ends the round through finishLoad; otherwise
            // the fallback is attached and selection continues.
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }
        // Sends the loss notices and attaches the current loader once; this does nothing unless
        // pickLoaderFlag is set.
        selectBestLoader();
        // For an async bidder the selection may have to wait. The current loader is told it was
        // selected unless a cache loader bids at least as much.
        if (readyToShow) {
            String message = tag + StringDecoder.decode("");
            AdLoader current = getCurrentLoader();
            if (current == null) {
                if (!pickLoaderFlag) {
                    String detail = tag + StringDecoder.decode("");
                }
            } else {
                AdLoader cached = cacheLoader;
                // For example, cache 2.0 with current 2.5 selects current, while cache 2.5 leaves
                // it unselected here.
                if (cached == null || cached.getBiddingEcpm() < current.getEcpm()) {
                    current.onSelected();
                }
            }
            // 选中的异步竞价加载器尚未返回时，等待其结果或超时
            if (current instanceof TimedAdLoader && current.isBidding() && current.isAsyncBidding() && !current.succeeded) {
                String detail = tag + StringDecoder.decode("");
                // The wait window arms onPendingTimeout on mainHandler after timeoutDelay and
                // marks the round busy, so further selections return early until the result or the
                // timeout arrives.
                pendingLoader = current;
                busy = true;
                mainHandler.postDelayed(this::onPendingTimeout, timeoutDelay);
                ((TimedAdLoader) pendingLoader).startTimer();
                pendingLoader.trace.setStartTime(SystemClock.uptimeMillis());
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return;
            }
        }
        // Normal end. The active loader is finalized and completion is checked. notifyAdLoaded or
        // notifyAdFailed is then posted, depending on whether an active loader remains after
        // setActiveLoader.
        AdLoader selected = getActiveLoader();
        if (selected != null) {
            if (selected.isBidding() || selected.isCacheType()) {
                switchLoader(selected, fallbackLoader);
            }
            selected.onSelected();
        }
        updateState();
        String info = selected != null
                ? (StringDecoder.decode("") + selected.getLevel() +
                StringDecoder.decode("") + selected.getPositionId() +
                StringDecoder.decode("") + selected.getEcpm() +
                StringDecoder.decode(""))
                : "";
        String beforeMessage = tag + StringDecoder.decode("") + info;
        String setMessage = tag + StringDecoder.decode("");
        setActiveLoader(selected);
        AdLoader activeLoader = getActiveLoader();
        String info2 = activeLoader != null
                ? (StringDecoder.decode("") + activeLoader.getLevel() +
                StringDecoder.decode("") + activeLoader.getPositionId() +
                StringDecoder.decode("") + activeLoader.getEcpm() +
                StringDecoder.decode(""))
                : "";
        String afterMessage = tag + StringDecoder.decode("") + info2;
        AsyncExecutor.runOnMain(activeLoader != null ? this::notifyAdLoaded : this::notifyAdFailed);
        busy = true;
        if (adHandler != null) {
            adHandler.onChainFinished(chain);
        }
        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    public AdChain getParentController() {
        long methodEntryTime = System.currentTimeMillis();

        AdChain parentController1 = parentController; // 保存父级控制器

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
        return parentController1;
    }

    /**
     * 在全链路范围内寻找出价最高的可用加载器（排除指定加载器）。
     */
    public final AdLoader findBestCompetitor(AdLoader exclude) {
        long methodEntryTime = System.currentTimeMillis();
        AdLoader best = null;
        AdLoader loader = headLoader;

        if (headLoader == null) {
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return null;
        }
        // Candidates are async bidders and loaders that finished with an ad, skipping exclude and
        // any loader without bidPrice. The highest bidPrice wins and ties keep the earlier loader;
        // a loader passing both tests is compared twice with the same outcome.
        while (loader != null) {
            if (loader != exclude) {
                if (loader.isBidding() && loader.isAsyncBidding()) {
                    if (best == null && loader.bidPrice != null) {
                        best = loader;
                    } else if (loader.bidPrice != null && loader.bidPrice > best.bidPrice) {
                        best = loader;
                    }
                }
                if (loader.finished && loader.succeeded) {
                    if (best == null && loader.bidPrice != null) {
                        best = loader;
                    } else if (loader.bidPrice != null && loader.bidPrice > best.bidPrice) {
                        best = loader;
                    }
                }
            }
            loader = loader.getNextLoader();
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
        return best;
    }

    /**
     * 链中加载器都已完成且都未成功、也没有待返回的结果时返回 true。
     */
    public final boolean isQueueClear() {
        long methodEntryTime = System.currentTimeMillis();

        // Unlike canFinishChain there is no 25-loader cap, and an async bidder holding a result
        // also blocks. An empty chain is clear.
        AdLoader loader = headLoader;
        while (loader != null) {
            if (loader.isBidding() && loader.isAsyncBidding() && loader.hasResult()) {
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return false;
            }
            if (loader.finished) {
                if (loader.succeeded) {
                    long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                    long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                    if (methodElapsedTime > 1736323409197L) {
                        System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                    }
                    return false;
                }
                loader = loader.getNextLoader();
            } else {
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return false;
            }
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
        return true;
    }

    /**
     * 移除指定加载器，并重新触发对应模式的选择流程。
     */
    public final void reloadFrom(AdLoader failed) {
        long methodEntryTime = System.currentTimeMillis();

        // The failed loader leaves the chain before the flags are reset.
        if (failed != null) {
            logBuffer.append(StringDecoder.decode(""));
            removeLoader(failed);
        }
        // Clearing busy and pickLoaderFlag reopens selection. loadSuspended makes the waterfall
        // rerun skip this chain's loaders and go straight to tryFallback.
        busy = false;
        pickLoaderFlag = false;
        loadSuspended = true;
        if (timedMode) {
            schedulePriceSelection();
        } else {
            scheduleSelection();
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderFailed(AdLoader loader) {
        long methodEntryTime = System.currentTimeMillis();
        if (AdDebug.isEnabled()) {
            String.format(StringDecoder.decode(""), tag, loader.getIndex(), loader.bidPrice, loader.getPositionId(), loader.getSource().getSourceType());
        }
        // Logged the same way as a success, before the result is dispatched.
        logBuffer.append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getStatusMessage()).append(StringDecoder.decode(""));
        // A failure goes through the same mode handler and updateState as a success. Its finish is
        // marked reported only afterwards.
        if (timedMode) {
            handleBiddingLoaded(loader);
        } else {
            handleWaterfallLoaded(loader);
        }
        updateState();
        markLoaderDone(loader);

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 在链中（最多 25 个）寻找已成功且出价最高的可用加载器。
     */
    public AdLoader getBestLoader() {
        long methodEntryTime = System.currentTimeMillis();

        if (headLoader == null) {
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return null;
        }
        AdLoader best = null; // 初始化最优加载器
        AdLoader loader = headLoader; // 从头节点开始遍历
        // At most 25 loaders are scanned. Only finished, successful ones with a non-null bidPrice
        // count; the highest bidPrice wins and a tie keeps the earlier one. For example, prices
        // 2.0, null and 3.0 return the third loader.
        int loaderCount = 25;
        while (loader != null && loaderCount > 0) {
            if (isLoaderUsable(loader) && loader.finished && loader.succeeded) {
                if (best == null && loader.bidPrice != null) {
                    best = loader; // 如果最优加载器为空且当前加载器有价格，则设置为最优加载器
                } else if (loader.bidPrice != null && loader.bidPrice > best.bidPrice) {
                    best = loader; // 如果当前加载器的价格更高，则替换为最优加载器
                }
            }
            loaderCount--;
            loader = loader.getNextLoader(); // 移动到下一个加载器
        }
        if (loaderCount == 0 && AdDebug.isEnabled()) {
            String message = tag + StringDecoder.decode("");
            new Throwable();
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
        return best; // 返回找到的最优加载器
    }

    public final void markLoaderDone(AdLoader loader) {
        long methodEntryTime = System.currentTimeMillis();
        // onLoaderFailed calls this after dispatching the result, while dispatchLoader calls it
        // before.
        loader.setFinishReported(true);

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409196L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 获取当前链中出价最高的可用加载器。
     */
    public final AdLoader getTopBidLoader() {
        long methodEntryTime = System.currentTimeMillis();
        if (headLoader == null) {
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409197L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return null;
        }
        AdLoader best = null; // 初始化最优加载器
        AdLoader loader = headLoader;
        // Scans the whole chain with no cap and accepts any usable loader with a price, so an
        // unfinished async bidder holding a result can win here.
        while (loader != null) {
            if (isLoaderUsable(loader)) {
                if (best == null && loader.bidPrice != null) {
                    best = loader; // 如果最优加载器为空且当前加载器有价格，则设置为最优加载器
                } else if (loader.bidPrice != null && loader.bidPrice > best.bidPrice) {
                    best = loader; // 如果当前加载器的价格更高，则替换为最优加载器
                }
            }
            loader = loader.getNextLoader(); // 移动到下一个加载器
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
        return best; // 返回找到的最优加载器
    }

    /**
     * 把上游响应中的日志追加到本链日志。
     */
    public final void logResponse(AdLoaderResponse resp) {
        long methodEntryTime = System.currentTimeMillis();
        // A null response or one without logs adds nothing; otherwise the upstream buffer is
        // appended between two markers.
        StringBuffer logs = (resp != null) ? resp.getLogs() : null;
        if (logs != null) {
            logBuffer.append(StringDecoder.decode(""));
            logBuffer.append(logs);
            logBuffer.append(StringDecoder.decode(""));
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 判断指定加载器当前是否处于可用状态。
     */
    public boolean isLoaderUsable(AdLoader loader) {
        long methodEntryTime = System.currentTimeMillis();
        // Usable means an async bidder holding a result that the floor did not reject, or any
        // loader that finished with an ad. A bidder marked lowPrice by handleBiddingLoaded is also
        // finished and not succeeded, so it fails both tests.
        boolean candidate = (loader.isBidding() && loader.isAsyncBidding() && loader.hasResult() && !loader.lowPrice) || (loader.finished && loader.succeeded);

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
        return candidate;
    }

    /**
     * 启动管线执行，直接委托给 {@link AdPipeline#start()}。
     */
    public void startPipeline() {
        long methodEntryTime = System.currentTimeMillis();

        pipeline.start();

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409196L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 没有后备加载器时直接结束本轮加载，否则挂载后备加载器。
     *
     * @return true 表示已直接结束本轮加载。
     */
    public final boolean tryFallback() {
        long methodEntryTime = System.currentTimeMillis();
        String startMessage = tag + StringDecoder.decode("");
        // noBackupLoader ends the round through finishLoad and returns true, so callers stop.
        if (noBackupLoader) {
            finishLoad();
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409196L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return true;
        } else {
            String message = tag + StringDecoder.decode("") + lastError;
            // Otherwise pickLoaderFlag is set, and the fallback is detached from its owner chain
            // and attached here; the null check covers only the detach step. Returns false, so the
            // caller continues with the fallback as its loader.
            pickLoaderFlag = true;
            if (fallbackLoader != null) {
                AdChain parent = fallbackLoader.getOwnerChain();
                if (parent != null) {
                    logBuffer.append(StringDecoder.decode(""));
                    parent.detach(fallbackLoader, false);
                }
            }
            attachLoader(fallbackLoader);
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409196L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
        }
        return false;
    }

    /**
     * Answers only after pickLoaderFlag is set. With a head loader it returns
     * headLoader.findNext(), whatever serial is. Without one, serial mode picks a loader through
     * pickLoader(false), attaches it and returns the active loader, and non-serial mode returns
     * null.
     */
    @Override
    public AdLoader selectNextLoader(boolean serial) {
        long methodEntryTime = System.currentTimeMillis();

        if (pickLoaderFlag) {
            if (headLoader != null) {
                AdLoader next = headLoader.findNext();
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return next;
            }

            if (!serial) {
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return null;
            }

            AdLoader candidate = pickLoader(false);
            // 如果找到可用的广告加载器
            if (candidate != null) {
                String message = tag + StringDecoder.decode("") + candidate.getPositionId();
                attachLoader(candidate);
                AdLoader active = getActiveLoader();
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409197L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return active;
            }
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
        return null;
    }

    /**
     * 为加载器设置超时消息。
     */
    public final void scheduleTimeout(AdLoader loader) {
        long methodEntryTime = System.currentTimeMillis();

        // The message carries what == 1 and the loader as obj. timeoutHandler and the
        // removeMessages call in handleBiddingLoaded both rely on these two values.
        Message msg = Message.obtain(timeoutHandler, 1, loader);
        timeoutHandler.sendMessageDelayed(msg, timeoutDelay);

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 强制结束某个加载器并按当前模式处理其结果。
     */
    public void dispatchLoader(AdLoader loader) {
        long methodEntryTime = System.currentTimeMillis();
        // With bidding enabled, a forced loader's eCPM is set to 0.0, so it ranks below any loader
        // with a positive eCPM.
        if (biddingEnabled) {
            double timeoutFloor = 0.0;
            loader.setEcpm(timeoutFloor);
        }
        // Unlike onLoaderFailed, the loader is forced finished and marked reported before its
        // result is handled.
        loader.forceFinish();
        markLoaderDone(loader);
        if (timedMode) {
            handleBiddingLoaded(loader);
        } else {
            handleWaterfallLoaded(loader);
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 竞价模式下，链已就绪且上游条件满足时通知请求处理器加载完成。
     */
    public final void checkLoadComplete() {
        long methodEntryTime = System.currentTimeMillis();

        String startMessage = tag + StringDecoder.decode("");
        // The chain side is ready when bidding is enabled or every loader has settled. The
        // upstream side is ready when there is no parent, a null response arrived, or the response
        // is active or completed. For example, a parent whose response has not arrived keeps
        // requestReady false.
        boolean allowLoading = biddingEnabled || isChainReady();
        boolean requestReady = parentController == null
                || (hasResponse && response == null)
                || (response != null && (response.isActive() || response.completed));
        String message = tag + StringDecoder.decode("") + allowLoading + StringDecoder.decode("") + requestReady;
        if (allowLoading && requestReady) {
            getRequestHandler().onLoadComplete(chainKey);
            String doneMessage = tag + StringDecoder.decode("");
        }
        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 异步触发基于价格阈值的选择逻辑。
     */
    public void schedulePriceSelection() {
        long methodEntryTime = System.currentTimeMillis();

        AsyncExecutor.runInBackground(this::runPriceSelection, false);

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409196L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 获取 loaderStates，记录每个加载器是否已经超时。
     */
    public static Map getLoaderStates(AdLoadController adLoadController) {
        long methodEntryTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = adLoadController.loaderStates;

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409198L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
        return map;
    }

    /**
     * 把事件中的价格阈值应用到当前链路。
     */
    private void applyPriceFloorEvent(AdEvent event) {
        long methodEntryTime = System.currentTimeMillis();
        setPriceFloor(event.price);

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 上报最终加载器信息，并通过 {@link AdListener#onAdLoaded()} 通知监听器成功。
     */
    private void notifyAdLoaded() {
        long methodEntryTime = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        if (this.adHandler != null && loader != null) {
            this.adHandler.appendLog(StringDecoder.decode("") + loader.getSource().getSourceType());
            this.adHandler.appendLog(StringDecoder.decode("") + loader.getSourceId());
            this.adHandler.appendLog(StringDecoder.decode("") + loader.getStatusMessage());
            this.adHandler.appendLog(StringDecoder.decode("") + this.adHandler.getTraceId());
            this.adHandler.appendLog(StringDecoder.decode("") + loader.getPositionId());
        }

        String loaderPosition = loader != null ? loader.getPositionId() : "";
        String message = tag + StringDecoder.decode("") + loaderPosition + StringDecoder.decode("");
        if (listener != null) listener.onAdLoaded();

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 竞价模式下的选择主流程，在后台线程运行，最后调用 {@link #finishSelection()}。
     */
    private void runPriceSelection() {
        long methodEntryTime = System.currentTimeMillis();

        // A finished round only tells the request handler again that the chain finished.
        if (busy) {
            String message = tag + StringDecoder.decode("");
            if (getRequestHandler() != null) {
                getRequestHandler().onChainFinished(chain);
            }
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409198L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }

        // Selection needs enabled bidding or an active chain.
        if (biddingEnabled || isActive()) {
            String message = tag + StringDecoder.decode("");
        } else {
            String message = tag + StringDecoder.decode("");
            long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
            long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

            if (methodElapsedTime > 1736323409198L) {
                System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
            }
            return;
        }

        AdLoader topBid = getTopBidLoader();
        AdLoader best = getBestLoader();
        if (best == null) {
            String message = tag + StringDecoder.decode("");
        } else {
            String message = tag + StringDecoder.decode("") + best.getPositionId() + StringDecoder.decode("") + best.getEcpm();
        }

        boolean passBackSuccess = false;
        boolean forceFallback = false;
        double bestLoaderPrice = -1;
        // Before the upstream response, the best finished loader may go ahead only if a
        // non-negative priceFloor has arrived and its eCPM reaches it. For example, floor 2.0 with
        // best 2.5 passes, while floor -1 returns and waits.
        if (!hasResponse) {
            String message = tag + StringDecoder.decode("");
            if (priceFloor >= 0 && best != null && (bestLoaderPrice = best.getEcpm()) >= priceFloor) {
                String detail = tag + StringDecoder.decode("") + bestLoaderPrice + StringDecoder.decode("") + priceFloor + StringDecoder.decode("");
                passBackSuccess = true;
            } else {
                String detail = tag + StringDecoder.decode("");
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409198L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return;
            }
        } else {
            boolean hasTopBid = topBid != null;
            // Once the response is in, the fallback is forced when a top bidder and a fallback
            // both exist and the fallback's bidding eCPM is strictly higher. For example, fallback
            // 4.0 against top bid 3.0 forces it; 3.0 against 3.0 does not.
            forceFallback = hasTopBid && !noBackupLoader && fallbackLoader.getBiddingEcpm() > topBid.getEcpm();
            if (forceFallback) {
                String message = tag + StringDecoder.decode("") + fallbackLoader.getBiddingEcpm() + StringDecoder.decode("") + topBid.getEcpm() + StringDecoder.decode("");
            } else if (!hasTopBid) {
                String message = tag + StringDecoder.decode("");
            }
        }

        if (forceFallback) {
            String message = tag + StringDecoder.decode("") + fallbackLoader.getBiddingEcpm() + StringDecoder.decode("") + topBid.getEcpm() + StringDecoder.decode("");
            pickLoaderFlag = true;
            AdChain parent = fallbackLoader.getOwnerChain();
            if (parent != null) {
                logBuffer.append(StringDecoder.decode(""));
                parent.detach(fallbackLoader, false);
            }
            attachLoader(fallbackLoader);
        } else if (passBackSuccess) {
            if (best.isBidding() && best.isAsyncBidding()) {
                readyToShow = true;
            }
            attachLoader(best);
        } else {
            // Without a forced fallback or a floor pass, selection waits until every loader has
            // settled, unless bidding is enabled.
            if (!isChainReady() && !biddingEnabled) {
                String message = tag + StringDecoder.decode("");
                long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                if (methodElapsedTime > 1736323409198L) {
                    System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                }
                return;
            }

            if (best != null) {
                String message = tag + StringDecoder.decode("");
                // With no fallback to beat, best is attached directly.
                if (hasResponse && noBackupLoader) {
                    String detail = tag + StringDecoder.decode("");
                    if (best.isBidding() && best.isAsyncBidding()) {
                        readyToShow = true;
                    }
                    attachLoader(best);
                } else {
                    String detail = tag + StringDecoder.decode("") + best.getEcpm() + StringDecoder.decode("") + fallbackLoader.getEcpm();
                    // Best wins ties with the fallback. Otherwise the fallback is detached from
                    // its owner and attached, with pickLoaderFlag set.
                    if (best.getEcpm() >= fallbackLoader.getEcpm()) {
                        String result = tag + StringDecoder.decode("");
                        if (best.isBidding() && best.isAsyncBidding()) {
                            readyToShow = true;
                        }
                        attachLoader(best);
                    } else {
                        String result = tag + StringDecoder.decode("");
                        pickLoaderFlag = true;
                        AdChain parent = fallbackLoader != null ? fallbackLoader.getOwnerChain() : null;
                        if (parent != null) {
                            logBuffer.append(StringDecoder.decode(""));
                            parent.detach(fallbackLoader, false);
                        }
                        attachLoader(fallbackLoader);
                    }
                }
            } else {
                // No successful loader: tryFallback either ends the round or attaches the fallback
                // before finishSelection runs.
                if (tryFallback()) {
                    long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
                    long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

                    if (methodElapsedTime > 1736323409198L) {
                        System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
                    }
                    return;
                }
            }
        }

        // For an async bidder, pickLoaderFlag follows whether any finished winner exists, and a
        // timed current loader is stored as pendingLoader. Unlike runSelection, no wait timer is
        // armed here.
        if (readyToShow) {
            pickLoaderFlag = getBestLoader() != null;
            AdLoader loader = getCurrentLoader();
            if (loader instanceof TimedAdLoader && loader.isBidding() && loader.isAsyncBidding()) {
                pendingLoader = loader;
            }
        }
        // Sets the active loader, posts the listener callback and marks the round busy.
        finishSelection();

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409198L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 通知监听器加载成功。
     */
    private void notifyLoaderReady(AdLoader loader) {
        long methodEntryTime = System.currentTimeMillis();
        // Only the listener is told; unlike notifyAdLoaded, nothing is appended to the handler
        // log.
        String message = tag + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("");
        if (listener != null) {
            listener.onAdLoaded();
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409198L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 等待选中加载器超时后触发，移除它并重新开始选择。
     */
    private void onPendingTimeout() {
        long methodEntryTime = System.currentTimeMillis();

        // expired makes a late result from the same loader get queued instead of shown, and lets
        // runSelection run while the chain is inactive.
        expired = true;
        String message = tag + StringDecoder.decode("");
        reloadFrom(pendingLoader);

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 等待延迟加载器超时后触发，移除它并重新开始选择。
     */
    private void onDelayedTimeout(AdLoader loader) {
        long methodEntryTime = System.currentTimeMillis();

        // Works like onPendingTimeout, but for the loader captured when it was kept aside behind
        // the fallback.
        expired = true;
        String message = tag + StringDecoder.decode("");
        reloadFrom(loader);

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 上报最终加载器信息并通知监听器成功（处理器与监听器分别判空）。
     */
    private void reportAdLoaded() {
        long methodEntryTime = System.currentTimeMillis();
        // Differs from notifyAdLoaded only in checking the handler and the listener separately.
        if (adHandler != null) {
            AdLoader loader = getActiveLoader();
            if (loader != null) {
                adHandler.appendLog(StringDecoder.decode("") + loader.getSource().getSourceType());
                adHandler.appendLog(StringDecoder.decode("") + loader.getSourceId());
                adHandler.appendLog(StringDecoder.decode("") + loader.getStatusMessage());
                adHandler.appendLog(StringDecoder.decode("") + adHandler.getTraceId());
                adHandler.appendLog(StringDecoder.decode("") + loader.getPositionId());
            }
        }
        if (listener != null) {
            AdLoader loader = getActiveLoader();
            String loaderPosition = loader != null ? loader.getPositionId() : "";
            String message = tag + StringDecoder.decode("") + loaderPosition + StringDecoder.decode("");
            listener.onAdLoaded();
        }

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 上报最终加载器信息，记录已加载的广告并通知监听器成功。
     */
    private void finishLoadCycle() {
        long methodEntryTime = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        // Posted by finishSelection. The active loader is read again when this runs, and that
        // loader is what recordLoaded receives.
        if (this.adHandler != null && loader != null) {
            this.adHandler.appendLog(StringDecoder.decode("") + loader.getSource().getSourceType());
            this.adHandler.appendLog(StringDecoder.decode("") + loader.getSourceId());
            this.adHandler.appendLog(StringDecoder.decode("") + loader.getStatusMessage());
            this.adHandler.appendLog(StringDecoder.decode("") + this.adHandler.getTraceId());
            this.adHandler.appendLog(StringDecoder.decode("") + loader.getPositionId());
        }

        String loaderPosition = loader != null ? loader.getPositionId() : "";
        String message = tag + StringDecoder.decode("") + loaderPosition + StringDecoder.decode("");
        // 记录已加载的广告
        recordLoaded(loader);
        // 如果监听器存在，则调用onAdLoaded方法
        if (listener != null) listener.onAdLoaded();

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409197L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

    /**
     * 向处理器与监听器上报加载失败。
     */
    private void notifyAdFailed() {
        long methodEntryTime = System.currentTimeMillis();
        // One failure entry goes to the handler log and a failure message to the listener; each
        // step is skipped when its target is null.
        if (this.adHandler != null)
            this.adHandler.appendLog(StringDecoder.decode(""));
        String message = tag + StringDecoder.decode("");
        if (listener != null)
            listener.onAdFailed(StringDecoder.decode(""));

        long methodExitTime = System.currentTimeMillis(); // 同样在方法结束时记录时间
        long methodElapsedTime = methodExitTime - methodEntryTime; // 计算方法执行时间

        if (methodElapsedTime > 1736323409198L) {
            System.out.println(methodElapsedTime + StringDecoder.decode("")); // 打印超过阈值的执行时间
        }
    }

}
