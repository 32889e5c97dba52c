/*
 * Binds the tune_light_color_fragment layout, whose root is a ConstraintLayout holding two
 * required LinearLayouts. inflate creates the tree and passes it to bind. bind looks up
 * linearLayout3 and then tune_light_step_1. It either builds the binding or throws, naming the
 * first child it could not find.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class TuneLightColorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout tuneLightStep1;

  private TuneLightColorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout tuneLightStep1) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.tuneLightStep1 = tuneLightStep1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneLightColorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneLightColorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to the check below. If a parent is given, the inflater still derives
    // the root's layout params from it.
    View root = inflater.inflate(ResourceIds.Layout.tune_light_color_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneLightColorFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    int id;
    // Lookups run in field order, so when both children are missing only linearLayout3 is
    // reported.
    missingId: {
      id = ResourceIds.Id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.Id.tune_light_step_1;
      LinearLayout tuneLightStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tuneLightStep1 == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type throws
      // ClassCastException here.
      return new TuneLightColorFragmentBinding((ConstraintLayout) rootView, linearLayout3,
          tuneLightStep1);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
