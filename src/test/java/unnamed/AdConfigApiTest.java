/*
 * Checks that AdConfigApi sends every request as a POST through Volley and delivers the parsed
 * JSON answer, or the error, to the caller's listeners. Each test installs a TestQueue, which
 * becomes the app's Volley queue, records each request and answers all of them with one fixed
 * body. tearDown stops and drops that queue so that no test sees another's queue. The first test
 * checks each request's method, URL and body, then waits for all five answers. The second test
 * sends a body that is not JSON and expects a ParseError.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfigApiTest {

    /**
     * Built from the Robolectric application, and shared by both tests.
     */
    private final AdConfigApi api = new AdConfigApi(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        TestQueue.reset();
    }

    @Test
    public void requestsReachVolleyAsPostsWithTheirBodies() throws Exception {
        // Every request in this test is answered with {"ok":1}, so each success listener adds one
        // parsed object.
        TestQueue queue = new TestQueue("{\"ok\":1}");
        List<JSONObject> answers = new CopyOnWriteArrayList<>();
        api.fetchAdList(answers::add, null);
        api.report("p", "a", "s", "200", answers::add, null);
        api.reportBatch(Collections.singletonMap("k", "v"), answers::add, null);
        api.fetchConfig(answers::add, null);
        api.fetchUserInfo("head", "nick", "open", "union", answers::add, null);

        // The hidden keys are all "", so each of those objects keeps only its last value.
        String[] bodies = {null, "{\"\":\"200\"}", "[{\"\":\"v\"}]", null,
                "{\"headImageUrl\":\"head\",\"nickName\":\"nick\",\"openId\":\"open\",\"unionId\":\"union\"}"};
        assertEquals(bodies.length, queue.sent.size());
        for (int i = 0; i < bodies.length; i++) {
            Request<?> request = queue.sent.get(i);
            assertEquals(Request.Method.POST, request.getMethod());
            assertEquals("https://", request.getUrl());
            assertEquals(bodies[i], TestQueue.body(request));
        }
        // Volley delivers answers on the main looper, so the wait idles it until all five
        // listeners have run.
        TestQueue.await(() -> answers.size() == bodies.length);
        assertEquals(1, answers.get(0).getInt("ok"));
    }

    @Test
    public void answerThatIsNotJsonReachesTheErrorListener() throws Exception {
        // "<html>" cannot be parsed as JSON, so the failure must reach the error listener, and the
        // success listener is never called.
        new TestQueue("<html>");
        AtomicReference<VolleyError> error = new AtomicReference<>();
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        api.fetchConfig(answer::set, error::set);
        TestQueue.await(() -> error.get() != null);
        assertTrue(error.get() instanceof ParseError);
        assertNull(answer.get());
    }
}
