/*
 * Binds the views of the act_address_deatils layout to typed fields, so callers reach them without
 * looking each one up. Either inflate overload creates the layout and hands its root to bind. bind
 * finds nine child views by id in a fixed order, stops at the first absent one, and throws with
 * that view's resource name. A successful bind returns one holder whose root is the
 * LinearLayoutCompat that getRoot returns, and its fields never change afterwards.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.ClearEditText;
import com.dalvano.nest_tree.widget_ui.CustomMeun;
import com.dalvano.nest_tree.widget_ui.SwitchButton;

/**
 * Holds one reference per required view; every field is final and set once in the private
 * constructor, so instances come only from bind.
 */
public final class ActAddressDeatilsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CustomMeun cmLocation;

    @NonNull
    public final ClearEditText etDeatilAddress;

    @NonNull
    public final ClearEditText etUserName;

    @NonNull
    public final ClearEditText etUserPhone;

    @NonNull
    public final ClearEditText etZipCode;

    @NonNull
    public final AppCompatImageView ivLocation;

    @NonNull
    public final SwitchButton sbTheme;

    @NonNull
    public final AppCompatTextView tvChooseLocation;

    @NonNull
    public final AppCompatTextView tvSaveAddress;

    private ActAddressDeatilsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CustomMeun cmLocation, @NonNull ClearEditText etDeatilAddress,
            @NonNull ClearEditText etUserName, @NonNull ClearEditText etUserPhone,
            @NonNull ClearEditText etZipCode, @NonNull AppCompatImageView ivLocation,
            @NonNull SwitchButton sbTheme, @NonNull AppCompatTextView tvChooseLocation,
            @NonNull AppCompatTextView tvSaveAddress) {
        this.rootView = rootView;
        this.cmLocation = cmLocation;
        this.etDeatilAddress = etDeatilAddress;
        this.etUserName = etUserName;
        this.etUserPhone = etUserPhone;
        this.etZipCode = etZipCode;
        this.ivLocation = ivLocation;
        this.sbTheme = sbTheme;
        this.tvChooseLocation = tvChooseLocation;
        this.tvSaveAddress = tvSaveAddress;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActAddressDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActAddressDeatilsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attachment is always false here and is done by addView below, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.act_address_deatils, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root in both cases, so the same missing-view check applies
        // whether or not the layout was attached.
        return bind(root);
    }

    @NonNull
    public static ActAddressDeatilsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any lookup that returns null breaks out of this block, skipping the constructor call and
        // falling through to the throw; later views are not looked up. For example, if etUserName
        // is absent, id still holds R.id.etUserName when control leaves.
        missingId: {
            id = R.id.cmLocation;
            CustomMeun cmLocation = rootView.findViewById(id);
            if (cmLocation == null) {
                break missingId;
            }

            id = R.id.etDeatilAddress;
            ClearEditText etDeatilAddress = rootView.findViewById(id);
            if (etDeatilAddress == null) {
                break missingId;
            }

            id = R.id.etUserName;
            ClearEditText etUserName = rootView.findViewById(id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.etUserPhone;
            ClearEditText etUserPhone = rootView.findViewById(id);
            if (etUserPhone == null) {
                break missingId;
            }

            id = R.id.etZipCode;
            ClearEditText etZipCode = rootView.findViewById(id);
            if (etZipCode == null) {
                break missingId;
            }

            id = R.id.ivLocation;
            AppCompatImageView ivLocation = rootView.findViewById(id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.sbTheme;
            SwitchButton sbTheme = rootView.findViewById(id);
            if (sbTheme == null) {
                break missingId;
            }

            id = R.id.tvChooseLocation;
            AppCompatTextView tvChooseLocation = rootView.findViewById(id);
            if (tvChooseLocation == null) {
                break missingId;
            }

            id = R.id.tvSaveAddress;
            AppCompatTextView tvSaveAddress = rootView.findViewById(id);
            if (tvSaveAddress == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast assumes the root view is a
            // LinearLayoutCompat, and a root of another type fails here with ClassCastException.
            return new ActAddressDeatilsBinding((LinearLayoutCompat) rootView, cmLocation,
                    etDeatilAddress, etUserName, etUserPhone, etZipCode, ivLocation, sbTheme,
                    tvChooseLocation, tvSaveAddress);
        }
        // getResourceName gives the id as package:type/entry, so the message names the exact view;
        // in the example above it ends in id/etUserName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
