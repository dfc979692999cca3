/*
 * Wraps an ad loader controller with a price rule taken from the inherited priceRule, which can be
 * a minimum, maximum, fixed or default rule. The constructor builds a tag string from the rule and
 * the ids. The load start and load failed callbacks pass a loader on to the parent class only when
 * the loader is not ready or its price falls outside the rule. switchLoader records the old loader
 * and, when its price is out of range, reports it as failed and hands it to handleNoBackup.
 * canLoad and isExpired always return false, and onAdShown does no work beyond its timing check.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoadMonitor extends AdLoadController {

    /** 构造函数 */
    public AdLoadMonitor(AdConfig config) {
        // Java runs the parent constructor first, so the inherited priceRule, adUnitId and
        // placement read below are only used after super(config).
        super(config);
        String priceDescription = StringDecoder.decode("");
        String ruleDescription = "";
        // The rule checks form one else-if chain, so only the first rule that matches picks the
        // description. A rule that matches none leaves ruleDescription empty, and only the
        // max-price rule also replaces the price prefix.
        if (priceRule.isDefaultRule()) {
            ruleDescription = StringDecoder.decode("");
        } else if (priceRule.isMinPriceRule()) {
            ruleDescription = StringDecoder.decode("");
        } else if (priceRule.isFixedRule()) {
            ruleDescription = StringDecoder.decode("");
        } else if (priceRule.isMaxPriceRule()) {
            ruleDescription = StringDecoder.decode("");
            priceDescription = StringDecoder.decode("");
        }

        // The tag joins the price prefix, the unit id, the position id from config, the placement
        // and the rule description, and begins every log string built below.
        this.tag = priceDescription +
                StringDecoder.decode("") + this.adUnitId + StringDecoder.decode("") + config.getPositionId() + StringDecoder.decode("") + this.placement + StringDecoder.decode("") + ruleDescription + StringDecoder.decode("");
    }

    /**
     * Returns false for a null loader, and otherwise true while the loader is loaded or still
     * loading.
     */
    public final boolean isLoaderReady(AdLoader loader) {
        final long startTimeMillis = System.currentTimeMillis();
        boolean isReady = loader != null && (loader.isLoaded() || loader.isLoading());

        final long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

        if (elapsedMillis > 1736323409222L) {
            System.out.println(elapsedMillis + StringDecoder.decode(""));}

        return isReady;

    }

    @Override
    public boolean canLoad(AdLoader loader) {

        final long startTimeMillis = System.currentTimeMillis();

        final long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

        if (elapsedMillis > 1736323409222L) {
            System.out.println(elapsedMillis + StringDecoder.decode(""));}

        return false;


    }

    @Override
    public void onLoadStart(AdLoader loader) {
        final long startTimeMillis = System.currentTimeMillis();


        final String logMessage = tag + StringDecoder.decode("");
        // The readiness check must come first: a null loader fails it and short-circuits the
        // condition, so isPriceInRange, which calls getPrice on the loader, is never reached with
        // null. The parent handles the start only for a loader that is not ready or is out of
        // range.
        if (!isLoaderReady(loader) || !isPriceInRange(loader)) {
            super.onLoadStart(loader);
            final long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

            if (elapsedMillis > 1736323409222L) {
                System.out.println(elapsedMillis + StringDecoder.decode(""));
            }


            return;
        }
        // A ready loader whose price is in range stops here: only a log string is built and the
        // parent's onLoadStart is not called.
        final String loadingLog = tag + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode("");

        final long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

        if (elapsedMillis > 1736323409222L) {
            System.out.println(elapsedMillis + StringDecoder.decode(""));}

    }

    @Override
    public void onLoadFailed(String errorMessage, AdLoader loader) {

        final long startTimeMillis = System.currentTimeMillis();

        final String failedLog = tag + StringDecoder.decode("");
        // This follows the same rule as onLoadStart, so the parent sees a failure only for a
        // loader that is not ready or is out of range.
        if (!isLoaderReady(loader) || !isPriceInRange(loader)) {
            super.onLoadFailed(errorMessage, loader);
            final long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

            if (elapsedMillis > 1736323409222L) {
                System.out.println(elapsedMillis + StringDecoder.decode(""));
            }

            return;
        }
        final String loadingLog = tag + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode("");


        final long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

        if (elapsedMillis > 1736323409222L) {
            System.out.println(elapsedMillis + StringDecoder.decode(""));}


    }

    @Override
    public void switchLoader(AdLoader oldLoader, AdLoader newLoader) {
        final long startTimeMillis = System.currentTimeMillis();

        // Only oldLoader is inspected; a null oldLoader makes the method do nothing but its timing
        // check.
        if (oldLoader != null) {
            final double adPrice = oldLoader.getPrice();
            final String classicAdPriceLog = tag + StringDecoder.decode("");

            // Trace for an out-of-range loader: the check fails, the loader is recorded, and
            // onLoadFailed is called with lastError. Inside onLoadFailed, isLoaderReady or
            // isPriceInRange fails, so super.onLoadFailed always runs, before handleNoBackup.
            if (!isPriceInRange(oldLoader)) {
                log.append(StringDecoder.decode(""));
                recordLoader(oldLoader);
                onLoadFailed(lastError, oldLoader);
                handleNoBackup(oldLoader);

            } else {
                // In range, the rule type only picks a log note, and both branches record the
                // loader.
                if (priceRule.isMinPriceRule()) {
                    log.append(StringDecoder.decode(""));

                    final String logMessage = tag + StringDecoder.decode("");
                } else if (priceRule.isMaxPriceRule()) {
                    log.append(StringDecoder.decode(""));
                    final String logMessage = tag + StringDecoder.decode("") + oldLoader.adCode + StringDecoder.decode("") + adPrice + StringDecoder.decode("");
                }
                recordLoader(oldLoader);
            }
        }

        final long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

        if (elapsedMillis > 1736323409222L) {
            System.out.println(elapsedMillis + StringDecoder.decode(""));}


    }

    // 检查广告价格是否在范围内
    public final boolean isPriceInRange(AdLoader loader) {
        final long startTimeMillis = System.currentTimeMillis();

        // The loader must be non-null, since getPrice is called on it with no check.
        final double adPrice = loader.getPrice();
        final String priceInfoLog = tag + StringDecoder.decode("") + adPrice;

        boolean isPriceInRange = false;
        if (priceRule.isMinPriceRule()) {
            // A missing minimum counts as 0.0. The bound is inclusive: a price of 2.0 against a
            // minimum of 2.0 passes, and 1.5 fails.
            final double minPrice = priceRule.getMinPrice() != null ? priceRule.getMinPrice() : 0.0;
            final String rangeInfoLog = tag + StringDecoder.decode("") + minPrice;
            isPriceInRange = adPrice >= minPrice;


            final long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

            if (elapsedMillis > 1736323409222L) {
                System.out.println(elapsedMillis + StringDecoder.decode(""));}

            return isPriceInRange;

        } else if (priceRule.isMaxPriceRule()) {
            final Double maxPrice = priceRule.getMaxPrice();
            final String rangeInfoLog = tag + StringDecoder.decode("") + maxPrice;
            // A missing maximum makes every price fail. The bound is exclusive: a price of 5.0
            // against a maximum of 5.0 fails, and 4.9 passes.
            isPriceInRange = (maxPrice != null) && (adPrice < maxPrice);


            final long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

            if (elapsedMillis > 1736323409222L) {
                System.out.println(elapsedMillis + StringDecoder.decode(""));}

            return isPriceInRange;

        }


        // Default, fixed or any other rule gives false here, so under those rules the callbacks
        // above always hand the loader to the parent.
        final long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

        if (elapsedMillis > 1736323409222L) {
            System.out.println(elapsedMillis + StringDecoder.decode(""));}

        return false;
    }

    @Override
    public void onAdShown(Activity activity, int adLimitType) {
        final long startTimeMillis = System.currentTimeMillis();


        final long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

        if (elapsedMillis > 1736323409222L) {
            System.out.println(elapsedMillis + StringDecoder.decode(""));}

    }

    @Override
    public boolean isExpired() {
        final long startTimeMillis = System.currentTimeMillis();


        final long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

        if (elapsedMillis > 1736323409222L) {
            System.out.println(elapsedMillis + StringDecoder.decode(""));}

        return false;
    }




}
