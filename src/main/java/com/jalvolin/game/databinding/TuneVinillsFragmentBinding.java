/*
 * Binds the tune_vinills_fragment layout, whose ConstraintLayout root is the only view held. No
 * child is looked up by id. inflate creates the tree and passes it to bind, which rejects a null
 * root and then casts it.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds;

public final class TuneVinillsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TuneVinillsFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneVinillsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneVinillsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. It is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(ResourceIds.Layout.tune_vinills_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneVinillsFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a ConstraintLayout
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TuneVinillsFragmentBinding((ConstraintLayout) rootView);
  }
}
