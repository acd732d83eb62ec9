/*
 * Configures Glide for the app and is picked up through @GlideModule. It sets a disk cache in a
 * "glide" folder under the app cache directory, and sizes the memory cache and bitmap pool above
 * the device defaults. It also sets a default error drawable and routes GlideUrl loads through the
 * OkHttp client that EasyHttp supplies.
 */
package com.dalvano.nest_tree.lib_base.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalvano.nest_tree.lib_base.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.zhouyou.http.EasyHttp;

import java.io.File;
import java.io.InputStream;

@GlideModule
public class GlideConfig extends AppGlideModule {
    /**
     * 500 MiB, which is 524,288,000 bytes and still fits in an int.
     */
    private static final int DISK_CACHE_SIZE = 500 * 1024 * 1024;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        File cacheDir = new File(context.getCacheDir(), "glide");
        //a plain file in the way of the cache directory is deleted
        if (cacheDir.exists() && cacheDir.isFile()) {
            cacheDir.delete();
        }
        // mkdirs runs only when nothing exists at the path, which includes the case where the
        // delete above just removed a plain file.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        //disk cache
        builder.setDiskCache(() -> DiskLruCacheWrapper.create(cacheDir, DISK_CACHE_SIZE));

        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int memoryCacheSize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();
        //globle config
        builder.setMemoryCache(new LruResourceCache((int) (1.2 * memoryCacheSize)));
        builder.setBitmapPool(new LruBitmapPool((int) (1.2 * bitmapPoolSize)));
        // Every request that sets no error drawable of its own shows image_error_bg when it fails.
        RequestOptions requestOptions = new RequestOptions().error(R.drawable.image_error_bg);
        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // GlideUrl to InputStream loads go through OkHttpLoader.Factory, built on the client
        // returned by EasyHttp.getOkHttpClient().
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpLoader.Factory(EasyHttp.getOkHttpClient()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip looking for modules declared in the manifest.
        return false;
    }
}
