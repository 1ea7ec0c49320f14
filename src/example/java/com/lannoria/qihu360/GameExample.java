/*
 * Runs the channel adapter's init, login, pay and exit in a Robolectric activity against a local
 * LoginServer and prints what each callback gets. Each job gets a fresh Printer whose await pumps
 * the main looper until onFinished runs, then prints the log lines and toast that appeared since
 * the last print, tracked by logsShown and toastsShown. Pay comes after login because it uses the
 * user stored in the shared adapter.
 */
package com.lannoria.qihu360;

import android.app.Activity;

import com.lannoria.platform.BaseHelper;
import com.lannoria.platform.common.PayCallback;
import com.lannoria.platform.common.ZenCallback;
import com.lannoria.platform.config.AppConfig;
import com.lannoria.platform.data.ZenBuyInfo;
import com.lannoria.server.LoginServer;
import com.qihoopay.insdk.matrix.Matrix;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The start: does a game's part, with Robolectric as the Android host, and prints what each job
 * gives back. It asserts nothing. Run it with: mvn -B test -Pexample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    
    /**
     * Index of the first log line under ThirdPartySdk.TAG not yet printed; printLogsAndToasts
     * advances it, so each job prints only its own lines.
     */
    private int logsShown;
    private int toastsShown;
    
    /** Prints what a job's callback was given. */
    private class Printer implements PayCallback {
        private final String job;
        private boolean finished;
        
        Printer(String job) {
            this.job = job;
        }
        
        @Override
        public void onFinished(int code, String result) {
            finished = true;
            System.out.println(job + " callback: " + code + " " + result);
        }
        
        @Override
        public void setPayType(int payType) {
        }
        
        /** Runs the main thread until the callback is called, then prints the new log lines and toasts. */
        void await() throws InterruptedException {
            // Ten seconds at most: if the callback never comes, await still returns and prints
            // what there is, with no error.
            long deadline = System.currentTimeMillis() + 10000;
            while (!finished && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
                // Login answers are posted to the main looper from a background thread, so the
                // loop must idle the looper or the callback never runs and the wait lasts the full
                // ten seconds.
                ShadowLooper.idleMainLooper();
            }
            printLogsAndToasts();
        }
    }
    
    private void printLogsAndToasts() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ThirdPartySdk.TAG);
        for (; logsShown < logs.size(); logsShown++) {
            System.out.println("  log " + ThirdPartySdk.TAG + ": " + logs.get(logsShown).msg);
        }
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
    
    @Test
    public void play() throws Exception {
        LoginServer server = new LoginServer(0);
        AppConfig.webServer = server.getUrl();
        AppConfig.landscape = true;
        AppConfig.channel = "qihoo";
        AppConfig.gameId = "27";
        AppConfig.imei = "861234567890123";
        AppConfig.gameVersion = "1.2";
        AppConfig.deviceName = "example";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must follow the activity: BaseHelper keeps its application context for toasts and the
        // app name.
        BaseHelper.init(activity);
        System.out.println("login server stand-in: " + ThirdPartySdk.MOBILE_AUTH_SERVER);
        ThirdPartySdk sdk = ThirdPartySdk.getInstance();
        
        Printer init = new Printer("init");
        sdk.init(activity, 9, init, null);
        init.await();
        
        Printer login = new Printer("login");
        sdk.login(activity, login);
        login.await();
        
        Printer pay = new Printer("pay");
        // The order needs both data and notifyUrl; ThirdPartySdkTest shows that a missing one ends
        // the pay job in 1002 without opening the pay page.
        JSONObject order = new JSONObject().put("data", "order-20261216-1").put("notifyUrl", AppConfig.webServer + "/pay/mobile/qihu/notify");
        // Price 6.0 and count 2 reach the pay page as the amount "1200", the total times 100.
        sdk.pay(activity, 9, new ZenBuyInfo(101, "60 gold", 6.0, 2), pay, order);
        pay.await();
        
        // The player taps "quit" on the 360 quit page.
        Matrix.setAnswer(9, "{\"which\":2}");
        System.out.println("exit returned: " + sdk.exit(activity, true) + ", activity finishing: " + activity.isFinishing());
        // Any process kill is posted to the main looper, so it only shows after the idle below.
        sdk.onDestroy();
        ShadowLooper.idleMainLooper();
        System.out.println("onDestroy: process killed: " + ShadowProcess.wasKilled(android.os.Process.myPid()));
        printLogsAndToasts();
    }
}
