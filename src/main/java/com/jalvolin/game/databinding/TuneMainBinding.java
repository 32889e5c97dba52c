/*
 * Binds the tune_main layout: a ConstraintLayout root holding a close icon, a tab row, price
 * labels, two gradient images, a logo, a next button and a ViewPagerNoSwipe. inflate builds the
 * tree and passes it to bind. bind looks up ten children in a fixed order, casts the root partway
 * through, and throws on the first child it cannot find. A binding therefore exists only when all
 * ten lookups succeeded, so none of its public fields is null. The root is exposed twice, through
 * getRoot() and through tuneMain.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvolin.view.ViewPagerNoSwipe;

import app.resources.ResourceIds;

public final class TuneMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inventoryClose;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final ImageView tuneLeftGradient;

  @NonNull
  public final ImageView tuneLogo;

  /**
   * Holds the same object as rootView. bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout tuneMain;

  @NonNull
  public final Button tuneNextBtn;

  @NonNull
  public final LinearLayout tunePriceMain;

  @NonNull
  public final TextView tunePriceTitle;

  @NonNull
  public final ImageView tuneRightGradient;

  @NonNull
  public final ViewPagerNoSwipe viewPager;

  private TuneMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inventoryClose, @NonNull LinearLayout tabs,
      @NonNull TextView textView41, @NonNull ImageView tuneLeftGradient,
      @NonNull ImageView tuneLogo, @NonNull ConstraintLayout tuneMain,
      @NonNull Button tuneNextBtn, @NonNull LinearLayout tunePriceMain,
      @NonNull TextView tunePriceTitle, @NonNull ImageView tuneRightGradient,
      @NonNull ViewPagerNoSwipe viewPager) {
    this.rootView = rootView;
    this.inventoryClose = inventoryClose;
    this.tabs = tabs;
    this.textView41 = textView41;
    this.tuneLeftGradient = tuneLeftGradient;
    this.tuneLogo = tuneLogo;
    this.tuneMain = tuneMain;
    this.tuneNextBtn = tuneNextBtn;
    this.tunePriceMain = tunePriceMain;
    this.tunePriceTitle = tunePriceTitle;
    this.tuneRightGradient = tuneRightGradient;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that attaching happens only through the addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(ResourceIds.Layout.tune_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneMainBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    int id;
    // Checks run in this order: inventory_close, tabs, textView41, tune_left_gradient, tune_logo,
    // then tune_next_btn, tune_price_main, tune_price_title, tune_right_gradient and view_pager.
    // The exception reports the earliest one missing.
    missingId: {
      id = ResourceIds.Id.inventory_close;
      ImageView inventoryClose = ViewBindings.findChildViewById(rootView, id);
      if (inventoryClose == null) {
        break missingId;
      }

      id = ResourceIds.Id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ResourceIds.Id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = ResourceIds.Id.tune_left_gradient;
      ImageView tuneLeftGradient = ViewBindings.findChildViewById(rootView, id);
      if (tuneLeftGradient == null) {
        break missingId;
      }

      id = ResourceIds.Id.tune_logo;
      ImageView tuneLogo = ViewBindings.findChildViewById(rootView, id);
      if (tuneLogo == null) {
        break missingId;
      }

      // The cast falls midway through the lookups. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException only after the first five children were found.
      ConstraintLayout tuneMain = (ConstraintLayout) rootView;

      id = ResourceIds.Id.tune_next_btn;
      Button tuneNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tuneNextBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.tune_price_main;
      LinearLayout tunePriceMain = ViewBindings.findChildViewById(rootView, id);
      if (tunePriceMain == null) {
        break missingId;
      }

      id = ResourceIds.Id.tune_price_title;
      TextView tunePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tunePriceTitle == null) {
        break missingId;
      }

      id = ResourceIds.Id.tune_right_gradient;
      ImageView tuneRightGradient = ViewBindings.findChildViewById(rootView, id);
      if (tuneRightGradient == null) {
        break missingId;
      }

      id = ResourceIds.Id.view_pager;
      // The generic lookup result is cast to ViewPagerNoSwipe on assignment. A view_pager of
      // another view class therefore throws ClassCastException instead of the missing-view error.
      ViewPagerNoSwipe viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and tuneMain end up as the
      // same object.
      return new TuneMainBinding((ConstraintLayout) rootView, inventoryClose, tabs, textView41,
          tuneLeftGradient, tuneLogo, tuneMain, tuneNextBtn, tunePriceMain, tunePriceTitle,
          tuneRightGradient, viewPager);
    }
    // Example: if tabs and view_pager are both missing, the break at tabs leaves id set to tabs'
    // value. The message names only tabs, and view_pager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
