/*
 * Singleton that reads two strings from the MMKV store "city" on every call and wraps them in a
 * new CityBean, with no caching.
 */
package unnamed;

import com.jbase.bus.bean.CityBean;
import com.tencent.mmkv.MMKV;

/**
 * The user's current city, kept in MMKV.
 */
public final class CityRepository {
    public static final String MMKV_ID = "city";
    public static final String KEY_CITY_ID = "current_city_id";
    public static final String KEY_CITY_NAME = "current_city_name";

    public static final CityRepository instance = new CityRepository();

    private CityRepository() {
    }

    /** The stored current city; a city with empty id and name when none is stored. */
    public CityBean getCurrentCity() {
        MMKV mmkv = MmkvHelper.getMmkv(MMKV_ID);
        // Each key falls back to its default on its own, so a store that has only the id set
        // yields that id together with the default name.
        return new CityBean(mmkv.decodeString(KEY_CITY_ID, ""), mmkv.decodeString(KEY_CITY_NAME, ""));
    }
}
