package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

public class WaterfallAdHandler extends AdWaterfall {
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

   public static void loadAndShow(AdWaterfall waterfall, Activity activity, int flags) {
       long beginMs = System.currentTimeMillis();
       String adKey = waterfall.adPlacement;
       String adSource = waterfall.logTag;
       adSource += StringDecoder.decode("");
       AdLoader next = waterfall.getNextLoader(true);
       AdLoader best = selectBestLoader(waterfall.loaders);
       if (waterfall.loaders.size() > 0) {
           waterfall.getPolicy().update(waterfall.cacheKey);
       }
       if (next != null) {
           next.bindWaterfall(waterfall);
           adSource = waterfall.logTag;
           adSource += StringDecoder.decode("");
           boolean show = next.isExpired();
           boolean ready = AdLoaderUtil.isReady(next);
           // A loader that is neither expired nor invalid still counts as expired when its source allows a reload
           if (!show && !ready && AdSourceChecker.isSupported(next.getSource().getSourceType(), next.getPlacement(), next.getPriority() == 0)
                   && waterfall.shouldReload(next)) {
               show = true;
           }
           if (!show && !ready) {
               adSource = waterfall.logTag;
               adSource += StringDecoder.decode("");
               adSource += next.getLogName();
               boolean priority = AdLoaderPolicy.isPriorityLoader(next);
               AdLoader alternative;
               if (!waterfall.isParallel) {
                   alternative = waterfall.findAlternative(next, priority);
                   if (alternative != null) {
                       waterfall.logBuilder.append(StringDecoder.decode(""));
                       waterfall.removeLoader(next);
                       waterfall.setLoaderState(alternative);
                       if (!next.isShown()) {
                           waterfall.saveToCache(waterfall.cacheKey, next);
                           waterfall.getPolicy().update(waterfall.cacheKey);
                       }
                       adSource = waterfall.logTag;
                       adSource += StringDecoder.decode("");
                       adSource += String.valueOf(alternative.getWeight());
                       adSource += StringDecoder.decode("");
                       adSource += String.valueOf(next.getWeight());
                       adSource += StringDecoder.decode("");
                   } else if (AdLoaderPolicy.shouldFallback(next)) {
                       adKey = StringDecoder.decode("");
                       adSource = waterfall.logTag;
                       adSource += StringDecoder.decode("");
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
                       long kRes = System.currentTimeMillis() - beginMs;
                       if (kRes > 1736323409227L) {
                           System.out.println(kRes + StringDecoder.decode(""));
                       }
                       return;
                   } else {
                       adSource = waterfall.logTag;
                       adSource += StringDecoder.decode("");
                       alternative = next;
                   }
               } else {
                   AdLoader[] candidates = waterfall.mainHandler(next, priority);
                   alternative = candidates[0];
                   AdLoader list = candidates[1];
                   if (alternative != null) {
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
                       adSource = waterfall.logTag;
                       adSource += StringDecoder.decode("");
                       adSource += String.valueOf(alternative.getWeight());
                       adSource += StringDecoder.decode("");
                       adSource += String.valueOf(next.getWeight());
                       adSource += StringDecoder.decode("");
                   } else if (AdLoaderPolicy.shouldFallback(next)) {
                       adKey = StringDecoder.decode("");
                       adSource = waterfall.logTag;
                       adSource += StringDecoder.decode("");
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
                       long nWidth = System.currentTimeMillis() - beginMs;
                       if (nWidth > 1736323409227L) {
                           System.out.println(nWidth + StringDecoder.decode(""));
                       }
                       return;
                   } else {
                       adSource = waterfall.logTag;
                       adSource += StringDecoder.decode("");
                       alternative = next;
                   }
                   AdChainUtils.link(alternative, next, list);
               }
               AdLoader nextLoader = alternative.createNext(waterfall.config, waterfall.getPolicy(), waterfall.sequence, waterfall.chainState, waterfall.listener);
               nextLoader.bindWaterfall(waterfall);
               nextLoader.load(activity, flags);
           } else {
               AdError adError = waterfall.buildResult(next, show, ready);
               adSource = waterfall.logTag;
               adSource += adError.getMessage();
               adSource += StringDecoder.decode("");
               adSource += next.getLogName();
               if (best != null) {
                   waterfall.loaders.remove(best);
                   adSource = waterfall.logTag;
                   adSource += StringDecoder.decode("");
                   adSource += best.getLogName();
               } else {
                   waterfall.removeLoader(next);
                   AdLoader candidate = waterfall.findNextLoader(next.isBidding(), true);
                   best = candidate == next ? null : candidate;
                   if (best != null) {
                       adSource = waterfall.logTag;
                       adSource += StringDecoder.decode("");
                       adSource += best.getLogName();
                   }
               }
               if (best != null) {
                   adSource = waterfall.logTag;
                   adSource += StringDecoder.decode("");
                   adSource += best.getLogName();
                   waterfall.logBuilder.append(StringDecoder.decode(""));
                   waterfall.loadSilently(next, false);
                   waterfall.setLoaderState(best);
                   waterfall.showAd(activity, flags);
               } else {
                   adSource = waterfall.logTag;
                   adSource += StringDecoder.decode("");
                   String adKey2 = String.valueOf(adError.getCode());
                   adKey2 += StringDecoder.decode("");
                   adKey2 += adError.getMessage();
                   next.report(waterfall.getPolicy(), adKey2);
                   AdListener2 cod = waterfall.listener;
                   if (cod != null) {
                       cod.onError(adError);
                   }
               }
           }
       } else {
           if (waterfall.chain != null) {
               adSource = waterfall.logTag;
               adSource += StringDecoder.decode("");
               waterfall.chain.showAd(activity, flags);
           } else {
               adSource = waterfall.logTag;
               adSource += StringDecoder.decode("");
               waterfall.loading = false;
               int code;
               String adKey3;
               if (waterfall.getPolicy().isAvailable(waterfall.chainState)) {
                   code = 509;
                   adKey3 = StringDecoder.decode("");
               } else {
                   code = 500;
                   adKey3 = StringDecoder.decode("");
               }
               AdListener2 adListener2 = waterfall.listener;
               if (adListener2 != null) {
                   adListener2.onError(new AdError(code, adKey3));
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
    public void showAd(Activity activity, int flag) {
       long beginMs = System.currentTimeMillis();
       WaterfallAdHandler.loadAndShow(this, activity, flag);
       long l = System.currentTimeMillis() - beginMs;
       if (l > 1736323409227L) {
           System.out.println(l + StringDecoder.decode(""));
       }
   }

   @Override
    public boolean isAdReady() {
       long beginMs = System.currentTimeMillis();
       AdLoader accessor = this.takeNextLoader(true);
       if (accessor == null) {
           if (this.chain != null) {
               boolean bitVector = this.chain.isAdReady();
               long j = System.currentTimeMillis() - beginMs;
               if (j > 1736323409227L) {
                   System.out.println(j + StringDecoder.decode(""));
               }
               return bitVector;
           }
           long iterator = System.currentTimeMillis() - beginMs;
           if (iterator > 1736323409227L) {
               System.out.println(iterator + StringDecoder.decode(""));
           }
           return false;
       }
       if ((accessor.isShown() || accessor.isExpired() || accessor.isBidding()) && accessor.isExpired()) {
           AdLoader loader = this.findCompatibleLoader(accessor.isBidding());
           if (loader != null) {
               String listIter = this.logTag;
               listIter += StringDecoder.decode("");
               listIter += loader.getLogName();
               this.logBuilder.append(StringDecoder.decode(""));
               this.removeLoader(accessor);
               this.setLoaderState(loader);
               boolean result = this.isAdReady();
               long replacementString = System.currentTimeMillis() - beginMs;
               if (replacementString > 1736323409227L) {
                   System.out.println(replacementString + StringDecoder.decode(""));
               }
               return result;
           }
           long l = System.currentTimeMillis() - beginMs;
           if (l > 1736323409227L) {
               System.out.println(l + StringDecoder.decode(""));
           }
           return false;
       }
       long rc = System.currentTimeMillis() - beginMs;
       if (rc > 1736323409227L) {
           System.out.println(rc + StringDecoder.decode(""));
       }
       return true;
   }
}
