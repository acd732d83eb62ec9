/*
 * Holds the act_scanning root FrameLayout and its QRCodeView for one inflated layout. bind is the
 * only way to build an instance, and both inflate overloads reach it. bind throws rather than
 * leave scanView null.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * View references for R.layout.act_scanning, whose only bound view is the QR scanner.
 */
public final class ActScanningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QRCodeView scanView;

  private ActScanningBinding(@NonNull FrameLayout rootView, @NonNull QRCodeView scanView) {
    this.rootView = rootView;
    this.scanView = scanView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScanningBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, the block is left with its id.
    int id;
    missingId: {
      // This is the only required view; if scan_view is missing, the break carries its id to the
      // error below.
      id = R.id.scan_view;
      QRCodeView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here.
      return new ActScanningBinding((FrameLayout) rootView, scanView);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
