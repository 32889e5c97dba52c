/*
 * Wraps the tune_car_color_fragment layout, checking that its tree holds a LinearLayout with id
 * linearLayout2 and keeping typed references to that child and to the ConstraintLayout root.
 * inflate loads the layout and calls bind, which throws a NullPointerException naming the id if
 * the child is absent.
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

public final class TuneCarColorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  private TuneCarColorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneCarColorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneCarColorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens separately below, and only
    // when requested.
    View root = inflater.inflate(ResourceIds.Layout.tune_car_color_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneCarColorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, and the code after it reports the single id.
    missingId: {
      id = ResourceIds.Id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a
      // ConstraintLayout.
      return new TuneCarColorFragmentBinding((ConstraintLayout) rootView, linearLayout2);
    }
    // Runs only when linearLayout2 was not found; the resource name of that id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
