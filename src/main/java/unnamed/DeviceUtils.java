/*
 * Holds the application context in a static field set by init, so code without a context can still
 * reach one. It also wraps a few device checks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

/**
 * Device helpers: the application context handed out to code that has none, and the device id.
 */
public final class DeviceUtils {

    private static final DeviceUtils INSTANCE = new DeviceUtils();
    private static Context appContext;

    private DeviceUtils() {
    }

    public static DeviceUtils getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        // Keeping the application context rather than the one passed in avoids holding on to an
        // activity. getContext returns null until this has run.
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    public static boolean isValid(Context context) {
        return context != null;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // Reads Settings.Secure.ANDROID_ID through the caller's content resolver.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isMainThread() {
        // On a thread without a looper, myLooper returns null, so this returns false there.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
