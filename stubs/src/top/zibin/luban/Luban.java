// Stand-in for Luban: compresses images to smaller JPEG files in a target folder, off the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    /** Images are scaled down by powers of two until their longer side is at most this. */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<File> sources = new ArrayList<>();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        /** Files up to this size in KB are handed back as they are. */
        private int ignoreSize = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            sources.add(new File(path));
            return this;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public Builder ignoreBy(int size) {
            ignoreSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded image in turn and reports each one to the listener. */
        public void launch() {
            final List<File> files = new ArrayList<>(sources);
            new Thread(() -> {
                for (File source : files) {
                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.onStart();
                        }
                    });
                    try {
                        final File result = compress(source);
                        mainHandler.post(() -> {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (final IOException | RuntimeException e) {
                        mainHandler.post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }).start();
        }

        private File compress(File source) throws IOException {
            if (predicate != null && !predicate.apply(source.getPath())) {
                return source;
            }
            if (source.length() <= ignoreSize * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), options);
            int sampleSize = 1;
            // The stub doubles the sample size until the longer side is at most 1280 (4000x3000
            // tries 1, then 2, and stops at 4); the library's engine picks its sample size by its
            // own scale rule and also rotates JPEGs by their EXIF orientation, which this stub
            // skips.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            if (bitmap == null) {
                throw new IOException("Cannot decode image " + source.getPath());
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create folder " + dir.getPath());
            }
            File target = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
