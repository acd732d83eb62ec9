/*
 * Wraps the shell_home_classify_tab layout: inflate builds the view tree from
 * R.layout.shell_home_classify_tab and hands it to bind, which looks up the views and stores them
 * in final fields for callers. The root LinearLayout also serves as flContainer, and tabGroup is
 * the only child bind must find; if it is absent, bind throws a NullPointerException naming the
 * resource ID.
 */
package com.melvetix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvetix.gameplay.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ShellHomeClassifyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final MagicIndicator tabGroup;

  private ShellHomeClassifyTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flContainer, @NonNull MagicIndicator tabGroup) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShellHomeClassifyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShellHomeClassifyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so parent only supplies layout parameters; attaching
    // happens separately below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.shell_home_classify_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShellHomeClassifyTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout flContainer = (LinearLayout) rootView;

      id = R.id.tab_group;
      MagicIndicator tabGroup = (MagicIndicator) rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      return new ShellHomeClassifyTabBinding((LinearLayout) rootView, flContainer, tabGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
