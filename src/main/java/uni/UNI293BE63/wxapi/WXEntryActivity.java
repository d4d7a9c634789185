/*
 * Empty subclass of AbsWXCallbackActivity in the wxapi package under the app id, so every behavior
 * it has is inherited.
 */
package uni.UNI293BE63.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
