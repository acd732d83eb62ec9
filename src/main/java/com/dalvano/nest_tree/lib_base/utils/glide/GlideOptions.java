/*
 * Extends Glide's RequestOptions so that chained option calls keep returning this type. The static
 * with... factories each build a new instance with one option set, for starting a chain. The
 * shared... factories build one instance per option on first call, keep it in a static field and
 * return that same object afterwards. autoClone makes any later change on a shared instance apply
 * to a copy, so callers cannot alter it. Each instance override calls the RequestOptions method
 * and casts the result back; the cast holds because those methods return this object or a clone of
 * it, and cloning keeps the runtime class.
 */
package com.dalvano.nest_tree.lib_base.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Description：Extension of RequestOptions
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * These fields are written only by their matching shared... factory and never reset; each
     * stays null until that factory first runs.
     */
    private static GlideOptions dontAnimateCache;
    private static GlideOptions fitCenterCache;
    private static GlideOptions centerCropCache;
    private static GlideOptions dontTransitionCache;
    private static GlideOptions circleCropCache;
    private static GlideOptions centerInsideCache;

    /**
     * dontTransform clears any transformation; the instance is built on the first call only and
     * returned on every later call.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sharedDontTransition() {
        if (dontTransitionCache == null) {
            dontTransitionCache = new GlideOptions().dontTransform().autoClone();
        }
        return dontTransitionCache;
    }

    /**
     * value is a fraction of the target size, so 0.5 loads an image at half the width and height
     * the target would request.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withSizeMultiplier(@FloatRange(from = 0f, to = 1f) float value) {
        return new GlideOptions().sizeMultiplier(value);
    }

    /**
     * true keeps the loaded resource out of the memory cache.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withSkipMemoryCache(boolean skipMemoryCache) {
        return new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    /**
     * Limits the load to the given resource class, such as Bitmap or Drawable.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return new GlideOptions().decode(resourceClass);
    }

    /**
     * value is the read and write timeout, in milliseconds, for the HTTP requests that load the
     * image.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withTimeout(@IntRange(from = 0) int value) {
        return new GlideOptions().timeout(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new GlideOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withDownsampleStrategy(@NonNull DownsampleStrategy downsampleStrategy) {
        return new GlideOptions().downsample(downsampleStrategy);
    }

    /**
     * The format and quality take effect when Glide encodes a transformed bitmap for the disk
     * cache; quality runs from 0 to 100.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return new GlideOptions().encodeFormat(compressFormat);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withCompressionQuality(@IntRange(from = 0, to = 100) int value) {
        return new GlideOptions().encodeQuality(value);
    }

    /**
     * The placeholder is shown while the load is in progress.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withPlaceholder(@DrawableRes int resourceId) {
        return new GlideOptions().placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    /**
     * dontAnimate disables the cross-fade or other animation when the image is shown; the instance
     * is built and kept like the other shared... options.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sharedDontAnimate() {
        if (dontAnimateCache == null) {
            dontAnimateCache = new GlideOptions().dontAnimate().autoClone();
        }
        return dontAnimateCache;
    }

    @NonNull
    @CheckResult
    public static GlideOptions withDecodeFormat(@NonNull DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    /**
     * value is a time in microseconds that picks which frame of a video to decode.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withFrame(@IntRange(from = 0) long value) {
        return new GlideOptions().frame(value);
    }

    /**
     * centerInside scales the image down to fit inside the target without cropping, and never
     * scales it up.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sharedCenterInside() {
        if (centerInsideCache == null) {
            centerInsideCache = new GlideOptions().centerInside().autoClone();
        }
        return centerInsideCache;
    }

    @NonNull
    @CheckResult
    public static GlideOptions sharedCircleCrop() {
        if (circleCropCache == null) {
            circleCropCache = new GlideOptions().circleCrop().autoClone();
        }
        return circleCropCache;
    }

    /**
     * Sets any Option; the value must match the Option's type T.
     */
    @NonNull
    @CheckResult
    public static <T> GlideOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        return new GlideOptions().set(option, value);
    }

    /**
     * One size is used for both width and height, so withOverrideSize(200) asks for a 200 by 200
     * image.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withOverrideSize(int size) {
        return new GlideOptions().override(size);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withOverrideDimensions(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    /**
     * The fallback is shown when the model being loaded is null; without one, the error drawable
     * is used instead.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withFallback(@DrawableRes int resourceId) {
        return new GlideOptions().fallback(resourceId);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withFallbackDrawable(@Nullable Drawable drawable) {
        return new GlideOptions().fallback(drawable);
    }

    /**
     * The transformation is applied to decoded bitmaps.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        return new GlideOptions().transform(transformation);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withPriority(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    /**
     * centerCrop scales the image to fill the target and crops what extends past it.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sharedCenterCrop() {
        if (centerCropCache == null) {
            centerCropCache = new GlideOptions().centerCrop().autoClone();
        }
        return centerCropCache;
    }

    @NonNull
    @CheckResult
    public static GlideOptions sharedFitCenter() {
        if (fitCenterCache == null) {
            fitCenterCache = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterCache;
    }

    /**
     * The signature Key is mixed into the cache key, so changing it makes Glide load again instead
     * of reusing cached data.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withSignature(@NonNull Key signature) {
        return new GlideOptions().signature(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Returns a copy with the same settings; the cast holds because copying keeps the GlideOptions
     * class.
     */
    @SuppressWarnings("CloneDoesntCallSuperClone")
    @CheckResult
    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    /**
     * The theme is used to resolve drawable resource ids, such as placeholder and error resources.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    /**
     * Stops decoded bitmaps from using the hardware bitmap config.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions timeout(@IntRange(from = 0) int value) {
        return (GlideOptions) super.timeout(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    /**
     * Registers a transformation for one resource class only, here the class Y.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    /**
     * Deprecated form that passes the same transformations straight to the base transforms method.
     */
    @SafeVarargs
    @Deprecated
    @NonNull
    @CheckResult
    @Override
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions useAnimationPool(boolean isRequired) {
        return (GlideOptions) super.useAnimationPool(isRequired);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean isTransformationAllowed) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(isTransformationAllowed);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (GlideOptions) super.encodeQuality(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions frame(@IntRange(from = 0) long value) {
        return (GlideOptions) super.frame(value);
    }

    @NonNull
    @Override
    public GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    /**
     * true makes the load succeed only from cache and fail instead of fetching from the source.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions onlyRetrieveFromCache(boolean isLocked) {
        return (GlideOptions) super.onlyRetrieveFromCache(isLocked);
    }

    /**
     * The optional... forms apply their transformation only to resource types that have one and
     * ignore other types, whereas the plain forms such as centerCrop fail on unknown types.
     */
    @NonNull
    @CheckResult
    @SuppressWarnings("CheckResult")
    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Sets width and height to the same value, as withOverrideSize does.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    /**
     * Copies the options set in o onto this instance; the later value wins for any option set in
     * both.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
        return (GlideOptions) super.apply(o);
    }

    /**
     * Unlike lock, a later change made through autoClone applies to a copy and leaves this
     * instance unchanged, which keeps the shared... instances fixed.
     */
    @NonNull
    @Override
    public GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    /**
     * Stores the value under option, replacing any value already set for it.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }
}
