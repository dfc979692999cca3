/*
 * Reads one string from the app's own manifest application meta-data and falls back to the default
 * on every failure path.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's distribution channel, read from the manifest meta-data {@link #META_CHANNEL}.
 */
public final class ChannelHelper {
    public static final String META_CHANNEL = "CHANNEL";

    private ChannelHelper() {
    }

    /** The channel, or "" when none is set. */
    public static String getChannel(Context context) {
        try {
            // GET_META_DATA is required; without it metaData comes back null.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Bundle.getString yields null both when the key is absent and when the value is not
            // stored as a string, and both cases fall through to the default.
            String channel = metaData == null ? null : metaData.getString(META_CHANNEL);
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
