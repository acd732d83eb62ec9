/*
 * Binds the act_feed_back layout to typed final fields: a LinearLayoutCompat root holding a
 * CountEditText, a RecyclerView and a text view. inflate builds the layout and gives its root to
 * bind. bind checks the three ids in order and throws a NullPointerException carrying the resource
 * name of the first one it cannot find.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.edit.CountEditText;

public final class ActFeedBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CountEditText etLayout;

    @NonNull
    public final RecyclerView ivRecy;

    @NonNull
    public final AppCompatTextView tvCommit;

    /**
     * Private, so instances exist only after bind has found all three views.
     */
    private ActFeedBackBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CountEditText etLayout, @NonNull RecyclerView ivRecy,
            @NonNull AppCompatTextView tvCommit) {
        this.rootView = rootView;
        this.etLayout = etLayout;
        this.ivRecy = ivRecy;
        this.tvCommit = tvCommit;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params of the parent's type for the root.
        // attachToRoot false keeps the returned view the layout root, which bind needs.
        View root = inflater.inflate(R.layout.act_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActFeedBackBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // If ivRecy is absent, id still holds R.id.ivRecy when the break reaches the throw, and
        // tvCommit is never looked up.
        missingId: {
            id = R.id.etLayout;
            CountEditText etLayout = rootView.findViewById(id);
            if (etLayout == null) {
                break missingId;
            }

            id = R.id.ivRecy;
            RecyclerView ivRecy = rootView.findViewById(id);
            if (ivRecy == null) {
                break missingId;
            }

            id = R.id.tvCommit;
            AppCompatTextView tvCommit = rootView.findViewById(id);
            if (tvCommit == null) {
                break missingId;
            }

            return new ActFeedBackBinding((LinearLayoutCompat) rootView, etLayout, ivRecy,
                    tvCommit);
        }
        // The thrown message joins the fixed prefix with the full resource name, so it ends in
        // id/ivRecy in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
