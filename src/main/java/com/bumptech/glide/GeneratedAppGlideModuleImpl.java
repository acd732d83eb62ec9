/*
 * Every Glide hook here delegates to one GlideConfig created with this module, except the
 * excluded-module set and the request-manager factory, which are fixed.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideConfig;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module, as Glide's annotation processor would generate it: GlideConfig's options
 * and components, and GlideRequests as the request manager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideConfig appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideConfig();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // When GlideConfig returns true, Glide also loads the GlideModule entries declared in the
        // manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // Empty, so no other module Glide discovers is left out.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every RequestManager Glide creates, and so every Glide.with result, is a GlideRequests,
        // which gives callers its typed request methods.
        return GlideRequests::new;
    }
}
