/*
 * Stand-in for the 360 game SDK's callback type (the SDK is a sign-in and billing service that
 * cannot be had here). See README.md.
 */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
    
    void onFinished(String data);
}
