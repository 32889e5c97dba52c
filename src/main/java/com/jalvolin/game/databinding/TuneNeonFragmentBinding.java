/*
 * Binds the tune_neon_fragment layout: a ConstraintLayout root with two required LinearLayouts,
 * linearLayout5 and tune_neon_step_1. inflate creates the tree and hands it to bind. bind finds
 * both children in that order and builds the binding, or throws an exception naming the first id
 * it could not find.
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

public final class TuneNeonFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout tuneNeonStep1;

  private TuneNeonFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout tuneNeonStep1) {
    this.rootView = rootView;
    this.linearLayout5 = linearLayout5;
    this.tuneNeonStep1 = tuneNeonStep1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneNeonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneNeonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, and a given parent only supplies layout params
    // here. Attaching happens in the check below, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds.Layout.tune_neon_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneNeonFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    int id;
    // linearLayout5 is checked first, so if both children are absent the message names
    // linearLayout5.
    missingId: {
      id = ResourceIds.Id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = ResourceIds.Id.tune_neon_step_1;
      LinearLayout tuneNeonStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tuneNeonStep1 == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root of another type fails here with
      // ClassCastException.
      return new TuneNeonFragmentBinding((ConstraintLayout) rootView, linearLayout5,
          tuneNeonStep1);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
