/*
 * Binds the act_address_manager layout to typed fields, including a nested binding for the
 * included layout. inflate creates the layout and passes its root to bind. bind looks up four ids
 * in order and, at the first absent one, throws with that id's resource name. The include is found
 * as a plain View and handed to CommonSwipRecyclerBinding.bind, so its own children are resolved
 * by that class and reached through includeAddressLayout.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;

public final class ActAddressManagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flNoAddress;

    /**
     * A binding, not a view: the included layout's children are reached through it, and its root
     * is the view found under R.id.includeAddressLayout.
     */
    @NonNull
    public final CommonSwipRecyclerBinding includeAddressLayout;

    @NonNull
    public final AppCompatTextView tvAdd;

    @NonNull
    public final AppCompatTextView tvAddAddress;

    private ActAddressManagerBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flNoAddress,
            @NonNull CommonSwipRecyclerBinding includeAddressLayout,
            @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvAddAddress) {
        this.rootView = rootView;
        this.flNoAddress = flNoAddress;
        this.includeAddressLayout = includeAddressLayout;
        this.tvAdd = tvAdd;
        this.tvAddAddress = tvAddAddress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given, but attachment happens only through
        // addView below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.act_address_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActAddressManagerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.flNoAddress;
            FrameLayout flNoAddress = rootView.findViewById(id);
            if (flNoAddress == null) {
                break missingId;
            }

            id = R.id.includeAddressLayout;
            // Typed as View because only the include's root is needed here; the nested binding
            // types its children.
            View includeAddressLayout = rootView.findViewById(id);
            if (includeAddressLayout == null) {
                break missingId;
            }
            // Runs before tvAdd is looked up; if this nested bind throws, the exception leaves
            // this method as it is, without the message built at the end.
            CommonSwipRecyclerBinding binding_includeAddressLayout = CommonSwipRecyclerBinding.bind(includeAddressLayout);

            id = R.id.tvAdd;
            AppCompatTextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvAddAddress;
            AppCompatTextView tvAddAddress = rootView.findViewById(id);
            if (tvAddAddress == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a RelativeLayout.
            return new ActAddressManagerBinding((RelativeLayout) rootView, flNoAddress,
                    binding_includeAddressLayout, tvAdd, tvAddAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
