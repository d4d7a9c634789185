/*
 * Robolectric tests for UniVinModule's JS methods. These methods set the static ConstantConfig
 * fields from authCode and needTailor, start a VIN screen under request code 101, and turn its
 * result Intent into a map sent to the callback. Host grants or denies permissions and runs each
 * started screen, feeding its result back through onActivityResult. Other results are fed to
 * onActivityResult directly to test the mapping alone.
 */
package uni.dcloud.io.uniplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.etop.activity.ScanVinActivity;
import com.etop.activity.VinRecogActivity;
import com.etop.activity.VinSystemActivity;
import com.etop.utils.ConstantConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uni.UNI293BE63.Host;

@RunWith(RobolectricTestRunner.class)
public class UniVinModuleTest {
    private Host host;
    private UniVinModule module;

    @Before
    public void setUp() {
        host = new Host();
        module = host.load(new UniVinModule());
    }

    /**
     * A needTailor of "1" turns isImportCrop on, while "0" or no value leaves it off.
     */
    private static JSONObject options(String needTailor) {
        JSONObject options = new JSONObject();
        options.put("authCode", "abc");
        options.put("needTailor", needTailor);
        return options;
    }

    @Test
    public void showAndroidAlbumAnswersWithTheScreensResult() throws Exception {
        host.permit(true);
        module.showAndroidAlbum(options("1"), host.callback);
        // The licence name is authCode plus ".lic", and isLicWirte stays false because that file
        // was not prepared.
        assertEquals("abc.lic", ConstantConfig.licenseId);
        assertFalse(ConstantConfig.isLicWirte);
        assertTrue(ConstantConfig.isImportCrop);
        List<ShadowActivity.IntentForResult> started = host.relayResults(module);
        assertEquals(VinRecogActivity.class.getName(), started.get(0).intent.getComponent().getClassName());
        assertEquals(101, started.get(0).requestCode);
        // The scan screen returns an empty vinResult, which becomes recogResult "". The type key
        // is present with a null value.
        Map<String, Object> expected = new HashMap<>();
        expected.put("type", null);
        expected.put("recogResult", "");
        assertEquals(Collections.singletonList(expected), host.answers);
    }

    @Test
    public void pathsAreAddedOnlyForASuccessfulRecognition() {
        // No permission is granted, so no screen starts, but the callback is registered for the
        // results fed below.
        module.showAndroidCamera(options("0"), host.callback);
        // With recogCode "0", vinAreaPath is added, while the empty vinThumbPath is left out.
        module.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("recogCode", "0")
                .putExtra("vinResult", "LSVAM4187C2184847").putExtra("vinAreaPath", "/a.jpg").putExtra("vinThumbPath", ""));
        // Any other recogCode drops the paths even when they are present.
        module.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("recogCode", "-1").putExtra("vinAreaPath", "/a.jpg"));
        // A cancelled result with no Intent sends nothing, which is why only two answers are
        // expected.
        module.onActivityResult(101, Activity.RESULT_CANCELED, null);
        assertEquals(2, host.answers.size());
        Map<?, ?> success = (Map<?, ?>) host.answers.get(0);
        assertEquals("LSVAM4187C2184847", success.get("recogResult"));
        assertEquals("/a.jpg", success.get("vinAreaPath"));
        assertFalse(success.containsKey("vinThumbPath"));
        assertFalse(((Map<?, ?>) host.answers.get(1)).containsKey("vinAreaPath"));
    }

    @Test
    public void permissionAnswerStartsTheSameScreenOrToasts() throws Exception {
        JSONObject noCrop = options("0");
        noCrop.remove("needTailor");
        // In each case the denied first attempt starts nothing, and the allowed second attempt
        // starts the listed screen.
        Object[][] cases = {
                {(Runnable) () -> module.showAndroidCamera(noCrop, host.callback), ScanVinActivity.class},
                {(Runnable) () -> module.showAndroidAlbum(noCrop, host.callback), VinRecogActivity.class},
                {(Runnable) () -> module.showAndroidSystem(noCrop, host.callback), VinSystemActivity.class},
        };
        for (Object[] c : cases) {
            List<ShadowActivity.IntentForResult> started = host.denyThenAllow(module, (Runnable) c[0]);
            assertEquals(((Class<?>) c[1]).getName(), started.get(0).intent.getComponent().getClassName());
        }
        // needTailor was removed, so after all three calls the crop flag is still off.
        assertFalse(ConstantConfig.isImportCrop);
    }

    @Test
    public void getVinVersionAnswersVersionDotCode() {
        // VinGetVersionInfo's "1.0", a dot and VERSION_CODE 0 give "1.0.0".
        module.getVinVersion(new JSONObject(), host.callback);
        assertEquals(Collections.singletonList("1.0.0"), host.answers);
    }
}
