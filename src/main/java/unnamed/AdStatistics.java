/*
 * Turns a code and an optional message into one event string, appends it to the bean's event list
 * and logs it at debug level. The two-argument report and record both delegate here with no
 * message.
 */
package unnamed;

import android.util.Log;

/**
 * Reports statistics events of a loader: each event is added to the loader's {@link StatisticsAdBean}.
 */
public final class AdStatistics {

    private static final String TAG = "AdStatistics";

    private AdStatistics() {
    }

    public static void report(StatisticsAdBean bean, int code, String msg) {
        if (bean == null) {
            return;
        }
        // Code 7 with message "load" becomes "7:load"; a null or empty message leaves just "7".
        String event = msg == null || msg.isEmpty() ? String.valueOf(code) : code + ":" + msg;
        bean.getEvents().add(event);
        Log.d(TAG, bean.getPositionId() + " " + event);
    }

    public static void report(StatisticsAdBean bean, int code) {
        report(bean, code, null);
    }

    public static void record(StatisticsAdBean bean, int code) {
        report(bean, code, null);
    }
}
