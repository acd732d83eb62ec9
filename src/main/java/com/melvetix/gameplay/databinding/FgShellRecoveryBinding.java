/*
 * Binds the fg_shell_recovery layout to typed fields so its views are found once, right after
 * inflation. inflate builds the tree and calls bind on its root; bind searches that tree for
 * twelve child views by id, in the order the fields are declared, and passes them with the root to
 * the private constructor. None of the children is the root itself, so every field depends on a
 * successful lookup. Any view not found ends binding with a NullPointerException naming its
 * resource, so a returned instance never has a null field.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.widget_ui.CustomMeun;
import com.melvetix.gameplay.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FgShellRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatCheckedTextView ckSelected;

  @NonNull
  public final CustomMeun cmRule;

  @NonNull
  public final TextView edit;

  @NonNull
  public final FrameLayout flBalanceLayout;

  @NonNull
  public final LinearLayoutCompat llcRuleLayout;

  @NonNull
  public final LinearLayoutCompat llcStatusHeight;

  /**
   * A SwipeRecyclerView from the yanzhenjie recyclerview library; the view with this id must be of
   * that type, because the result of findViewById is assigned to it directly.
   */
  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  private FgShellRecoveryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appName, @NonNull AppCompatCheckedTextView ckSelected,
      @NonNull CustomMeun cmRule, @NonNull TextView edit, @NonNull FrameLayout flBalanceLayout,
      @NonNull LinearLayoutCompat llcRuleLayout, @NonNull LinearLayoutCompat llcStatusHeight,
      @NonNull SwipeRecyclerView recycler, @NonNull RelativeLayout search,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvTotalPrice) {
    this.rootView = rootView;
    this.appName = appName;
    this.ckSelected = ckSelected;
    this.cmRule = cmRule;
    this.edit = edit;
    this.flBalanceLayout = flBalanceLayout;
    this.llcRuleLayout = llcRuleLayout;
    this.llcStatusHeight = llcStatusHeight;
    this.recycler = recycler;
    this.search = search;
    this.titleView = titleView;
    this.tvBalance = tvBalance;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FgShellRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is left detached and gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgShellRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, when given, only supplies LayoutParams; the view is
    // attached below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fg_shell_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps the same root the parent now
    // holds.
    return bind(root);
  }

  @NonNull
  public static FgShellRecoveryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block to the
    // throw below; e.g. if search is missing, the first eight lookups succeed, id stays
    // R.id.search, and titleView, tvBalance and tvTotalPrice are never searched.
    missingId: {
      id = R.id.appName;
      AppCompatTextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.ckSelected;
      AppCompatCheckedTextView ckSelected = rootView.findViewById(id);
      if (ckSelected == null) {
        break missingId;
      }

      id = R.id.cmRule;
      CustomMeun cmRule = rootView.findViewById(id);
      if (cmRule == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.flBalanceLayout;
      FrameLayout flBalanceLayout = rootView.findViewById(id);
      if (flBalanceLayout == null) {
        break missingId;
      }

      id = R.id.llcRuleLayout;
      LinearLayoutCompat llcRuleLayout = rootView.findViewById(id);
      if (llcRuleLayout == null) {
        break missingId;
      }

      id = R.id.llcStatusHeight;
      LinearLayoutCompat llcStatusHeight = rootView.findViewById(id);
      if (llcStatusHeight == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      RelativeLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayoutCompat throws
      // ClassCastException only after all twelve lookups succeed.
      return new FgShellRecoveryBinding((LinearLayoutCompat) rootView, appName, ckSelected, cmRule,
          edit, flBalanceLayout, llcRuleLayout, llcStatusHeight, recycler, search, titleView,
          tvBalance, tvTotalPrice);
    }
    // Reached only from a break, so id names the first view that was not found; getResourceName
    // turns it into its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
