/*
 * Abstract client whose subclasses supply a base URL; newRequest hands out a JsonRequest.Builder
 * bound to a context.
 */
package unnamed;

import android.content.Context;

/**
 * Base of the API clients: each names its base URL and builds its requests with {@link #newRequest()}.
 */
public abstract class BaseApiClient {

    protected final Context context;

    public BaseApiClient(Context context) {
        this.context = context;
    }

    public abstract String getBaseUrl();

    public JsonRequest.Builder newRequest() {
        // With a null constructor context this falls back to DeviceUtils.getContext, which stays
        // null until DeviceUtils.init runs.
        return new JsonRequest.Builder(context != null ? context : DeviceUtils.getContext());
    }
}
