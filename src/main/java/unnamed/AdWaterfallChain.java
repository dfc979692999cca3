/*
 * Runs a waterfall of ad loaders for one slot. showAd takes the current loader; if it is expired,
 * invalid or allowed a retry, showAd swaps in another loader and calls itself again. Otherwise it
 * may exchange the current loader for a backup before creating and showing a display loader.
 * pollNextLoader trims expired and invalid entries from the head of the inherited loaders queue,
 * switchLoader moves loaders between controllers, and tryNextLoader replaces an expired current
 * loader recursively. These methods share inherited state (loaders, logBuffer, logTag, isLoading)
 * and change it through AdLoadController helpers such as removeLoader, attachLoader and
 * startLoader.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;

/**
 * 瀑布流广告链
 * 按优先级依次加载广告，失败就降级到下一个
 */
public class AdWaterfallChain extends AdLoadController {
    
    /**
     * The log prefix reads placementId and sessionId after super(config) has run, together with
     * the config's slot id.
     */
    public AdWaterfallChain(AdConfig config) {
        super(config);
        this.logTag = StringDecoder.decode("") + placementId + StringDecoder.decode("")
                + config.getSlotId() + StringDecoder.decode("") + sessionId + StringDecoder.decode("");
    }
    
    /**
     * 获取下一个要尝试的广告
     */
    public final AdLoader pollNextLoader() {
        long __t = System.currentTimeMillis();
        // A missing or empty queue yields null without touching anything.
        if (loaders == null || loaders.isEmpty()) {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1736323409221L) System.out.println(__d + StringDecoder.decode(""));
            return null;
        }

        // Walks from the head. Each expired or invalid loader is removed from the queue for good,
        // and the first one that passes is returned but left in place. For example, [expired A,
        // valid B, C] drops A, returns B and leaves [B, C].
        try {
            Iterator<AdLoader> it = loaders.iterator();
            while (it.hasNext()) {
                AdLoader loader = it.next();

                // 跳过已过期或无效的
                if (loader.isExpired() || AdLoaderUtil.isInvalid(loader)) {
                    it.remove();
                    continue;
                }

                long __d = System.currentTimeMillis() - __t;
                if (__d > 1736323409221L) System.out.println(__d + StringDecoder.decode(""));
                return loader;
            }
        } catch (Exception e) {
            // 迭代器异常
        }

