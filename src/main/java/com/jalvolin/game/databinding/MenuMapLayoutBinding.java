/*
 * Wraps the menu_map_layout view tree in a holder whose public final fields give typed, non-null
 * access to a back button, a shadow image, a map icon container and list, a selector and its
 * arrow. Callers either create the tree through one of the two inflate methods or pass an already
 * inflated root to bind. Both routes end in bind, which looks up each child id in turn and builds
 * the holder only when all are present. The root must be a ConstraintLayout and is exposed both by
 * getRoot and as menuMapLayout.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class MenuMapLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and bind passes the same object as menuMapLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final LinearLayoutCompat mapIconsContainer;

  @NonNull
  public final RecyclerView mapIconsRc;

  @NonNull
  public final ConstraintLayout menuMapLayout;

  @NonNull
  public final ConstraintLayout menuMapSelector;

  @NonNull
  public final ImageView menuMapSelectorArrow;

  /**
   * Private, so bind is the only caller and each field is set only after its lookup succeeded.
   */
  private MenuMapLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout backBtn,
      @NonNull ImageView bottomShadow, @NonNull LinearLayoutCompat mapIconsContainer,
      @NonNull RecyclerView mapIconsRc, @NonNull ConstraintLayout menuMapLayout,
      @NonNull ConstraintLayout menuMapSelector, @NonNull ImageView menuMapSelectorArrow) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomShadow = bottomShadow;
    this.mapIconsContainer = mapIconsContainer;
    this.mapIconsRc = mapIconsRc;
    this.menuMapLayout = menuMapLayout;
    this.menuMapSelector = menuMapSelector;
    this.menuMapSelectorArrow = menuMapSelectorArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes yield no parent layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent; parent only
    // shapes layout params. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds.Layout.menu_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMapLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = ResourceIds.Id.back_btn;
      // A view of another class under this id makes the cast throw ClassCastException rather than
      // the missing-view error.
      LinearLayout backBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.bottom_shadow;
      ImageView bottomShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = ResourceIds.Id.map_icons_container;
      LinearLayoutCompat mapIconsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (mapIconsContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.map_icons_rc;
      RecyclerView mapIconsRc = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mapIconsRc == null) {
        break missingId;
      }

      // The root itself fills this field by a cast instead of a search, so it has no null check.
      ConstraintLayout menuMapLayout = (ConstraintLayout) rootView;

      id = ResourceIds.Id.menu_map_selector;
      ConstraintLayout menuMapSelector = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuMapSelector == null) {
        break missingId;
      }

      id = ResourceIds.Id.menu_map_selector_arrow;
      ImageView menuMapSelectorArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuMapSelectorArrow == null) {
        break missingId;
      }

      return new MenuMapLayoutBinding((ConstraintLayout) rootView, backBtn, bottomShadow,
          mapIconsContainer, mapIconsRc, menuMapLayout, menuMapSelector, menuMapSelectorArrow);
    }
    // id still holds the last id tried, for example bottom_shadow when back_btn was found but
    // bottom_shadow was not, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
