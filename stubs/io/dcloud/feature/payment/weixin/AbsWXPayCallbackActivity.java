/*
 * Stand-in for the uni-app WeChat payment callback, which is not rebuilt here: WeChat starts the
 * app's wxapi.WXPayEntryActivity by name, and this plain Activity always answers unpaid.
 */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXPayCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
