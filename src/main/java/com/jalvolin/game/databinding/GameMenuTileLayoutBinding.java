/*
 * Binds the views of one menu tile layout: a border, horizontal and vertical background filler and
 * mask images, two orientation containers, and three icon-and-title slots. Both inflate overloads
 * inflate the layout and pass its root to bind. bind checks each required child by ID in a fixed
 * order and constructs the holder only when all are present. The root ConstraintLayout is exposed
 * both through getRoot and through the gameMenuTile field.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvolin.view.GradientTextView;

import app.resources.ResourceIds;

public final class GameMenuTileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView border;

  /**
   * The same object as the root, assigned by cast in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout gameMenuTile;

  @NonNull
  public final ImageView hbgFiller;

  @NonNull
  public final ImageView hbgMask;

  @NonNull
  public final ConstraintLayout horizontal;

  /**
   * The three slots share one pattern of a ConstraintLayout container, an ImageView icon and a
   * GradientTextView title, each reached through its own field.
   */
  @NonNull
  public final ConstraintLayout tileV1Container;

  @NonNull
  public final ImageView tileV1Icon;

  @NonNull
  public final GradientTextView tileV1Title;

  @NonNull
  public final ConstraintLayout tileV2Container;

  @NonNull
  public final ImageView tileV2Icon;

  @NonNull
  public final GradientTextView tileV2Title;

  @NonNull
  public final ConstraintLayout tileV3Container;

  @NonNull
  public final ImageView tileV3Icon;

  @NonNull
  public final GradientTextView tileV3Title;

  @NonNull
  public final ImageView vbgFiller;

  @NonNull
  public final ImageView vbgMask;

  @NonNull
  public final ConstraintLayout vertical;

  /**
   * Many parameters share the types ImageView, ConstraintLayout or GradientTextView, so a
   * reordered argument still compiles but wires the wrong view. The call in bind must follow this
   * exact sequence.
   */
  private GameMenuTileLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView border,
      @NonNull ConstraintLayout gameMenuTile, @NonNull ImageView hbgFiller,
      @NonNull ImageView hbgMask, @NonNull ConstraintLayout horizontal,
      @NonNull ConstraintLayout tileV1Container, @NonNull ImageView tileV1Icon,
      @NonNull GradientTextView tileV1Title, @NonNull ConstraintLayout tileV2Container,
      @NonNull ImageView tileV2Icon, @NonNull GradientTextView tileV2Title,
      @NonNull ConstraintLayout tileV3Container, @NonNull ImageView tileV3Icon,
      @NonNull GradientTextView tileV3Title, @NonNull ImageView vbgFiller,
      @NonNull ImageView vbgMask, @NonNull ConstraintLayout vertical) {
    this.rootView = rootView;
    this.border = border;
    this.gameMenuTile = gameMenuTile;
    this.hbgFiller = hbgFiller;
    this.hbgMask = hbgMask;
    this.horizontal = horizontal;
    this.tileV1Container = tileV1Container;
    this.tileV1Icon = tileV1Icon;
    this.tileV1Title = tileV1Title;
    this.tileV2Container = tileV2Container;
    this.tileV2Icon = tileV2Icon;
    this.tileV2Title = tileV2Title;
    this.tileV3Container = tileV3Container;
    this.tileV3Icon = tileV3Icon;
    this.tileV3Title = tileV3Title;
    this.vbgFiller = vbgFiller;
    this.vbgMask = vbgMask;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMenuTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and its layout parameters come only from the
    // layout resource.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMenuTileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the step below adds the root, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(ResourceIds.Layout.game_menu_tile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMenuTileLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported.
    int id;
    // id is updated before each search, so a break carries out the ID of the first child that is
    // absent, and no later child is checked.
    missingId: {
      id = ResourceIds.Id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      // The root is cast here, after only the border has been found. A non-ConstraintLayout root
      // throws ClassCastException at this point, not the missing-view exception.
      ConstraintLayout gameMenuTile = (ConstraintLayout) rootView;

      id = ResourceIds.Id.hbg_filler;
      ImageView hbgFiller = ViewBindings.findChildViewById(rootView, id);
      if (hbgFiller == null) {
        break missingId;
      }

      id = ResourceIds.Id.hbg_mask;
      ImageView hbgMask = ViewBindings.findChildViewById(rootView, id);
      if (hbgMask == null) {
        break missingId;
      }

      id = ResourceIds.Id.horizontal;
      ConstraintLayout horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      // The slots are checked container, icon, then title for v1, v2 and v3 in turn, and the first
      // absent one decides the reported ID.
      id = ResourceIds.Id.tile_v1_container;
      ConstraintLayout tileV1Container = ViewBindings.findChildViewById(rootView, id);
      if (tileV1Container == null) {
        break missingId;
      }

      id = ResourceIds.Id.tile_v1_icon;
      ImageView tileV1Icon = ViewBindings.findChildViewById(rootView, id);
      if (tileV1Icon == null) {
        break missingId;
      }

      id = ResourceIds.Id.tile_v1_title;
      GradientTextView tileV1Title = ViewBindings.findChildViewById(rootView, id);
      if (tileV1Title == null) {
        break missingId;
      }

      id = ResourceIds.Id.tile_v2_container;
      ConstraintLayout tileV2Container = ViewBindings.findChildViewById(rootView, id);
      if (tileV2Container == null) {
        break missingId;
      }

      id = ResourceIds.Id.tile_v2_icon;
      ImageView tileV2Icon = ViewBindings.findChildViewById(rootView, id);
      if (tileV2Icon == null) {
        break missingId;
      }

      id = ResourceIds.Id.tile_v2_title;
      GradientTextView tileV2Title = ViewBindings.findChildViewById(rootView, id);
      if (tileV2Title == null) {
        break missingId;
      }

      id = ResourceIds.Id.tile_v3_container;
      ConstraintLayout tileV3Container = ViewBindings.findChildViewById(rootView, id);
      if (tileV3Container == null) {
        break missingId;
      }

      id = ResourceIds.Id.tile_v3_icon;
      ImageView tileV3Icon = ViewBindings.findChildViewById(rootView, id);
      if (tileV3Icon == null) {
        break missingId;
      }

      id = ResourceIds.Id.tile_v3_title;
      GradientTextView tileV3Title = ViewBindings.findChildViewById(rootView, id);
      if (tileV3Title == null) {
        break missingId;
      }

      id = ResourceIds.Id.vbg_filler;
      ImageView vbgFiller = ViewBindings.findChildViewById(rootView, id);
      if (vbgFiller == null) {
        break missingId;
      }

      id = ResourceIds.Id.vbg_mask;
      ImageView vbgMask = ViewBindings.findChildViewById(rootView, id);
      if (vbgMask == null) {
        break missingId;
      }

      id = ResourceIds.Id.vertical;
      ConstraintLayout vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving the same object as gameMenuTile.
      return new GameMenuTileLayoutBinding((ConstraintLayout) rootView, border, gameMenuTile,
          hbgFiller, hbgMask, horizontal, tileV1Container, tileV1Icon, tileV1Title,
          tileV2Container, tileV2Icon, tileV2Title, tileV3Container, tileV3Icon, tileV3Title,
          vbgFiller, vbgMask, vertical);
    }
    // Only a break reaches here. The ID is turned into its full resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
