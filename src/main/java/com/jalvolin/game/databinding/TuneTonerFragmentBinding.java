/*
 * Binds the tune_toner_fragment layout: a ConstraintLayout root with two buttons, a color image
 * and three LinearLayouts. inflate builds the tree and hands it to bind. bind finds six children
 * in a fixed order and either returns a binding with all fields set or throws an exception naming
 * the first missing id. The root is cast to ConstraintLayout only after every lookup has
 * succeeded.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class TuneTonerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView tuneTonerColor;

  @NonNull
  public final Button tuneTonerLeft;

  @NonNull
  public final Button tuneTonerRight;

  @NonNull
  public final LinearLayout tuneTonerStep1;

  @NonNull
  public final LinearLayout tuneTonerSteps;

  private TuneTonerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView tuneTonerColor,
      @NonNull Button tuneTonerLeft, @NonNull Button tuneTonerRight,
      @NonNull LinearLayout tuneTonerStep1, @NonNull LinearLayout tuneTonerSteps) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tuneTonerColor = tuneTonerColor;
    this.tuneTonerLeft = tuneTonerLeft;
    this.tuneTonerRight = tuneTonerRight;
    this.tuneTonerStep1 = tuneTonerStep1;
    this.tuneTonerSteps = tuneTonerSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneTonerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneTonerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to the check below, while a non-null parent still shapes the root's
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(ResourceIds.Layout.tune_toner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneTonerFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    int id;
    // Order of checks: linearLayout, tune_toner_color, tune_toner_left, tune_toner_right,
    // tune_toner_step_1, tune_toner_steps.
    missingId: {
      id = ResourceIds.Id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.Id.tune_toner_color;
      ImageView tuneTonerColor = ViewBindings.findChildViewById(rootView, id);
      if (tuneTonerColor == null) {
        break missingId;
      }

      id = ResourceIds.Id.tune_toner_left;
      // The generic result is cast to Button at assignment. A tune_toner_left of another view
      // class throws ClassCastException rather than the missing-view error, and the same holds for
      // tune_toner_right below.
      Button tuneTonerLeft = ViewBindings.findChildViewById(rootView, id);
      if (tuneTonerLeft == null) {
        break missingId;
      }

      id = ResourceIds.Id.tune_toner_right;
      Button tuneTonerRight = ViewBindings.findChildViewById(rootView, id);
      if (tuneTonerRight == null) {
        break missingId;
      }

      id = ResourceIds.Id.tune_toner_step_1;
      LinearLayout tuneTonerStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tuneTonerStep1 == null) {
        break missingId;
      }

      id = ResourceIds.Id.tune_toner_steps;
      LinearLayout tuneTonerSteps = ViewBindings.findChildViewById(rootView, id);
      if (tuneTonerSteps == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new TuneTonerFragmentBinding((ConstraintLayout) rootView, linearLayout,
          tuneTonerColor, tuneTonerLeft, tuneTonerRight, tuneTonerStep1, tuneTonerSteps);
    }
    // Example: if tune_toner_right and tune_toner_steps are both missing, the fourth lookup breaks
    // with id set to tune_toner_right. tune_toner_steps is never checked, so it is not named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
