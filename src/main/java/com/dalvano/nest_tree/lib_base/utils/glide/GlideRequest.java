/*
 * The request builder type that GlideRequests creates for every load, so chained calls continue on
 * this class. It adds no behaviour of its own.
 */
package com.dalvano.nest_tree.lib_base.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * RequestBuilder of GlideRequests.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * The constructor is package-private, so only this package, through GlideRequests.as, creates
     * instances.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
