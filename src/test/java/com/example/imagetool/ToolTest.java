/*
 * Robolectric tests of Tool's JS methods for shrinking an image file under a byte limit and for
 * deleting a file. Each test gets a fresh Host, attaches a new Tool to it, and writes random-pixel
 * JPEGs into a TemporaryFolder. Requests go through imageCompressToByteOptions as a path plus
 * toByte, and answers come back through host.callback as JSONObjects. In those answers code 1
 * means success, code 0 means a refused or failed request, and filePath names the resulting file.
 */
package com.example.imagetool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import uni.UNI293BE63.Host;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {
    /**
     * Each test gets a new empty root, which the exact file count in
     * fileWithinToByteOrGifComesBackUnchanged relies on.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Host host;
    private Tool tool;

    @Before
    public void setUp() {
        host = new Host();
        // load gives Tool a WXSDKInstance built on Host's activity, so the module has a context to
        // work in.
        tool = host.load(new Tool());
    }

    /** A JPEG of random pixels, which compresses badly, so it is large. */
    private File image(String name) throws Exception {
        // There are 300×300 opaque pixels with random RGB. Because the seed is fixed, every call
        // writes identical bytes, so small.jpg and big.jpg have the same size.
        int[] pixels = new int[300 * 300];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        File file = folder.newFile(name);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    private static JSONObject options(File file, int toByte) {
        JSONObject options = new JSONObject();
        options.put("path", file.getPath());
        options.put("toByte", toByte);
        return options;
    }

    /**
     * Clearing first makes get(0) this call's answer. If nothing arrives within 20 seconds, get(0)
     * on the empty list throws IndexOutOfBoundsException.
     */
    private JSONObject compress(File file, int toByte) throws Exception {
        host.answers.clear();
        tool.imageCompressToByteOptions(options(file, toByte), host.callback);
        host.awaitAnswer(20000);
        return (JSONObject) host.answers.get(0);
    }

    @Test
    public void largerJpegComesBackAsNewFileWithinToByte() throws Exception {
        File big = image("big.jpg");
        // This precondition makes sure the limit really forces the file to shrink.
        assertTrue(big.length() > 20000);
        JSONObject answer = compress(big, 20000);
        assertEquals(1, answer.getIntValue("code"));
        assertEquals("压缩成功", answer.getString("msg"));
        File out = new File(answer.getString("filePath"));
        // The result is a new file next to the source, not the source itself.
        assertNotEquals(big, out);
        assertEquals(folder.getRoot(), out.getParentFile());
        assertTrue(out.length() <= 20000);
        assertNotNull(BitmapFactory.decodeFile(out.getPath()));
    }

    @Test
    public void fileWithinToByteOrGifComesBackUnchanged() throws Exception {
        File small = image("small.jpg");
        // A toByte equal to the file's own length counts as already within the limit, so the same
        // absolute path comes back.
        assertEquals(small.getAbsolutePath(), compress(small, (int) small.length()).getString("filePath"));
        File gif = folder.newFile("anim.gif");
        // The GIF holds JPEG bytes and is larger than 1000, yet it comes back unchanged, so the
        // .gif name alone decides the case.
        Files.write(gif.toPath(), Files.readAllBytes(small.toPath()));
        JSONObject answer = compress(gif, 1000);
        assertEquals(1, answer.getIntValue("code"));
        assertEquals(gif.getAbsolutePath(), answer.getString("filePath"));
        // Only small.jpg and anim.gif exist, so neither case wrote a new file.
        assertEquals(2, folder.getRoot().list().length);
    }

    @Test
    public void twoRequestsInFlightEachAnswerTheirOwnCaller() throws Exception {
        // This second Host has its own answers list while sharing the one Tool, so both requests
        // are in flight before either is awaited.
        Host other = new Host();
        tool.imageCompressToByteOptions(options(image("first.jpg"), 20000), host.callback);
        tool.imageCompressToByteOptions(options(image("second.jpg"), 20000), other.callback);
        host.awaitAnswer(20000);
        other.awaitAnswer(20000);
        // Each caller gets exactly one answer, so the second request's callback neither replaces
        // nor duplicates the first's.
        assertEquals(1, host.answers.size());
        assertEquals(1, other.answers.size());
    }

    @Test
    public void removeImgeFileDeletesTheFile() throws Exception {
        File file = image("gone.jpg");
        tool.removeImgeFile(file.getPath());
        assertFalse(file.exists());
        // Deleting a file that is already gone must not throw.
        tool.removeImgeFile(file.getPath());
    }

    @Test
    public void badRequestsAnswerCodeZero() throws Exception {
        // These four are not awaited, and their answers are read right after the calls, so each
        // rejection must answer synchronously. In order they cover: no path, a missing file,
        // toByte 0, and a name without a dot.
        JSONObject noPath = new JSONObject();
        tool.imageCompressToByteOptions(noPath, host.callback);
        JSONObject noFile = new JSONObject();
        noFile.put("path", new File(folder.getRoot(), "none.jpg").getPath());
        noFile.put("toByte", 100);
        tool.imageCompressToByteOptions(noFile, host.callback);
        JSONObject zero = new JSONObject();
        zero.put("path", image("zero.jpg").getPath());
        zero.put("toByte", 0);
        tool.imageCompressToByteOptions(zero, host.callback);
        JSONObject noDot = new JSONObject();
        noDot.put("path", folder.newFile("nodot").getPath());
        noDot.put("toByte", 100);
        tool.imageCompressToByteOptions(noDot, host.callback);
        String[] messages = new String[host.answers.size()];
        for (int i = 0; i < messages.length; i++) {
            JSONObject answer = (JSONObject) host.answers.get(i);
            assertEquals(0, answer.getIntValue("code"));
            messages[i] = answer.getString("msg");
        }
        assertEquals(Arrays.asList("请传图片路径", "获取图片资源失败，请检查图片路径是否正确", "压缩大小不能小于等于0", "资源路径有误"),
                Arrays.asList(messages));

        File broken = folder.newFile("broken.jpg");
        // 5000 zero bytes pass the name and size checks, but they do not decode as an image, so
        // the awaited answer is code 0.
        Files.write(broken.toPath(), new byte[5000]);
        JSONObject answer = compress(broken, 100);
        assertEquals(0, answer.getIntValue("code"));
        assertEquals("压缩失败", answer.getString("msg"));
    }
}
