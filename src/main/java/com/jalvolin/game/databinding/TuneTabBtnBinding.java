/*
 * Binds the tune_tab_btn layout, a ConstraintLayout holding a background image, an icon image and
 * a title text. inflate builds the tree, adds it to a parent if asked, and passes it to bind. bind
 * finds the three children in order, then casts the root and hands everything to the private
 * constructor. Every field of a returned binding is therefore set.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class TuneTabBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabBtnBg;

  @NonNull
  public final ImageView tabBtnImg;

  @NonNull
  public final TextView tabBtnTitle;

  /**
   * Holds the same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout tuneTabBtn;

  private TuneTabBtnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabBtnBg,
      @NonNull ImageView tabBtnImg, @NonNull TextView tabBtnTitle,
      @NonNull ConstraintLayout tuneTabBtn) {
    this.rootView = rootView;
    this.tabBtnBg = tabBtnBg;
    this.tabBtnImg = tabBtnImg;
    this.tabBtnTitle = tabBtnTitle;
    this.tuneTabBtn = tuneTabBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneTabBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneTabBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the check below. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(ResourceIds.Layout.tune_tab_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneTabBtnBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    int id;
    // Order of checks: tab_btn_bg, tab_btn_img, tab_btn_title. The message names the first one
    // absent.
    missingId: {
      id = ResourceIds.Id.tab_btn_bg;
      ImageView tabBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (tabBtnBg == null) {
        break missingId;
      }

      id = ResourceIds.Id.tab_btn_img;
      ImageView tabBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (tabBtnImg == null) {
        break missingId;
      }

      id = ResourceIds.Id.tab_btn_title;
      TextView tabBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabBtnTitle == null) {
        break missingId;
      }

      // Because the cast comes after all three lookups, a missing child is reported before a wrong
      // root type would be.
      ConstraintLayout tuneTabBtn = (ConstraintLayout) rootView;

      return new TuneTabBtnBinding((ConstraintLayout) rootView, tabBtnBg, tabBtnImg, tabBtnTitle,
          tuneTabBtn);
    }
    // Example: if only tab_btn_title is missing, the first two lookups succeed and id ends as
    // tab_btn_title's value. The message then carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
