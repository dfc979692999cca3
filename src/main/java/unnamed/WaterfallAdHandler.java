/*
 * Drives showing an ad from a waterfall of loaders. showAd hands off to the static loadAndShow,
 * which takes the next loader and checks whether it is usable. If it is, loadAndShow shows a
 * loader created from it or from an alternative. If not, it retries with the best remaining
 * loader, or else reports an AdError to the listener; with no next loader at all it passes the
 * call to a chained waterfall. isAdReady uses the same loader lookup, swapping an expired loader
 * for a compatible one and asking again. Every method except the constructor times itself and
 * prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

/**
 * The show logic lives in static helpers, so loadAndShow can also drive any AdWaterfall, including
 * the chained one reached through showAd.
 */
public class WaterfallAdHandler extends AdWaterfall {
   /**
    * sourceTag and chainTag are read right after super(config), so logTag carries whatever values
    * the superclass set up, joined with the placement id between decoded separators.
    */
   public WaterfallAdHandler(AdConfig config) {
       super(config);
       this.logTag = StringDecoder.decode("");
       this.logTag += this.sourceTag;
       this.logTag += StringDecoder.decode("");
       this.logTag += config.getPlacementId();
       this.logTag += StringDecoder.decode("");
       this.logTag += this.chainTag;
       this.logTag += StringDecoder.decode("");
   }

