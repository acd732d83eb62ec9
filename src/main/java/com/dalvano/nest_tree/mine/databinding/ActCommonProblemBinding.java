/*
 * Binds the act_common_problem layout to typed fields: a LinearLayoutCompat root holding a
 * FrameLayout, an AppCompatImageView, a MagicIndicator and a ViewPager2. inflate builds the layout
 * and hands its root to bind. bind resolves the four ids in order and throws with the resource
 * name of the first one it cannot find, so an instance exists only when all four are present.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActCommonProblemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final FrameLayout flStatus;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * The tabGroup field is bound from the id tab_group, not from an id of the same spelling.
     */
    @NonNull
    public final MagicIndicator tabGroup;

    @NonNull
    public final ViewPager2 vpCommonProblem;

    private ActCommonProblemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull FrameLayout flStatus, @NonNull AppCompatImageView ivBack,
            @NonNull MagicIndicator tabGroup, @NonNull ViewPager2 vpCommonProblem) {
        this.rootView = rootView;
        this.flStatus = flStatus;
        this.ivBack = ivBack;
        this.tabGroup = tabGroup;
        this.vpCommonProblem = vpCommonProblem;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by addView only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.act_common_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActCommonProblemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A null from any lookup breaks out here before the remaining ids are tried. If tab_group
        // is missing, flStatus and ivBack were already found and vpCommonProblem is never
        // searched.
        missingId: {
            id = R.id.flStatus;
            FrameLayout flStatus = rootView.findViewById(id);
            if (flStatus == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tab_group;
            MagicIndicator tabGroup = rootView.findViewById(id);
            if (tabGroup == null) {
                break missingId;
            }

            id = R.id.vpCommonProblem;
            ViewPager2 vpCommonProblem = rootView.findViewById(id);
            if (vpCommonProblem == null) {
                break missingId;
            }

            // Requires the root itself to be a LinearLayoutCompat for this cast to succeed.
            return new ActCommonProblemBinding((LinearLayoutCompat) rootView, flStatus, ivBack,
                    tabGroup, vpCommonProblem);
        }
        // Names the missing view by its full resource name; in the example above it ends in
        // id/tab_group.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
