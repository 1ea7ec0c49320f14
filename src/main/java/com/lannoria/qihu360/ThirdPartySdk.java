/*
 * Adapts the platform's ThirdSdkAdapter calls to the 360 in-SDK. Each call builds an Intent for
 * ContainerActivity, tagged with a "function_code" extra, and hands it to Matrix.invokeActivity or
 * Matrix.execute with an IDispatcherCallback that parses the JSON reply. Login and account switch
 * share one callback: the authorization code goes to the game server's login endpoint, and the
 * returned id, account name and token are kept in fields that pay requests read later, so a
 * payment carries the user only after a login has completed. A completed login then runs an
 * anti-addiction query, which can open real-name registration. Exit opens the SDK quit dialog and
 * may flag the process to be killed in onDestroy.
 */
package com.lannoria.qihu360;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;
import com.lannoria.platform.BaseHelper;
import com.lannoria.platform.adapter.ThirdSdkAdapter;
import com.lannoria.platform.common.PayCallback;
import com.lannoria.platform.common.ThirdSdkCallback;
import com.lannoria.platform.common.ZenCallback;
import com.lannoria.platform.common.exception.ZenErrorCode;
import com.lannoria.platform.common.net.NetworkParameters;
import com.lannoria.platform.config.AppConfig;
import com.lannoria.platform.data.ZenBuyInfo;
import com.lannoria.ttddzzrb.qihoo.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartySdk extends ThirdSdkAdapter {
    
    /**
     * Tag passed to BaseHelper.log for the pay and anti-addiction log lines.
     */
    public static final String TAG = "360";
    /**
     * Endpoint that buildQihooLoginCallback hands to loginAuth, together with the authorization
     * code parameters.
     */
    public static final String MOBILE_AUTH_SERVER = AppConfig.webServer + "/pay/mobile/qihu/login";
    
    /**
     * Sent as response_type in the login and switch intents; parseAuthorizationCode then reads the
     * result from data.code in the SDK reply.
     */
    public static final String RESPONSE_TYPE_CODE = "code";
    
    /**
     * 横版游戏，isLandScape设为true
     */
    private boolean isLandScape;
    // 360SDK后续页面是否背景透明
    private boolean isBgTransparent;
    /**
     * Set only by the quit callback, when the user leaves and the caller asked for the process to
     * be killed; onDestroy reads it.
     */
    private boolean mShouldGameKillProcessExit = false;
    private static ThirdPartySdk sInstance;
    /**
     * qihooId, userName and accessToken are filled only by the login or switch success callback.
     * Until then they stay null, and getQihooPayInfo copies whatever they hold into every payment.
     * A later switch overwrites them.
     */
    private String qihooId;
    private String userName;
    private String accessToken;
    /**
     * Set only by exit; the kill runnable in onDestroy passes it to Matrix.destroy.
     */
    private Context context;
    
    /**
     * Lazy singleton; synchronized so two threads making the first call at once still share one
     * instance.
     */
    public static synchronized ThirdPartySdk getInstance() {
        if (sInstance == null) {
            sInstance = new ThirdPartySdk();
        }
        return sInstance;
    }
    
    public Context getContext() {
        return context;
    }
    
    public void setContext(Context context) {
        this.context = context;
    }
    
    @Override
    public void init(final Context context, final int payType, final ZenCallback initCallback, JSONObject initSdkJson) {
        // isLandScape is only ever set to true here, so once a landscape config is seen the flag
        // stays on. It feeds screen_orientation in every intent built below.
        if (AppConfig.landscape) {
            isLandScape = true;
        } 
        isBgTransparent = false;
        // The context must be an Activity, or the cast throws. initCallback always gets 1011 with
        // Matrix's raw data, whatever that data says.
        Matrix.init((Activity)context, false, new IDispatcherCallback() {
            
            @Override
            public void onFinished(String data) {
                initCallback.onFinished(1011, data);
            }
        });
    }
    
    @Override
    public void login(Context context, ZenCallback loginCallback) {
        // 初始化360平台登陆回调接口
        IDispatcherCallback mLoginCallback = buildQihooLoginCallback(context, loginCallback);
        // Opens the SDK login screen (function_code 1); the result arrives asynchronously in the
        // callback built above.
        doSdkLogin(context, mLoginCallback);
    }
    
    @Override
    public void switchAccount(final Context context, ZenCallback switchAccountCallback) {
        // Reuses the login callback, so a completed switch also re-authenticates against the
        // server and replaces the stored id, name and token.
        IDispatcherCallback mAccountSwitchCallback = buildQihooLoginCallback(context, switchAccountCallback);
        doSdkSwitchAccount(context, mAccountSwitchCallback);
    }
    
    @Override
    public void logout(Context context, ZenCallback logoutCallback) {
        
    }
    
    @Override
    public void pay(Context context, int payType, ZenBuyInfo payInfo, PayCallback purchaseCallback, JSONObject payOrderJson) {
        purchaseCallback.setPayType(9);
        // The order serial comes from "data". If it or notifyUrl is missing or empty, the caller
        // gets 1002 and nothing reaches the SDK.
        String orderId = payOrderJson.optString("data");
        String notifyUrl = payOrderJson.optString("notifyUrl");
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(notifyUrl)) {
            purchaseCallback.onFinished(1002, ZenErrorCode.getResult(1002));
            return;
        }
        // Both values are stored on payInfo because getQihooPayInfo reads the serial and notify
        // URL from there, not from the JSON.
        payInfo.setSerial(payOrderJson.optString("data"));
        payInfo.setNotifyUrl(payOrderJson.optString("notifyUrl"));
        IDispatcherCallback mPayCallback = buildQihooPayCallback(context, purchaseCallback);
        doSdkPay(context, payInfo, mPayCallback);
    }
    
    @Override
    public boolean exit(final Context context, final boolean shouldKillGameProcess) {
        // Stores the context so onDestroy can later pass it to Matrix.destroy. The method returns
        // false at once; leaving happens only inside the quit callback.
        setContext(context);
        Intent intent = getQuitIntent(context);
        IDispatcherCallback mQuitCallback = new IDispatcherCallback() {
            public void onFinished(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    // A "which" of 0 does nothing. Any other value, including -1 when the key is
                    // missing, finishes the activity and, if shouldKillGameProcess was passed,
                    // arms the kill flag. Malformed JSON is only printed.
                    int which = json.optInt("which", -1);
                    switch (which) {
                    case 0:
                        break;
                    default:
                        if (shouldKillGameProcess) {
                            mShouldGameKillProcessExit = true;
                        }
                        ((Activity)context).finish();
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        Matrix.invokeActivity(context, intent, mQuitCallback);
        return false;
    }
    
    @Override
    public boolean update(Context context) {
        return false;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mShouldGameKillProcessExit) {
            // new Handler() binds to the calling thread's Looper, so onDestroy must run on a
            // thread that has one. Posting defers the SDK teardown and the process kill until
            // after the current destroy work returns.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Matrix.destroy(getContext());
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });

        }
    }
    
    /**
     * 调sdk的登录方法
     * @param context
     * @param loginCallback
     */
    protected void doSdkLogin(Context context, IDispatcherCallback loginCallback) {
        Intent intent = getLoginIntent(context);
        Matrix.invokeActivity(context, intent, loginCallback);
    }
    
    protected void doSdkSwitchAccount(Context context, IDispatcherCallback accountSwitchCallback) {
        Intent intent = getSwitchAccountIntent(context);
        Matrix.invokeActivity(context, intent, accountSwitchCallback);
    }
    
    protected void doSdkPay(Context context, ZenBuyInfo payInfo, IDispatcherCallback payCallback) {
        
        
        QihooPayInfo qihooPayInfo = getQihooPayInfo(payInfo);
        Intent intent = getPayIntent(context, qihooPayInfo);
        // getPayIntent sets no function_code or transparency flag; they are added here as extras
        // next to the bundle it already put on the intent.
        intent.putExtra("function_code", 2);
        intent.putExtra("login_bg_transparent", isBgTransparent);
        Matrix.invokeActivity(context, intent, payCallback);
    }
    
    private QihooPayInfo getQihooPayInfo(ZenBuyInfo payInfo) {
        // Price is converted to fen below. Count and price come from the buy info, and the product
        // id is turned into a string.
        float price = (float) payInfo.getProductPrice();
        int count = payInfo.getCount();
        String goodName = payInfo.getProductName();
        String goodId = String.valueOf(payInfo.getProductId());
        // 金额单位为分
        float amount = count * price *100;
        // Rounded to the nearest fen, as the float product can fall just below it. For example,
        // count 2 at price 6.0 gives 2 * 6.0 * 100 = 1200, and 1 at 0.53 gives 53, not 52.
        int intAmount = Math.round(amount);
        QihooPayInfo qihooPay = new QihooPayInfo();
        // Token, user id and user name come from the last completed login and are null before one.
        // qihooId is used both as the 360 user id and as the app user id.
        qihooPay.setAccessToken(accessToken); 
        qihooPay.setQihooUserId(qihooId); 
        qihooPay.setMoneyAmount(String.valueOf(intAmount));
        // Rate "1" means the amount above is passed through unscaled.
        qihooPay.setExchangeRate("1");
        qihooPay.setProductName(goodName); 
        qihooPay.setProductId(goodId); 
        qihooPay.setNotifyUri(payInfo.getNotifyUrl()); //设置自定义的notifyUrl地址
        qihooPay.setAppName(BaseHelper.getAppName()); 
        qihooPay.setAppUserName(userName); 
        qihooPay.setAppUserId(qihooId); 
        qihooPay.setAppOrderId(payInfo.getSerial()); 
        return qihooPay;
    }
    
    /**
     * 自检 ，检测SDK集成的参数，以及网络等情况
     * @param context
     */
    protected void doSdkSelfCheck(final Context context) {
        // Uses Matrix.execute rather than invokeActivity, with function_code 12. The reply's
        // error_msg is shown as a long toast; optString yields an empty toast if the key is
        // missing.
        Intent intent = getSelfCheckIntent(context);
        Matrix.execute(context, intent, new IDispatcherCallback() {  
            @Override  
            public void onFinished(String data) {  
                try {
                    JSONObject result = new JSONObject(data);
                    Toast.makeText(context, result.optString("error_msg"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }  
        });  
    }
    
    private Intent getSelfCheckIntent(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt("function_code", 12);
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
    
    private Intent getLoginIntent(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        bundle.putBoolean("login_bg_transparent", isBgTransparent);
        bundle.putString("response_type", RESPONSE_TYPE_CODE);
        // Login shares orientation, transparency and response_type with the switch intent; only
        // function_code differs (1 here, 14 there).
        bundle.putInt("function_code", 1); 
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
    
    private Intent getSwitchAccountIntent(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        bundle.putBoolean("login_bg_transparent", isBgTransparent);
        bundle.putString("response_type", RESPONSE_TYPE_CODE);
        bundle.putInt("function_code", 14);
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Copies every QihooPayInfo field into the bundle under the SDK's key names. app_ext_1 and
     * app_ext_2 are not set by getQihooPayInfo, so they carry whatever the object holds by
     * default.
     */
    protected Intent getPayIntent(Context context, QihooPayInfo pay) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape); 
        bundle.putString("access_token", pay.getAccessToken());
        bundle.putString("qihoo_user_id", pay.getQihooUserId());
        bundle.putString("amount", pay.getMoneyAmount());
        bundle.putString("rate", pay.getExchangeRate());
        bundle.putString("product_name", pay.getProductName());
        bundle.putString("product_id", pay.getProductId());
        bundle.putString("notify_uri", pay.getNotifyUri());
        bundle.putString("app_name", pay.getAppName());
        bundle.putString("app_user_name", pay.getAppUserName());
        bundle.putString("app_user_id", pay.getAppUserId());
        bundle.putString("app_ext_1", pay.getAppExt1());
        bundle.putString("app_ext_2", pay.getAppExt2());
        bundle.putString("app_order_id", pay.getAppOrderId());
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
    
    private Intent getQuitIntent(Context context){
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        // The quit dialog gets only orientation and function_code 9, with no transparency flag.
        bundle.putInt("function_code", 9);
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
    
    private Intent getRealNameRegisterIntent(Context context, String qihooUserId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        bundle.putBoolean("login_bg_transparent", isBgTransparent);
        bundle.putString("qihoo_user_id", qihooUserId);
        // Real-name registration uses function_code 10 and needs only the user id, not the token.
        bundle.putInt("function_code", 10); 
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
    
    /**
     * 构建360平台注册登陆结果回调
     * @param context
     * @param loginCallback 
     * @return 360平台登陆回调接口
     */
    private IDispatcherCallback buildQihooLoginCallback(final Context context, final ZenCallback loginCallback) {
        IDispatcherCallback callback = new IDispatcherCallback() {  
            @Override  
            public void onFinished(String data) {
                // Null or empty means no usable code was found; see parseAuthorizationCode for
                // which replies give one.
                final String authorizationCode = parseAuthorizationCode(data);
                // With no code (cancelled, a non-zero errno or bad data), the login or switch ends
                // with LOGIN_FAILED. For non-empty data that failed to parse,
                // parseAuthorizationCode has already shown the format toast.
                if (!TextUtils.isEmpty(authorizationCode)) {
                    // 验证AuthorizationCode，获取登陆用户信息
                    NetworkParameters params = buildParameters(authorizationCode);
                    // loginAuth receives both the caller's callback and this ThirdSdkCallback. On
                    // its result the callback stores id, accountName and access_token; optString
                    // turns missing keys into empty strings. It then starts the anti-addiction
                    // query with those values.
                    loginAuth(context, MOBILE_AUTH_SERVER, params, loginCallback, new ThirdSdkCallback() {
                        
                        @Override
                        public void onFinished(JSONObject result) {
                            qihooId = result.optString("id");
                            userName = result.optString("accountName");
                            accessToken = result.optString("access_token");
                            doSdkAntiAddictionQuery(context, qihooId, accessToken);
                        }
                    });
                } else {
                    loginCallback.onFinished(ZenErrorCode.LOGIN_FAILED, ZenErrorCode.getResult(ZenErrorCode.LOGIN_FAILED));
                }
            }
        };
        return callback;
    }
    
    /**
     * 解析AuthorizationCode
     * @param data 
     * @return AuthorizationCode
     */
    private String parseAuthorizationCode(String data) {
       // Empty or null data returns null with no toast. A reply such as
       // {"errno":0,"data":{"code":"abc"}} returns "abc". {"errno":-1}, a missing errno or code,
       // or invalid JSON leaves isCallbackParseOk false, which returns null and shows the format
       // toast.
       String authorizationCode = null;
       if(!TextUtils.isEmpty(data)){
           boolean isCallbackParseOk = false;
           try {
               JSONObject json = new JSONObject(data);
               int errCode = json.getInt("errno");
               if(errCode == 0) {
                   JSONObject content = json.getJSONObject("data");
                   if(content != null){
                       authorizationCode = content.getString("code");
                       isCallbackParseOk = true;
                    }
                }
           }catch (JSONException e) {
               e.printStackTrace();
           }
           if(!isCallbackParseOk) {
               BaseHelper.showToast(R.string.data_format_error, Toast.LENGTH_LONG);
           }
       }
       return authorizationCode;
    }
    
    /**
     * 构建网络请求参数
     * @param authorizationCode 
     */
    private NetworkParameters buildParameters(String authorizationCode) {
        NetworkParameters params = new NetworkParameters();
        
        // Epoch seconds plus 500; for example, 1,000,000,000,000 ms gives 1,000,000,500.
        params.add("expireTime", System.currentTimeMillis()/1000 + 500);
        // The sign is built from params as they stand here, holding only expireTime. Moving any
        // later add above this line changes what is signed. The result is md5 applied twice.
        String sign = BaseHelper.md5(BaseHelper.md5(params.buildSign()));
        params.add("sign", sign);
        params.add("channel", AppConfig.channel);
        params.add("gameId", AppConfig.gameId);
        params.add("imei", AppConfig.imei);
        params.add("version", AppConfig.gameVersion);
        params.add("device", AppConfig.deviceName);
        params.add("auth_code", authorizationCode);
        return params;
    }
    
    /**
     * 构建360平台支付结果回调
     * @param context
     * @param purchaseCallback 
     * @return 360平台支付回调接口
     */
    private IDispatcherCallback buildQihooPayCallback(final Context context, final ZenCallback purchaseCallback) {
        IDispatcherCallback callback = new IDispatcherCallback() {  
            @Override  
            public void onFinished(String data) {
                // Only error_code 0, 1, -1 and -2 are mapped, to 1021, 1023, 1022 and 1024. Any
                // other code leaves errorZenCode at 0, still reports 0 to the caller, and then
                // shows the format toast.
                int errorZenCode = 0;
                boolean isCallbackParseOk = false;
                try {
                    JSONObject jsonRes = new JSONObject(data);
                    int errorCode = jsonRes.getInt("error_code");
                    switch (errorCode) {
                        case 0:
                            isCallbackParseOk = true;
                            errorZenCode = 1021;
                            break;
                        case 1:
                            isCallbackParseOk = true;
                            errorZenCode = 1023;
                            break;
                        case -1:
                            isCallbackParseOk = true;
                            errorZenCode = 1022;
                            break;
                        case -2:
                            isCallbackParseOk = true;
                            errorZenCode = 1024;
                            break;
                    }
                    // For mapped codes the SDK's message is formatted with the code into a log
                    // line; it is logged, not shown to the user.
                    if (isCallbackParseOk) {
                        String errorMsg = jsonRes.getString("error_msg");
                        String text = context.getString(R.string.pay_callback_toast, errorCode, errorMsg);
                        BaseHelper.log(TAG, text);
                    }
                    purchaseCallback.onFinished(errorZenCode, ZenErrorCode.getResult(errorZenCode));
                } catch(JSONException e) {
                    e.printStackTrace();
                }
                if(!isCallbackParseOk) {
                    BaseHelper.showToast(R.string.data_format_error, Toast.LENGTH_LONG);
                }
            }  
        };
        return callback;
    }
    
    protected void doSdkAntiAddictionQuery(final Context context, final String qihooUserId, final String accessToken) {
        // Runs with function_code 11 through Matrix.execute, using the id and token just stored by
        // the login callback.
        Intent intent = getAntiAddictionIntent(context, qihooUserId, accessToken);
        Matrix.execute(context, intent, new IDispatcherCallback() {
            @Override
            public void onFinished(String data) {
                try {
                    if(!TextUtils.isEmpty(data)) {
                        JSONObject resultJson = new JSONObject(data);
                        int errorCode = resultJson.getInt("error_code");
                        if (errorCode == 0) {
                            // Reads content.ret[0].status. Status 0 opens real-name registration,
                            // 1 and 2 only log, and other values do nothing. A missing path throws
                            // into the catch below, which shows the exception toast.
                            int status = resultJson.getJSONObject("content").getJSONArray("ret").getJSONObject(0).getInt("status");
                            if(status == 0) {
                                doSdkRealNameRegister(context, qihooUserId);
                                BaseHelper.log(TAG, context.getString(R.string.anti_addiction_query_result_0));
                            } else if (status == 1) {
                                BaseHelper.log(TAG, context.getString(R.string.anti_addiction_query_result_1));
                            } else if (status == 2) {
                                BaseHelper.log(TAG, context.getString(R.string.anti_addiction_query_result_2));
                            }
                        } else {
                            // A non-zero error_code shows the SDK's own error_msg; empty data is
                            // ignored with no feedback.
                            BaseHelper.showToast(resultJson.getString("error_msg"));
                        }
                    }
                } catch (JSONException e) {
                    BaseHelper.showToast(R.string.anti_addiction_query_exception, Toast.LENGTH_LONG);
                    e.printStackTrace();
                }
            }
        });
    }
    
    protected void doSdkRealNameRegister(final Context context, final String qihooUserId) {
        Intent intent = getRealNameRegisterIntent(context, qihooUserId);
        // The registration result is not acted on; the shared callback below ignores it.
        Matrix.invokeActivity(context, intent, mRealNameRegisterCallback);
    }

    /**
     * One instance is shared by every registration request, and it discards the returned data.
     */
    private IDispatcherCallback mRealNameRegisterCallback = new IDispatcherCallback() {
        @Override
        public void onFinished(String data) {
        }
    }; 
    
    private Intent getAntiAddictionIntent(Context context, String qihooUserId, String accessToken) {
        Bundle bundle = new Bundle();
        bundle.putString("access_token", accessToken);
        bundle.putString("qihoo_user_id", qihooUserId);
        // Anti-addiction query uses function_code 11 and, unlike the other intents, sends no
        // orientation flag.
        bundle.putInt("function_code", 11);
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
    
}
