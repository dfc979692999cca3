/*
 * Opens the MMKV instance for an id; MMKV must be initialized before the first call.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public final class MmkvHelper {

    private MmkvHelper() {
    }

    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
