/*
 * Singleton holding the last fetched config in a volatile field, so a response written on any
 * thread is seen by readers.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Holds the app config fetched from the server.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile JSONObject config;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** Fetches the config again; on an error the one held is kept. */
    public void refresh() {
        // Each call builds a new AdConfigApi on the application context; success replaces the
        // whole object, and failure is ignored.
        new AdConfigApi(DeviceUtils.getContext()).fetchConfig(response -> config = response, error -> { });
    }
}
