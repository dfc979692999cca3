/*
 * Robolectric tests of WxUserCache, which keeps the signed-in user in memory and in the MMKV store
 * named STORE_NAME and refreshes it over Volley. A test that needs an answer first builds a
 * TestQueue with a JSON body. From then on the cache's requests go to that queue, are recorded in
 * its sent list and are answered with that body. Tests without one reach real Volley, and their
 * requests fail. TestQueue.await waits until listeners have run, and tearDown resets the queue
 * between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.beans.wx.WxLoginResult;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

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
public class WxUserCacheTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with its own cache, an
     * empty user list and no recorded error.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final WxUserCache cache = new WxUserCache(ctx);
    private final List<WxUserLoginResult> users = new CopyOnWriteArrayList<>();
    private final AtomicReference<VolleyError> error = new AtomicReference<>();

    @After
    public void tearDown() {
        // A TestQueue takes effect for the cache without being passed to it, so it outlives the
        // test that built it; resetting it here keeps its canned answer from serving the next
        // test's requests.
        TestQueue.reset();
    }

    // Real Volley: the hidden base URL has no host, so the request fails.
    @Test
    public void loadUserWithNoSavedUserReachesTheErrorListenersWhenTheRequestFails() throws Exception {
        cache.loadUser(users::add, error::set);
        TestQueue.await(() -> error.get() != null);
        assertTrue(error.get() instanceof NoConnectionError);
        // With nothing saved, a failed request delivers no user and leaves no result in memory.
        assertTrue(users.isEmpty());
        assertNull(cache.getUserLoginResult());
    }

    @Test
    public void loadUserServesAnOldSavedCopyWhenTheRequestFailsThenServesItFromMemory() throws Exception {
        // Only the user is saved (the hidden keys are all "", so no save time): the copy counts as old.
        MmkvHelper.getMmkv(WxUserCache.STORE_NAME).encode(WxUserCache.KEY_USER_INFO, "{\"bindWeixinFlag\":true,\"ctime\":5}");
        cache.loadUser(users::add, error::set);
        // Nothing is delivered during the call and no refresh is marked pending; the saved copy
        // arrives only after the request fails, and no error is reported.
        assertTrue(users.isEmpty());
        assertFalse(cache.refreshPending);
        TestQueue.await(() -> users.size() == 1);
        assertNull(error.get());
        assertTrue(cache.isWeixinBound());
        // ctime 5 matches the saved JSON, so the delivered user was parsed from the store.
        assertEquals(5, users.get(0).getCtime());

        // The second call answers at once from memory, with no await: the same object is delivered
        // again.
        cache.loadUser(users::add, error::set);
        assertEquals(2, users.size());
        assertSame(users.get(0), users.get(1));
    }

    @Test
    public void loginWithWx() throws Exception {
        // A null login result is rejected during the call through the error listener, with no
        // await needed.
        cache.loginWithWx(null, users::add, error::set);
        assertNotNull(error.get());

        TestQueue queue = new TestQueue("{\"bindWeixinFlag\":true,\"ctime\":42}");
        WxLoginResult wx = new WxLoginResult();
        wx.setOpenId("open");
        wx.setUnionId("union");
        // A null error listener is accepted here, since this request is answered successfully.
        cache.loginWithWx(wx, users::add, null);
        TestQueue.await(() -> users.size() == 1);
        // The first request sent carries the union id in its JSON body; ctime 42 and the bound
        // flag come from the canned answer, and the listener gets the very object the cache keeps.
        assertEquals("union", new JSONObject(TestQueue.body(queue.sent.get(0))).getString("unionId"));
        assertTrue(cache.isWeixinBound());
        assertEquals(42, cache.getCtime());
        assertSame(users.get(0), cache.getUserLoginResult());
    }

    @Test
    public void queryUserInfoParsesTheConfigAnswer() throws Exception {
        new TestQueue("{\"ctime\":7,\"bindAliFlag\":true}");
        cache.queryUserInfo(users::add, error::set);
        TestQueue.await(() -> users.size() == 1);
        assertEquals(7, users.get(0).getCtime());
        assertTrue(users.get(0).isBindAliFlag());
    }

    @Test
    public void fetchUserInfoSignsInUnlessWeixinIsBound() throws Exception {
        TestQueue queue = new TestQueue("{\"bindWeixinFlag\":true,\"ctime\":9}");
        cache.fetchUserInfo("head", "nick", "open", "union");
        TestQueue.await(() -> cache.isWeixinBound());
        assertEquals(9, cache.getUserLoginResult().getCtime());
        // Once bindWeixinFlag is true, a second call sends nothing, so the queue still holds
        // exactly one request.
        cache.fetchUserInfo("head", "nick", "open", "union");
        assertEquals(1, queue.sent.size());
    }

    @Test
    public void bindAliUserIdNeedsASignedInUser() {
        // With no user signed in, the id is ignored. After an empty result is dispatched as signed
        // in, an empty id is still ignored, and only "ali" sets the flag and the result's id.
        cache.bindAliUserId("ali");
        assertFalse(cache.isAliBound());
        cache.dispatchLoginResult(new WxUserLoginResult(), true);
        cache.bindAliUserId("");
        assertFalse(cache.isAliBound());
        cache.bindAliUserId("ali");
        assertTrue(cache.isAliBound());
        assertEquals("ali", cache.getUserLoginResult().getAliUserId());
    }

    @Test
    public void timeStampAndCtimeAreReadBackByANewCache() {
        // Each value is stored, so a fresh cache over the same context reads it back; 0 also
        // round-trips as 0.
        cache.saveTimestamp(0L);
        assertEquals(0L, new WxUserCache(ctx).getTimeStamp());
        cache.saveTimestamp(123L);
        assertEquals(123L, new WxUserCache(ctx).getTimeStamp());
        cache.setCtime(456L);
        assertEquals(456L, new WxUserCache(ctx).getCtime());

        // With the in-memory timestamp cleared to 0, getTimeStamp falls back to ctime, giving 456
        // rather than the saved 123.
        cache.timestamp = 0L;
        assertEquals(456L, cache.getTimeStamp());
    }

    @Test
    public void retryPendingRefreshRequestsOnlyWhenPending() throws Exception {
        TestQueue queue = new TestQueue("{\"bindAliFlag\":true}");
        // Without the pending flag the retry sends nothing. With it, the flag is cleared at once,
        // and the answer's bindAliFlag makes a user result appear.
        cache.retryPendingRefresh();
        assertTrue(queue.sent.isEmpty());
        cache.refreshPending = true;
        cache.retryPendingRefresh();
        assertFalse(cache.refreshPending);
        TestQueue.await(() -> cache.isAliBound());
        assertNotNull(cache.getUserLoginResult());
    }

    @Test
    public void requestWithParamAndValueNeedASignedInUser() throws Exception {
        // With no signed-in user both calls fail during the call; clearing error in between makes
        // the second check independent of the first.
        cache.requestWithParam("p", null, error::set);
        assertNotNull(error.get());
        error.set(null);
        cache.requestWithValue("p", null, error::set);
        assertNotNull(error.get());

        TestQueue queue = new TestQueue("{}");
        List<JSONObject> answers = new CopyOnWriteArrayList<>();
        cache.dispatchLoginResult(new WxUserLoginResult(), true);
        // After a result is dispatched the request goes out, and the last request sent is compared
        // with the expected one-element array body.
        cache.requestWithParam("p", answers::add, null);
        TestQueue.await(() -> answers.size() == 1);
        assertEquals("[{\"\":\"p\"}]", TestQueue.body(queue.sent.get(queue.sent.size() - 1)));
    }
}
