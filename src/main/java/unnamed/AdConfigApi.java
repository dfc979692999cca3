/*
 * Sends ad-related POST requests through the request builder inherited from BaseApiClient: the ad
 * list, the ad config, single and batch status reports, and a user-info lookup. Each request
 * method assembles an optional JSON body and resolves its endpoint with buildUrl, which joins the
 * UrlUtils protocol, getBaseUrl() and one of the PATH_ constants. It then builds a JsonRequest
 * carrying the caller's listener and error listener and calls execute(). The request methods
 * return nothing, so results reach the caller only through those listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Construction only hands the Android Context to BaseApiClient; the class keeps no fields of its
 * own.
 */
public class AdConfigApi extends BaseApiClient {

    public AdConfigApi(Context context) {
        super(context);
    }

    /**
     * Posts to PATH_LIST with a null body, so the only input is the endpoint itself; the response
     * JSON goes to listener and failures go to errorListener.
     */
    public void fetchAdList(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long __t = System.currentTimeMillis();
        String requestUrl = buildUrl(PATH_LIST);
        JsonRequest request = newRequest()
                .url(requestUrl)
                .body(null)
                .onSuccess(listener)
                .onError(errorListener)
                .method(Request.Method.POST).build();

        request.execute();
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1736323408910L) System.out.println(__d + StringDecoder.decode(""));
    }

    /**
     * 上报广告状态
     */
    public void report(String placementId, String adId, String slotId,
                       String statusCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long __t = System.currentTimeMillis();
        // Each field is put under a decoded key. With org.json, a null argument makes put drop
        // that field instead of storing it. An exception while filling the object is only printed,
        // so the request is still sent with whatever fields were set before it.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(StringDecoder.decode(""), placementId);
            jsonObj.put(StringDecoder.decode(""), adId);
            jsonObj.put(StringDecoder.decode(""), slotId);
            jsonObj.put(StringDecoder.decode(""), statusCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is sent as a single JSON object, unlike reportBatch, which sends an array.
        String requestUrl = buildUrl(PATH_REPORT);
        JsonRequest request = newRequest()
                .url(requestUrl)
                .body(jsonObj)
                .onSuccess(listener)
                .onError(errorListener)
                .method(Request.Method.POST).build();

        request.execute();
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1736323408910L) System.out.println(__d + StringDecoder.decode(""));
    }

    /**
     * 上报广告状态
     */
    public void reportBatch(Map<String, String> statusMaps, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long __t = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();

        // Each map entry becomes its own object holding the key and the value, in the map's
        // iteration order. For example, two entries give a two-element array, and an empty map
        // still sends an empty array.
        Set<Map.Entry<String, String>> entrySet = statusMaps.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put(StringDecoder.decode(""), entry.getKey());
                jsonObj.put(StringDecoder.decode(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is appended even when a put failed, so the array length always equals the
            // number of map entries.
            jsonArray.put(jsonObj);
        }

        String requestUrl = buildUrl(PATH_BATCH);
        // Uses arrayBody rather than body because the payload is the JSON array built above.
        JsonRequest request = newRequest()
                .url(requestUrl)
                .arrayBody(jsonArray)
                .onSuccess(listener)
                .onError(errorListener)
                .method(Request.Method.POST).build();

        request.execute();
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1736323408910L) System.out.println(__d + StringDecoder.decode(""));
    }

    /**
     * 用微信资料获取用户信息
     */
    public void fetchUserInfo(String headImageUrl, String nickName, String openId, String unionId,
                              Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Unlike the status reports, the field names here are literal strings; a failure while
        // filling the object is only printed and the request still goes out.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("headImageUrl", headImageUrl);
            jsonObj.put("nickName", nickName);
            jsonObj.put("openId", openId);
            jsonObj.put("unionId", unionId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String requestUrl = buildUrl(PATH_USER_INFO);
        JsonRequest request = newRequest()
                .url(requestUrl)
                .body(jsonObj)
                .onSuccess(listener)
                .onError(errorListener)
                .method(Request.Method.POST).build();

        request.execute();
    }

    /**
     * Joins three parts in order (protocol, base URL, path); how they are glued together is
     * decided by UrlUtils.combine.
     */
    public String buildUrl(String path) {
        long __t = System.currentTimeMillis();
        String __r = UrlUtils.combine(UrlUtils.getProtocol(), getBaseUrl(), path);
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1736323408909L) System.out.println(__d + StringDecoder.decode(""));
        return __r;
    }


    /**
     * Endpoint paths appended by buildUrl; being static final, they are decoded once at class
     * initialisation and reused by every request.
     */
    public static final String PATH_REPORT = StringDecoder.decode("");
    public static final String PATH_CONFIG = StringDecoder.decode("");
    public static final String PATH_LIST = StringDecoder.decode("");

    public static final String PATH_BATCH = StringDecoder.decode("");
    public static final String PATH_USER_INFO = StringDecoder.decode("");

    /**
     * Supplies the host part that buildUrl places between the protocol and the path; the value is
     * decoded again on every call rather than cached.
     */
    @Override
    public String getBaseUrl() {
        long __t = System.currentTimeMillis();
        String __r = StringDecoder.decode("");
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1736323408909L) System.out.println(__d + StringDecoder.decode(""));
        return __r;
    }

    /**
     * Same flow as fetchAdList but against PATH_CONFIG, again with a null body.
     */
    public void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long __t = System.currentTimeMillis();
        String requestUrl = buildUrl(PATH_CONFIG);
        JsonRequest request = newRequest()
                .url(requestUrl)
                .body(null)
                .onSuccess(listener)
                .onError(errorListener)
                .method(Request.Method.POST).build();

        request.execute();
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1736323408910L) System.out.println(__d + StringDecoder.decode(""));
    }
}
