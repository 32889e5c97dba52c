/*
 * Binds one map menu item layout, whose ConstraintLayout root is exposed both through getRoot and
 * as menuItem, with a background image, a radar icon and a title found by id. Both inflate methods
 * lead to bind, which builds the binding only if all three views exist and otherwise throws with
 * the name of the first missing id.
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

public final class MenuMapItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout menuItem;

  @NonNull
  public final ImageView menuItemBg;

  @NonNull
  public final ImageView menuItemRadarIcon;

  @NonNull
  public final TextView menuItemTitle;

  private MenuMapItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout menuItem,
      @NonNull ImageView menuItemBg, @NonNull ImageView menuItemRadarIcon,
      @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.menuItem = menuItem;
    this.menuItemBg = menuItemBg;
    this.menuItemRadarIcon = menuItemRadarIcon;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView;
   * otherwise it only supplies layout params to the inflater.
   */
  @NonNull
  public static MenuMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.Layout.menu_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMapItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The root cast comes first, before id is assigned; Java still accepts the later use of id
      // because the cast cannot break out of the block, and a root of another type throws
      // ClassCastException before any lookup runs.
      ConstraintLayout menuItem = (ConstraintLayout) rootView;

      id = ResourceIds.Id.menu_item_bg;
      ImageView menuItemBg = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBg == null) {
        break missingId;
      }

      id = ResourceIds.Id.menu_item_radar_icon;
      ImageView menuItemRadarIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemRadarIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.menu_item_title;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      return new MenuMapItemBinding((ConstraintLayout) rootView, menuItem, menuItemBg,
          menuItemRadarIcon, menuItemTitle);
    }
    // With only menu_item_radar_icon absent, the background lookup succeeds, id then holds
    // menu_item_radar_icon, the block breaks, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
