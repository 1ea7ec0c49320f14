/*
 * Stand-in for the 360 game SDK's entry point (the SDK is a sign-in and billing service that
 * cannot be had here). A page opens as the Intent it was given, and the callback gets the answer
 * set for that Intent's function_code. Without a set answer a login (1) or switch (14) page signs
 * in with a new authorization code, a pay page (2) answers unpaid, and any other page answers an
 * empty string. See README.md.
 */
package com.qihoopay.insdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Matrix {
    
    private static final Map<Integer, String> sAnswers = new HashMap<Integer, String>();
    private static final Map<Integer, Intent> sIntents = new HashMap<Integer, Intent>();
    
    public static void init(Activity activity, boolean debug, IDispatcherCallback callback) {
        callback.onFinished("{\"errno\":0,\"data\":{\"package\":\"" + activity.getPackageName() + "\"}}");
    }
    
    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
        context.startActivity(intent);
        execute(context, intent, callback);
    }
    
    public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
        int functionCode = intent.getIntExtra("function_code", -1);
        sIntents.put(functionCode, intent);
        callback.onFinished(answer(functionCode));
    }
    
    public static void destroy(Context context) {
        sAnswers.clear();
        sIntents.clear();
    }
    
    /**
     * Sets the answer that the pages with this function_code give, until {@link #destroy(Context)}.
     * For tests only.
     */
    public static void setAnswer(int functionCode, String data) {
        sAnswers.put(functionCode, data);
    }
    
    /**
     * @return the last Intent given for this function_code, or null
     */
    public static Intent getLastIntent(int functionCode) {
        return sIntents.get(functionCode);
    }
    
    private static String answer(int functionCode) {
        if (sAnswers.containsKey(functionCode)) {
            return sAnswers.get(functionCode);
        }
        switch (functionCode) {
        case 1:
        case 14:
            return "{\"errno\":0,\"data\":{\"code\":\"" + UUID.randomUUID() + "\"}}";
        case 2:
            return "{\"error_code\":-1,\"error_msg\":\"unpaid\"}";
        default:
            return "";
        }
    }
}
