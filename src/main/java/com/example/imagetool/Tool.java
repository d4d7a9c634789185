/*
 * A Weex module that lets JavaScript compress an image file until it fits a byte limit, or delete
 * a file. imageCompressToByteOptions checks the options and sends errors straight to the callback.
 * It then starts a worker thread that runs compressAsFile, which either returns the original path
 * or hands the file to Luban. Every result from that path is posted to mHandler, which calls the
 * JS callback on the handler's thread.
 */
package com.example.imagetool;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.io.File;
import java.io.FileInputStream;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class Tool extends WXSDKEngine.DestroyableModule {
    public static final int SIZE_1KB = 1024;
    public static final int SIZE_1MB = 1024*1024;
    public static final  int QUALITY_DEFAULT = 720;
    public static final  int QUALITY_720P = 720;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the module, so
     * callbacks posted from the worker thread or Luban run there.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message carries an Object array with the JSCallback at index 0 and the JSON
            // result at index 1.
            Object[] message=(Object[]) msg.obj;
            JSCallback callBack=(JSCallback) message[0];
            if(callBack != null){
                // invokeAndKeepAlive keeps the JS callback registered after this call, whereas
                // invoke releases it.
                callBack.invokeAndKeepAlive(message[1]);
            }
        }
    };

    /**
     *
     * @param config 保存质量
     * @param file 要压缩的文件
     * @param rootPath 保存文件路径
     * @param fixedSize 截至尺寸
     * @param callBack 本次压缩的回调
     */
    public void compressAsFile(Bitmap.Config config, File file, final  String rootPath, final int fixedSize, final JSCallback callBack){

        try{
            // The stream's available() count is used as the file size in bytes.
            int size;
            try (FileInputStream in = new FileInputStream(file)) {
                size = in.available();
            }
            // A file already at or under the limit is reported as a success with its own path, and
            // nothing is written.
            if(size <= fixedSize){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", 1);
                jsonObject.put("msg", "压缩成功");
                jsonObject.put("filePath", file.getAbsolutePath());
                Message msg = new Message();
                msg.obj=new Object[]{callBack, jsonObject};
                mHandler.sendMessage(msg);
                return ;
            }

            // ignoreBy takes kilobytes, so the byte limit is divided with integer division: 204800
            // bytes becomes 200, and 1500 bytes becomes 1.
            Luban.with(mWXSDKInstance.getContext())
                    .load(file)
                    .ignoreBy(fixedSize / SIZE_1KB)
                    .setTargetDir(rootPath)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and paths ending in ".gif", in any case, return false
                            // and are left out of compression.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("code", 1);
                            jsonObject.put("msg", "压缩成功");
                            jsonObject.put("filePath", file.getAbsolutePath());
                            Message msg = new Message();
                            msg.obj=new Object[]{callBack, jsonObject};
                            mHandler.sendMessage(msg);

                        }

                        @Override
                        public void onError(Throwable e) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("code", 0);
                            jsonObject.put("msg", "压缩失败");
                            jsonObject.put("error",e.toString());
                            Message msg = new Message();
                            msg.obj=new Object[]{callBack, jsonObject};
                            mHandler.sendMessage(msg);
                        }
                    }).launch();
        }catch (Exception e){
            e.printStackTrace();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", 0);
            jsonObject.put("msg", "图片压缩失败");
            jsonObject.put("error",e.toString());
            Message msg = new Message();
            msg.obj=new Object[]{callBack, jsonObject};
            mHandler.sendMessage(msg);
        }

    }


    /**
     * 删除文件
     * @param filePath
     */
    @JSMethod(uiThread = true)
    public void removeImgeFile(String filePath){
        // Nothing is reported back to JS, whether or not the file existed or was deleted.
        File file = new File(filePath);
        if(file.exists()){
            file.delete();
        }
    }

    /**
     * 图片压缩
     * @param options
     * @param callback
     */
    @JSMethod(uiThread = true)
    public void imageCompressToByteOptions(JSONObject options, JSCallback callback){
        // Checks run in order: path present, file exists, toByte positive, file name parseable.
        // The first failure answers the callback directly and returns.
        final String path = options.getString("path");
        JSONObject jsonObject;
        if(path == null){
            jsonObject = new JSONObject();
            jsonObject.put("code", 0);
            jsonObject.put("msg", "请传图片路径");
            if(callback != null){
                callback.invoke(jsonObject);
            }
            return;
        }else if(!new File(path).exists()){
            jsonObject = new JSONObject();
            jsonObject.put("code", 0);
            jsonObject.put("msg", "获取图片资源失败，请检查图片路径是否正确");
            if(callback != null){
                callback.invoke(jsonObject);
            }
            return;
        }
        // The output folder is the source's folder, for example "/sdcard/DCIM/a.jpg" gives
        // "/sdcard/DCIM".
        final String rootPath =path.substring(0,path.lastIndexOf("/"));
        // fastjson's getIntValue yields 0 when the key is absent, so a missing toByte fails the
        // next check.
        final int toByte= options.getIntValue("toByte");
        if(toByte <= 0){
            jsonObject = new JSONObject();
            jsonObject.put("code", 0);
            jsonObject.put("msg", "压缩大小不能小于等于0");
            if(callback != null){
                callback.invoke(jsonObject);
            }
            return;
        }
        final String fileName = getFileName(path);
        if(fileName != null){
            // Compression runs off the UI thread that this method is declared to use, and its
            // results return through mHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        File file = new File(path);
                        compressAsFile(Bitmap.Config.ARGB_8888,file,rootPath,toByte,callback);
                    } catch (Exception e) {
                        // Exceptions reaching this catch are only logged and never reach the
                        // callback.
                        e.printStackTrace();
                    }
                }
            }).start();

        }else{
            jsonObject = new JSONObject();
            jsonObject.put("code", 0);
            jsonObject.put("msg", "资源路径有误");
            if(callback != null){
                callback.invoke(jsonObject);
            }
            return;
        }
    }

    public String getFileName(String pathandname){

        // Returns the text after the last "/" only when the path has both a "/" and a "."
        // anywhere. "/sdcard/a.jpg" gives "a.jpg", while "/sdcard/img" gives null.
        int start=pathandname.lastIndexOf("/");
        int end=pathandname.lastIndexOf(".");
        if(start!=-1 && end!=-1){
            return pathandname.substring(start+1);
        }else{
            return null;
        }
    }

    @Override
    public void destroy() {

    }
}
