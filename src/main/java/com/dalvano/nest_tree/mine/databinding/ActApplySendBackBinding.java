/*
 * Binds the act_apply_send_back layout to typed final fields: a RelativeLayout root holding eleven
 * required views, among them a SmartRefreshLayout and a RecyclerView. inflate builds the layout
 * and passes its root to bind. bind checks each id in the same order as the fields, stops at the
 * first view findViewById cannot find, and throws with that id's resource name. Only a fully
 * resolved tree yields an instance, so callers can use every field without null checks.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.CustomMeun;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActApplySendBackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomMeun cmAddress;

    @NonNull
    public final FrameLayout flBalanceLayout;

    @NonNull
    public final AppCompatImageView ivRightArrow;

    @NonNull
    public final LinearLayoutCompat lyUserInfo;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvGameList;

    @NonNull
    public final ShapeTextView stvDefaultTag;

    @NonNull
    public final AppCompatTextView tvAddressInfo;

    /**
     * Named from the id tv_app_term_txt; every other field shares its id's spelling.
     */
    @NonNull
    public final AppCompatTextView tvAppTermTxt;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvUserInfo;

    /**
     * Private, so bind is the only way to build an instance, and only after every view has been
     * found.
     */
    private ActApplySendBackBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomMeun cmAddress, @NonNull FrameLayout flBalanceLayout,
            @NonNull AppCompatImageView ivRightArrow, @NonNull LinearLayoutCompat lyUserInfo,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGameList,
            @NonNull ShapeTextView stvDefaultTag, @NonNull AppCompatTextView tvAddressInfo,
            @NonNull AppCompatTextView tvAppTermTxt, @NonNull AppCompatTextView tvConfirm,
            @NonNull AppCompatTextView tvUserInfo) {
        this.rootView = rootView;
        this.cmAddress = cmAddress;
        this.flBalanceLayout = flBalanceLayout;
        this.ivRightArrow = ivRightArrow;
        this.lyUserInfo = lyUserInfo;
        this.refreshLayout = refreshLayout;
        this.rvGameList = rvGameList;
        this.stvDefaultTag = stvDefaultTag;
        this.tvAddressInfo = tvAddressInfo;
        this.tvAppTermTxt = tvAppTermTxt;
        this.tvConfirm = tvConfirm;
        this.tvUserInfo = tvUserInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActApplySendBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false: no parent layout params, nothing
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActApplySendBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the root is added exactly once, by addView below when
        // attachToParent is true; that path calls addView on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.act_apply_send_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActApplySendBackBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The labeled block lets one shared throw handle every missing view: each failed check
        // breaks out past the return, with id left at the failing lookup. For example, if
        // rvGameList is absent, the first five views were found, id equals R.id.rvGameList, and
        // the remaining five are never looked up.
        missingId: {
            id = R.id.cmAddress;
            CustomMeun cmAddress = rootView.findViewById(id);
            if (cmAddress == null) {
                break missingId;
            }

            id = R.id.flBalanceLayout;
            FrameLayout flBalanceLayout = rootView.findViewById(id);
            if (flBalanceLayout == null) {
                break missingId;
            }

            id = R.id.ivRightArrow;
            AppCompatImageView ivRightArrow = rootView.findViewById(id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.lyUserInfo;
            LinearLayoutCompat lyUserInfo = rootView.findViewById(id);
            if (lyUserInfo == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvGameList;
            RecyclerView rvGameList = rootView.findViewById(id);
            if (rvGameList == null) {
                break missingId;
            }

            id = R.id.stvDefaultTag;
            ShapeTextView stvDefaultTag = rootView.findViewById(id);
            if (stvDefaultTag == null) {
                break missingId;
            }

            id = R.id.tvAddressInfo;
            AppCompatTextView tvAddressInfo = rootView.findViewById(id);
            if (tvAddressInfo == null) {
                break missingId;
            }

            // Field and id names differ here, so renaming either must keep this lookup in step
            // with the layout.
            id = R.id.tv_app_term_txt;
            AppCompatTextView tvAppTermTxt = rootView.findViewById(id);
            if (tvAppTermTxt == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            AppCompatTextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvUserInfo;
            AppCompatTextView tvUserInfo = rootView.findViewById(id);
            if (tvUserInfo == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; if the layout's root type changes, this cast and
            // the rootView field type must change with it.
            return new ActApplySendBackBinding((RelativeLayout) rootView, cmAddress,
                    flBalanceLayout, ivRightArrow, lyUserInfo, refreshLayout, rvGameList,
                    stvDefaultTag, tvAddressInfo, tvAppTermTxt, tvConfirm, tvUserInfo);
        }
        // The message becomes "Missing required view with ID: " followed by the package:type/entry
        // name; in the case above it ends in id/rvGameList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
