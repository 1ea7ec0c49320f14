/*
 * Tests the channel adapter in Robolectric against one local LoginServer, scripting each SDK page
 * through Matrix.setAnswer by function code and reading what was opened with Matrix.getLastIntent
 * and the activity's started-activity queue. All tests share the ThirdPartySdk singleton and its
 * state. Recorder and Purchase capture callbacks as text lines so whole call sequences compare as
 * strings. Login and switch answers come back through loginAuth's background thread, so those
 * tests use waitFor; init, pay, exit and bad login pages answer before the call returns.
 */
package com.lannoria.qihu360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lannoria.platform.BaseHelper;
import com.lannoria.platform.common.PayCallback;
import com.lannoria.platform.common.ThirdSdkCallback;
import com.lannoria.platform.common.ZenCallback;
import com.lannoria.platform.common.exception.ZenErrorCode;
import com.lannoria.platform.common.net.NetworkParameters;
import com.lannoria.platform.config.AppConfig;
import com.lannoria.platform.data.ZenBuyInfo;
import com.lannoria.server.LoginServer;
import com.lannoria.ttddzzrb.qihoo.R;
import com.qihoopay.insdk.matrix.Matrix;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartySdkTest {
    
    /** Started once: ThirdPartySdk reads AppConfig.webServer when its class is first loaded. */
    private static LoginServer server;
    /**
     * Rebuilt in setUp, so each test starts with an unfinished activity and an empty queue of
     * started activities.
     */
    private Activity activity;
    
    /** The codes and texts that a callback was given, in order. */
    static class Recorder implements ZenCallback {
        /**
         * One line "code text" per call; empty until the first call, which is what waitFor checks.
         */
        final StringBuilder calls = new StringBuilder();
        
        @Override
        public void onFinished(int code, String result) {
            calls.append(code).append(' ').append(result).append('\n');
        }
    }
    
    static class Purchase extends Recorder implements PayCallback {
        /**
         * Holds the last pay type passed in; pay is expected to pass on the 9 it was given.
         */
        int payType;
        
        @Override
        public void setPayType(int payType) {
            this.payType = payType;
        }
    }
    
    /** Reaches the adapter's protected parts, as a subclass would. */
    static class GameSdk extends ThirdPartySdk {
        /**
         * loginAuth never reads its context, so null is passed.
         */
        void auth(String url, NetworkParameters params, ZenCallback loginCallback, ThirdSdkCallback thirdSdkCallback) {
            loginAuth(null, url, params, loginCallback, thirdSdkCallback);
        }
        
        void selfCheck(Context context) {
            doSdkSelfCheck(context);
        }
    }
    
    @Before
    public void setUp() throws Exception {
        // Runs once: later tests reuse the server and AppConfig values, and the login test checks
        // that those values arrive in the form.
        if (server == null) {
            server = new LoginServer(0);
            AppConfig.webServer = server.getUrl();
            AppConfig.channel = "qihoo";
            AppConfig.gameId = "27";
            AppConfig.imei = "861234567890123";
            AppConfig.gameVersion = "1.2";
            AppConfig.deviceName = "robolectric";
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Rebinds BaseHelper to this activity's application context for toasts and the app name.
        BaseHelper.init(activity);
        Matrix.destroy(activity);
    }
    
    private static void waitFor(Recorder recorder) throws InterruptedException {
        // Ten seconds at most; on timeout it returns quietly and the caller's comparison fails on
        // empty text.
        long deadline = System.currentTimeMillis() + 10000;
        while (recorder.calls.length() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            // Sleeping gives the login thread time to post; idling runs what it posted, including
            // the callback.
            ShadowLooper.idleMainLooper();
        }
    }
    
    /** Logs in with this authorization code from the 360 page, and waits for the login callback. */
    private String login(String code) throws Exception {
        // Function code 1 is the login page; the code in data.code is what the server should get
        // as auth_code.
        Matrix.setAnswer(1, "{\"errno\":0,\"data\":{\"code\":\"" + code + "\"}}");
        Recorder login = new Recorder();
        ThirdPartySdk.getInstance().login(activity, login);
        waitFor(login);
        // For example "1031 {...}\n" on success; callers parse the JSON after the first space.
        return login.calls.toString();
    }
    
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // BigInteger drops leading zeros, so %032x pads back to 32 lowercase hex digits, matching
        // BaseHelper.md5's format.
        return String.format("%032x", new BigInteger(1, digest));
    }
    
    @Test
    public void initAnswersWith1011AndTurnsLaterPagesToLandscape() {
        AppConfig.landscape = true;
        Recorder init = new Recorder();
        // Init answers before it returns, so no waitFor is needed.
        ThirdPartySdk.getInstance().init(activity, 9, init, null);
        assertEquals("1011 {\"errno\":0,\"data\":{\"package\":\"" + activity.getPackageName() + "\"}}\n",
                init.calls.toString());
        
        // Opens the quit page only to check that the landscape flag set above reaches a page
        // opened later.
        Matrix.setAnswer(9, "{\"which\":0}");
        ThirdPartySdk.getInstance().exit(activity, false);
        Intent quit = shadowOf(activity).getNextStartedActivity();
        assertTrue(quit.getBooleanExtra("screen_orientation", false));
    }
    
    @Test
    public void loginSendsTheSignedCodeToTheServerAndQueriesAntiAddiction() throws Exception {
        AppConfig.landscape = true;
        ThirdPartySdk.getInstance().init(activity, 9, new Recorder(), null);
        // Taken before login so expireTime can be checked against a known lower bound.
        long now = System.currentTimeMillis() / 1000;
        String result = login("code-1");
        
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, page.getIntExtra("function_code", -1));
        assertEquals("code", page.getStringExtra("response_type"));
        assertTrue(page.getBooleanExtra("screen_orientation", false));
        
        Map<String, String> form = server.getLastForm();
        assertEquals("code-1", form.get("auth_code"));
        long expireTime = Long.parseLong(form.get("expireTime"));
        // About 500 seconds ahead, with 10 seconds of slack: if now is 1000, expireTime must be
        // 1500 to 1510.
        assertTrue(expireTime >= now + 500 && expireTime <= now + 510);
        // MD5 applied twice to "expireTime=" plus the value, e.g. md5(md5("expireTime=1505")).
        assertEquals(md5(md5("expireTime=" + expireTime)), form.get("sign"));
        assertEquals("qihoo", form.get("channel"));
        assertEquals("27", form.get("gameId"));
        assertEquals("861234567890123", form.get("imei"));
        assertEquals("1.2", form.get("version"));
        assertEquals("robolectric", form.get("device"));
        
        JSONObject answer = new JSONObject(result.substring(result.indexOf(' ') + 1));
        assertTrue(result.startsWith(ZenErrorCode.LOGIN_SUCCESS + " "));
        // Code 11, the anti-addiction query, must carry the id and token of the login answer.
        Intent query = Matrix.getLastIntent(11);
        assertEquals(answer.getString("id"), query.getStringExtra("qihoo_user_id"));
        assertEquals(answer.getString("access_token"), query.getStringExtra("access_token"));
    }
    
    @Test
    public void switchAccountReplacesTheLoggedInUser() throws Exception {
        login("code-first");
        // Clears the login page from the queue so the next started activity is the switch page.
        shadowOf(activity).clearNextStartedActivities();
        Matrix.setAnswer(14, "{\"errno\":0,\"data\":{\"code\":\"code-second\"}}");
        Recorder switched = new Recorder();
        ThirdPartySdk.getInstance().switchAccount(activity, switched);
        waitFor(switched);
        
        assertEquals(14, shadowOf(activity).getNextStartedActivity().getIntExtra("function_code", -1));
        String result = switched.calls.toString();
        JSONObject answer = new JSONObject(result.substring(result.indexOf(' ') + 1));
        // The second code reached the server, so the login was repeated, not reused.
        assertEquals("code-second", server.getLastForm().get("auth_code"));
        // Paying after the switch must use the second login's id, name and token, proving the
        // stored user was replaced.
        ThirdPartySdk.getInstance().pay(activity, 9, new ZenBuyInfo(1, "gold", 1.0, 1), new Purchase(),
                new JSONObject("{\"data\":\"order-1\",\"notifyUrl\":\"http://notify\"}"));
        Intent pay = Matrix.getLastIntent(2);
        assertEquals(answer.getString("id"), pay.getStringExtra("qihoo_user_id"));
        assertEquals(answer.getString("accountName"), pay.getStringExtra("app_user_name"));
        assertEquals(answer.getString("access_token"), pay.getStringExtra("access_token"));
    }
    
    @Test
    public void antiAddictionAnswersRegisterToastOrFail() throws Exception {
        // A status of 0 must open the register page, code 10, for the logged-in user.
        Matrix.setAnswer(11, "{\"error_code\":0,\"content\":{\"ret\":[{\"status\":0}]}}");
        String result = login("code-minor");
        String id = new JSONObject(result.substring(result.indexOf(' ') + 1)).getString("id");
        Intent register = Matrix.getLastIntent(10);
        assertEquals(id, register.getStringExtra("qihoo_user_id"));
        // The very intent Matrix recorded is the one the activity started.
        assertSame(register, shadowOf(activity).getNextStartedActivity());
        
        // An error code makes the SDK's error_msg the toast.
        Matrix.setAnswer(11, "{\"error_code\":4010201,\"error_msg\":\"token expired\"}");
        login("code-expired");
        assertEquals("token expired", ShadowToast.getTextOfLatestToast());
        
        // An empty ret list falls to the anti_addiction_query_exception text.
        Matrix.setAnswer(11, "{\"error_code\":0,\"content\":{\"ret\":[]}}");
        login("code-empty");
        assertEquals(activity.getString(R.string.anti_addiction_query_exception), ShadowToast.getTextOfLatestToast());
    }
    
    @Test
    public void badOrCancelledLoginPageFailsTheLoginAndSendsNothing() throws Exception {
        // A good login first, so its form object is the baseline that no bad answer may replace.
        login("code-before");
        Map<String, String> sent = server.getLastForm();
        String failed = ZenErrorCode.LOGIN_FAILED + " " + ZenErrorCode.getResult(ZenErrorCode.LOGIN_FAILED) + "\n";
        // Bad errno, no code in data, and no answer at all; each fails at once, without waitFor.
        for (String data : new String[] {"{\"errno\":1}", "{\"errno\":0,\"data\":{}}", ""}) {
            // Reset so the empty answer's expected null toast is not masked by the previous pass.
            ShadowToast.reset();
            Matrix.setAnswer(1, data);
            Recorder login = new Recorder();
            ThirdPartySdk.getInstance().login(activity, login);
            // The two JSON answers toast data_format_error; the empty answer shows no toast.
            String toast = data.isEmpty() ? null : activity.getString(R.string.data_format_error);
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            // Still the same form object means no request reached the server.
            assertSame(sent, server.getLastForm());
            assertEquals(failed, login.calls.toString());
        }
    }
    
    @Test
    public void refusedLoginGivesTheFailureCodeAlone() throws Exception {
        // A form with only a placeholder sign, which the server declines.
        NetworkParameters params = new NetworkParameters();
        params.add("sign", "unsigned");
        Recorder login = new Recorder();
        final boolean[] answered = new boolean[1];
        // Hits the adapter's own server URL directly, bypassing the login page.
        new GameSdk().auth(ThirdPartySdk.MOBILE_AUTH_SERVER, params, login, new ThirdSdkCallback() {
            @Override
            public void onFinished(JSONObject result) {
                answered[0] = true;
            }
        });
        waitFor(login);
        assertEquals(ZenErrorCode.LOGIN_FAILED + " " + ZenErrorCode.getResult(ZenErrorCode.LOGIN_FAILED) + "\n",
                login.calls.toString());
        // A declined login must not reach thirdSdkCallback, only the failure code.
        assertFalse(answered[0]);
    }
    
    private static JSONObject order(String data, String notifyUrl) throws Exception {
        // putOpt skips nulls, so order(null, "n") has no data key at all, which is how the 1002
        // test drops a field.
        return new JSONObject().putOpt("data", data).putOpt("notifyUrl", notifyUrl);
    }
    
    @Test
    public void payOpensThePayPageWithTheOrderAndTheLogin() throws Exception {
        String result = login("code-pay");
        JSONObject user = new JSONObject(result.substring(result.indexOf(' ') + 1));
        Purchase purchase = new Purchase();
        ThirdPartySdk.getInstance().pay(activity, 9, new ZenBuyInfo(101, "60 gold", 6.0, 2), purchase,
                order("order-77", "http://notify/qihu"));
        
        Intent pay = Matrix.getLastIntent(2);
        // Price 6.0 times count 2 times 100: "1200".
        assertEquals("1200", pay.getStringExtra("amount"));
        assertEquals("1", pay.getStringExtra("rate"));
        assertEquals("60 gold", pay.getStringExtra("product_name"));
        assertEquals("101", pay.getStringExtra("product_id"));
        assertEquals("http://notify/qihu", pay.getStringExtra("notify_uri"));
        // The app's label, as BaseHelper.getAppName reads it.
        assertEquals(activity.getString(R.string.app_name), pay.getStringExtra("app_name"));
        assertEquals(user.getString("accountName"), pay.getStringExtra("app_user_name"));
        assertEquals(user.getString("id"), pay.getStringExtra("app_user_id"));
        assertEquals(user.getString("id"), pay.getStringExtra("qihoo_user_id"));
        assertEquals(user.getString("access_token"), pay.getStringExtra("access_token"));
        assertEquals("order-77", pay.getStringExtra("app_order_id"));
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("function_code", -1));
        // With no answer scripted for code 2, the purchase ends in 1022, pay cancelled.
        assertEquals("1022 " + ZenErrorCode.getResult(1022) + "\n", purchase.calls.toString());
        assertEquals(9, purchase.payType);
    }
    
    @Test
    public void payAnswersMapToPlatformCodes() throws Exception {
        // SDK error_code to platform code: 0 succeeded 1021, 1 failed 1023, -1 cancelled 1022, -2
        // in progress 1024.
        int[][] codes = {{0, 1021}, {1, 1023}, {-1, 1022}, {-2, 1024}};
        for (int[] code : codes) {
            Matrix.setAnswer(2, "{\"error_code\":" + code[0] + ",\"error_msg\":\"msg\"}");
            Purchase purchase = new Purchase();
            ThirdPartySdk.getInstance().pay(activity, 9, new ZenBuyInfo(1, "gold", 1.0, 1), purchase, order("o", "n"));
            assertEquals(code[1] + " " + ZenErrorCode.getResult(code[1]) + "\n", purchase.calls.toString());
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ThirdPartySdk.TAG);
            // Each known answer is only logged under ThirdPartySdk.TAG with its code and message,
            // never toasted, as the null check below shows.
            assertEquals(activity.getString(R.string.pay_callback_toast, code[0], "msg"), logs.get(logs.size() - 1).msg);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        
        // An unknown code such as 7 gives callback code 0 with "unknown result" and a
        // data_format_error toast.
        Matrix.setAnswer(2, "{\"error_code\":7,\"error_msg\":\"msg\"}");
        Purchase purchase = new Purchase();
        ThirdPartySdk.getInstance().pay(activity, 9, new ZenBuyInfo(1, "gold", 1.0, 1), purchase, order("o", "n"));
        assertEquals("0 " + ZenErrorCode.getResult(0) + "\n", purchase.calls.toString());
        assertEquals(activity.getString(R.string.data_format_error), ShadowToast.getTextOfLatestToast());
    }
    
    @Test
    public void payWithoutOrderOrNotifyUrlEndsIn1002() throws Exception {
        for (JSONObject order : new JSONObject[] {order(null, "n"), order("o", null)}) {
            Purchase purchase = new Purchase();
            ThirdPartySdk.getInstance().pay(activity, 9, new ZenBuyInfo(1, "gold", 1.0, 1), purchase, order);
            assertEquals("1002 " + ZenErrorCode.getResult(1002) + "\n", purchase.calls.toString());
        }
        // Neither order opened the pay page or any activity.
        assertNull(Matrix.getLastIntent(2));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
    
    /** One test: the adapter is shared, and its kill flag is never cleared once set. */
    @Test
    public void exitKeepsOrFinishesTheGameAndKillsOnlyWhenAsked() {
        // Which 0 keeps the game: exit returns false and the activity keeps running.
        Matrix.setAnswer(9, "{\"which\":0}");
        assertFalse(ThirdPartySdk.getInstance().exit(activity, true));
        assertEquals(9, shadowOf(activity).getNextStartedActivity().getIntExtra("function_code", -1));
        assertFalse(activity.isFinishing());
        
        // Which 1 finishes the activity; without the kill flag, onDestroy kills nothing.
        Matrix.setAnswer(9, "{\"which\":1}");
        assertFalse(ThirdPartySdk.getInstance().exit(activity, false));
        assertTrue(activity.isFinishing());
        ThirdPartySdk.getInstance().onDestroy();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        
        // A new activity, since the first is finishing; no new answer is scripted, and it still
        // finishes.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(ThirdPartySdk.getInstance().exit(second, true));
        assertTrue(second.isFinishing());
        ThirdPartySdk.getInstance().onDestroy();
        // The kill is posted to the main looper, so it shows only after the idle.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertNull(Matrix.getLastIntent(9));
    }
    
    @Test
    public void selfCheckToastsTheSdkMessage() {
        // Function code 12 is the self-check; its error_msg becomes the toast.
        Matrix.setAnswer(12, "{\"error_code\":0,\"error_msg\":\"parameters ok\"}");
        new GameSdk().selfCheck(activity);
        assertEquals(12, Matrix.getLastIntent(12).getIntExtra("function_code", -1));
        assertEquals("parameters ok", ShadowToast.getTextOfLatestToast());
    }
}
