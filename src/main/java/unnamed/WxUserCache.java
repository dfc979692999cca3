/*
 * Keeps the signed-in user's login result in memory, mirrors a JSON copy into an MMKV store, and
 * hands it to callers through Volley success and error listeners. loadUser is the main entry
 * point. It answers at once when a result is already in memory; otherwise it queues the caller's
 * listeners, and the first queued caller starts either a cache read or a network fetch. That
 * outcome reaches every queued listener through dispatchLoginResult or onLoginError, and both
 * lists are then cleared. loginWithWx, fetchUserInfo and retryPendingRefresh also replace the
 * in-memory result, but they bypass the queue. None of the plain fields are synchronized, so
 * callbacks and callers share them directly.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class WxUserCache {

    public static final String STORE_NAME = StringDecoder.decode("");
    public static final String KEY_CTIME = StringDecoder.decode("");
    public static final String KEY_TIMESTAMP = StringDecoder.decode("");
    public static final String KEY_USER_INFO = StringDecoder.decode("");
    public static final String KEY_LOGIN_TIME = StringDecoder.decode("");
    /**
     * Age limit for serving a stored user without waiting for the network: 30 × 60 × 1000 =
     * 1,800,000 ms. A copy whose login time is 10 minutes old gives 600,000, which is under the
     * limit, so loadUser serves it.
     */
    private static final long STALE_THRESHOLD = 30 * 60 * 1000L;

    public final AdConfigApi api;
    /**
     * Null until a result is dispatched, parsed or applied. loadUser, requestWithParam and
     * requestWithValue treat null as "no user loaded".
     */
    public WxUserLoginResult loginResult;
    public boolean weixinBound;
    /**
     * Only setCtime and saveTimestamp change ctime and timestamp after construction, and both
     * ignore 0. A value of 0 here therefore means nothing was ever stored, which getTimeStamp
     * relies on.
     */
    public long ctime;
    public long timestamp;
    /**
     * Set when loadUser serves a stored copy instead of fetching. retryPendingRefresh clears it
     * before fetching and sets it again if the fetch fails, so a later call can try once more.
     */
    public boolean refreshPending = false;

    /**
     * These lists hold callers waiting on the one loadUser request in flight. When both lists are
     * empty, no request is pending. If the first caller passes two null listeners, the lists stay
     * empty, and the next caller starts another request. Copy-on-write lists let a listener be
     * added while a dispatch loop iterates them.
     */
    public final List<Response.Listener<WxUserLoginResult>> successListeners;
    public final List<Response.ErrorListener> errorListeners;
    public boolean aliBound;

    public WxUserCache(Context ctx) {
        api = new AdConfigApi(ctx);
        successListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();

        // Restores the two persisted time values, so getTimeStamp and getCtime work before any
        // login.
        MMKV store = MmkvHelper.getMmkv(StringDecoder.decode(""));
        ctime = store.decodeLong(StringDecoder.decode(""));
        timestamp = store.decodeLong(StringDecoder.decode(""));
    }

    /**
     * Returns only the cached flag; no request is made. The flag changes in bindAliUserId,
     * applyUserInfo and dispatchLoginResult.
     */
    public boolean isAliBound() {
        long _t = System.currentTimeMillis();
        boolean result = aliBound;
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
        return result;
    }

    public void bindAliUserId(String aliUserId) {
        long _t = System.currentTimeMillis();
        // An empty or null id, or no loaded user, makes this a no-op.
        if (TextUtils.isEmpty(aliUserId) || loginResult == null) {
            long _cost = System.currentTimeMillis() - _t;
            if (_cost > 1736323408908L) {
                System.out.println(_cost + StringDecoder.decode(""));
            }
            return;
        }
        // Only the in-memory result changes. The stored JSON copy keeps the old values until the
        // next saveUserToCache.
        loginResult.setAliUserId(aliUserId);
        loginResult.setBindAliFlag(true);
        aliBound = true;
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    /**
     * The response is parsed for the caller alone. loginResult, the flags and the stored copy stay
     * untouched. With a null listener the response is dropped, and errors are passed on unchanged.
     */
    public void queryUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        long _t = System.currentTimeMillis();
        api.fetchConfig(
            response -> {
                long _t1 = System.currentTimeMillis();
                if (listener != null) {
                    listener.onResponse(JSON.parseObject(response.toString(), WxUserLoginResult.class));
                }
                long _cost1 = System.currentTimeMillis() - _t1;
                if (_cost1 > 1736323408909L) {
                    System.out.println(_cost1 + StringDecoder.decode(""));
                }
            },
            err -> {
                long _t1 = System.currentTimeMillis();
                if (errorListener != null) {
                    StringDecoder.decode("");
                    String msg = StringDecoder.decode("") + err.getMessage();
                    errorListener.onErrorResponse(err);
                }
                long _cost1 = System.currentTimeMillis() - _t1;
                if (_cost1 > 1736323408909L) {
                    System.out.println(_cost1 + StringDecoder.decode(""));
                }
            }
        );
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    public void saveTimestamp(long timestamp) {
        long _t = System.currentTimeMillis();
        // Zero is ignored, so the previous timestamp survives both in memory and in the store.
        if (timestamp == 0L) {
            long _cost = System.currentTimeMillis() - _t;
            if (_cost > 1736323408908L) {
                System.out.println(_cost + StringDecoder.decode(""));
            }
            return;
        }
        this.timestamp = timestamp;
        MmkvHelper.getMmkv(STORE_NAME).encode(KEY_TIMESTAMP, timestamp);
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    /**
     * Sends param as the only entry of a one-key map through reportBatch. errorListener is called
     * without a null check when no user is loaded, so callers must pass one.
     */
    public void requestWithParam(String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long _t = System.currentTimeMillis();
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            long _cost = System.currentTimeMillis() - _t;
            if (_cost > 1736323408908L) {
                System.out.println(_cost + StringDecoder.decode(""));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), param);
        api.reportBatch(params, listener, errorListener);
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    public WxUserLoginResult getUserLoginResult() {
        long _t = System.currentTimeMillis();
        WxUserLoginResult result = loginResult;
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
        return result;
    }

    public boolean isWeixinBound() {
        long _t = System.currentTimeMillis();
        boolean result = weixinBound;
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
        return result;
    }

    /**
     * This only acts after loadUser has served a stored copy. A successful fetch goes to
     * applyUserInfo, which replaces loginResult but neither notifies queued listeners nor saves to
     * the store.
     */
    public void retryPendingRefresh() {
        long _t = System.currentTimeMillis();
        if (refreshPending) {
            refreshPending = false;
            api.fetchAdList(this::applyUserInfo,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long _t2 = System.currentTimeMillis();
                        refreshPending = true;
                        long _cost2 = System.currentTimeMillis() - _t2;
                        if (_cost2 > 1736323408908L) {
                            System.out.println(_cost2 + StringDecoder.decode(""));
                        }
                    }
                });
        }
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    /**
     * Prefers the saved timestamp when it is positive and falls back to ctime otherwise. With
     * timestamp 0 and ctime 5000 the result is 5000; with timestamp 7000 it is 7000 regardless of
     * ctime.
     */
    public long getTimeStamp() {
        long _t = System.currentTimeMillis();
        if (timestamp > 0L) {
            long _cost = System.currentTimeMillis() - _t;
            if (_cost > 1736323408908L) {
                System.out.println(_cost + StringDecoder.decode(""));
            }
            return timestamp;
        }
        long result = ctime;
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
        return result;
    }

    public long getCtime() {
        long _t = System.currentTimeMillis();
        long result = ctime;
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
        return result;
    }

    public void loadUser(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        long _t = System.currentTimeMillis();
        // A user already in memory is returned synchronously, and the listener queue is not
        // touched.
        if (loginResult != null) {
            if (listener != null) {
                listener.onResponse(loginResult);
            }
            long _cost = System.currentTimeMillis() - _t;
            if (_cost > 1736323408908L) {
                System.out.println(_cost + StringDecoder.decode(""));
            }
            return;
        }
        // Empty queues mean this caller is the first, so it alone decides between the stored copy
        // and the network.
        if (successListeners.isEmpty() && errorListeners.isEmpty()) {
            if (listener != null) {
                successListeners.add(listener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }

            // A recently saved user is served at once; a refresh is left pending
            WxUserLoginResult cached = loadCachedUser();
            long loginTime = MmkvHelper.getMmkv(STORE_NAME).decodeLong(KEY_LOGIN_TIME);
            // The age comes from the stored login time. A missing time reads as a very old value,
            // so the stored copy is skipped and the network is used.
            if (cached != null && (System.currentTimeMillis() - loginTime) < STALE_THRESHOLD) {
                StringDecoder.decode("");
                // Marks that the served copy was not confirmed by the server, for
                // retryPendingRefresh.
                refreshPending = true;
                dispatchLoginResult(cached, true);
                long _cost = System.currentTimeMillis() - _t;
                if (_cost > 1736323408908L) {
                    System.out.println(_cost + StringDecoder.decode(""));
                }
                return;
            }

            // Both outcomes end with the queues cleared. That reopens the first-caller path for
            // the next loadUser call.
            api.fetchAdList(this::onLoginResponse, this::onLoginError);
            long _cost = System.currentTimeMillis() - _t;
            if (_cost > 1736323408908L) {
                System.out.println(_cost + StringDecoder.decode(""));
            }
            return;
        }

        // A request is already pending, so this caller only waits for its shared outcome.
        if (listener != null) {
            successListeners.add(listener);
        }
        if (errorListener != null) {
            errorListeners.add(errorListener);
        }
        StringDecoder.decode("");
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    /**
     * The result is dispatched as fresh, so it updates the session time stamp. It also updates
     * ctime and the stored copy when the device context is valid.
     */
    private void onLoginResponse(JSONObject response) {
        long _t = System.currentTimeMillis();
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        dispatchLoginResult(result, false);
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408909L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    private void onLoginError(VolleyError error) {
        long _t = System.currentTimeMillis();
        // Unlike loadUser, this fallback applies no age limit, so a stored copy of any age is used
        // when the network fails.
        WxUserLoginResult cached = loadCachedUser();
        if (cached != null) {
            dispatchLoginResult(cached, true);
        } else {
            // Login state is set to false and the error reaches the queued error listeners only
            // when no usable stored copy exists.
            UserManager.getInstance().setLoginState(false);
            for (Response.ErrorListener listener : errorListeners) {
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
        }
        // dispatchLoginResult has already cleared the lists on the fallback path. Clearing again
        // here is harmless and covers the error path.
        successListeners.clear();
        errorListeners.clear();
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408909L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    public void loginWithWx(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        long _t = System.currentTimeMillis();
        // A null login result fails at once, and silently when errorListener is null.
        if (wxLoginResult == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            }
            long _cost = System.currentTimeMillis() - _t;
            if (_cost > 1736323408908L) {
                System.out.println(_cost + StringDecoder.decode(""));
            }
            return;
        }

        WxLoginResult.UserInfo userInfo = wxLoginResult.getUserInfo();
        // Missing user info sends empty strings for the nickname and icon instead of failing.
        String nickName = userInfo != null ? userInfo.getNickName() : "";
        String iconUrl = userInfo != null ? userInfo.getIconUrl() : "";

        // Success goes to handleLoginResponse rather than dispatchLoginResult. Queued loadUser
        // listeners are not notified, and login state is not changed here.
        api.fetchUserInfo(iconUrl, nickName, wxLoginResult.getOpenId(), wxLoginResult.getUnionId(),
            response -> handleLoginResponse(listener, response),
            error -> {
                long _t2 = System.currentTimeMillis();
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + error.getMessage();
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
                long _cost2 = System.currentTimeMillis() - _t2;
                if (_cost2 > 1736323408909L) {
                    System.out.println(_cost2 + StringDecoder.decode(""));
                }
            }
        );
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    private void handleLoginResponse(Response.Listener<WxUserLoginResult> listener, JSONObject response) {
        long _t = System.currentTimeMillis();
        StringDecoder.decode("");
        String json = StringDecoder.decode("") + response;
        // The parsed result is saved and its ctime stored before the caller hears of it.
        loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveUserToCache(loginResult);
        setCtime(loginResult.getCtime());
        // This can only turn weixinBound on, never off, and aliBound is left as it was.
        // dispatchLoginResult and applyUserInfo copy both flags as returned.
        if (loginResult != null && loginResult.isBindWeixinFlag()) {
            weixinBound = true;
        }
        if (listener != null) {
            listener.onResponse(loginResult);
        }
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408909L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    /**
     * Performs the same update as handleLoginResponse but notifies no one. It is used by
     * fetchUserInfo.
     */
    private void onUserInfoResponse(JSONObject response) {
        long _t = System.currentTimeMillis();
        StringDecoder.decode("");
        String json = StringDecoder.decode("") + response;
        loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveUserToCache(loginResult);
        setCtime(loginResult.getCtime());
        if (loginResult != null && loginResult.isBindWeixinFlag()) {
            weixinBound = true;
        }
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408909L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    private void applyUserInfo(JSONObject response) {
        long _t = System.currentTimeMillis();
        // A null parse result leaves every field as it was.
        WxUserLoginResult result = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        if (result != null) {
            StringDecoder.decode("");
            String json = StringDecoder.decode("") + result.toString();
            loginResult = result;
            // Both flags take the server's values, so either can turn false here.
            weixinBound = result.isBindWeixinFlag();
            aliBound = loginResult.isBindAliFlag();
            UserSession.setTimeStamp(loginResult.getCurrentTimeStamp());
        }
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408909L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    /**
     * Delivers a result to all queued callers. fromCache tells whether it came from the store
     * (true) or the server (false). For a null result no listener is called, yet both queues are
     * still cleared, so waiting callers get no answer.
     */
    public final void dispatchLoginResult(WxUserLoginResult result, boolean fromCache) {
        long _t = System.currentTimeMillis();
        loginResult = result;
        // Login state, both flags and the configuration refresh follow from any non-null result,
        // fresh or stored.
        if (loginResult != null) {
            UserManager.getInstance().setLoginState(true);
            weixinBound = loginResult.isBindWeixinFlag();
            aliBound = loginResult.isBindAliFlag();
            // Only a fresh server result updates the time stamp and the stored copy
            if (!fromCache) {
                UserSession.setTimeStamp(loginResult.getCurrentTimeStamp());
                // The stored copy and ctime are written only when the device context is valid. A
                // fresh result otherwise stays in memory alone.
                if (DeviceUtils.isValid(DeviceUtils.getContext())) {
                    AdSourceChecker.check();
                    setCtime(loginResult.getCtime());
                    saveUserToCache(loginResult);
                }
            }
            ConfigManager.getInstance().refresh();
            // Listeners run on the calling thread before the lists are cleared. Because of
            // copy-on-write, one added during this loop is not called and is then dropped by the
            // clear.
            for (Response.Listener<WxUserLoginResult> listener : successListeners) {
                if (listener != null) {
                    listener.onResponse(loginResult);
                }
            }
        }
        successListeners.clear();
        errorListeners.clear();
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    public void fetchUserInfo(String headImageUrl, String nickName, String openId, String unionId) {
        long _t = System.currentTimeMillis();
        // An already-bound user skips the request entirely.
        if (weixinBound) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long _cost = System.currentTimeMillis() - _t;
            if (_cost > 1736323408908L) {
                System.out.println(_cost + StringDecoder.decode(""));
            }
            return;
        }

        // Failures are swallowed here: no listener exists, and the fields keep their values.
        api.fetchUserInfo(headImageUrl, nickName, openId, unionId, this::onUserInfoResponse,
            error -> {
                long _t2 = System.currentTimeMillis();
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + error.getMessage();
                long _cost2 = System.currentTimeMillis() - _t2;
                if (_cost2 > 1736323408909L) {
                    System.out.println(_cost2 + StringDecoder.decode(""));
                }
            }
        );
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    public final void saveUserToCache(WxUserLoginResult user) {
        long _t = System.currentTimeMillis();
        // This sets the device id on the passed object itself, which is usually loginResult, and
        // does so before the background write. The object must not be null.
        user.setDeviceId(DeviceUtils.getDeviceId(DeviceUtils.getContext()));
        // The write runs asynchronously, so loadCachedUser called right after may still read the
        // older copy.
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                long _t2 = System.currentTimeMillis();
                MMKV store = MmkvHelper.getMmkv(StringDecoder.decode(""));
                store.encode(StringDecoder.decode(""), JSON.toJSONString(user));
                // Stores the save time alongside the JSON in the same store.
                store.encode(StringDecoder.decode(""), System.currentTimeMillis());
                long _cost2 = System.currentTimeMillis() - _t2;
                if (_cost2 > 1736323408907L) {
                    System.out.println(_cost2 + StringDecoder.decode(""));
                }
            }
        });
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    public final WxUserLoginResult loadCachedUser() {
        long _t = System.currentTimeMillis();
        try {
            Context ctx = DeviceUtils.getContext();
            // Returns null when the context is invalid, nothing is stored, or the stored id
            // belongs to another device. Any exception, such as a parse failure, also yields null.
            if (DeviceUtils.isValid(ctx)) {
                MMKV store = MmkvHelper.getMmkv(STORE_NAME);
                String json = store.decodeString(KEY_USER_INFO);
                if (!TextUtils.isEmpty(json)) {
                    WxUserLoginResult result = JSON.parseObject(json, WxUserLoginResult.class);
                    // A copy saved on another device is ignored
                    if (TextUtils.isEmpty(result.getDeviceId()) || result.getDeviceId().equals(DeviceUtils.getDeviceId(ctx))) {
                        // The returned copy's current time stamp is set to now rather than the
                        // value that was saved.
                        result.setCurrentTimeStamp(System.currentTimeMillis());
                        long _cost = System.currentTimeMillis() - _t;
                        if (_cost > 1736323408908L) {
                            System.out.println(_cost + StringDecoder.decode(""));
                        }
                        return result;
                    }
                }
            }
        } catch (Exception e) {
            long _cost = System.currentTimeMillis() - _t;
            if (_cost > 1736323408908L) {
                System.out.println(_cost + StringDecoder.decode(""));
            }
            return null;
        }
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
        return null;
    }

    public final void setCtime(long ctime) {
        long _t = System.currentTimeMillis();
        // Zero is ignored. A server result without ctime therefore keeps the last stored one.
        if (ctime == 0L) {
            long _cost = System.currentTimeMillis() - _t;
            if (_cost > 1736323408908L) {
                System.out.println(_cost + StringDecoder.decode(""));
            }
            return;
        }
        this.ctime = ctime;
        MmkvHelper.getMmkv(STORE_NAME).encode(KEY_CTIME, ctime);
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }

    /**
     * Same steps as requestWithParam: with no user loaded, errorListener is called without a null
     * check; otherwise param is sent as the only map entry through reportBatch.
     */
    public void requestWithValue(String param, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long _t = System.currentTimeMillis();
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            long _cost = System.currentTimeMillis() - _t;
            if (_cost > 1736323408908L) {
                System.out.println(_cost + StringDecoder.decode(""));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), param);
        api.reportBatch(params, listener, errorListener);
        long _cost = System.currentTimeMillis() - _t;
        if (_cost > 1736323408908L) {
            System.out.println(_cost + StringDecoder.decode(""));
        }
    }
}
