/*
 * Test helper that replaces the app's Volley queue with one that records every request and answers
 * each one with the same body, without any real network access. The constructor installs and
 * starts the queue, and reset stops and clears it between tests. body reads a request's payload as
 * UTF-8. await idles the main looper, where Volley delivers its answers, until a condition holds.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Test helper: a Volley queue, set as the app's queue, that records what it is given and answers with a fixed body. */
final class TestQueue {

    /**
     * A copy-on-write list, so the test thread can read it while the queue is still in use.
     */
    final List<Request<?>> sent = new CopyOnWriteArrayList<>();

    TestQueue(String answer) {
        // Every request gets the same answer bytes with no real I/O, so the listener outcome
        // depends only on this body.
        Network network = request -> new NetworkResponse(answer.getBytes(StandardCharsets.UTF_8));
        // Overwrites the static queue that JsonRequest sends through. NoCache sends every request
        // to the network stub.
        JsonRequest.requestQueue = new RequestQueue(new NoCache(), network) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                // The request is recorded before Volley takes it, so the list keeps the order in
                // which requests were added.
                sent.add(request);
                return super.add(request);
            }
        };
        // Starts Volley's dispatcher threads, which the requests need before they can be answered.
        JsonRequest.requestQueue.start();
    }

    static String body(Request<?> request) throws Exception {
        byte[] body = request.getBody();
        // A request that sends no body gives null, which the tests compare against directly.
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }

    /** Stops and drops the app's queue, so that the next test starts with a new one. */
    static void reset() {
        if (JsonRequest.requestQueue != null) {
            JsonRequest.requestQueue.stop();
            JsonRequest.requestQueue = null;
        }
    }

    /** Runs the main looper until done (Volley delivers there), for up to 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times at 20 ms, about 10 s. The final assert fails the test if the
        // condition never becomes true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
