/*
 * Bridges script calls to native VIN recognition screens. Each of the three show methods copies
 * the license file named by authCode and five model files, sets shared ConstantConfig values, and
 * then either launches its recognition activity or first asks for camera and storage permission.
 * When permission is asked, onRequestPermissionsResult finishes the launch after a grant. Every
 * activity is started with one request code, and onActivityResult turns the returned extras into a
 * map for the callback saved by the latest show call. getVinVersion answers its own callback
 * directly, starting and then releasing the kernel.
 */
package uni.dcloud.io.uniplugin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.etop.activity.ScanVinActivity;
import com.etop.activity.VinRecogActivity;
import com.etop.activity.VinSystemActivity;
import com.etop.utils.ConstantConfig;
import com.etop.utils.StreamUtil;
import com.etop.vin.VINAPI;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

public class UniVinModule extends WXSDKEngine.DestroyableModule {

    /**
     * Callback of the most recent show call; each show method overwrites it, so only the last
     * caller receives the result that onActivityResult delivers.
     */
    private JSCallback jsCallback;
    /**
     * Shared by all three recognition activities, so onActivityResult cannot tell which screen
     * produced a result and passes on the returned type extra instead.
     */
    private static final int VIN_RECOG_CODE = 101;
    /**
     * The three permission codes differ so the permission callback knows which activity to start
     * once access is granted.
     */
    private static final int SCAN_PERMISSION_CODE = 102;
    private static final int IMPORT_PERMISSION_CODE = 103;
    private static final int SYSTEM_PERMISSION_CODE = 104;

    /**
     * Rebuilt on each result or version query rather than reused, so no keys from an earlier
     * result carry over.
     */
    private Map<String, Object> resultMap;