   /**
    * Every path either shows a loader, recurses through showAd with a swapped loader, delegates to
    * the chain, or calls listener.onError; the -500 fallback paths also clear loading and return
    * early.
    */
   public static void loadAndShow(AdWaterfall waterfall, Activity activity, int flags) {
       long beginMs = System.currentTimeMillis();
       String adKey = waterfall.adPlacement;
       String logMessage = waterfall.logTag;
       logMessage += StringDecoder.decode("");
       // next is taken before any list change, and best is picked from the whole list at that
       // moment, so best reflects loaders that may later be removed.
       AdLoader next = waterfall.getNextLoader(true);
       AdLoader best = selectBestLoader(waterfall.loaders);
       // The policy is updated for cacheKey only when there is at least one loader.
       if (waterfall.loaders.size() > 0) {
           waterfall.getPolicy().update(waterfall.cacheKey);
       }
       if (next != null) {
           next.bindWaterfall(waterfall);
           logMessage = waterfall.logTag;
           logMessage += StringDecoder.decode("");
           boolean expired = next.isExpired();
           boolean invalid = AdLoaderUtil.isInvalid(next);
           // A loader that is neither expired nor invalid still counts as expired when its source allows a reload
           if (!expired && !invalid && AdSourceChecker.isSupported(next.getSource().getSourceType(), next.getPriority(), next.getPriority() == 0)
                   && waterfall.shouldReload(next)) {
               expired = true;
           }
           if (!expired && !invalid) {
               logMessage = waterfall.logTag;
               logMessage += StringDecoder.decode("");
               logMessage += next.getLogName();
               // The skip result is passed as the degrade flag to findAlternative or selectPair,
               // which pick a replacement for next.
               boolean degrade = AdLoaderPolicy.shouldSkip(next);
               AdLoader alternative;
               // Sequential mode: a found alternative replaces next as the current state, and next
               // is saved to the cache only if it was never shown.
               if (!waterfall.isParallel) {
                   alternative = waterfall.findAlternative(next, degrade);
                   if (alternative != null) {
                       waterfall.logBuilder.append(StringDecoder.decode(""));
                       waterfall.removeLoader(next);
                       waterfall.setLoaderState(alternative);
                       if (!next.isShown()) {
                           waterfall.saveToCache(waterfall.cacheKey, next);
                           waterfall.getPolicy().update(waterfall.cacheKey);
                       }
                       logMessage = waterfall.logTag;
                       logMessage += StringDecoder.decode("");
                       logMessage += String.valueOf(alternative.getWeight());
                       logMessage += StringDecoder.decode("");
                       logMessage += String.valueOf(next.getWeight());
                       logMessage += StringDecoder.decode("");
                   } else if (AdLoaderPolicy.shouldFallback(next)) {
                       adKey = StringDecoder.decode("");
                       logMessage = waterfall.logTag;
                       logMessage += StringDecoder.decode("");
                       AdStatistics.record(next.getStatisticsAdBean(), 1);
                       if (!next.isShown()) {
                           waterfall.logBuilder.append(StringDecoder.decode(""));
                           waterfall.removeLoader(next);
                           waterfall.saveToCache(waterfall.cacheKey, next);
                           waterfall.getPolicy().update(waterfall.cacheKey);
                       } else {
                           adKey = waterfall.logTag;
                           adKey += StringDecoder.decode("");
                           next.consume();
                       }
                       waterfall.loading = false;
                       AdListener2 adListener2 = waterfall.listener;
                       if (adListener2 != null) {
                           adListener2.onError(new AdError(-500, StringDecoder.decode("")));
                       }
                       long elapsedTime = System.currentTimeMillis() - beginMs;
                       if (elapsedTime > 1736323409227L) {
                           System.out.println(elapsedTime + StringDecoder.decode(""));
                       }
                       return;
                   } else {
                       logMessage = waterfall.logTag;
                       logMessage += StringDecoder.decode("");
                       alternative = next;
                   }
               } else {
                   // Parallel mode: selectPair returns two slots, the replacement at index 0 and a
                   // following loader at index 1 that is used only in the link below.
                   AdLoader[] candidates = waterfall.selectPair(next, degrade);
                   alternative = candidates[0];
                   AdLoader following = candidates[1];
                   if (alternative != null) {
                       // Unlike the sequential branch, a shown next is consumed before removal
                       // here, and the fallback statistic is recorded even when an alternative
                       // exists.
                       if (next.isShown()) {
                           next.consume();
                       }
                       waterfall.logBuilder.append(StringDecoder.decode(""));
                       waterfall.removeLoader(next);
                       waterfall.setLoaderState(alternative);
                       if (!next.isShown()) {
                           waterfall.saveToCache(waterfall.cacheKey, next);
                           waterfall.getPolicy().update(waterfall.cacheKey);
                       }
                       if (AdLoaderPolicy.shouldFallback(next)) {
                           AdStatistics.record(next.getStatisticsAdBean(), 1);
                       }
                       logMessage = waterfall.logTag;
                       logMessage += StringDecoder.decode("");
                       logMessage += String.valueOf(alternative.getWeight());
                       logMessage += StringDecoder.decode("");
                       logMessage += String.valueOf(next.getWeight());
                       logMessage += StringDecoder.decode("");
                   } else if (AdLoaderPolicy.shouldFallback(next)) {
                       adKey = StringDecoder.decode("");
                       logMessage = waterfall.logTag;
                       logMessage += StringDecoder.decode("");
                       AdStatistics.record(next.getStatisticsAdBean(), 1);
                       if (!next.isShown()) {
                           waterfall.logBuilder.append(StringDecoder.decode(""));
                           waterfall.removeLoader(next);
                           waterfall.saveToCache(waterfall.cacheKey, next);
                           waterfall.getPolicy().update(waterfall.cacheKey);
                       } else {
                           adKey = waterfall.logTag;
                           adKey += StringDecoder.decode("");
                           next.consume();
                       }
                       waterfall.loading = false;
                       AdListener2 adListener2 = waterfall.listener;
                       if (adListener2 != null) {
                           adListener2.onError(new AdError(-500, StringDecoder.decode("")));
                       }
                       long elapsedTime = System.currentTimeMillis() - beginMs;
                       if (elapsedTime > 1736323409227L) {
                           System.out.println(elapsedTime + StringDecoder.decode(""));
                       }
                       return;
                   } else {
                       logMessage = waterfall.logTag;
                       logMessage += StringDecoder.decode("");
                       alternative = next;
                   }
                   // Linking runs for both outcomes that reach here, whether alternative is a
                   // replacement or next itself; the fallback case returned earlier.
                   AdChainUtils.link(alternative, next, following);
               }
               // The ad shown is a fresh loader built from alternative with the waterfall's
               // config, policy, sequence, chainState and listener, and it is bound to this
               // waterfall before show.
               AdLoader nextLoader = alternative.createNext(waterfall.config, waterfall.getPolicy(), waterfall.sequence, waterfall.chainState, waterfall.listener);
               nextLoader.bindWaterfall(waterfall);
               nextLoader.show(activity, flags);
           } else {
               // Expired or invalid: buildResult turns the two flags into the error that is
               // reported if no replacement is found.
               AdError adError = waterfall.buildResult(next, expired, invalid);
               logMessage = waterfall.logTag;
               logMessage += adError.getMessage();
               logMessage += StringDecoder.decode("");
               logMessage += next.getLogName();
               // A best loader found earlier is simply taken out of the list; otherwise next is
               // removed and a loader of the same bidding kind is searched, and finding next
               // itself counts as none.
               if (best != null) {
                   waterfall.loaders.remove(best);
                   logMessage = waterfall.logTag;
                   logMessage += StringDecoder.decode("");
                   logMessage += best.getLogName();
               } else {
                   waterfall.removeLoader(next);
                   AdLoader candidate = waterfall.findNextLoader(next.isBidding(), true);
                   best = candidate == next ? null : candidate;
                   if (best != null) {
                       logMessage = waterfall.logTag;
                       logMessage += StringDecoder.decode("");
                       logMessage += best.getLogName();
                   }
               }
               // Retry: next goes back into the list without being made current, best becomes the
               // state, and showAd re-enters loadAndShow with that state.
               if (best != null) {
                   logMessage = waterfall.logTag;
                   logMessage += StringDecoder.decode("");
                   logMessage += best.getLogName();
                   waterfall.logBuilder.append(StringDecoder.decode(""));
                   waterfall.insertLoader(next, false);
                   waterfall.setLoaderState(best);
                   waterfall.showAd(activity, flags);
               } else {
                   logMessage = waterfall.logTag;
                   logMessage += StringDecoder.decode("");
                   String fullError = String.valueOf(adError.getCode());
                   fullError += StringDecoder.decode("");
                   fullError += adError.getMessage();
                   next.report(waterfall.getPolicy(), fullError);
                   AdListener2 adListener2 = waterfall.listener;
                   if (adListener2 != null) {
                       adListener2.onError(adError);
                   }
               }
           }
       } else {
           // No next loader: a chained waterfall gets the whole show call, and only without one is
           // loading cleared and an error raised.
           if (waterfall.chain != null) {
               logMessage = waterfall.logTag;
               logMessage += StringDecoder.decode("");
               waterfall.chain.showAd(activity, flags);
           } else {
               logMessage = waterfall.logTag;
               logMessage += StringDecoder.decode("");
               waterfall.loading = false;
               int code;
               String errMsg;
               // The error code is 509 when the policy reports chainState as available, and 500
               // otherwise.
               if (waterfall.getPolicy().isAvailable(waterfall.chainState)) {
                   code = 509;
                   errMsg = StringDecoder.decode("");
               } else {
                   code = 500;
                   errMsg = StringDecoder.decode("");
               }
               AdListener2 adListener2 = waterfall.listener;
               if (adListener2 != null) {
                   adListener2.onError(new AdError(code, errMsg));
               }
           }
       }
       long elapsedTime = System.currentTimeMillis() - beginMs;
       if (elapsedTime > 1736323409227L) {
           System.out.println(elapsedTime + StringDecoder.decode(""));
       }
   }

