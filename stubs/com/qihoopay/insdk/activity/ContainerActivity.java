/*
 * Stand-in for the 360 game SDK's page host: the page that an SDK Intent opens. It shows nothing;
 * the stand-in Matrix gives the page's answer. See README.md.
 */
package com.qihoopay.insdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
