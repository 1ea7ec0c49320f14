package com.lannoria.qihu360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lannoria.platform.BaseHelper;
import com.lannoria.platform.common.ZenCallback;
import com.lannoria.platform.config.AppConfig;
import com.qihoopay.insdk.matrix.Matrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartySdkTest {
    
    private Activity activity;
    
    /** The codes and texts that a callback was given, in order. */
    static class Recorder implements ZenCallback {
        final StringBuilder calls = new StringBuilder();
        
        @Override
        public void onFinished(int code, String result) {
            calls.append(code).append(' ').append(result).append('\n');
        }
    }
    
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseHelper.init(activity);
        Matrix.destroy(activity);
    }
    
    @Test
    public void initAnswersWith1011AndTurnsLaterPagesToLandscape() {
        AppConfig.landscape = true;
        Recorder init = new Recorder();
        ThirdPartySdk.getInstance().init(activity, 9, init, null);
        assertEquals("1011 {\"errno\":0,\"data\":{\"package\":\"" + activity.getPackageName() + "\"}}\n",
                init.calls.toString());
        
        Matrix.setAnswer(9, "{\"which\":0}");
        ThirdPartySdk.getInstance().exit(activity, false);
        Intent quit = shadowOf(activity).getNextStartedActivity();
        assertTrue(quit.getBooleanExtra("screen_orientation", false));
    }
}
