package com.cyridor.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AdConfig;
import unnamed.AdSource;
import unnamed.TimedAdLoader;

/**
 * Stand-in for the ad networks' SDKs (not rebuilt here): "loads" on the main looper a moment later,
 * filling with the price its source has, unless a test set its position id to no-fill; "shows" by
 * recording the show and telling the listener.
 */
public class SimulatedAdLoader extends TimedAdLoader {

    public static final String SOURCE_TYPE = "simulated";
    public static final long LOAD_DELAY_MILLIS = 100;

    private static final Set<String> NO_FILL = new HashSet<>();
    private static final List<String> SHOWN = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SimulatedAdLoader(AdConfig config, AdSource source) {
        super(config, source);
    }

    /** For tests: the sources with these position ids do not fill (none given: all fill). */
    public static void setNoFill(String... positionIds) {
        NO_FILL.clear();
        for (String id : positionIds) {
            NO_FILL.add(id);
        }
        SHOWN.clear();
    }

    /** Position ids of the ads shown, in order. */
    public static List<String> getShown() {
        return SHOWN;
    }

    @Override
    protected void onLoad() {
        handler.postDelayed(() -> {
            if (NO_FILL.contains(source.getPositionId())) {
                onLoadFailed("no fill");
            } else {
                onLoadSucceeded(source.getPrice());
            }
        }, LOAD_DELAY_MILLIS);
    }

    @Override
    protected void onShow(Activity activity, int flags) {
        SHOWN.add(source.getPositionId());
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
