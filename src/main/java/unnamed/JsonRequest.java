/*
 * Builder collects the URL, method, body and listeners, and build creates the request. execute
 * lazily makes the single shared Volley queue and adds the request to it. Volley then sends it,
 * and parseNetworkResponse turns the raw bytes into a JSONObject on a worker thread. The success
 * listener or the error listener then receives the result.
 */
package unnamed;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request with a JSON body (object or array) whose answer is a JSON object, sent by {@link #execute()}
 * through the app's Volley queue.
 */
public class JsonRequest extends com.android.volley.toolbox.JsonRequest<JSONObject> {

    /** The app's one request queue, made on first use. */
    static RequestQueue requestQueue;

    private final Context context;

    JsonRequest(Context context, int method, String url, String body,
                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.context = context;
    }

    public void execute() {
        synchronized (JsonRequest.class) {
            if (requestQueue == null) {
                // The application context keeps the shared queue from holding an activity. The
                // class lock makes concurrent first calls create only one queue.
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
        }
        requestQueue.add(this);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to PROTOCOL_CHARSET,
            // which is UTF-8.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // A body that is not a JSON object, such as an array, fails here and goes to the error
            // listener.
            return Response.error(new ParseError(e));
        }
    }

    public static class Builder {
        private final Context context;
        private String url;
        private String body;
        private Response.Listener<JSONObject> listener;
        private Response.ErrorListener errorListener;
        /**
         * GET is used unless method is called.
         */
        private int method = Request.Method.GET;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder body(JSONObject body) {
            // body and arrayBody write the same field, so whichever is called last wins; null
            // means no body.
            this.body = body != null ? body.toString() : null;
            return this;
        }

        public Builder arrayBody(JSONArray body) {
            this.body = body != null ? body.toString() : null;
            return this;
        }

        public Builder onSuccess(Response.Listener<JSONObject> listener) {
            this.listener = listener;
            return this;
        }

        public Builder onError(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public JsonRequest build() {
            return new JsonRequest(context, method, url, body, listener, errorListener);
        }
    }
}
