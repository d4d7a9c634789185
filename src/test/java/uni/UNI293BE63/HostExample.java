/*
 * Runs one manual job chosen by system properties. With activity set, it resolves that class
 * through the manifest, starts it, and prints whether it resolved, was exported and finished, plus
 * its result code. Otherwise it loads the module class and calls its @JSMethod named by method,
 * with arguments built from the options text. It then answers any permission request per grant and
 * relays screens started for a result. Finally it waits up to five seconds for callbacks and
 * prints them and the latest toast.
 */
package uni.UNI293BE63;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * The start of the app's jobs (see README): does the uni-app runtime's part for one JS call, or
 * WeChat's part for one callback activity, and prints what comes back. Named so that a plain
 * `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        // When activity is set, the module properties are ignored.
        String activityName = System.getProperty("activity");
        if (activityName != null) {
            ActivityInfo info = Host.resolve(activityName);
            System.out.println("resolved: " + (info != null));
            if (info != null) {
                System.out.println("exported: " + info.exported);
                Activity started = Host.start(info);
                System.out.println("finished: " + started.isFinishing() + ", result code: " + shadowOf(started).getResultCode());
            }
            return;
        }
        Host host = new Host();
        // The class must have a public no-argument constructor and be a DestroyableModule,
        // otherwise newInstance or asSubclass throws.
        WXSDKEngine.DestroyableModule module = host.load(Class.forName(System.getProperty("module"))
                .asSubclass(WXSDKEngine.DestroyableModule.class).newInstance());
        String options = System.getProperty("options", "{}");
        Method method = null;
        // Methods without @JSMethod are skipped, and if several match the name, the last one found
        // wins.
        for (Method m : module.getClass().getMethods()) {
            if (m.getName().equals(System.getProperty("method")) && m.isAnnotationPresent(JSMethod.class)) {
                method = m;
            }
        }
        if (method == null) {
            throw new IllegalArgumentException("no @JSMethod " + System.getProperty("method"));
        }
        Object[] args = new Object[method.getParameterTypes().length];
        for (int i = 0; i < args.length; i++) {
            Class<?> type = method.getParameterTypes()[i];
            // Each argument is picked by parameter type. For example, a (JSONObject, JSCallback)
            // method gets options parsed as JSON and host.callback, while a String parameter gets
            // the raw text.
            args[i] = type == JSCallback.class ? host.callback : type == String.class ? options : JSON.parseObject(options);
        }
        method.invoke(module, args);

        // Only the exact text "false" denies; an absent or any other value allows.
        boolean allow = !"false".equals(System.getProperty("grant"));
        ShadowActivity.PermissionsRequest request = host.answerPermissions(module, allow);
        if (request != null) {
            System.out.println("permission request " + request.requestCode + " answered: " + (allow ? "allow" : "deny"));
        }
        // Relaying comes after the permission answer, so screens started once the grant lands are
        // included.
        for (ShadowActivity.IntentForResult started : host.relayResults(module)) {
            System.out.println("started " + started.intent.getComponent().getClassName() + " for result " + started.requestCode);
        }
        // awaitAnswer returns at once if the call already answered synchronously.
        host.awaitAnswer(5000);
        for (Object answer : host.answers) {
            System.out.println("callback: " + JSON.toJSONString(answer));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
