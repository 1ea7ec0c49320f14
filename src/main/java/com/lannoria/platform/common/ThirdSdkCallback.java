/*
 * Takes the login server's JSON answer, just before the game's callback.
 */
package com.lannoria.platform.common;

import org.json.JSONObject;

public interface ThirdSdkCallback {
    
    void onFinished(JSONObject result);
}
