package com.lannoria.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers shared by the channel adapters. The game hands it its context once, through
 * {@link #init(Context)}, before it calls an adapter.
 */
public class BaseHelper {
    
    private static Context sContext;
    
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
    
    /**
     * @return the app's label
     */
    public static String getAppName() {
        return sContext.getApplicationInfo().loadLabel(sContext.getPackageManager()).toString();
    }
    
    /**
     * @return the lowercase hex MD5 of the text's UTF-8 bytes
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
    
    public static void showToast(int resId, int duration) {
        showToast(sContext.getString(resId), duration);
    }
    
    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }
    
    /**
     * Shows the toast on the main thread, from whichever thread it is called.
     */
    private static void showToast(final String text, final int duration) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sContext, text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
    
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
