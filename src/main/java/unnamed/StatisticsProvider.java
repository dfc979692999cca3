/*
 * ARouter provider interface exposing statistics settings: the keys StatisticsConfig reads, plus a
 * distinct-id prefix.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface StatisticsProvider extends IProvider {

    String getAppKey();

    String getChannelId();

    String getUserAgent();

    String getDeviceIdType();

    String getDistinctIdPrefix();

    String getRegion();

    String getProjectId();
}
