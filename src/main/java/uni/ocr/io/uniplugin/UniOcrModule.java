/*
 * Connects JS calls from the Weex host to native recognition screens for VIN codes, licence plates
 * and ID cards. The init methods build a licence file name from "authCode" and load each engine.
 * The show, scan and import methods then store the caller's callback in jsCallback, set static
 * crop flags, and either start a recognition activity for a result or first ask for camera and
 * storage permission. onRequestPermissionsResult resumes the matching launch after a grant, and
 * onActivityResult turns the returned Intent into a map for the stored callback. Because
 * jsCallback is a single field, each new launching call replaces the callback of any earlier
 * pending one.
 */
package uni.ocr.io.uniplugin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.ocrgroup.SIDCard.SIDCardAPI;
import com.ocrgroup.activity.VinCameraActivity;
import com.ocrgroup.activity.VinRecogActivity;
import com.ocrgroup.activity.VinScanActivity;
import com.ocrgroup.idcard.activity.IdcardCameraActivity;
import com.ocrgroup.idcard.activity.IdcardRecogActivity;
import com.ocrgroup.idcard.activity.IdcardScanActivity;
import com.ocrgroup.idcard.utils.IdCardStreamUtil;
import com.ocrgroup.idcard.utils.IdcardConfig;
import com.ocrgroup.idcard.utils.IdcardOcrUtils;
import com.ocrgroup.model.VinKeyDatas;
import com.ocrgroup.plate.PlateOcrApi;
import com.ocrgroup.plate.PlateScanActivity;
import com.ocrgroup.utils.PlateInfoConfig;
import com.ocrgroup.utils.VinConfig;
import com.ocrgroup.utils.VinStreamUtil;
import com.ocrgroup.vin.VinOcrApi;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Weex module whose onActivityResult and onRequestPermissionsResult overrides receive the host
 * activity's results, so every launch below goes through the context's Activity.
 */
public class UniOcrModule extends WXSDKEngine.DestroyableModule {
    /**
     * Request codes are grouped by engine: 1xx for VIN, 2xx for plate and 3xx for ID card.
     * VIN_RECOG_CODE is shared by all three VIN screens, so the result handler cannot tell scan,
     * album and system capture apart. The three permission codes exist only to pick which VIN
     * activity to start after a grant.
     */
    private static final int VIN_RECOG_CODE = 101;
    private static final int VIN_SCAN_PERMISSION_CODE = 102;
    private static final int VIN_IMPORT_PERMISSION_CODE = 103;
    private static final int VIN_SYSTEM_PERMISSION_CODE = 104;
    /**
     * Shared result code for the scan, camera and import ID-card screens, all handled by one
     * branch in onActivityResult.
     */
    private static final int IDCARD_RESULT_CODE = 301;

    /**
     * Scratch map that is replaced before each use: the VIN version, an ID-card init failure code,
     * or the fallback message in onActivityResult.
     */
    private Map<String, Object> resultMap;
    /**
     * Callback of the most recent launching or init call. onActivityResult answers whichever
     * callback is stored here when a result arrives; initVinOcr and the release methods never set
     * it.
     */
    private JSCallback jsCallback;
    private static final int PLATE_REQUEST_CODE = 201;
    private static final int PLATE_SCAN_PERMISSION_CODE = 202;

