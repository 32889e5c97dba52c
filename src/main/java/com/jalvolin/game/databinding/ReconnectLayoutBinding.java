/*
 * Wraps the reconnect layout in a ViewBinding whose only reference is its ConstraintLayout root.
 * Both inflate overloads inflate the layout and then call bind, which casts the root and looks up
 * no children.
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

/**
 * View binding for the reconnect_layout layout.
 */
public final class ReconnectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ReconnectLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReconnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReconnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A non-null parent still supplies
    // layout parameters, and the attaching happens just below.
    View root = inflater.inflate(ResourceIds.Layout.reconnect_layout, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReconnectLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReconnectLayoutBinding((ConstraintLayout) rootView);
  }
}
