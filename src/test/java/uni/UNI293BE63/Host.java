package uni.UNI293BE63;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Does the part of the uni-app runtime, Android and the user around a module, under Robolectric:
 * a host Activity, the module's instance, permission answers and the results of started screens.
 */
public class Host {
    public final Activity activity;
    /** What the module sent to JS, in order. */
    public final List<Object> answers = new ArrayList<>();
    public final JSCallback callback = new JSCallback() {
        @Override
        public void invoke(Object data) {
            answers.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            answers.add(data);
        }
    };

    private ShadowActivity.PermissionsRequest answered;

    public Host() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    public <T extends WXSDKEngine.DestroyableModule> T load(T module) {
        module.mWXSDKInstance = new WXSDKInstance(activity);
        return module;
    }

    /** Grants or takes back the two permissions that the modules check, as earlier answers would. */
    public void permit(boolean granted) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        }
    }

    /** Answers the pending permission request as the user would; null when none is pending. */
    public ShadowActivity.PermissionsRequest answerPermissions(WXSDKEngine.DestroyableModule module, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return null;
        }
        answered = request;
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        module.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request;
    }

    /**
     * Runs each screen started for a result and hands its result to the module; returns them.
     * Permission requests are left to answerPermissions, and a screen that the manifest does not
     * declare fails to start, as on a device.
     */
    public List<ShadowActivity.IntentForResult> relayResults(WXSDKEngine.DestroyableModule module) throws ClassNotFoundException {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                continue;
            }
            if (activity.getPackageManager().resolveActivity(next.intent, 0) == null) {
                throw new ActivityNotFoundException(next.intent.toString());
            }
            started.add(next);
            Class<? extends Activity> screen = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
            ShadowActivity done = shadowOf(Robolectric.buildActivity(screen, next.intent).setup().get());
            module.onActivityResult(next.requestCode, done.getResultCode(), done.getResultIntent());
        }
        return started;
    }

    /**
     * Calls show twice: the user denies the first permission request, so the module toasts and
     * starts nothing, as it does when that request is interrupted and comes back with empty
     * arrays; the user allows the second; returns the screens started after the grant.
     */
    public List<ShadowActivity.IntentForResult> denyThenAllow(WXSDKEngine.DestroyableModule module, Runnable show) throws ClassNotFoundException {
        permit(false);
        show.run();
        int toasts = ShadowToast.shownToastCount();
        ShadowActivity.PermissionsRequest denied = answerPermissions(module, false);
        module.onRequestPermissionsResult(denied.requestCode, new String[0], new int[0]);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("请允许权限在识别", ShadowToast.getTextOfLatestToast());
        assertTrue(relayResults(module).isEmpty());
        show.run();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                answerPermissions(module, true).requestedPermissions);
        return relayResults(module);
    }

    /** Finds an activity by its name through the app's manifest, as WeChat does; null if none. */
    public static ActivityInfo resolve(String className) {
        Context app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveActivity(new Intent().setClassName(app.getPackageName(), className), 0);
        return info == null ? null : info.activityInfo;
    }

    /** Starts the activity that resolve found and returns it once it has run. */
    public static Activity start(ActivityInfo info) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, new Intent().setClassName(info.packageName, info.name)).setup().get();
    }

    /** Idles the main looper until an answer arrives from background work, or the time is up. */
    public void awaitAnswer(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