    /**
     * Opens the live VIN scan screen. "needTailor" is compared with the string "1", so "1" turns
     * VIN import cropping on and any other value turns it off.
     */
    @JSMethod(uiThread = true)
    public void showVinCamera(JSONObject options, JSCallback callback) {
        this.jsCallback = callback;
        // Without an Activity context the call returns at once and the callback is never invoked.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            VinConfig.isImportCrop = "1".equals(options.getString("needTailor"));
            // Runtime permission checks apply only from API 23. Older devices grant permissions at
            // install, so the activity starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both storage and camera must already be granted to launch now. If either is
                // missing, both are requested together.
                if ((ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED)) {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), VinScanActivity.class);
                    ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
                }else{
                    // The callback is already stored, so after the user grants permission
                    // onRequestPermissionsResult starts VinScanActivity and the eventual result
                    // still reaches this caller.
                    ActivityCompat.requestPermissions(((Activity)mWXSDKInstance.getContext()), new String[] { Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, VIN_SCAN_PERMISSION_CODE);
                }
            }else {
                Intent intent = new Intent(mWXSDKInstance.getContext(), VinScanActivity.class);
                ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
            }
        }
    }

    /**
     * Album-import variant of showVinCamera. It starts VinRecogActivity and uses its own
     * permission code so the correct screen resumes after a grant.
     */
    @JSMethod(uiThread = true)
    public void showVinAlbum(JSONObject options, JSCallback callback) {
        this.jsCallback = callback;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            // Copies the licence named by VinConfig.licenseId. That field must already have been
            // set by initVinOcr or initLicenseFile, otherwise the stale or default value is used.
            VinStreamUtil.initLicenseFile(mWXSDKInstance.getContext(), VinConfig.licenseId);
            VinConfig.isImportCrop = "1".equals(options.getString("needTailor"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED)) {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), VinRecogActivity.class);
                    ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
                }else{
                    ActivityCompat.requestPermissions(((Activity)mWXSDKInstance.getContext()), new String[] { Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, VIN_IMPORT_PERMISSION_CODE);
                }
            }else {
                Intent intent = new Intent(mWXSDKInstance.getContext(), VinRecogActivity.class);
                ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
            }
        }
    }

    /**
     * Third VIN entry point, using VinCameraActivity and VIN_SYSTEM_PERMISSION_CODE. The result
     * still comes back under VIN_RECOG_CODE.
     */
    @JSMethod(uiThread = true)
    public void showVinSystem(JSONObject options, JSCallback callback) {
        this.jsCallback = callback;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            VinConfig.isImportCrop = "1".equals(options.getString("needTailor"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED)){
                    Intent intent = new Intent(mWXSDKInstance.getContext(), VinCameraActivity.class);
                    ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
                }else{
                    ActivityCompat.requestPermissions(((Activity)mWXSDKInstance.getContext()), new String[] { Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, VIN_SYSTEM_PERMISSION_CODE);
                }
            }else {
                Intent intent = new Intent(mWXSDKInstance.getContext(), VinCameraActivity.class);
                ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
            }
        }
    }
    /**
     * Builds the licence name by appending ".lic" to "authCode" (for example "ABC" becomes
     * "ABC.lic") and loads the VIN kernel with it. The callback receives the kernel version as a
     * plain string and is not kept in jsCallback.
     */
    @JSMethod(uiThread = true)
    public void initVinOcr(JSONObject options, JSCallback callback) {
        if (mWXSDKInstance.getContext() instanceof Activity) {
            VinConfig.licenseId = options.getString("authCode") + ".lic";
            VinOcrApi.initVinKernal(mWXSDKInstance.getContext(), VinConfig.licenseId);
            String version = VinOcrApi.getVinVersion();
            resultMap = new HashMap<>();
            resultMap.put("version",version);
            callback.invoke(version);
        }

    }
    /**
     * Releases the VIN kernel. The callback is never invoked, so JS gets no confirmation.
     */
    @JSMethod(uiThread = true)
    public void uninitVinOcr(JSONObject options, JSCallback callback) {
        VinOcrApi.releaseVinKernal();
    }

    /**
     * Plate counterpart of the VIN camera flow. It sets PlateInfoConfig.isImportCrop from
     * "needTailor" and returns results under PLATE_REQUEST_CODE. Unlike the VIN methods, it does
     * not check for an Activity context before casting.
     */
    @JSMethod(uiThread = true)
    public void showPlateCamera(JSONObject options, JSCallback callback){
        this.jsCallback = callback;
        PlateInfoConfig.isImportCrop = "1".equals(options.getString("needTailor"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ((ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED)){
                    Intent intent = new Intent(mWXSDKInstance.getContext(), PlateScanActivity.class);
                    ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, PLATE_REQUEST_CODE);
                }else{
                    ActivityCompat.requestPermissions(((Activity)mWXSDKInstance.getContext()), new String[] { Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, PLATE_SCAN_PERMISSION_CODE);
                }
            }else {
                Intent intent = new Intent(mWXSDKInstance.getContext(), PlateScanActivity.class);
                ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, PLATE_REQUEST_CODE);
            }
    }
    /**
     * Sets the plate licence name ("authCode" plus ".lic") and "nAultType" before loading the
     * kernel, so both are in place when initPlateOcr runs. The callback receives the version
     * string.
     */
    @JSMethod(uiThread = true)
    public void initPlateOcr(JSONObject options, JSCallback callback){
        this.jsCallback = callback;
        PlateInfoConfig.licenseId =  options.getString("authCode") + ".lic";
        PlateInfoConfig.nAultType =options.getInteger("nAultType");

        PlateOcrApi.initPlateKernal(mWXSDKInstance.getContext(), PlateInfoConfig.licenseId);
        String version = PlateOcrApi.getPlateVersion();
        callback.invoke(version);
    }
    /**
     * Takes no arguments, so nothing is reported back to JS after the plate kernel is released.
     */
    @JSMethod(uiThread = true)
    public void releasePlateOcr(){
        PlateOcrApi.releasePlateKernal();
    }


    /**
     * Permission codes for the three ID-card screens. Each maps to one activity in
     * onRequestPermissionsResult, while all of their results arrive under IDCARD_RESULT_CODE.
     */
    private static final int IDCARD_CAMERA_PERMISSION = 304;
    private static final int IDCARD_SCAN_PERMISSION = 302;
    private static final int IDCARD_IMPORT_PERMISSION = 305;
    /**
     * Engine handle assigned only in initIdCard.
     */
    private SIDCardAPI idcardApi;

    /**
     * Prepares five model files and then the licence file before initIdcardKernal runs; keep this
     * order when adding files. The licence name follows the same "authCode" plus ".lic" rule as
     * the other engines.
     */
    @JSMethod(uiThread = true)
    public void initIdCard(JSONObject options, JSCallback callback){
        this.jsCallback = callback;
        IdCardStreamUtil.initNCFile(mWXSDKInstance.getContext(), "idcard_recog_moblie.bin");
        IdCardStreamUtil.initNCFile(mWXSDKInstance.getContext(), "idcard_recog_moblie.dic");
        IdCardStreamUtil.initNCFile(mWXSDKInstance.getContext(), "idcard_recog_moblie.param");
        IdCardStreamUtil.initNCFile(mWXSDKInstance.getContext(), "etcard_obj_moblie.bin");
        IdCardStreamUtil.initNCFile(mWXSDKInstance.getContext(), "etcard_obj_moblie.param");
        IdcardConfig.licenseId = options.getString("authCode") + ".lic";
        IdCardStreamUtil.initLicenseFile(mWXSDKInstance.getContext(), IdcardConfig.licenseId);
        idcardApi = SIDCardAPI.getIdcardInstance();
        int ret = idcardApi.initIdcardKernal(mWXSDKInstance.getContext());
        // Runs whether or not kernel init succeeded.
        IdcardOcrUtils.getOcrInfo(mWXSDKInstance.getContext(), idcardApi);
        // A return value of zero means success. It sets recognition type 1 and parameter 0,
        // matching the "recogType" extra of 1 that the scan and camera screens receive. On success
        // the callback is not invoked.
        if(ret == 0){
            idcardApi.SIDCardSetRecogType(1);
            idcardApi.SIDCardSetRecogParam(0);
        }else {
            // only a failed init reports back to JS
            resultMap = new HashMap<>();
            resultMap.put("code",ret);
            callback.invoke(resultMap);
        }
    }
        /**
         * Takes no options. It passes "recogType" 1 to the scan screen, and the later result is
         * delivered through onActivityResult to the callback stored here.
         */
        @JSMethod(uiThread = true)
    public void scanIdCardRecog(JSCallback callback){
        this.jsCallback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)){
                Intent intent = new Intent(mWXSDKInstance.getContext(), IdcardScanActivity.class);
                intent.putExtra("recogType", 1);
                ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, IDCARD_RESULT_CODE);
            }else{
                ActivityCompat.requestPermissions(((Activity)mWXSDKInstance.getContext()), new String[] { Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, IDCARD_SCAN_PERMISSION);
            }
        }else {
            Intent intent = new Intent(mWXSDKInstance.getContext(), IdcardScanActivity.class);
            intent.putExtra("recogType", 1);
            ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, IDCARD_RESULT_CODE);
        }
    }
    /**
     * Same flow as scanIdCardRecog but starts IdcardCameraActivity, with its own permission code
     * so that screen resumes after a grant.
     */
    @JSMethod(uiThread = true)
    public void cameraIdCardRecog(JSCallback callback){
        this.jsCallback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)){
                Intent intent = new Intent(mWXSDKInstance.getContext(), IdcardCameraActivity.class);
                intent.putExtra("recogType", 1);
                ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, IDCARD_RESULT_CODE);
            }else{
                ActivityCompat.requestPermissions(((Activity)mWXSDKInstance.getContext()), new String[] { Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, IDCARD_CAMERA_PERMISSION);
            }
        }else {
            Intent intent = new Intent(mWXSDKInstance.getContext(), IdcardCameraActivity.class);
            intent.putExtra("recogType", 1);
            ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, IDCARD_RESULT_CODE);
        }
    }
    /**
     * Image-import ID-card flow. It sets IdcardConfig.isImportCrop from "needTailor" and, unlike
     * the scan and camera paths, passes no "recogType" extra.
     */
    @JSMethod(uiThread = true)
    public void importIdCardRecog(JSONObject options, JSCallback callback){
        this.jsCallback = callback;
        IdcardConfig.isImportCrop = "1".equals(options.getString("needTailor"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)){
                Intent intent = new Intent(mWXSDKInstance.getContext(), IdcardRecogActivity.class);
                ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, IDCARD_RESULT_CODE);
            }else{
                ActivityCompat.requestPermissions(((Activity)mWXSDKInstance.getContext()), new String[] { Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, IDCARD_IMPORT_PERMISSION);
            }
        }else {
            Intent intent = new Intent(mWXSDKInstance.getContext(), IdcardRecogActivity.class);
            ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, IDCARD_RESULT_CODE);
        }
    }
    /**
     * Sets the licence name for all three engines from one "authCode"; "X" gives "X.lic" in each
     * config. "isImportScan" turns on only for integer 1. Nothing is copied or loaded here, and
     * the callback always gets "initLicenseFile:0".
     */
    @JSMethod(uiThread = true)
    public void initLicenseFile(JSONObject options, JSCallback callback){
        this.jsCallback = callback;
        VinConfig.licenseId = options.getString("authCode") + ".lic";
        PlateInfoConfig.licenseId = options.getString("authCode") + ".lic";
        IdcardConfig.licenseId = options.getString("authCode") + ".lic";
        VinConfig.isImportScan =  options.getIntValue("isImportScan") ==1;
        this.jsCallback.invoke("initLicenseFile:" + 0);
    }

    /**
     * Dispatches on request code. A null Intent, or any request code not handled below, falls to
     * the final branch, which still invokes the stored callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == VIN_RECOG_CODE) {
            // 成功识别,获取识别当前的Vin
            String result = data.getStringExtra("vinResult");
            // Defaults when extras are missing: rule 0 and recogCode -1.
            int vinRule = data.getIntExtra(VinKeyDatas.RECOG_RESULT_RULE, 0);
            int recogCode = data.getIntExtra("recogCode", -1);
            String vinThumbPath = data.getStringExtra("vinThumbPath");   // 缩略图路径
            String vinAreaPath = data.getStringExtra("vinAreaPath");     // 截图路径
            HashMap<String, String> resultHash = new HashMap<>();
            Log.e("result:", result);
            Log.e("recogCode:", "" + recogCode);
            Log.e("vinRule:", "" + vinRule);
            resultHash.put("vinResult", result);
            resultHash.put("vinRule", vinRule + "");
            // JS reads the recognition code under the key "errocode", so that spelling must stay
            // as it is.
            resultHash.put("errocode", recogCode + "");
            // Image paths are added only when non-empty, so JS must treat "vinAreaPath" and
            // "vinThumbPath" as optional keys.
            if (!TextUtils.isEmpty(vinAreaPath)) {
                resultHash.put("vinAreaPath", vinAreaPath);
            }
            if (!TextUtils.isEmpty(vinThumbPath)) {
                resultHash.put("vinThumbPath", vinThumbPath);
            }
            jsCallback.invoke(resultHash);
        } else if (data != null && requestCode == PLATE_REQUEST_CODE) {
            // 成功识别,获取识别当前的Plate
            String result = data.getStringExtra("result");
            // The Intent uses the keys "imgSamllPath" and "imgAreaPath", which are renamed to
            // "ThumbPath" and "AreaPath" for JS.
            String imgSmallPath = data.getStringExtra("imgSamllPath");
            String imgAreaPath = data.getStringExtra("imgAreaPath");
            HashMap<String, String> resultHash = new HashMap<>();
            Log.e("result:", result);
            resultHash.put("recogResult", result);
            if (!TextUtils.isEmpty(imgAreaPath)) {
                resultHash.put("AreaPath", imgAreaPath);
            }
            if (!TextUtils.isEmpty(imgSmallPath)) {
                resultHash.put("ThumbPath", imgSmallPath);
            }
            jsCallback.invoke(resultHash);
        } else if (data != null && requestCode == IDCARD_RESULT_CODE) {
            // 识别当前的身份证信息
            int recogCode = data.getIntExtra("recogCode", -1);
            int recogType = data.getIntExtra("recogType", 0);
            // The field map comes from the serialized "resultHash" extra. The three path keys are
            // always added, with null values when the extras are absent, unlike the optional paths
            // in the VIN and plate branches.
            HashMap<String, String> resultHash = (HashMap<String, String>) data.getSerializableExtra("resultHash");
            String headPath = data.getStringExtra("headPath");
            String cropPath = data.getStringExtra("cropPath");
            String imagePath = data.getStringExtra("imagePath");
            resultHash.put("headPath", headPath);
            resultHash.put("cropPath", cropPath);
            resultHash.put("imagePath", imagePath);
            jsCallback.invoke(resultHash);
        } else {
            // Reports a fixed message under the key "result", so JS can recognise a return without
            // a recognition result.
            resultMap = new HashMap<>();
            resultMap.put("result","用户点击了返回");
            if (jsCallback != null) {
                jsCallback.invoke(resultMap);
            }
        }
    }

    /**
     * Only the first grant result is checked, and that entry is CAMERA because CAMERA is requested
     * first. For example, camera granted and storage denied still launches. An interrupted
     * request, with empty arrays, counts as a denial: it shows a toast and leaves the stored
     * callback uninvoked.
     * Unknown request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case VIN_SCAN_PERMISSION_CODE:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), VinScanActivity.class);
                    ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
                }else {
                    Toast.makeText(mWXSDKInstance.getContext(), "请允许权限在识别", Toast.LENGTH_SHORT).show();
                }
                break;
            // Resumes showPlateCamera and returns its result under PLATE_REQUEST_CODE.
            case PLATE_SCAN_PERMISSION_CODE:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), PlateScanActivity.class);
                    ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, PLATE_REQUEST_CODE);
                }else {
                    Toast.makeText(mWXSDKInstance.getContext(), "请允许权限在识别", Toast.LENGTH_SHORT).show();
                }
                break;
            // Resumes scanIdCardRecog with the same "recogType" 1 extra as a direct launch.
            case IDCARD_SCAN_PERMISSION:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), IdcardScanActivity.class);
                    intent.putExtra("recogType", 1);
                    ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, IDCARD_RESULT_CODE);
                }else {
                    Toast.makeText(mWXSDKInstance.getContext(), "请允许权限在识别", Toast.LENGTH_SHORT).show();
                }
                break;
            // Resumes cameraIdCardRecog, again with "recogType" 1.
            case IDCARD_CAMERA_PERMISSION:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), IdcardCameraActivity.class);
                    intent.putExtra("recogType", 1);
                    ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, IDCARD_RESULT_CODE);
                }else {
                    Toast.makeText(mWXSDKInstance.getContext(), "请允许权限在识别", Toast.LENGTH_SHORT).show();
                }
                break;
            // Resumes importIdCardRecog without a "recogType" extra, matching its direct launch.
            case IDCARD_IMPORT_PERMISSION:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), IdcardRecogActivity.class);
                    ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, IDCARD_RESULT_CODE);
                }else {
                    Toast.makeText(mWXSDKInstance.getContext(), "请允许权限在识别", Toast.LENGTH_SHORT).show();
                }
                break;
            // Resumes showVinAlbum. The licence copy and crop flag were already done before the
            // permission request.
            case VIN_IMPORT_PERMISSION_CODE:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), VinRecogActivity.class);
                    ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
                }else {
                    Toast.makeText(mWXSDKInstance.getContext(), "请允许权限在识别", Toast.LENGTH_SHORT).show();
                }
                break;
            // Resumes showVinSystem with VinCameraActivity.
            case VIN_SYSTEM_PERMISSION_CODE:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), VinCameraActivity.class);
                    ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, VIN_RECOG_CODE);
                }else {
                    Toast.makeText(mWXSDKInstance.getContext(), "请允许权限在识别", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
    /**
     * Releases nothing, so the VIN and plate kernels stay loaded until uninitVinOcr or
     * releasePlateOcr is called.
     */
    @Override
    public void destroy() {
    }
}