   // Picks the loader with the highest weight, then the highest priority, then the highest cpm
   public static AdLoader selectBestLoader(List<AdLoader> loaders) {
       long beginMs = System.currentTimeMillis();
       AdLoader result = null;
       Iterator<AdLoader> i = loaders.iterator();
       while (i.hasNext()) {
           AdLoader loader = i.next();
           // Compares weight, then priority, then cpm, each only when the previous keys tie; e.g.
           // weights 3 and 3 with priorities 1 and 2 pick the second, while equal weight and
           // priority with cpm 1.5 and 2.0 pick 2.0. Comparisons are strict, so a full tie keeps
           // the earlier loader, and an empty list returns null.
           if (result == null || (result.getWeight() != loader.getWeight() ? result.getWeight() < loader.getWeight() : (result.getPriority() != loader.getPriority() ? result.getPriority() < loader.getPriority() : result.getCpm() < loader.getCpm()))) {
               result = loader;
           }
       }
       long elapsedMs = System.currentTimeMillis() - beginMs;
       if (elapsedMs > 1736323409227L) {
           System.out.println(elapsedMs + StringDecoder.decode(""));
       }
       return result;
   }

   @Override
    public void showAd(Activity activity, int flags) {
       long beginMs = System.currentTimeMillis();
       // Timing here wraps the whole loadAndShow call, including any recursion through showAd.
       WaterfallAdHandler.loadAndShow(this, activity, flags);
       long elapsedMs = System.currentTimeMillis() - beginMs;
       if (elapsedMs > 1736323409227L) {
           System.out.println(elapsedMs + StringDecoder.decode(""));
       }
   }

   @Override
    public boolean isAdReady() {
       long beginMs = System.currentTimeMillis();
       AdLoader current = this.takeNextLoader(true);
       if (current == null) {
           if (this.chain != null) {
               boolean chainReady = this.chain.isAdReady();
               long elapsedMs = System.currentTimeMillis() - beginMs;
               if (elapsedMs > 1736323409227L) {
                   System.out.println(elapsedMs + StringDecoder.decode(""));
               }
               return chainReady;
           }
           long elapsedMs = System.currentTimeMillis() - beginMs;
           if (elapsedMs > 1736323409227L) {
               System.out.println(elapsedMs + StringDecoder.decode(""));
           }
           return false;
       }
       // The OR group is ANDed with isExpired, so the branch runs exactly when current is expired;
       // a loader that is not expired reports ready whether or not it was shown.
       if ((current.isShown() || current.isExpired() || current.isBidding()) && current.isExpired()) {
           // A compatible loader of the same bidding kind replaces the expired one, and the
           // recursive call re-reads the next loader so it checks the swapped state; without a
           // replacement the answer is false.
           AdLoader loader = this.findCompatibleLoader(current.isBidding());
           if (loader != null) {
               String logMessage = this.logTag;
               logMessage += StringDecoder.decode("");
               logMessage += loader.getLogName();
               this.logBuilder.append(StringDecoder.decode(""));
               this.removeLoader(current);
               this.setLoaderState(loader);
               boolean result = this.isAdReady();
               long elapsedMs = System.currentTimeMillis() - beginMs;
               if (elapsedMs > 1736323409227L) {
                   System.out.println(elapsedMs + StringDecoder.decode(""));
               }
               return result;
           }
           long elapsedMs = System.currentTimeMillis() - beginMs;
           if (elapsedMs > 1736323409227L) {
               System.out.println(elapsedMs + StringDecoder.decode(""));
           }
           return false;
       }
       long elapsedMs = System.currentTimeMillis() - beginMs;
       if (elapsedMs > 1736323409227L) {
           System.out.println(elapsedMs + StringDecoder.decode(""));
       }
       return true;
   }
}
