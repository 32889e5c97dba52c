/*
 * Wraps the radial_menu tree in a holder that exposes its one required child, a RadialMenuView,
 * and the root as radialMenuLayout. inflate creates the tree and passes its root to bind, which
 * throws, naming the child id, if that child is absent.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvolin.view.RadialMenuView;

import app.resources.ResourceIds;

public final class RadialMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadialMenuView radialMenuEntity;

  /**
   * Same object as rootView, taken by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout radialMenuLayout;

  private RadialMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadialMenuView radialMenuEntity, @NonNull ConstraintLayout radialMenuLayout) {
    this.rootView = rootView;
    this.radialMenuEntity = radialMenuEntity;
    this.radialMenuLayout = radialMenuLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadialMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadialMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's root, and parent only shapes layout params; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(ResourceIds.Layout.radial_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadialMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = ResourceIds.Id.radial_menu_entity;
      // There is only one lookup, so any missing-view error always names radial_menu_entity; a
      // view of another class here throws ClassCastException instead.
      RadialMenuView radialMenuEntity = (RadialMenuView) ViewBindings.findChildViewById(rootView, id);
      if (radialMenuEntity == null) {
        break missingId;
      }

      ConstraintLayout radialMenuLayout = (ConstraintLayout) rootView;

      return new RadialMenuBinding((ConstraintLayout) rootView, radialMenuEntity, radialMenuLayout);
    }
    // id is definitely assigned here, since the only break follows its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
