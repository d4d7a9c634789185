/*
 * Stand-in for the uni-app/Weex runtime, which no registry serves: only the module base class
 * that the plug-in modules extend, with the members they use.
 */
package com.taobao.weex;

import android.content.Intent;

public class WXSDKEngine {

    /**
     * A JS-callable module. The host sets mWXSDKInstance, then forwards the Activity's results and
     * permission answers to the two callbacks below.
     */
    public abstract static class DestroyableModule {
        public WXSDKInstance mWXSDKInstance;

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }

        public abstract void destroy();
    }
}
