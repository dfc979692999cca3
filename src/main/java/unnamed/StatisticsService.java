package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registered under an ARouter path, it reads each statistics setting from the StatisticsConfig
 * singleton, and init does nothing.
 */
@Route(path = "/toolstatistics/statistics")
public class StatisticsService implements StatisticsProvider {

	@Override
	public void init(Context context) {

	}

	@Override
	public String getAppKey() {
		return StatisticsConfig.getInstance().getAppKey();
	}

	@Override
	public String getChannelId() {
		return StatisticsConfig.getInstance().getChannelId();
	}

	@Override
	public String getUserAgent() {
		return StatisticsConfig.getInstance().getUserAgent();
	}

	@Override
	public String getDeviceIdType() {
		return StatisticsConfig.getInstance().getDeviceIdType();
	}

	@Override
	public String getDistinctIdPrefix() {
		// The first value of findRule's pair says whether an older rule exists for this product
		// id, and the second value is that rule's prefix.
		boolean hasDistinctRule = DistinctIdRules.findRule(StatisticsConfig.getInstance().getProductId()).getFirst();
		String distinctIdRule = "当前产品id=" + StatisticsConfig.getInstance().getProductId() + ",是否有旧DistinctId规则=" + hasDistinctRule + "，规则前缀是=" +
				DistinctIdRules.findRule(StatisticsConfig.getInstance().getProductId()).getSecond();
		if (hasDistinctRule) {
			return DistinctIdRules.findRule(StatisticsConfig.getInstance().getProductId()).getSecond();
		} else {
			distinctIdRule = "当前产品id=" + StatisticsConfig.getInstance().getProductId() + "没有旧的DistinctId规则，使用默认的前缀=" + StatisticsConfig.getInstance().getProductId() + "-";
			// With no rule, the prefix is the product id plus a hyphen; for example, a product id
			// of 12 gives "12-".
			return StatisticsConfig.getInstance().getProductId() + "-";
		}
	}

	@Override
	public String getRegion() {
		return StatisticsConfig.getInstance().getRegion();
	}

	@Override
	public String getProjectId() {
		return StatisticsConfig.getInstance().getProjectId();
	}
}
