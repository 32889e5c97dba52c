/*
 * Caches the views of the game_menu_layout: a gradient title, a close button, a header, a grid,
 * eleven menu tiles and two button containers. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required child by ID in a fixed sequence and fails on the
 * first one that is missing. The result is an immutable holder whose getRoot and gameMenu fields
 * both refer to the root view itself.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvolin.view.GameMenuTile;
import com.jalvolin.view.GradientTextView;

import app.resources.ResourceIds;

public final class GameMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView title;

  @NonNull
  public final ImageView closeButton;

  /**
   * A child ConstraintLayout found by ID, separate from the root that gameMenu and getRoot return.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The eleven tiles are separate lookups with no shared array, so code that walks them must name
   * each field.
   */
  @NonNull
  public final GameMenuTile container1;

  @NonNull
  public final GameMenuTile container10;

  @NonNull
  public final GameMenuTile container11;

  @NonNull
  public final GameMenuTile container2;

  @NonNull
  public final GameMenuTile container3;

  @NonNull
  public final GameMenuTile container4;

  @NonNull
  public final GameMenuTile container5;

  @NonNull
  public final GameMenuTile container6;

  @NonNull
  public final GameMenuTile container7;

  @NonNull
  public final GameMenuTile container8;

  @NonNull
  public final GameMenuTile container9;

  /**
   * The same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout gameMenu;

  @NonNull
  public final GridLayout gameMenuGrid;

  @NonNull
  public final ConstraintLayout gameMenuHeader;

  @NonNull
  public final ConstraintLayout listCommandsButton;

  @NonNull
  public final ConstraintLayout promoButton;

  /**
   * Eleven parameters share the type GameMenuTile and several share ConstraintLayout, so the
   * compiler cannot catch a swapped argument. The call in bind must keep exactly this order.
   */
  private GameMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView title, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout container, @NonNull GameMenuTile container1,
      @NonNull GameMenuTile container10, @NonNull GameMenuTile container11,
      @NonNull GameMenuTile container2, @NonNull GameMenuTile container3,
      @NonNull GameMenuTile container4, @NonNull GameMenuTile container5,
      @NonNull GameMenuTile container6, @NonNull GameMenuTile container7,
      @NonNull GameMenuTile container8, @NonNull GameMenuTile container9,
      @NonNull ConstraintLayout gameMenu, @NonNull GridLayout gameMenuGrid,
      @NonNull ConstraintLayout gameMenuHeader, @NonNull ConstraintLayout listCommandsButton,
      @NonNull ConstraintLayout promoButton) {
    this.rootView = rootView;
    this.title = title;
    this.closeButton = closeButton;
    this.container = container;
    this.container1 = container1;
    this.container10 = container10;
    this.container11 = container11;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container5 = container5;
    this.container6 = container6;
    this.container7 = container7;
    this.container8 = container8;
    this.container9 = container9;
    this.gameMenu = gameMenu;
    this.gameMenuGrid = gameMenuGrid;
    this.gameMenuHeader = gameMenuHeader;
    this.listCommandsButton = listCommandsButton;
    this.promoButton = promoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload builds a detached root whose layout parameters come only from the layout
    // resource.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, addView below
    // does it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(ResourceIds.Layout.game_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first child that could not be found.
    missingId: {
      id = ResourceIds.Id.title;
      GradientTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.Id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The tiles are looked up in the order 1, 10, 11, 2 through 9, so when several are absent,
      // the reported one follows that sequence and not the numeric order.
      id = ResourceIds.Id.container_1;
      GameMenuTile container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = ResourceIds.Id.container_10;
      GameMenuTile container10 = ViewBindings.findChildViewById(rootView, id);
      if (container10 == null) {
        break missingId;
      }

      id = ResourceIds.Id.container_11;
      GameMenuTile container11 = ViewBindings.findChildViewById(rootView, id);
      if (container11 == null) {
        break missingId;
      }

      id = ResourceIds.Id.container_2;
      GameMenuTile container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = ResourceIds.Id.container_3;
      GameMenuTile container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = ResourceIds.Id.container_4;
      GameMenuTile container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = ResourceIds.Id.container_5;
      GameMenuTile container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = ResourceIds.Id.container_6;
      GameMenuTile container6 = ViewBindings.findChildViewById(rootView, id);
      if (container6 == null) {
        break missingId;
      }

      id = ResourceIds.Id.container_7;
      GameMenuTile container7 = ViewBindings.findChildViewById(rootView, id);
      if (container7 == null) {
        break missingId;
      }

      id = ResourceIds.Id.container_8;
      GameMenuTile container8 = ViewBindings.findChildViewById(rootView, id);
      if (container8 == null) {
        break missingId;
      }

      id = ResourceIds.Id.container_9;
      GameMenuTile container9 = ViewBindings.findChildViewById(rootView, id);
      if (container9 == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the title, close button, container and all eleven
      // tile lookups have succeeded.
      ConstraintLayout gameMenu = (ConstraintLayout) rootView;

      id = ResourceIds.Id.game_menu_grid;
      GridLayout gameMenuGrid = ViewBindings.findChildViewById(rootView, id);
      if (gameMenuGrid == null) {
        break missingId;
      }

      id = ResourceIds.Id.game_menu_header;
      ConstraintLayout gameMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (gameMenuHeader == null) {
        break missingId;
      }

      id = ResourceIds.Id.list_commands_button;
      ConstraintLayout listCommandsButton = ViewBindings.findChildViewById(rootView, id);
      if (listCommandsButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.promo_button;
      ConstraintLayout promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      // rootView is cast a second time here for the private root field, giving the same object as
      // gameMenu.
      return new GameMenuLayoutBinding((ConstraintLayout) rootView, title, closeButton, container,
          container1, container10, container11, container2, container3, container4, container5,
          container6, container7, container8, container9, gameMenu, gameMenuGrid, gameMenuHeader,
          listCommandsButton, promoButton);
    }
    // Reached only through a break, and then id holds the missing view's ID, which getResourceName
    // turns into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
