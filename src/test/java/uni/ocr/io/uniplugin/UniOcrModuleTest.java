/*
 * Robolectric tests for UniOcrModule, which drives three engines: VIN screens under request code
 * 101, plate screens under 201 and ID card screens under 301. Init methods copy authCode,
 * nAultType, needTailor and isImportScan into the static VinConfig, PlateInfoConfig and
 * IdcardConfig fields. Host grants or denies permissions and runs each started screen, whose
 * result returns through onActivityResult and is mapped to a callback answer. Some results are
 * passed to onActivityResult directly so each mapping can be checked alone.
 */
package uni.ocr.io.uniplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ocrgroup.activity.VinCameraActivity;
import com.ocrgroup.activity.VinRecogActivity;
import com.ocrgroup.activity.VinScanActivity;
import com.ocrgroup.idcard.activity.IdcardCameraActivity;
import com.ocrgroup.idcard.activity.IdcardRecogActivity;
import com.ocrgroup.idcard.activity.IdcardScanActivity;
import com.ocrgroup.idcard.utils.IdcardConfig;
import com.ocrgroup.model.VinKeyDatas;
import com.ocrgroup.plate.PlateScanActivity;
import com.ocrgroup.utils.PlateInfoConfig;
import com.ocrgroup.utils.VinConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uni.UNI293BE63.Host;

@RunWith(RobolectricTestRunner.class)
public class UniOcrModuleTest {
    private Host host;
    private UniOcrModule module;

    @Before
    public void setUp() {
        host = new Host();
        module = host.load(new UniOcrModule());
    }

