/*
 * Wraps the fg_common_problem layout: a LinearLayout root with one included layout, which is bound
 * through CommonRecyclerLayout2Binding. bind finds the include's root by id, then delegates to the
 * nested bind. The outer binding therefore gives access to the inner refresh layout and list
 * through includeProblem.
 */
package com.dalvano.nest_tree.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.mine.R;

public final class FgCommonProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonRecyclerLayout2Binding includeProblem;

  private FgCommonProblemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonRecyclerLayout2Binding includeProblem) {
    this.rootView = rootView;
    this.includeProblem = includeProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgCommonProblemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.includeProblem;
      // The include is fetched as a plain View because its typing is left to the nested binding.
      View includeProblem = rootView.findViewById(id);
      if (includeProblem == null) {
        break missingId;
      }
      // The nested bind requires this view to be a SmartRefreshLayout containing common_recy. If
      // it is not, that bind throws, and its own message names common_recy rather than
      // includeProblem.
      CommonRecyclerLayout2Binding binding_includeProblem = CommonRecyclerLayout2Binding.bind(includeProblem);

      return new FgCommonProblemBinding((LinearLayout) rootView, binding_includeProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
