/*
 * Stand-in for the uni-app WeChat sign-in callback, which is not rebuilt here: WeChat starts the
 * app's wxapi.WXEntryActivity by name, and this plain Activity only finishes.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