        // Reached when every loader was discarded or the iteration threw; the exception is
        // swallowed and any removals already made stay.
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1736323409221L) System.out.println(__d + StringDecoder.decode(""));
        return null;
    }
    
    @Override
    public void switchLoader(AdLoader current, AdLoader next) {
        // current is dereferenced without a null check, so callers must pass a non-null current;
        // next may be null. next is first taken from any other controller and, unless already
        // shown, attached under chainKey. An unshown current is then detached, reattached under
        // chainKey and started.
        long __t = System.currentTimeMillis();
        if (next != null) {
            if (next.getParentController() != null) {
                logBuffer.append(StringDecoder.decode(""));
                next.getParentController().removeLoader(next);
            }
            if (!next.isShown()) {
                attachLoader(chainKey, next);
            }
        }

        // 开始新的
        if (!current.isShown()) {
            logBuffer.append(StringDecoder.decode(""));
            removeLoader(current);
            attachLoader(chainKey, current);
            startLoader(current);
        }
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1736323409221L) System.out.println(__d + StringDecoder.decode(""));
    }
    
    @Override
    public void showAd(Activity activity, int flags) {
        long __t = System.currentTimeMillis();
        String logTag = this.logTag + StringDecoder.decode("");

        // 拿当前的和下一个的
        AdLoader current = currentLoader();
        // Polling also prunes expired and invalid loaders from the queue as a side effect, before
        // current is inspected.
        AdLoader next = pollNextLoader();

        if (current == null) {
            logTag = this.logTag + StringDecoder.decode("");
            isLoading = false;
            // 没广告了
            String errMsg;
            int errCode;
            // With no current loader, isLoading is cleared and the error code depends on the slot:
            // 509 when the chain manager still reports it available, 500 otherwise.
            if (getChainManager().isSlotAvailable(slotKey)) {
                errCode = 509;
                errMsg = StringDecoder.decode("");
            } else {
                errCode = 500;
                errMsg = StringDecoder.decode("");
            }
            notifyError(new AdError(errCode, errMsg));
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1736323409221L) System.out.println(__d + StringDecoder.decode(""));
            return;
        }

        current.bindController(this);
        logTag = this.logTag + StringDecoder.decode("");

        // 检查当前有问题么
        boolean expired = current.isExpired();
        boolean invalid = AdLoaderUtil.isInvalid(current);
        // A healthy loader is treated as expired when AdSourceChecker allows its source at this
        // priority and canRetry agrees, so it takes the replacement branch below. The last
        // argument is true only on its first attempt, when the retry count is 0.
        if (!expired && !invalid && AdSourceChecker.isAllowed(
                current.getAdSource().getSourceType(), current.getPriority(), current.getRetryCount() == 0)
                && canRetry(current)) {
            // 这个源支持重试
            expired = true;
        }

        if (expired || invalid) {
            AdError error = createError(current, expired, invalid);
            logTag = this.logTag + error.getMessage() + StringDecoder.decode("") + current.getLoaderName();

            // 找别的靠谱的
            AdLoader replacement = next;
            // Prefers the polled next loader. Only when none exists is current removed and
            // findLoader asked for one of the same bidding kind; a result equal to current is
            // discarded so current is not retried against itself.
            if (replacement == null) {
                removeLoader(current);
                replacement = findLoader(current.isBidding(), true);
                if (replacement == current) replacement = null; // 别又是它自己
                if (replacement != null) {
                    logTag = this.logTag + StringDecoder.decode("") + replacement.getLoaderName();
                }
            } else {
                logTag = this.logTag + StringDecoder.decode("") + replacement.getLoaderName();
            }

            if (replacement != null) {
                logBuffer.append(StringDecoder.decode(""));
                // current goes back into the queue through insertLoader before the replacement
                // starts. showAd then recurses, and the recursive call repeats every check on the
                // updated queue.
                insertLoader(current, false);

                startLoader(replacement);
                showAd(activity, flags); // 递归试一下
            } else {
                logTag = this.logTag + StringDecoder.decode("");
                // 真的没办法了
                String fullError = error.getCode() + StringDecoder.decode("") + error.getMessage();
                current.reportFailure(getChainManager(), fullError);
                notifyError(error);
            }
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1736323409221L) System.out.println(__d + StringDecoder.decode(""));
            return;

        } else {
            // 看看要不要降级
            logTag = this.logTag + StringDecoder.decode("")
                    + current.getLoaderName();

            // needDegrade is passed on to selectPair or findBackup to ask for a fallback loader.
            boolean needDegrade = AdLoaderPolicy.shouldFallback(current);

            // Parallel mode: selectPair returns a pair where [0] is the replacement or null and
            // [1] is passed to AdChainUtils.link after the swap.
            if (isParallel) {
                // 轮流切换模式
                AdLoader[] swapResult = selectPair(current, needDegrade);
                AdLoader replacement = swapResult[0];
                boolean needReplace = replacement != null;

                if (needReplace) {
                    // 替换当前的
                    if (current.isShown()) {
                        // A shown current is released before it is swapped out. An unshown one is
                        // reattached and the chain is refreshed, so it stays available for later.
                        current.release();
                    }

                    logBuffer.append(StringDecoder.decode(""));
                    removeLoader(current);
                    startLoader(replacement);
                    if (!current.isShown()) {
                        attachLoader(chainKey, current);
                        getChainManager().refreshChain(chainKey);
                    }

                    // An exhausted loader is reported to statistics even when a replacement takes
                    // over.
                    if (AdLoaderPolicy.isExhausted(current)) {
                        AdStatistics.report(current.getStatisticsAdBean(), 1);
                    }
                    logTag = this.logTag + StringDecoder.decode("")
                            + replacement.getAdId() + StringDecoder.decode("") + current.getAdId() + StringDecoder.decode("");
                } else {
                    // 没法换了
                    if (AdLoaderPolicy.isExhausted(current)) {
                        logTag = this.logTag + StringDecoder.decode("");
                        logTag = this.logTag + StringDecoder.decode("");
                        // With no replacement and an exhausted current, loading stops and current
                        // is either returned to the chain or released. The listener then gets
                        // error -500 and nothing is shown.
                        isLoading = false;
                        AdStatistics.report(current.getStatisticsAdBean(), 1);

                        if (!current.isShown()) {
                            attachLoader(chainKey, current);
                            getChainManager().refreshChain(chainKey);
                        } else {
                            logTag = this.logTag + StringDecoder.decode("");
                            current.release();
                        }

                        if (listener != null) {
                            listener.onError(new AdError(-500,
                                    StringDecoder.decode("")));
                        }
                        long __d = System.currentTimeMillis() - __t;
                        if (__d > 1736323409221L) System.out.println(__d + StringDecoder.decode(""));
                        return;
                    }
                    logTag = this.logTag + StringDecoder.decode("");
                    // A non-exhausted current serves as its own replacement, so the link call
                    // below pairs it with itself.
                    replacement = current;
                }
                AdChainUtils.link(replacement, current, swapResult[1]);
                current = replacement;

            } else {
                // 常规替换模式
                if (compareLoaders(current, next) < 0) {
                    // Regular mode: when compareLoaders(current, next) is negative, next is taken
                    // off the queue, started and promoted to current before the backup search.
                    logBuffer.append(StringDecoder.decode(""));
                    removeLoader(next);
                    startLoader(next);
                    current = next;
                }

                // The backup search starts from the possibly promoted current.
                AdLoader replacement = findBackup(current, needDegrade);
                boolean needReplace = replacement != null;

                if (needReplace) {
                    logBuffer.append(StringDecoder.decode(""));
                    removeLoader(current);

                    startLoader(replacement);
                    if (!current.isShown()) {
                        attachLoader(chainKey, current);
                        getChainManager().refreshChain(chainKey);
                    }

                    logTag = this.logTag + StringDecoder.decode("")
                            + replacement.getAdId() + StringDecoder.decode("") + current.getAdId() + StringDecoder.decode("");
                    current = replacement;
                } else {
                    // 真没救了
                    if (AdLoaderPolicy.isExhausted(current)) {
                        logTag = this.logTag + StringDecoder.decode("");
                        logTag = this.logTag + StringDecoder.decode("");
                        // Same exhausted-loader handling as in parallel mode: stop loading, return
                        // or release current, and send -500 to the listener.
                        isLoading = false;
                        AdStatistics.report(current.getStatisticsAdBean(), 1);

                        if (!current.isShown()) {
                            attachLoader(chainKey, current);
                            getChainManager().refreshChain(chainKey);
                        } else {
                            logTag = this.logTag + StringDecoder.decode("");
                            current.release();
                        }

                        if (listener != null) {
                            listener.onError(new AdError(-500,
                                    StringDecoder.decode("")));
                        }
                        long __d = System.currentTimeMillis() - __t;
                        if (__d > 1736323409221L) System.out.println(__d + StringDecoder.decode(""));
                        return;
                    }
                    // A non-exhausted current without a backup is shown as is.
                    logTag = this.logTag + StringDecoder.decode("");
                }
            }
        }

        // 准备要显示的广告
        AdLoader result = current.createLoader(config, getChainManager(),
                sequence, slotKey, listener);
        // The shown object is a new loader built from current with this chain's config, manager,
        // sequence, slot key and listener, and it is bound to this controller before show.
        result.bindController(this);
        result.show(activity, flags);
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1736323409221L) System.out.println(__d + StringDecoder.decode(""));
    }
    
    @Override
    public boolean tryNextLoader() {
        long __t = System.currentTimeMillis();
        AdLoader current = currentLoader();
        if (current == null) { long __d = System.currentTimeMillis()-__t; if(__d>1736323409221L) System.out.println(__d + StringDecoder.decode("")); return false; }

        // 还活着的话就够了
        if (!current.isShown() && !current.isExpired() && !current.isBidding()
                || !current.isExpired()) {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1736323409221L) System.out.println(__d + StringDecoder.decode(""));
            return true;
        }

        // 找个替代的
        AdLoader next = findAlternative(current.isBidding());
        // An expired current is removed, an alternative of the same bidding kind is started, and
        // the check repeats on the new state. The result is false once findAlternative returns
        // null.
        if (next != null) {
            String logTag = this.logTag + StringDecoder.decode("") + next.getLoaderName();
            logBuffer.append(StringDecoder.decode(""));
            removeLoader(current);
            startLoader(next);

            boolean ok = tryNextLoader();
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1736323409221L) System.out.println(__d + StringDecoder.decode(""));
            return ok;
        }
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1736323409221L) System.out.println(__d + StringDecoder.decode(""));
        return false;
    }
}
