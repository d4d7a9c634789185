/*
 * Empty subclass of AbsWXPayCallbackActivity in the wxapi package under the app id, so every
 * behavior it has is inherited.
 */
package uni.UNI293BE63.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
