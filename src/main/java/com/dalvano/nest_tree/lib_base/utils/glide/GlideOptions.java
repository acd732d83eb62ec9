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
     * Shared instances, one per fixed option set. Each is built on the first call to its shared*
     * method and then handed to every caller, so a change made through one caller is seen by all.
     */
    private static GlideOptions dontAnimateCache;
    private static GlideOptions fitCenterCache;
    private static GlideOptions centerCropCache;
    private static GlideOptions dontTransitionCache;
    private static GlideOptions circleCropCache;
    private static GlideOptions centerInsideCache;

    /**
     * After the first call this returns the same object every time, never a new one.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sharedDontTransition() {
        if (dontTransitionCache == null) {
            dontTransitionCache = new GlideOptions().n().k();
        }
        return dontTransitionCache;
    }

    /**
     * Every with* factory starts from a new GlideOptions, so its result is never shared with other
     * callers and may be changed freely.
     */
    @NonNull
    @CheckResult
    public static GlideOptions withSizeMultiplier(@FloatRange(from = 0f, to = 1f) float value) {
        // value must lie between 0 and 1, as the annotation states.
        return new GlideOptions().G0(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withSkipMemoryCache(boolean skipMemoryCache) {
        return new GlideOptions().H0(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return new GlideOptions().p(resourceClass);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withTimeout(@IntRange(from = 0) int value) {
        // value must be zero or more.
        return new GlideOptions().J0(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new GlideOptions().r(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withDownsampleStrategy(@NonNull DownsampleStrategy downsampleStrategy) {
        return new GlideOptions().u(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withCompressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return new GlideOptions().v(compressFormat);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withCompressionQuality(@IntRange(from = 0, to = 100) int value) {
        // value must lie between 0 and 100.
        return new GlideOptions().w(value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withPlaceholder(@DrawableRes int resourceId) {
        return new GlideOptions().x(resourceId);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withPlaceholderDrawable(@Nullable Drawable drawable) {
        return new GlideOptions().y(drawable);
    }

    /**
     * Shared instance, built once like sharedDontTransition.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sharedDontAnimate() {
        if (dontAnimateCache == null) {
            dontAnimateCache = new GlideOptions().B().k();
        }
        return dontAnimateCache;
    }

    @NonNull
    @CheckResult
    public static GlideOptions withDecodeFormat(@NonNull DecodeFormat format) {
        return new GlideOptions().C(format);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withFrame(@IntRange(from = 0) long value) {
        // value must be zero or more.
        return new GlideOptions().D(value);
    }

    /**
     * Shared instance, built once like sharedDontTransition.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sharedCenterInside() {
        if (centerInsideCache == null) {
            centerInsideCache = new GlideOptions().s().k();
        }
        return centerInsideCache;
    }

    /**
     * Shared instance, built once like sharedDontTransition.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sharedCircleCrop() {
        if (circleCropCache == null) {
            circleCropCache = new GlideOptions().t().k();
        }
        return circleCropCache;
    }

    @NonNull
    @CheckResult
    public static <T> GlideOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        return new GlideOptions().E0(option, value);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withOverrideSize(int size) {
        return new GlideOptions().v0(size);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withOverrideDimensions(int width, int height) {
        // width and height are passed through as given, with no check here.
        return new GlideOptions().w0(width, height);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withFallback(@DrawableRes int resourceId) {
        return new GlideOptions().x0(resourceId);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withFallbackDrawable(@Nullable Drawable drawable) {
        return new GlideOptions().y0(drawable);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        return new GlideOptions().K0(transformation);
    }

    @NonNull
    @CheckResult
    public static GlideOptions withPriority(@NonNull Priority priority) {
        return new GlideOptions().z0(priority);
    }

    /**
     * Shared instance, built once like sharedDontTransition.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sharedCenterCrop() {
        if (centerCropCache == null) {
            centerCropCache = new GlideOptions().l().k();
        }
        return centerCropCache;
    }

    /**
     * Shared instance, built once like sharedDontTransition.
     */
    @NonNull
    @CheckResult
    public static GlideOptions sharedFitCenter() {
        if (fitCenterCache == null) {
            fitCenterCache = new GlideOptions().m().k();
        }
        return fitCenterCache;
    }

    @NonNull
    @CheckResult
    public static GlideOptions withSignature(@NonNull Key signature) {
        return new GlideOptions().F0(signature);
    }

    /**
     * Each override from here on only forwards to super and narrows the return type, so chained
     * calls keep GlideOptions. The cast holds only while the superclass method returns a
     * GlideOptions instance.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions n() {
        return (GlideOptions) super.n();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions G0(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (GlideOptions) super.G0(sizeMultiplier);
    }

    /**
     * The cast needs super.clone() to return a GlideOptions. Otherwise callers get a
     * ClassCastException.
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
    public GlideOptions H0(boolean skipMemoryCache) {
        return (GlideOptions) super.H0(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions p(@NonNull Class<?> clazz) {
        return (GlideOptions) super.p(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions I0(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.I0(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions q() {
        return (GlideOptions) super.q();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions J0(@IntRange(from = 0) int value) {
        return (GlideOptions) super.J0(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions r(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.r(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions K0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.K0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions s() {
        return (GlideOptions) super.s();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions N0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.N0(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions t() {
        return (GlideOptions) super.t();
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final GlideOptions P0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.P0(transformations);
    }

    @SafeVarargs
    @Deprecated
    @NonNull
    @CheckResult
    @Override
    public final GlideOptions Q0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.Q0(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions R0(boolean isRequired) {
        return (GlideOptions) super.R0(isRequired);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions S0(boolean isTransformationAllowed) {
        return (GlideOptions) super.S0(isTransformationAllowed);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions u(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.u(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions v(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.v(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions w(@IntRange(from = 0, to = 100) int value) {
        return (GlideOptions) super.w(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions x(@DrawableRes int resourceId) {
        return (GlideOptions) super.x(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions y(@Nullable Drawable drawable) {
        return (GlideOptions) super.y(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions z(@DrawableRes int resourceId) {
        return (GlideOptions) super.z(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions A(@Nullable Drawable drawable) {
        return (GlideOptions) super.A(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions B() {
        return (GlideOptions) super.B();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions C(@NonNull DecodeFormat format) {
        return (GlideOptions) super.C(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions D(@IntRange(from = 0) long value) {
        return (GlideOptions) super.D(value);
    }

    @NonNull
    @Override
    public GlideOptions l0() {
        return (GlideOptions) super.l0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions m0(boolean isLocked) {
        return (GlideOptions) super.m0(isLocked);
    }

    /**
     * The suppression stops lint from flagging the ignored result inside this override.
     */
    @NonNull
    @CheckResult
    @SuppressWarnings("CheckResult")
    @Override
    public GlideOptions n0() {
        return (GlideOptions) super.n0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions o0() {
        return (GlideOptions) super.o0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions p0() {
        return (GlideOptions) super.p0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions q0() {
        return (GlideOptions) super.q0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions s0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.s0(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions u0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.u0(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions v0(int size) {
        return (GlideOptions) super.v0(size);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions w0(int width, int height) {
        return (GlideOptions) super.w0(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions x0(@DrawableRes int resourceId) {
        return (GlideOptions) super.x0(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions y0(@Nullable Drawable drawable) {
        return (GlideOptions) super.y0(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions j(@NonNull BaseRequestOptions<?> o) {
        return (GlideOptions) super.j(o);
    }

    @NonNull
    @Override
    public GlideOptions k() {
        return (GlideOptions) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions z0(@NonNull Priority priority) {
        return (GlideOptions) super.z0(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions l() {
        return (GlideOptions) super.l();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions E0(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.E0(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions m() {
        return (GlideOptions) super.m();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions F0(@NonNull Key signature) {
        return (GlideOptions) super.F0(signature);
    }
}
