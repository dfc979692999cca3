/*
 * Singleton that parses the stored JSON array afresh on each getCards call and returns a new list
 * the caller may change.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's NFC bus cards (their card numbers), kept in MMKV as a JSON array.
 */
public final class NfcCardStore {
    public static final String MMKV_ID = "nfc_card";
    public static final String KEY_CARDS = "cards";

    public static final NfcCardStore instance = new NfcCardStore();

    private NfcCardStore() {
    }

    /** The stored cards; empty when none is stored. */
    public List<String> getCards() {
        MMKV mmkv = MmkvHelper.getMmkv(MMKV_ID);
        List<String> cards = new ArrayList<>();
        try {
            // The "[]" default makes an unset key an empty list; ["31040001","31040002"] yields
            // two entries.
            JSONArray array = new JSONArray(mmkv.decodeString(KEY_CARDS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                cards.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Any parse error drops the entries read so far and returns an empty list rather than
            // a partial one.
            return new ArrayList<>();
        }
        return cards;
    }
}
