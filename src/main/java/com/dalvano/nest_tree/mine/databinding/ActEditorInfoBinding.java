/*
 * Binds the act_editor_info layout to typed fields: a LinearLayoutCompat root holding a
 * ClearEditText, an inner LinearLayoutCompat and two text views. inflate creates the layout and
 * passes the root to bind. bind looks up the four ids in order and throws with the resource name
 * of the first missing one; only a complete set builds an instance.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;
import com.dalvano.nest_tree.widget_ui.ClearEditText;

public final class ActEditorInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ClearEditText etName;

    /**
     * Bound from the id llc_group, whose spelling differs from the field name.
     */
    @NonNull
    public final LinearLayoutCompat llcGroup;

    @NonNull
    public final AppCompatTextView tvBoy;

    @NonNull
    public final AppCompatTextView tvGril;

    private ActEditorInfoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ClearEditText etName, @NonNull LinearLayoutCompat llcGroup,
            @NonNull AppCompatTextView tvBoy, @NonNull AppCompatTextView tvGril) {
        this.rootView = rootView;
        this.etName = etName;
        this.llcGroup = llcGroup;
        this.tvBoy = tvBoy;
        this.tvGril = tvGril;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActEditorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root keeps no parent-made layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActEditorInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below, so bind always receives the inflated root itself
        // rather than the parent the inflater returns when it attaches.
        View root = inflater.inflate(R.layout.act_editor_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActEditorInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Exits to the throw at the first null; for example, a missing tvBoy leaves id at
        // R.id.tvBoy and tvGril is never checked.
        missingId: {
            id = R.id.etName;
            ClearEditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.llc_group;
            LinearLayoutCompat llcGroup = rootView.findViewById(id);
            if (llcGroup == null) {
                break missingId;
            }

            id = R.id.tvBoy;
            AppCompatTextView tvBoy = rootView.findViewById(id);
            if (tvBoy == null) {
                break missingId;
            }

            id = R.id.tvGril;
            AppCompatTextView tvGril = rootView.findViewById(id);
            if (tvGril == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat for this cast.
            return new ActEditorInfoBinding((LinearLayoutCompat) rootView, etName, llcGroup, tvBoy,
                    tvGril);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
