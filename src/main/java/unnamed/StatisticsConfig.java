/*
 * Singleton created from statistics.properties on the first getInstance call. load is shared with
 * DistinctIdRules for its own file. Each getter returns its key's value, or "" when the key is
 * absent.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Statistics SDK settings, read once from the statistics.properties file that ships with the app.
 */
public class StatisticsConfig {

    private static final String FILE_NAME = "statistics.properties";
    private static volatile StatisticsConfig instance;

    private final Properties values;

    StatisticsConfig(Properties values) {
        this.values = values;
    }

    public static StatisticsConfig getInstance() {
        // Double-checked locking; volatile on instance makes the fully built object visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (StatisticsConfig.class) {
                if (instance == null) {
                    instance = new StatisticsConfig(load(FILE_NAME));
                }
            }
        }
        return instance;
    }

    static Properties load(String fileName) {
        Properties properties = new Properties();
        // A relative name resolves against this class's package, so the file must be on the
        // classpath as unnamed/statistics.properties.
        try (InputStream in = StatisticsConfig.class.getResourceAsStream(fileName)) {
            // A missing resource leaves the properties empty, so every getter returns its default.
            if (in != null) {
                // Read as UTF-8 rather than the ISO-8859-1 that Properties.load(InputStream)
                // assumes.
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // On a read error, any entries parsed before it are kept.
            e.printStackTrace();
        }
        return properties;
    }

    public String getAppKey() {
        return values.getProperty("appKey", "");
    }

    public String getChannelId() {
        return values.getProperty("channelId", "");
    }

    public String getUserAgent() {
        return values.getProperty("userAgent", "");
    }

    public String getDeviceIdType() {
        return values.getProperty("deviceIdType", "");
    }

    public String getProductId() {
        return values.getProperty("productId", "");
    }

    public String getRegion() {
        return values.getProperty("region", "");
    }

    public String getProjectId() {
        return values.getProperty("projectId", "");
    }
}
