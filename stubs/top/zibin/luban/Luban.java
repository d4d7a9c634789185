/*
 * Small working replacement for the image compression library top.zibin.luban, which no registry
 * here serves; only the members that com.example.imagetool.Tool calls. A file that the filter
 * refuses, or that is no larger than the ignoreBy size in kilobytes, comes back as it is; any other
 * is written as a JPEG into the target folder, at lower quality, then lower scale, until it fits.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    private File file;
    private long ignoreSize;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban() {
    }

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /** @param size in kilobytes */
    public Luban ignoreBy(int size) {
        this.ignoreSize = size * 1024L;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Compresses on the calling thread and answers through the listener. */
    public void launch() {
        listener.onStart();
        try {
            listener.onSuccess(compress());
        } catch (IOException e) {
            listener.onError(e);
        }
    }

    private File compress() throws IOException {
        if (!predicate.apply(file.getAbsolutePath()) || file.length() <= ignoreSize) {
            return file;
        }
        File out = File.createTempFile("luban", ".jpg", new File(targetDir));
        for (int sample = 1; ; sample *= 2) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                out.delete();
                throw new IOException("not an image: " + file);
            }
            for (int quality = 90; quality > 0; quality -= 20) {
                try (OutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                }
                if (out.length() <= ignoreSize) {
                    return out;
                }
            }
            if (bitmap.getWidth() <= 1 && bitmap.getHeight() <= 1) {
                out.delete();
                throw new IOException("cannot reach " + ignoreSize + " bytes: " + file);
            }
        }
    }
}
