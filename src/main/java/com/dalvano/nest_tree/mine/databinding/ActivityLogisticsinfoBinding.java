/*
 * Binds the activity_logisticsinfo layout, a LinearLayout root with a RecyclerView and three
 * TextViews, to final fields. inflate builds the layout and passes its root to bind. bind looks up
 * each child and constructs the binding only when all four exist. Otherwise it throws, naming the
 * first ID it failed to find.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;

public final class ActivityLogisticsinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.recycler_opeRemark; each field name is the camel-case form of its
   * snake-case ID.
   */
  @NonNull
  public final RecyclerView recyclerOpeRemark;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final TextView tvOpeName;

  private ActivityLogisticsinfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerOpeRemark, @NonNull TextView tvCopy,
      @NonNull TextView tvExpressNumber, @NonNull TextView tvOpeName) {
    this.rootView = rootView;
    this.recyclerOpeRemark = recyclerOpeRemark;
    this.tvCopy = tvCopy;
    this.tvExpressNumber = tvExpressNumber;
    this.tvOpeName = tvOpeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityLogisticsinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root; parent, if given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_logisticsinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsinfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both tv_copy and tv_opeName are missing, only
      // tv_copy is reported.
      id = R.id.recycler_opeRemark;
      RecyclerView recyclerOpeRemark = rootView.findViewById(id);
      if (recyclerOpeRemark == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      TextView tvExpressNumber = rootView.findViewById(id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_opeName;
      TextView tvOpeName = rootView.findViewById(id);
      if (tvOpeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ActivityLogisticsinfoBinding((LinearLayout) rootView, recyclerOpeRemark, tvCopy,
          tvExpressNumber, tvOpeName);
    }
    // The ID left in id is resolved to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
