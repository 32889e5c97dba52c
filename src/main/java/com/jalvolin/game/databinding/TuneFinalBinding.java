/*
 * Wraps the views of the tune_final layout so callers reach them through typed final fields
 * instead of id lookups. inflate builds the view tree and always ends in bind. bind checks that
 * each required child exists, then hands the views to the private constructor. As a result, every
 * instance comes from a tree whose root is a ConstraintLayout and whose three looked-up children
 * were all found.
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

public final class TuneFinalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView2;

  /**
   * Holds the same object as rootView, so this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout tuneFinal;

  @NonNull
  public final ImageView tuneFinalIco;

  @NonNull
  public final TextView tuneFinalText;

  private TuneFinalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView2,
      @NonNull ConstraintLayout tuneFinal, @NonNull ImageView tuneFinalIco,
      @NonNull TextView tuneFinalText) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.tuneFinal = tuneFinal;
    this.tuneFinalIco = tuneFinalIco;
    this.tuneFinalText = tuneFinalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, but a non-null parent is still
    // used to build the root's layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(ResourceIds.Layout.tune_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneFinalBinding bind(@NonNull View rootView) {
    // Leaving the block early means id names the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.Id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException rather than the missing-view error.
      ConstraintLayout tuneFinal = (ConstraintLayout) rootView;

      id = ResourceIds.Id.tune_final_ico;
      ImageView tuneFinalIco = ViewBindings.findChildViewById(rootView, id);
      if (tuneFinalIco == null) {
        break missingId;
      }

      id = ResourceIds.Id.tune_final_text;
      TextView tuneFinalText = ViewBindings.findChildViewById(rootView, id);
      if (tuneFinalText == null) {
        break missingId;
      }

      return new TuneFinalBinding((ConstraintLayout) rootView, textView2, tuneFinal, tuneFinalIco,
          tuneFinalText);
    }
    // Example: textView2 is found but tune_final_ico is not, so id still holds tune_final_ico's
    // value. The message then ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
