/*
 * Checks that both WeChat callback activities resolve by class name through the manifest, are
 * exported and finish as soon as they start. The payment one must also set RESULT_CANCELED.
 */
package uni.UNI293BE63.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uni.UNI293BE63.Host;

@RunWith(RobolectricTestRunner.class)
public class WXCallbackTest {
    @Test
    public void loginCallbackResolvesByNameAndStarts() throws Exception {
        ActivityInfo info = Host.resolve("uni.UNI293BE63.wxapi.WXEntryActivity");
        // Host.resolve returns null for an undeclared class, so reading exported would then throw
        // NullPointerException. This line therefore also proves the manifest declares the class.
        assertTrue(info.exported);
        assertTrue(Host.start(info).isFinishing());
    }

    @Test
    public void paymentCallbackResolvesByNameAndAnswersUnpaid() throws Exception {
        ActivityInfo info = Host.resolve("uni.UNI293BE63.wxapi.WXPayEntryActivity");
        assertTrue(info.exported);
        Activity payment = Host.start(info);
        assertTrue(payment.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).getResultCode());
    }
}
