/*
 * Starts Glide requests and returns them typed as GlideRequests, so callers get this app's request
 * and option types rather than Glide's plain ones. Each overload forwards to the matching
 * Glide.with and casts the RequestManager it returns. The argument decides which lifecycle the
 * requests follow: a Context, an Activity, a Fragment or a View.
 */
package com.dalvano.nest_tree.lib_base.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Entry point for Glide requests of this app, built with GlideConfig's options.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        // Returns Glide's singleton, which is created on the first call.
        return Glide.get(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // For a Context, Glide uses the Activity's lifecycle when the context is an Activity, and
        // the application's lifecycle otherwise.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