    /**
     * Live camera scanning entry; when the instance context is not an Activity nothing happens and
     * the callback is never called.
     */
    @JSMethod(uiThread = true)
    public void showAndroidCamera(JSONObject params, JSCallback callback) {
        this.jsCallback = callback;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            // With authCode "ABC" the file name becomes "ABC.lic"; a missing key makes getString
            // return null, which gives "null.lic".
            ConstantConfig.licenseId = params.getString("authCode") + ".lic";
            // Only the license copy's return value is kept; the five model file copies below
            // ignore theirs. All of this runs before either launch path, including the one
            // deferred to the permission callback, so the files and values are in place however
            // the activity starts.
            ConstantConfig.isLicWirte = StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), ConstantConfig.licenseId);
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin.bin");
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin.dic");
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin.param");
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin_detect.bin");
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin_detect.param");
            // Runtime permission checks apply from API 23; older devices have both permissions
            // from install, so they launch at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Missing either permission leads to a request for both, and the launch then
                // resumes in onRequestPermissionsResult under SCAN_PERMISSION_CODE.
                if (ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mWXSDKInstance.getContext(), new String[]{
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, SCAN_PERMISSION_CODE);
                } else {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), ScanVinActivity.class);
                    ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
                }
            } else {
                Intent intent = new Intent(mWXSDKInstance.getContext(), ScanVinActivity.class);
                ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
            }
        }
    }


    /**
     * Album import entry, with the same preparation as camera scanning plus the crop flag.
     */
    @JSMethod(uiThread = true)
    public void showAndroidAlbum(JSONObject params, JSCallback callback) {
        this.jsCallback = callback;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            ConstantConfig.licenseId = params.getString("authCode") + ".lic";
            ConstantConfig.isLicWirte = StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), ConstantConfig.licenseId);
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin.bin");
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin.dic");
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin.param");
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin_detect.bin");
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin_detect.param");
            // Only the exact string "1" turns cropping on; "0", "true" or a missing key all set it
            // false. It is set before the permission branch, so it also holds for a launch
            // deferred to the permission callback.
            ConstantConfig.isImportCrop = "1".equals(params.getString("needTailor"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Requested under IMPORT_PERMISSION_CODE so that a later grant starts
                    // VinRecogActivity.
                    ActivityCompat.requestPermissions((Activity) mWXSDKInstance.getContext(), new String[]{
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, IMPORT_PERMISSION_CODE);
                } else {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), VinRecogActivity.class);
                    ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
                }
            } else {
                Intent intent = new Intent(mWXSDKInstance.getContext(), VinRecogActivity.class);
                ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
            }
        }
    }

    /**
     * System recognition entry with the same steps as album import; the crop flag is set before
     * the license copies, and neither step reads the other's result.
     */
    @JSMethod(uiThread = true)
    public void showAndroidSystem(JSONObject params, JSCallback callback) {
        this.jsCallback = callback;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            ConstantConfig.isImportCrop = "1".equals(params.getString("needTailor"));
            ConstantConfig.licenseId = params.getString("authCode") + ".lic";
            ConstantConfig.isLicWirte = StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), ConstantConfig.licenseId);
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin.bin");
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin.dic");
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin.param");
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin_detect.bin");
            StreamUtil.initLicenseFile(mWXSDKInstance.getContext(), "nc_vin_detect.param");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Requested under SYSTEM_PERMISSION_CODE so that a later grant starts
                    // VinSystemActivity.
                    ActivityCompat.requestPermissions((Activity) mWXSDKInstance.getContext(), new String[]{
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, SYSTEM_PERMISSION_CODE);
                } else {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), VinSystemActivity.class);
                    ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
                }
            } else {
                Intent intent = new Intent(mWXSDKInstance.getContext(), VinSystemActivity.class);
                ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
            }
        }
    }

    /**
     * Uses only its own callback argument and leaves jsCallback alone, so a pending recognition
     * result still goes to its caller.
     */
    @JSMethod(uiThread = true)
    public void getVinVersion(JSONObject params, JSCallback callback) {
        if (mWXSDKInstance.getContext() instanceof Activity) {
            VINAPI vinapi = VINAPI.getVinInstance();
            // The kernel is started only to read the version and is released right after, so each
            // call pays a full start-up.
            vinapi.initVinKernal(mWXSDKInstance.getContext());
            String version = vinapi.VinGetVersionInfo();
            vinapi.releaseKernal();
            resultMap = new HashMap<>();
            // For a version of "5.1" and a VERSION_CODE of 20 the text is "5.1.20"; the callback
            // gets this plain string, not the map.
            resultMap.put("version", version + "." + VINAPI.getVinInstance().VERSION_CODE);
            callback.invoke(version + "." + VINAPI.getVinInstance().VERSION_CODE);
        }
    }


    /**
     * Receives results for every activity the host starts, which is why the request code is
     * checked below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent returns before any callback, leaving the caller without an
        // answer.
        if (null == data) return;
        if (requestCode == VIN_RECOG_CODE) {
            String vinResult = data.getStringExtra("vinResult");
            String recogCode = data.getStringExtra("recogCode");
            String vinThumbPath = data.getStringExtra("vinThumbPath");
            String vinAreaPath = data.getStringExtra("vinAreaPath");
            String type = data.getStringExtra("type");
            resultMap = new HashMap<>();
            resultMap.put("type", type);
            // A recogCode of "0" marks success, the only case in which image paths are added; null
            // or empty paths are left out rather than sent as blank values.
            if (recogCode.equals("0")) {
                resultMap.put("recogResult", vinResult);
                if (!TextUtils.isEmpty(vinAreaPath))
                    resultMap.put("vinAreaPath", vinAreaPath);
                if (!TextUtils.isEmpty(vinThumbPath))
                    resultMap.put("vinThumbPath", vinThumbPath);
            } else {
                // On failure the map carries only type and recogResult.
                resultMap.put("recogResult", vinResult);
            }
            // Delivers the map to the callback saved by the most recent show call.
            jsCallback.invoke(resultMap);
        }
    }


    /**
     * Codes not listed here fall through the switch and are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case SCAN_PERMISSION_CODE:
                // Only the first grant result is checked, which is CAMERA, since it was requested
                // first. An interrupted request, with empty arrays, counts as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // A denial shows a short toast and leaves the saved callback uncalled.
                    Toast.makeText(mWXSDKInstance.getContext(), "请允许权限在识别", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), ScanVinActivity.class);
                    ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
                }
                break;
            case IMPORT_PERMISSION_CODE:
                // Same first-result rule as the scan case; returning here has the same effect as
                // the break below.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mWXSDKInstance.getContext(), "请允许权限在识别", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent it = new Intent(mWXSDKInstance.getContext(), VinRecogActivity.class);
                    ((Activity) mWXSDKInstance.getContext()).startActivityForResult(it, VIN_RECOG_CODE);
                }
                break;

            case SYSTEM_PERMISSION_CODE:
                // Same first-result rule as the scan case, launching the system screen on a grant.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mWXSDKInstance.getContext(), "请允许权限在识别", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), VinSystemActivity.class);
                    ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
                }
                break;
        }
    }


    /**
     * Lets script code run the module's destroy hook.
     */
    @JSMethod(uiThread = true)
    public void dismiss() {
        destroy();
    }


    @Override
    public void destroy() {

    }
}
