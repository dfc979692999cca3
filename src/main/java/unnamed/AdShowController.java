/*
 * Shows ads from a chain of AdLoader objects. create or setLoader installs the starting loader,
 * and load hands retryCurrent to AsyncExecutor, which runs showLoader and then handleLoader.
 * handleLoader sets the active flag from the loader's ready field and posts notifyAdLoaded or
 * notifyAdFailed. show checks active and the active loader, swaps in another loader when the
 * current one is expired or invalid, picks the next loader one at a time or through pickLoaders
 * when isParallel is set, and displays a loader built by createNext. advance and fetchLoader step
 * through or query the chain using inherited state such as currentLoader, active, listener,
 * logBuilder and chainCursor.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdShowController extends AdChain {

    /**
     * Builds logTag once from tagPrefix, the placement id, sessionTag and a debug segment, so
     * later log strings only need to prepend it.
     */
    public AdShowController(AdConfig config) {
        super(config);
        String defaultTag = StringDecoder.decode("");
        String debugTag;
        // The debug segment differs only when DebugFlags reports debugging enabled; otherwise it
        // reuses defaultTag.
        if (DebugFlags.isEnabled()) {
            debugTag = StringDecoder.decode("");
        } else {
            debugTag = defaultTag;
        }
        this.logTag = StringDecoder.decode("") + tagPrefix + StringDecoder.decode("") + config.getPlacementId() + StringDecoder.decode("") + this.sessionTag + StringDecoder.decode("") + debugTag + StringDecoder.decode("");
    }

    /**
     * Runs through AsyncExecutor.submit from handleLoader; with no listener set, the event is
     * dropped.
     */
    private void notifyAdLoaded(){
        long start = System.currentTimeMillis();
        String msg1 = logTag + StringDecoder.decode("");
        if (listener != null) {
            listener.onAdLoaded();
        }
        long end = System.currentTimeMillis();
        // Elapsed milliseconds are printed only when they exceed this constant; the same timing
        // pattern closes every method below.
        if ((end - start) > 1736323409223L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
    }

    private void notifyAdFailed(){
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1736323409223L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
    }

    /**
     * Re-runs showLoader on the currentLoader field; showLoader returns at once if that field is
     * null.
     */
    private void retryCurrent(){
        long start = System.currentTimeMillis();
        showLoader(this.currentLoader);
        long end = System.currentTimeMillis();
        if ((end - start) > 1736323409223L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
    }

    @Override
    public void load() {
        long start = System.currentTimeMillis();
        // A destroyed chain does nothing on load.
        if (isDestroyed()) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1736323409223L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return;
        }
        // currentLoader is dereferenced here, so load needs setLoader (or create) to have run
        // first, or it throws NullPointerException.
        String msg = logTag + StringDecoder.decode("") + currentLoader.getId();
        // The retry is handed to AsyncExecutor, so showLoader and the listener callbacks run
        // through that executor rather than directly inside load.
        AsyncExecutor.executeAsync(() -> retryCurrent(), false);
        long end = System.currentTimeMillis();
        if ((end - start) > 1736323409223L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
    }

    @Override
    public void release() {
        // Only the timing check runs; no chain state is changed here.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end - start) > 1736323409223L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
    }

    /**
     * Constructs the controller and installs loader through setLoader; loader must be non-null
     * because setLoader reads its owner.
     */
    public static AdShowController create(AdConfig config, AdLoader loader) {
        long start = System.currentTimeMillis();
        AdShowController chain = new AdShowController(config);
        chain.setLoader(loader);
        long end = System.currentTimeMillis();
        if ((end - start) > 1736323409223L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return chain;
    }

    /**
     * Sets both currentLoader and pendingLoader to loader. A loader whose owner is null or not an
     * AdShowController is also inserted into the chain and bound to this controller.
     */
    public final void setLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        currentLoader = loader;
        pendingLoader = loader;
        if (loader.getOwner() == null || !(loader.getOwner() instanceof AdShowController)) {
            logBuilder.append(StringDecoder.decode(""));
            insertLoader(loader, false);
            // Assigned again after insertLoader, so both fields end up holding loader whatever
            // insertLoader did to them.
            currentLoader = loader;
            pendingLoader = loader;
            // Binding makes this controller the loader's owner, so a later setLoader with the same
            // loader skips the insert branch.
            loader.bind(this);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1736323409223L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
    }

    @Override
    public void onAdReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        String msg = logTag + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getId() + StringDecoder.decode("");
        handleLoader(loader);
        long end = System.currentTimeMillis();
        if ((end - start) > 1736323409223L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
    }

    /**
     * Turns a loader's ready field into the active flag that show and fetchLoader check first,
     * then notifies the listener asynchronously. A destroyed chain ignores the call.
     */
    public final void handleLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (isDestroyed()) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1736323409223L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return;
        }
        // ready true gives active true and onAdLoaded; ready false gives active false and
        // onAdFailed.
        if (loader.ready) {
            active = true;
            AdLoader activeLoader = getActiveLoader();
            String chainInfo = "";
            if (activeLoader != null) {
                chainInfo = StringDecoder.decode("") + activeLoader.getName() + StringDecoder.decode("") + activeLoader.getId() + StringDecoder.decode("") + activeLoader.getPriority() + StringDecoder.decode("");
            }
            String msg2 = logTag + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getId() + StringDecoder.decode("") + loader.getId();
            String msg3 = logTag + StringDecoder.decode("") + chainInfo;
            // Posted after active is set, so a listener reacting to onAdLoaded already sees the
            // controller as active.
            AsyncExecutor.submit(() -> notifyAdLoaded());
        } else {
            this.active = false;
            AsyncExecutor.submit(() -> notifyAdFailed());
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1736323409223L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
    }

    @Override
    public void showLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A null loader is ignored, which covers retryCurrent running before any loader is set.
        if (loader == null) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1736323409223L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return;
        }
        String msg = logTag + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getId() + StringDecoder.decode("");
        handleLoader(loader);
        long end = System.currentTimeMillis();
        if ((end - start) > 1736323409223L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
    }

    @Override
    public void show(Activity activity, int flags) {
        long start = System.currentTimeMillis();
        String msg = logTag + StringDecoder.decode("");
        // Refuses to show with error -500 through reportError unless handleLoader last saw a ready
        // loader.
        if (!this.active) {
            String msg2 = logTag + StringDecoder.decode("");
            reportError(new AdError(-500, StringDecoder.decode("")));
            long end = System.currentTimeMillis();
            if ((end - start) > 1736323409223L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return;
        }
        // This local shadows the currentLoader field; it holds whatever getActiveLoader returns.
        AdLoader currentLoader = getActiveLoader();
        if (currentLoader == null) {
            // With no active loader and a chain already shown, the listener gets error 506. If
            // there is no listener, control falls through to error 509 through reportError.
            if (getChain() != null && getChain().isShown()) {
                if (this.listener != null) {
                    this.listener.onError(new AdError(506, StringDecoder.decode("")));
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1736323409223L) {
                        System.out.println((end - start) + StringDecoder.decode(""));
                    }
                    return;
                }
            }
            String msg2 = logTag + StringDecoder.decode("");
            reportError(new AdError(509, StringDecoder.decode("")));
            long end = System.currentTimeMillis();
            if ((end - start) > 1736323409223L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return;
        }
        currentLoader.bind(this);
        String msg2 = logTag + StringDecoder.decode("");
        boolean expired = currentLoader.isExpired();
        boolean invalid = AdLoaderUtil.isInvalid(currentLoader);
        // A loader that is neither expired nor invalid is still treated as expired when
        // AdSourceChecker.check accepts its source type and ad type and checkRetry also agrees.
        // The third argument is true only while getRetryCount() is 0.
        if (!expired && !invalid && AdSourceChecker.check(currentLoader.getSource().getSourceType(), currentLoader.getAdType(), currentLoader.getRetryCount() == 0) && checkRetry(currentLoader)) {
            expired = true;
        }
        // An unusable loader is detached, and the controller looks for another loader with the
        // same bidding flag.
        if (expired || invalid) {
            AdError error = buildError(currentLoader, expired, invalid);
            String msg3 = logTag + error.getMessage() + StringDecoder.decode("") + currentLoader.getId();
            detachLoader(currentLoader);
            // Fall back to another loader of the same group when this one cannot be shown
            AdLoader nextLoader = findNextLoader(currentLoader.isBidding(), true);
            // If the search returns the same loader, it counts as no alternative, so show does not
            // recurse on that loader.
            if (nextLoader == currentLoader) {
                nextLoader = null;
            }
            if (nextLoader != null) {
                String msg4 = logTag + StringDecoder.decode("") + nextLoader.getId();
                logBuilder.append(StringDecoder.decode(""));
                // The failed loader is reinserted, the alternative is activated, and show runs
                // again; the recursive call repeats every check against the newly activated
                // loader.
                insertLoader(currentLoader, false);
                activate(nextLoader);
                show(activity, flags);
            } else {
                String msg4 = logTag + StringDecoder.decode("");
                String msg5 = error.getDetail() + StringDecoder.decode("") + error.getMessage();
                // With no alternative, the loader is marked failed with the error's detail and
                // message, and the error is reported.
                currentLoader.markFailed(getChain(), msg5);
                reportError(error);
            }
            long end = System.currentTimeMillis();
            if ((end - start) > 1736323409223L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return;
        }
        String msg3 = logTag + StringDecoder.decode("") + currentLoader.getId();
        // The skip decision from AdLoaderPolicy feeds both pickLoader and pickLoaders.
        boolean skip = AdLoaderPolicy.shouldSkip(currentLoader);
        AdLoader nextLoaderForShow = null;
        // Sequential mode: pickLoader returns a different loader to show, or null to keep the
        // current one.
        if (!isParallel) {
            nextLoaderForShow = pickLoader(currentLoader, skip);
            if (nextLoaderForShow != null) {
                logBuilder.append(StringDecoder.decode(""));
                detachLoader(currentLoader);
                activate(nextLoaderForShow);
                // The old loader is recorded at chainCursor, and the chain's position moves, only
                // if the old loader was not already shown.
                if (!currentLoader.isShown()) {
                    recordLoader(this.chainCursor, currentLoader);
                    getChain().setPosition(this.chainCursor);
                }
                String msg4 = logTag + StringDecoder.decode("") + nextLoaderForShow.getPosition() + StringDecoder.decode("") + currentLoader.getPosition() + StringDecoder.decode("");
            } else {
                // With no next loader and a final failure, the loader is marked used if shown,
                // statistics are recorded with 1, active is cleared and the listener gets -500;
                // otherwise the current loader is shown again.
                if (AdLoaderPolicy.isFinalFailure(currentLoader)) {
                    String msg5 = StringDecoder.decode("");
                    String msg6 = logTag + StringDecoder.decode("");
                    if (currentLoader.isShown()) {
                        String msg7 = logTag + StringDecoder.decode("");
                        currentLoader.markUsed();
                    }
                    AdStatistics.record(currentLoader.getStatisticsAdBean(), 1);
                    this.active = false;
                    if (this.listener != null) {
                        this.listener.onError(new AdError(-500, StringDecoder.decode("")));
                    }
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1736323409223L) {
                        System.out.println((end - start) + StringDecoder.decode(""));
                    }
                    return;
                }
                nextLoaderForShow = currentLoader;
                String msg4 = logTag + StringDecoder.decode("");
            }
        } else {
            // Parallel mode: pickLoaders must return at least two slots. Index 0 is the next
            // loader to show and may be null; index 1 is passed to AdChainUtils.reorder.
            AdLoader[] picked = pickLoaders(currentLoader, skip);
            nextLoaderForShow = picked[0];
            AdLoader displayLoader = picked[1];
            if (nextLoaderForShow != null) {
                // Unlike the sequential branch, a shown current loader is marked used as soon as a
                // next loader is found.
                if (currentLoader.isShown()) {
                    currentLoader.markUsed();
                }
                logBuilder.append(StringDecoder.decode(""));
                detachLoader(currentLoader);
                activate(nextLoaderForShow);
                if (!currentLoader.isShown()) {
                    recordLoader(this.chainCursor, currentLoader);
                    getChain().setPosition(this.chainCursor);
                }
                // A final failure is counted in statistics here even though display continues with
                // the next loader.
                if (AdLoaderPolicy.isFinalFailure(currentLoader)) {
                    AdStatistics.record(currentLoader.getStatisticsAdBean(), 1);
                }
                String msg4 = logTag + StringDecoder.decode("") + nextLoaderForShow.getPosition() + StringDecoder.decode("") + currentLoader.getPosition() + StringDecoder.decode("");
            } else {
                if (AdLoaderPolicy.isFinalFailure(currentLoader)) {
                    String msg5 = StringDecoder.decode("");
                    String msg6 = logTag + StringDecoder.decode("");
                    if (currentLoader.isShown()) {
                        String msg7 = logTag + StringDecoder.decode("");
                        currentLoader.markUsed();
                    }
                    AdStatistics.record(currentLoader.getStatisticsAdBean(), 1);
                    this.active = false;
                    if (this.listener != null) {
                        this.listener.onError(new AdError(-500, StringDecoder.decode("")));
                    }
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1736323409223L) {
                        System.out.println((end - start) + StringDecoder.decode(""));
                    }
                    return;
                }
                nextLoaderForShow = currentLoader;
                String msg4 = logTag + StringDecoder.decode("");
            }
            // Reorder runs whether the next loader was picked or the current one was kept.
            AdChainUtils.reorder(nextLoaderForShow, currentLoader, displayLoader);
        }
        // Display goes through a fresh loader from createNext, built from this chain's config,
        // sequence, timeoutMs and listener, and bound to this controller before show is called.
        AdLoader showLoader = nextLoaderForShow.createNext(config, getChain(), sequence, timeoutMs, listener);
        showLoader.bind(this);
        showLoader.show(activity, flags);
        long end = System.currentTimeMillis();
        if ((end - start) > 1736323409223L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
    }

    /**
     * Returns false when there is no active loader or no replacement for an expired one. Otherwise
     * it returns true, after swapping out expired loaders.
     */
    @Override
    public boolean advance() {
        long start = System.currentTimeMillis();
        AdLoader currentLoader = getActiveLoader();
        if (currentLoader == null) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1736323409223L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return false;
        }
        // Because isExpired() appears in both halves, this branch runs exactly when the active
        // loader is expired.
        if ((currentLoader.isShown() || currentLoader.isExpired() || currentLoader.isBidding()) && currentLoader.isExpired()) {
            // A replacement is sought with the same bidding flag as the expired loader.
            AdLoader nextLoader = findAvailableLoader(currentLoader.isBidding());
            if (nextLoader == null) {
                long end = System.currentTimeMillis();
                if ((end - start) > 1736323409223L) {
                    System.out.println((end - start) + StringDecoder.decode(""));
                }
                return false;
            }
            String msg = logTag + StringDecoder.decode("") + nextLoader.getId();
            logBuilder.append(StringDecoder.decode(""));
            detachLoader(currentLoader);
            activate(nextLoader);
            // Recursion repeats the check on the newly activated loader, so a run of expired
            // loaders is replaced one after another.
            boolean result = advance();
            long end = System.currentTimeMillis();
            if ((end - start) > 1736323409223L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return result;
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1736323409223L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return true;
    }

    @Override
    public AdLoader fetchLoader(boolean allowSearch) {
        long start = System.currentTimeMillis();
        if (!this.active) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1736323409223L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return null;
        }
        AdLoader currentLoader = this.currentLoader;
        if (currentLoader != null) {
            AdLoader nextLoader = currentLoader.getNext();
            long end = System.currentTimeMillis();
            if ((end - start) > 1736323409223L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return nextLoader;
        }
        if (!allowSearch) {
            long end = System.currentTimeMillis();
            if ((end - start) > 1736323409223L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return null;
        }
        AdLoader nextLoader = findAvailableLoader(false);
        if (nextLoader != null) {
            String msg = logTag + StringDecoder.decode("") + nextLoader.getId();
            activate(nextLoader);
            AdLoader activeLoader = getActiveLoader();
            long end = System.currentTimeMillis();
            if ((end - start) > 1736323409223L) {
                System.out.println((end - start) + StringDecoder.decode(""));
            }
            return activeLoader;
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1736323409223L) {
            System.out.println((end - start) + StringDecoder.decode(""));
        }
        return null;
    }
}
