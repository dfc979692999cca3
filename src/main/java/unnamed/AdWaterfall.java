/*
 * Runs one tier of a chain of ad loaders. It walks a linked list of AdLoader objects from
 * headLoader, starting loads whose price beats the current best and discarding the rest, then
 * hands off to the next tier or, at the last tier, to loadAd. Load callbacks go through
 * handleLoadResult, which announces a loaded loader at once, keeps it in cachedLoader, or falls
 * back to handleNewLoader. A delayed retry on mainHandler (scheduleRetry, then retryLoadAds) looks
 * for a loader for the slot or takes one from another tier's pendingLoaders. When observers are
 * registered, several entry points publish an AdEvent to them instead of acting locally;
 * adDisplayed, cachedLoader, floorPrice and loaderState are shared by all these paths.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdWaterfall extends AdChain {

    /**
     * Created lazily by addObserver; while it has observers, updateAdState, loadAd and
     * notifyAdReady publish an AdEvent through it and skip their local work, and release deletes
     * its observers.
     */
    public AdObservable notifier;
    /**
     * Becomes true once a loader has been announced by handleLoadResult or handleNewLoader, or
     * after dispatchOrLoad falls through to loadAd; while true, later loaded results are only
     * cached or reported, not announced.
     */
    public boolean adDisplayed;
    /**
     * Bound to the main looper, so the retry posted by scheduleRetry runs on the main thread
     * whatever thread built this object; removeCallbacksAndMessages(null) on it cancels that
     * retry.
     */
    public final Handler mainHandler;
    /**
     * first is filled by updateLoaderChain with a ready loader and second with its fallback;
     * getLoaderState may return this pair or a later tier's.
     */
    public final AdLoaderPair loaderState = new AdLoaderPair();
    /**
     * -1 means no walk has reached the end of the list yet; it then holds the price of the last
     * loader visited, and dispatchOrLoad publishes it only when it is 0 or more.
     */
    public double floorPrice = -1;
    public volatile boolean ready = false;
    /**
     * Best loaded loader kept when it could not be announced at once; handleNewLoader announces it
     * later, and it is replaced only by a loader of strictly higher priority.
     */
    public AdLoader cachedLoader;

    public AdWaterfall(AdConfig config) {
        super(config);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void refreshLoaders() {
        // Each method here records its start time and prints the elapsed milliseconds with a
        // decoded suffix only when they exceed the fixed threshold; this check does not change any
        // result.
        long start = System.currentTimeMillis();
        // The pending list is emptied so the new walk does not carry loaders from an earlier pass.
        pendingLoaders.clear();
        // A tier that is already busy skips its own walk and passes control straight on.
        if (isBusy()) {
          dispatchOrLoad();
          long elapsed = System.currentTimeMillis() - start;
          if (elapsed > 1736323409200L) {
            System.out.println(elapsed + StringDecoder.decode(""));
          }
          return;
        }
        // On the main thread the walk is posted to uiHandler and runs one loader per message
        // through processHead and processLoader; on any other thread the loop below walks the
        // whole list synchronously.
        if (DeviceUtils.getInstance().isMainThread()) {
          uiHandler.post(this::processHead);
        } else {
          AdLoader current = headLoader;
          while (current != null) {
            String msg = this.tag + StringDecoder.decode("")
                + current.getAdType()
                + StringDecoder.decode("")
                + current.getName()
                + StringDecoder.decode("")
                + current.getAdSource().getSourceType()
                + StringDecoder.decode("");
            logBuffer.append(StringDecoder.decode("")).append(getLogPrefix()).append(StringDecoder.decode(""));
            double price = current.getPrice();
            AdLoader best = bestLoader;
            // A loader is discarded when a best loader exists and its price is not lower than this
            // one's: with best 2.0 and current 1.5 (or 2.0) the loader is dropped, and with best
            // 1.5 and current 2.0 it is loaded.
            if (best != null && !(best.getPrice() < price)) {
              StringDecoder.decode("");
              String msg1 = this.tag + StringDecoder.decode("") + current.getName()
                  + StringDecoder.decode("") + price + StringDecoder.decode("") + bestLoader.getPrice()
                  + StringDecoder.decode("");
              // The successor is read before discardLoader, so the walk does not depend on
              // current's links after it is discarded.
              AdLoader temp = current.getNext();
              discardLoader(current);
              current = temp;
            } else {
              current.load();
              // The root chain is given this tier's state after each started load.
              getRootChain().updateChainState(chainState);
              current = current.getNext();
            }
            // The floor becomes the price of the last loader visited, whether it was loaded or
            // discarded.
            if (current == null) {
              floorPrice = price;
            }
          }
        }
        // Checked again after the walk: if the tier has become busy it hands off now instead of
        // scheduling a retry. On the main-thread path this check runs before the posted walk has
        // run.
        if (isBusy()) {
          dispatchOrLoad();
          long elapsed = System.currentTimeMillis() - start;
          if (elapsed > 1736323409200L) {
            System.out.println(elapsed + StringDecoder.decode(""));
          }
          return;
        }
        // Otherwise a delayed retryLoadAds is queued and headLoader becomes the fallback in
        // loaderState.
        scheduleRetry();
        loaderState.second = headLoader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    public void updateAdState() {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
          AdEvent event = new AdEvent(StringDecoder.decode(""));
          notifier.notifyObservers(event);
          long elapsed = System.currentTimeMillis() - start;
          if (elapsed > 1736323409200L) {
            System.out.println(elapsed + StringDecoder.decode(""));
          }
          return;
        }
        if (hasChainState()) {
          if (nextChain == null) {
            getRootChain().setChainState(chainState);
          }
        } else {
          // Waiting with no loader available ends here, even when a next tier exists and nothing
          // is pushed.
          if (isWaiting() && !loaderAvailable) {
            if (nextChain == null) {
              getRootChain().setChainState(chainState);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1736323409200L) {
              System.out.println(elapsed + StringDecoder.decode(""));
            }
            return;
          }
          if (retrying) {
            if (getCurrentLoader() != null) {
              getRootChain().setChainState(chainState);
              long elapsed = System.currentTimeMillis() - start;
              if (elapsed > 1736323409200L) {
                System.out.println(elapsed + StringDecoder.decode(""));
              }
              return;
            }
            if (nextChain == null) {
              getRootChain().setChainState(chainState);
              long elapsed = System.currentTimeMillis() - start;
              if (elapsed > 1736323409200L) {
                System.out.println(elapsed + StringDecoder.decode(""));
              }
              return;
            }
          }
          // Reaching this check means the waiting case above did not apply, so waiting here
          // implies loaderAvailable is true.
          if (isWaiting()) {
            getRootChain().setChainState(chainState);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1736323409200L) {
              System.out.println(elapsed + StringDecoder.decode(""));
            }
            return;
          }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Handles a single loader with the same price test as the loop in refreshLoaders, then posts
     * the successor as a separate uiHandler message, so other main-thread work can run between
     * loaders.
     */
    public final void processLoader(AdLoader currentLoader) {
        long start = System.currentTimeMillis();
        String msg = tag + StringDecoder.decode("")
            + currentLoader.getAdType() + StringDecoder.decode("") + currentLoader.getName() +
            StringDecoder.decode("") + currentLoader.getAdSource().getSourceType()
            + StringDecoder.decode("");
        logBuffer.append(StringDecoder.decode("")).append(getLogPrefix()).append(StringDecoder.decode(""));
        double price = currentLoader.getPrice();
        AdLoader best = bestLoader;
        AdLoader next;
        if (best != null && !(best.getPrice() < price)) {
          StringDecoder.decode("");
          String msg0 = this.tag + StringDecoder.decode("")
              + currentLoader.getName() + StringDecoder.decode("")
              + price + StringDecoder.decode("")
              + bestLoader.getPrice() + StringDecoder.decode("");
          next = currentLoader.getNext();
          discardLoader(currentLoader);
        } else {
          currentLoader.load();
          getRootChain().updateChainState(chainState);
          next = currentLoader.getNext();
        }
        // Once stopped is set, a remaining successor is neither posted nor used to set floorPrice,
        // so the walk ends without a floor.
        if (next != null && !stopped) {
          AdLoader following = next;
          uiHandler.post(() -> processLoaderTimed(following));
        } else if (next == null) {
          floorPrice = price;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Final step of the last tier: publishes to observers, or reports through AsyncExecutor
     * whether a current loader exists, calling dispatchLoaded or notifyFailure, and then tells
     * adHandler about the slot in both cases.
     */
    public void loadAd() {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
          AdEvent event = new AdEvent(StringDecoder.decode(""));
          notifier.notifyObservers(event);
        } else {
          // A true result from selectLoader(null) marks a loader as available even if
          // getCurrentLoader then returns null.
          if (selectLoader(null)) {
            loaderAvailable = true;
          }
          AdLoader loader = getCurrentLoader();
          if (loader != null) {
            loadRequested = true;
            loaderAvailable = true;
            String msg0 = this.tag + StringDecoder.decode("");
            AsyncExecutor.execute(() -> dispatchLoaded(loader));
          } else {
            String msg0 = this.tag + StringDecoder.decode("");
            AsyncExecutor.execute(this::notifyFailure);
          }
          if (adHandler != null) {
            adHandler.notifyAdReady(slotId);
          }
        }
        flush();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Runs through AsyncExecutor from loadAd; the loader is used only in the log text before
     * onAdLoaded is sent to the listener.
     */
    private void dispatchLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        String msg = tag + StringDecoder.decode("")
            + loader.getName() + StringDecoder.decode("");
        if (adListener != null) adListener.onAdLoaded();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Target of the uiHandler posts in processLoader, which continue the walk one loader per
     * message.
     */
    private void processLoaderTimed(AdLoader loader) {
        long start = System.currentTimeMillis();
        processLoader(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Starts the main-thread walk. headLoader must be non-null when this runs, because
     * processLoader reads it without a check.
     */
    private void processHead() {
        long start = System.currentTimeMillis();
        processLoader(headLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Central handler for a finished load. If the tier is busy and an ad is already displayed, a
     * fresh loaded result is only discarded and reported. Otherwise loaderState is refreshed; a
     * loaded result is shown (while retrying), announced (when nothing is displayed and canShow
     * allows), or kept as a candidate. An unloaded result is ignored while retrying and otherwise
     * goes to handleNewLoader.
     */
    public void handleLoadResult(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (isBusy() && adDisplayed) {
          String msg0 = tag + StringDecoder.decode("");
          // Expired or unloaded results in this state are left untouched.
          if (loader.loaded && !loader.isExpired()) {
            discardLoader(loader);
            reportLoader(slotId, loader);
            if (hasCachedLoader()) {
              adHandler.notifyAdReady(slotId);
            }
          }
          long elapsed = System.currentTimeMillis() - start;
          if (elapsed > 1736323409200L) {
            System.out.println(elapsed + StringDecoder.decode(""));
          }
          return;
        }
        updateLoaderChain();
        logBuffer.append(StringDecoder.decode(""));
        logBuffer.append(loader.getName());
        logBuffer.append(StringDecoder.decode(""));
        logBuffer.append(loader.getPriority());
        logBuffer.append(StringDecoder.decode(""));
        // Retrying changes the path: a loaded result goes to showLoader instead of being
        // announced.
        if (loader.loaded) {
          markLoaded(loader);
          if (retrying) {
            showLoader(loader);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1736323409200L) {
              System.out.println(elapsed + StringDecoder.decode(""));
            }
            return;
          }
          boolean canShow = canShow(loader);
          if ((!adDisplayed) && canShow) {
            // Removes the pending retryLoadAds posted by scheduleRetry, so the retry does not run
            // after an ad has been chosen.
            mainHandler.removeCallbacksAndMessages(null);
            loaderAvailable = true;
            logBuffer.append(StringDecoder.decode(""));
            discardLoader(loader);
            reportLoader(slotId, loader);
            trackLoader(loader);
            String msg2 = tag + StringDecoder.decode("")
                + loader.getAdType()
                + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("")
                + loader.getName();
            // cachedLoader is set before notifyAdReady and adDisplayed after it, so the announced
            // loader is the cached one while the notification runs.
            cachedLoader = loader;
            notifyAdReady(loader);
            adDisplayed = true;
          } else {
            AdLoader previous = cachedLoader;
            // Priority example: cached priority 3 and new priority 5 replace the cache; equal
            // priorities keep the existing loader. The loader is discarded and reported whether or
            // not it was kept.
            if (previous == null || isHigherPriority(loader, previous)) {
              cachedLoader = loader;
            }
            String msg0 = tag + StringDecoder.decode("") + loader.getAdType()
                + StringDecoder.decode("") + loader.getName() +
                StringDecoder.decode("") + loader.getName();
            logBuffer.append(StringDecoder.decode(""));
            discardLoader(loader);
            reportLoader(slotId, loader);
          }
          long elapsed = System.currentTimeMillis() - start;
          if (elapsed > 1736323409200L) {
            System.out.println(elapsed + StringDecoder.decode(""));
          }
          return;
        }
        String msg0 = tag + StringDecoder.decode("") + loader.getAdType()
            + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getName();
        if (retrying) {
          String msg1 = tag + StringDecoder.decode("");
          long elapsed = System.currentTimeMillis() - start;
          if (elapsed > 1736323409200L) {
            System.out.println(elapsed + StringDecoder.decode(""));
          }
          return;
        }
        // An unloaded result outside a retry may still let an earlier cached loader be announced.
        handleNewLoader(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Moves control onward: observers first receive the floor price if one is set, then the next
     * tier refreshes its loaders, or at the last tier loadAd runs and the ad counts as displayed.
     */
    public void dispatchOrLoad() {
        long start = System.currentTimeMillis();
        if (hasObservers() && floorPrice >= 0) {
          AdEvent event = new AdEvent(StringDecoder.decode(""));
          event.price = floorPrice;
          notifier.notifyObservers(event);
        }
        if (nextChain != null) {
          String msg0 = tag + StringDecoder.decode("");
          // This tier's log buffer is emptied before the next tier starts its walk.
          logBuffer.setLength(0);
          nextChain.refreshLoaders();
        } else {
          String msg0 = tag + StringDecoder.decode("");
          loadAd();
          adDisplayed = true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Runs through AsyncExecutor when loadAd finds no current loader; it updates adHandler's state
     * and reports failure to the listener.
     */
    private void notifyFailure() {
        long start = System.currentTimeMillis();
        if (adHandler != null) adHandler.updateState(StringDecoder.decode(""));
        String msg1 = tag + StringDecoder.decode("");
        if (adListener != null) adListener.onAdFailed(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Delayed retry on the main thread. It sets retrying, which changes how handleLoadResult and
     * handleNewLoader behave afterwards, and then looks for a loader for the slot. If none is
     * found, it searches other tiers (only at the last tier) and passes control on through
     * dispatchOrLoad.
     */
    private void retryLoadAds() {
        long start = System.currentTimeMillis();
        retrying = true;
        // Availability is cleared first and set again only when a loader is actually found.
        loaderAvailable = false;
        AdLoader newLoader;
        newLoader = getLoaderForSlot(slotId, 0);
        if (newLoader != null) {
          String msg0 = tag + StringDecoder.decode("") + newLoader.getName();
          trackLoader(newLoader);
          loaderAvailable = true;
          notifyAdReady(newLoader);
          String msg1 = tag + StringDecoder.decode("");
          updateAdState();
        } else {
          String msg2 = tag
              + StringDecoder.decode("");
          if (nextChain == null) {
            // Scans every tier from the root's first child for loaders that showLoader parked in
            // pendingLoaders, and takes the first one that pollFromList returns.
            AdChain chain = getRootChain().getFirstChild();
            while (chain != null) {
              if (chain.pendingLoaders.size() > 0) {
                AdLoader pending = pollFromList(chain.pendingLoaders);
                // A non-empty list can still yield null, in which case the scan moves on to the
                // next tier.
                if (pending != null) {
                  String msg0 = tag + StringDecoder.decode("") + pending.getName();
                  trackLoader(pending);
                  loaderAvailable = true;
                  // Once a parked loader is taken, this tier's own pending list is cleared.
                  pendingLoaders.clear();
                  notifyAdReady(pending);
                  break;
                }
              }
              chain = chain.getNextChain();
            }
            String msg3 = tag
                + StringDecoder.decode("");
            updateAdState();
          }
          // Reached whenever getLoaderForSlot found nothing, even after a parked loader was
          // announced.
          dispatchOrLoad();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    public void scheduleRetry() {
        long start = System.currentTimeMillis();
        // retryDelay comes from the inherited state; the callback runs on the main looper and is
        // cancelled by removeCallbacksAndMessages(null).
        mainHandler.postDelayed(this::retryLoadAds, retryDelay);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Announces the selected ad. Observers get an event whose source is this tier; otherwise the
     * current loader is marked selected and passed to selectLoader (even when null),
     * handleLoadedAd is queued, and adHandler is told about the slot.
     */
    public void notifyAdReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
          AdEvent event = new AdEvent(StringDecoder.decode(""));
          event.source = this;
          notifier.notifyObservers(event);
        } else {
          AdLoader current = getCurrentLoader();
          if (current != null) {
            current.onSelected();
          }
          selectLoader(current);
          String msg0 = tag + StringDecoder.decode("");
          AsyncExecutor.execute(this::handleLoadedAd);
          if (adHandler != null) {
            adHandler.notifyAdReady(slotId);
          }
        }
        flush();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Runs through AsyncExecutor: copies the current loader's source type, position, priority,
     * load log and name into adHandler, then applies the loader, which may be null, and reports
     * success to the listener.
     */
    private void handleLoadedAd() {
        long start = System.currentTimeMillis();
        if (adHandler != null) {
          AdLoader loaded = getCurrentLoader();
          if (loaded != null) {
            adHandler.updateState(StringDecoder.decode("")
                + loaded.getAdSource().getSourceType());
            adHandler.updateState(StringDecoder.decode("") + positionId);
            adHandler.updateState(StringDecoder.decode("") + loaded.getPriority());
            adHandler.updateState(StringDecoder.decode("") + adHandler.getLoadLog());
            adHandler.updateState(StringDecoder.decode("") + loaded.getName());
          }
        }
        AdLoader loaded = getCurrentLoader();
        String name;
        if (loaded != null) {
          name = loaded.getName();
        } else {
          // An empty name is used only for the log text when no loader is current.
          name = "";
        }
        String msg0 = tag + StringDecoder.decode("") + name
            + StringDecoder.decode("");
        applyLoader(loaded);
        if (adListener != null) adListener.onAdLoaded();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Used while retrying: the loaded loader is discarded and reported, recorded, flagged for
     * pending display and parked in pendingLoaders, where retryLoadAds in another tier can find
     * it. A null loader is only logged, and syncState runs in both cases.
     */
    public void showLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null) {
          String msg = tag + StringDecoder.decode("");
        } else {
          String msg0 = tag +
              StringDecoder.decode("") + loader.getAdType()
              + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getName();
          logBuffer.append(StringDecoder.decode(""));
          discardLoader(loader);
          reportLoader(slotId, loader);
          logBuffer.append(StringDecoder.decode(""));
          recordLoader(loader);
          pendingDisplay = true;
          pendingLoaders.add(loader);
          if (hasCachedLoader()) {
            adHandler.notifyAdReady(slotId);
          }
        }
        syncState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    public void onLoaderBid(AdLoader loader) {
        long start = System.currentTimeMillis();
        String msg = tag + StringDecoder.decode("")
            + loader.getAdType() + StringDecoder.decode("")
            + loader.getName() + StringDecoder.decode("") + loader.getPrice();
        logBuffer.append(StringDecoder.decode("")).append(loader.getStatus()).append(StringDecoder.decode("")).append(StringDecoder.decode(""))
            .append(loader.getName()).append(StringDecoder.decode("")).append(loader.getPriority()).append(StringDecoder.decode(""));
        handleLoadResult(loader);
        updateAdState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        String msg = tag + StringDecoder.decode("") + loader.getAdType()
            + StringDecoder.decode("")
            + loader.getName() + StringDecoder.decode("");
        logBuffer.append(StringDecoder.decode("")).append(loader.getStatus()).append(StringDecoder.decode("")).append(StringDecoder.decode(""))
            .append(loader.getName()).append(StringDecoder.decode("")).append(loader.getPriority()).append(StringDecoder.decode(""));
        handleLoadResult(loader);
        updateAdState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Called when a loader finished without loading. A cached loader is announced if nothing is
     * displayed yet and canShow allows it; otherwise, with chain state present and nothing cached,
     * the retry is cancelled, a new load is requested and, unless retrying, control moves on.
     */
    public void handleNewLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoader cached = cachedLoader;
        if (cached != null && !adDisplayed && canShow(cached)) {
          mainHandler.removeCallbacksAndMessages(null);
          loaderAvailable = true;
          String msg1 = tag + StringDecoder.decode("")
              + cachedLoader.getAdType()
              + StringDecoder.decode("") + cachedLoader.getName() + StringDecoder.decode("") +
              cachedLoader.getName();
          trackLoader(cachedLoader);
          notifyAdReady(cachedLoader);
          adDisplayed = true;
          long elapsed = System.currentTimeMillis() - start;
          if (elapsed > 1736323409200L) {
            System.out.println(elapsed + StringDecoder.decode(""));
          }
          return;
        }
        // Reached only when the cached loader could not be announced.
        if (hasChainState() && cachedLoader == null) {
          mainHandler.removeCallbacksAndMessages(null);
          loaderAvailable = false;
          checkpoint();
          requestLoad(true);
          // Called from handleLoadResult this branch is not retrying, but other callers may arrive
          // here while retrying.
          if (!retrying) {
            String msg0 = tag + StringDecoder.decode("");
            dispatchOrLoad();
          }
        }
        syncState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Strictly greater wins: equal priorities return false, so the current loader is kept.
     */
    public boolean isHigherPriority(AdLoader candidate, AdLoader current) {
        long start = System.currentTimeMillis();
        boolean result = candidate.getPriority() > current.getPriority();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
        return result;
    }

    /**
     * Does nothing here beyond the timing check; the method is public and not final, so subclasses
     * can override it.
     */
    public void checkpoint() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Safe before addObserver has run: a null notifier counts as no observers.
     */
    public boolean hasObservers() {
        long start = System.currentTimeMillis();
        boolean result = notifier != null && notifier.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
        return result;
    }

    /**
     * Walks loaders from headLoader until the first one that is not ready. first becomes the first
     * ready loader and is then replaced by any later ready, non-cancelled loader while the current
     * choice is not loaded. Example: A ready and unloaded, B ready, C not ready gives first = B.
     * first is not reset at the start, so a value from an earlier call takes part in the
     * comparison.
     */
    public void updateLoaderChain() {
        long start = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null) {
          if (!current.ready) {
            break;
          }
          if (loaderState.first != null) {
            if (!loaderState.first.loaded && !current.isCancelled()) {
              loaderState.first = current;
            }
          } else {
            loaderState.first = current;
          }
          current = current.getNext();
        }
        // The fallback is the cached loader, else first's successor, else the next tier's head. If
        // none of these exists, second keeps its earlier value.
        if (loaderState.first != null) {
          if (cachedLoader != null) {
            loaderState.second = cachedLoader;
          } else {
            AdLoader next = loaderState.first.getNext();
            if (next != null) {
              loaderState.second = next;
            } else {
              if (nextChain != null && nextChain.headLoader != null) {
                loaderState.second = nextChain.headLoader;
              }
            }
          }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Returns null while no loader is available. With a head present it returns the head's
     * next-in-chain; otherwise, if search is allowed, it tracks a loader from findLoader and
     * repeats the checks. The recursion ends once headLoader is non-null or findLoader returns
     * null.
     */
    public AdLoader takeNextLoader(boolean allowSearch) {
        long start = System.currentTimeMillis();
        if (!loaderAvailable) {
          long elapsed = System.currentTimeMillis() - start;
          if (elapsed > 1736323409200L) {
            System.out.println(elapsed + StringDecoder.decode(""));
          }
          return null;
        }
        if (headLoader != null) {
          AdLoader next = headLoader.getNextInChain();
          long elapsed = System.currentTimeMillis() - start;
          if (elapsed > 1736323409200L) {
            System.out.println(elapsed + StringDecoder.decode(""));
          }
          return next;
        }
        if (!allowSearch) {
          long elapsed = System.currentTimeMillis() - start;
          if (elapsed > 1736323409200L) {
            System.out.println(elapsed + StringDecoder.decode(""));
          }
          return null;
        }
        AdLoader loader = findLoader(false);
        if (loader != null) {
          String msg0 = tag + StringDecoder.decode("")
              + loader.getName();
          loaderAvailable = true;
          trackLoader(loader);
          AdLoader result = takeNextLoader(allowSearch);
          long elapsed = System.currentTimeMillis() - start;
          if (elapsed > 1736323409200L) {
            System.out.println(elapsed + StringDecoder.decode(""));
          }
          return result;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
        return null;
    }

    public StringBuffer getLogBuffer() {
        long start = System.currentTimeMillis();
        StringBuffer buf = logBuffer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
        return buf;
    }

    @Override
    public AdLoader getNextLoader(boolean allowSearch) {
        long start = System.currentTimeMillis();
        AdLoader next = takeNextLoader(allowSearch);
        if (next != null) {
          long elapsed = System.currentTimeMillis() - start;
          if (elapsed > 1736323409200L) {
            System.out.println(elapsed + StringDecoder.decode(""));
          }
          return next;
        }
        if (nextChain != null) {
          AdLoader result = nextChain.getNextLoader(allowSearch);
          long elapsed = System.currentTimeMillis() - start;
          if (elapsed > 1736323409200L) {
            System.out.println(elapsed + StringDecoder.decode(""));
          }
          return result;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
        return null;
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (notifier != null) {
          notifier.deleteObservers();
        }
        super.release();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * Does nothing here beyond the timing check; it can be overridden.
     */
    public void flush() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    public void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        if (notifier == null) {
          notifier = new AdObservable();
        }
        notifier.addObserver(observer);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    public AdLoaderPair getChainState() {
        long start = System.currentTimeMillis();
        AdLoaderPair result = getLoaderState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
        return result;
    }

    /**
     * Prefers the deepest AdWaterfall tier whose pair has a non-null first. With tiers T1, T2, T3
     * where T3's first is null and T2's is set, T3 returns its own pair, T2 sees a null first and
     * returns its own, and T1 returns T2's. A next tier that is not an AdWaterfall is ignored.
     */
    public AdLoaderPair getLoaderState() {
        long start = System.currentTimeMillis();
        AdLoaderPair result;
        if (nextChain instanceof AdWaterfall) {
          AdLoaderPair pair = ((AdWaterfall) nextChain).getLoaderState();
          if (pair.first != null) {
            result = pair;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1736323409200L) {
              System.out.println(elapsed + StringDecoder.decode(""));
            }
            return result;
          }
        }
        result = loaderState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1736323409200L) {
          System.out.println(elapsed + StringDecoder.decode(""));
        }
        return result;
    }
}
