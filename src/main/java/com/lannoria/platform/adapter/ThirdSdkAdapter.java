/*
 * Declares the jobs each channel adapter implements and gives them one shared login check.
 * loginAuth sends a NetworkParameters form to the platform's server from a new thread through
 * post, then hands the result back on the main looper; post returns the body text or throws, and
 * loginAuth turns every throw into a failed login.
 */
package com.lannoria.platform.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lannoria.platform.common.PayCallback;
import com.lannoria.platform.common.ThirdSdkCallback;
import com.lannoria.platform.common.ZenCallback;
import com.lannoria.platform.common.exception.ZenErrorCode;
import com.lannoria.platform.common.net.NetworkParameters;
import com.lannoria.platform.data.ZenBuyInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The base of every channel adapter: the jobs that a game calls, and the platform's login check.
 */
public abstract class ThirdSdkAdapter {
    
    public abstract void init(Context context, int payType, ZenCallback initCallback, JSONObject initSdkJson);
    
    public abstract void login(Context context, ZenCallback loginCallback);
    
    public abstract void switchAccount(Context context, ZenCallback switchAccountCallback);
    
    public abstract void logout(Context context, ZenCallback logoutCallback);
    
    public abstract void pay(Context context, int payType, ZenBuyInfo payInfo, PayCallback purchaseCallback, JSONObject payOrderJson);
    
    public abstract boolean exit(Context context, boolean shouldKillGameProcess);
    
    public abstract boolean update(Context context);
    
    /**
     * Does nothing here; subclasses override it for their own teardown.
     */
    public void onDestroy() {
    }
    
    /**
     * Posts the channel's login data as a form to the platform's login server, off the main thread,
     * and answers on the main thread. A JSON object in answer goes to thirdSdkCallback, then to
     * loginCallback with {@link ZenErrorCode#LOGIN_SUCCESS}; anything else gives loginCallback
     * {@link ZenErrorCode#LOGIN_FAILED} alone.
     */
    protected void loginAuth(Context context, final String url, final NetworkParameters params,
            final ZenCallback loginCallback, final ThirdSdkCallback thirdSdkCallback) {
        // Built on the calling thread but bound to the main looper, so both callbacks run on the
        // main thread whichever thread calls loginAuth.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                // Any failure lands here and leaves answer null: no connection, a status other
                // than 200, or a body that is not a JSON object, such as "[]" or plain text.
                try {
                    answer = new JSONObject(post(url, params.buildForm()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final JSONObject result = answer;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            loginCallback.onFinished(ZenErrorCode.LOGIN_FAILED, ZenErrorCode.getResult(ZenErrorCode.LOGIN_FAILED));
                        } else {
                            // Runs before loginCallback, so whatever it records is in place when
                            // the game hears of the success.
                            thirdSdkCallback.onFinished(result);
                            // The game gets the object serialized again, not the raw body.
                            loginCallback.onFinished(ZenErrorCode.LOGIN_SUCCESS, result.toString());
                        }
                    }
                });
            }
        }).start();
    }
    
    private static String post(String url, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Writing a body with output enabled turns the request into a POST.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            // A non-200 answer throws even if its body is JSON, so it counts as a failed login.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("login server answered " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1;) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Runs on every path, including the throws above.
            conn.disconnect();
        }
    }
}
