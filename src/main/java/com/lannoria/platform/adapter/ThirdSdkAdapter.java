package com.lannoria.platform.adapter;

import android.content.Context;

import com.lannoria.platform.common.PayCallback;
import com.lannoria.platform.common.ThirdSdkCallback;
import com.lannoria.platform.common.ZenCallback;
import com.lannoria.platform.common.net.NetworkParameters;
import com.lannoria.platform.data.ZenBuyInfo;

import org.json.JSONObject;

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
    
    public void onDestroy() {
    }
    
    /**
     * Sends the channel's login data to the platform's login server.
     */
    protected void loginAuth(Context context, String url, NetworkParameters params, ZenCallback loginCallback,
            ThirdSdkCallback thirdSdkCallback) {
    }
}