    /**
     * Arguments alternate key and value: an odd count throws ArrayIndexOutOfBoundsException, and a
     * key that is not a String throws ClassCastException.
     */
    private static JSONObject options(Object... pairs) {
        JSONObject options = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            options.put((String) pairs[i], pairs[i + 1]);
        }
        return options;
    }

    /** Starts a screen with permissions granted and returns what it was started with. */
    private ShadowActivity.IntentForResult granted(Runnable show) throws Exception {
        host.permit(true);
        show.run();
        return host.relayResults(module).get(0);
    }

    @Test
    public void initVinOcrAnswersTheVersion() {
        // The licence name becomes authCode plus ".lic", and the only answer is the engine
        // version.
        module.initVinOcr(options("authCode", "abc"), host.callback);
        assertEquals("abc.lic", VinConfig.licenseId);
        assertEquals(Collections.singletonList("1.0"), host.answers);
        // Uninit is called only to show it runs with empty options.
        module.uninitVinOcr(options(), host.callback);
    }

    @Test
    public void showVinCameraAnswersWithTheScreensResult() throws Exception {
        ShadowActivity.IntentForResult started = granted(() -> module.showVinCamera(options("needTailor", "1"), host.callback));
        assertTrue(VinConfig.isImportCrop);
        assertEquals(VinScanActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(101, started.requestCode);
        // Every value, rule and code included, arrives as a String.
        Map<String, String> expected = new HashMap<>();
        expected.put("vinResult", "");
        expected.put("vinRule", "0");
        expected.put("errocode", "1");
        assertEquals(Collections.singletonList(expected), host.answers);
    }

    @Test
    public void permissionAnswerStartsTheSameScreenOrToasts() throws Exception {
        JSONObject noCrop = options();
        // Each row holds the call, the screen it must start once allowed, and the request code it
        // must use.
        Object[][] cases = {
                {(Runnable) () -> module.showVinCamera(noCrop, host.callback), VinScanActivity.class, 101},
                {(Runnable) () -> module.showVinAlbum(noCrop, host.callback), VinRecogActivity.class, 101},
                {(Runnable) () -> module.showVinSystem(noCrop, host.callback), VinCameraActivity.class, 101},
                {(Runnable) () -> module.showPlateCamera(noCrop, host.callback), PlateScanActivity.class, 201},
                {(Runnable) () -> module.scanIdCardRecog(host.callback), IdcardScanActivity.class, 301},
                {(Runnable) () -> module.cameraIdCardRecog(host.callback), IdcardCameraActivity.class, 301},
                {(Runnable) () -> module.importIdCardRecog(noCrop, host.callback), IdcardRecogActivity.class, 301},
        };
        for (Object[] c : cases) {
            List<ShadowActivity.IntentForResult> started = host.denyThenAllow(module, (Runnable) c[0]);
            assertEquals(((Class<?>) c[1]).getName(), started.get(0).intent.getComponent().getClassName());
            assertEquals(c[2], started.get(0).requestCode);
        }
        // No needTailor was passed in any case, so none of the three crop flags is on.
        assertFalse(VinConfig.isImportCrop || PlateInfoConfig.isImportCrop || IdcardConfig.isImportCrop);
    }

    @Test
    public void pathsAreAddedWhenPresentAndNoIntentAnswersReturn() {
        // An unknown request code with no Intent must neither throw nor answer. The
        // initLicenseFile answer that follows is cleared before the mapping checks.
        module.onActivityResult(999, Activity.RESULT_OK, null);
        module.initLicenseFile(options("authCode", "abc"), host.callback);
        assertFalse(VinConfig.isImportScan);
        host.answers.clear();
        // The int rule 2 becomes vinRule "2" and the int recogCode 0 becomes errocode "0".
        // vinAreaPath is kept and the empty vinThumbPath is dropped.
        module.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("vinResult", "LSVAM4187C2184847")
                .putExtra(VinKeyDatas.RECOG_RESULT_RULE, 2).putExtra("recogCode", 0)
                .putExtra("vinAreaPath", "/area.jpg").putExtra("vinThumbPath", ""));
        // Plate keys are renamed: result becomes recogResult, imgSamllPath becomes ThumbPath and
        // imgAreaPath becomes AreaPath.
        module.onActivityResult(201, Activity.RESULT_OK, new Intent().putExtra("result", "京A12345")
                .putExtra("imgSamllPath", "/small.jpg").putExtra("imgAreaPath", "/area.jpg"));
        // A cancelled result with no Intent answers with a single result message.
        module.onActivityResult(101, Activity.RESULT_CANCELED, null);
        Map<String, String> vin = new HashMap<>();
        vin.put("vinResult", "LSVAM4187C2184847");
        vin.put("vinRule", "2");
        vin.put("errocode", "0");
        vin.put("vinAreaPath", "/area.jpg");
        Map<String, String> plate = new HashMap<>();
        plate.put("recogResult", "京A12345");
        plate.put("ThumbPath", "/small.jpg");
        plate.put("AreaPath", "/area.jpg");
        assertEquals(Arrays.asList(vin, plate, Collections.singletonMap("result", "用户点击了返回")), host.answers);
    }

    @Test
    public void plateOcrAnswersVersionThenTheScreensResult() throws Exception {
        // nAultType is copied as is into PlateInfoConfig.
        module.initPlateOcr(options("authCode", "abc", "nAultType", 2), host.callback);
        assertEquals("abc.lic", PlateInfoConfig.licenseId);
        assertEquals(2, PlateInfoConfig.nAultType);
        granted(() -> module.showPlateCamera(options("needTailor", "1"), host.callback));
        assertTrue(PlateInfoConfig.isImportCrop);
        // The init answer, the version, comes first, followed by the screen's empty recogResult.
        assertEquals(Arrays.asList("1.0", Collections.singletonMap("recogResult", "")), host.answers);
        module.releasePlateOcr();
    }

    @Test
    public void idCardInitReportsTheRefusalAndScanAddsThePaths() throws Exception {
        // Code 1 is the value initIdcardKernal returns for a refused licence.
        module.initIdCard(options("authCode", "abc"), host.callback);
        assertEquals("abc.lic", IdcardConfig.licenseId);
        assertEquals(Collections.singletonMap("code", 1), host.answers.get(0));
        ShadowActivity.IntentForResult started = granted(() -> module.scanIdCardRecog(host.callback));
        // The scan entry sends recogType 1 to its screen.
        assertEquals(1, started.intent.getIntExtra("recogType", 0));
        Map<String, String> expected = new HashMap<>();
        // The three path keys are present even with null values.
        expected.put("headPath", null);
        expected.put("cropPath", null);
        expected.put("imagePath", null);
        assertEquals(expected, host.answers.get(1));
    }

    @Test
    public void initLicenseFileSetsAllThreeNames() {
        // One authCode names all three licences, and an isImportScan of 1 turns
        // VinConfig.isImportScan on.
        module.initLicenseFile(options("authCode", "xyz", "isImportScan", 1), host.callback);
        assertEquals(Arrays.asList("xyz.lic", "xyz.lic", "xyz.lic"),
                Arrays.asList(VinConfig.licenseId, PlateInfoConfig.licenseId, IdcardConfig.licenseId));
        assertTrue(VinConfig.isImportScan);
        assertEquals(Collections.singletonList("initLicenseFile:0"), host.answers);
    }
}
