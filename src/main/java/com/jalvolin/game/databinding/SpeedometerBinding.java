/*
 * Wraps the speedometer layout in an object with typed references to its ConstraintLayout root and
 * twenty-nine child views, so callers reach each view through a field instead of searching the
 * tree each time. Both inflate overloads load the layout and pass the new tree to bind. bind is
 * also the entry point for a tree inflated elsewhere, and it is the only place instances are
 * built. It resolves each child by id in a fixed order and throws on the first one it cannot find,
 * so a returned binding never holds a null view.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

/**
 * Instances cannot be re-pointed at another view tree: every reference is final and is set once by
 * the private constructor.
 */
public final class SpeedometerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  /**
   * Typed as a LinearLayout, not an ImageView. bind assigns the lookup result to this type, so the
   * view carrying this id must be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout imageView21;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView speedCaravariykaIndicator;

  @NonNull
  public final ImageView speedCarengineIndicator;

  @NonNull
  public final TextView speedCarfuelLitre;

  @NonNull
  public final ProgressBar speedCarfuelPb;

  @NonNull
  public final ProgressBar speedCarhealthPb;

  @NonNull
  public final TextView speedCarhealthPercent;

  @NonNull
  public final ImageView speedCarlightIndicator;

  @NonNull
  public final ImageView speedCarlockIndicator;

  @NonNull
  public final TextView speedCarspeedText;

  @NonNull
  public final ImageView speedPovorotnikLeft;

  @NonNull
  public final ImageView speedPovorotnikRight;

  @NonNull
  public final ImageView speedmenuAvariyka;

  @NonNull
  public final ImageView speedmenuEngine;

  @NonNull
  public final ConstraintLayout speedmenuLayoutuved;

  @NonNull
  public final ImageView speedmenuLights;

  @NonNull
  public final ImageView speedmenuLock;

  @NonNull
  public final ConstraintLayout speedometerMenu;

  @NonNull
  public final ImageView speedometerMenuClose;

  @NonNull
  public final ConstraintLayout speedometerPanel;

  @NonNull
  public final TextView textUved;

  @NonNull
  public final TextView textView8;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The argument order must match the order used in the constructor call at the end of bind,
   * because many parameters share a type and a swap would still compile.
   */
  private SpeedometerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageMain,
      @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull LinearLayout imageView21, @NonNull ImageView imageView28,
      @NonNull LinearLayout linearLayout, @NonNull ImageView speedCaravariykaIndicator,
      @NonNull ImageView speedCarengineIndicator, @NonNull TextView speedCarfuelLitre,
      @NonNull ProgressBar speedCarfuelPb, @NonNull ProgressBar speedCarhealthPb,
      @NonNull TextView speedCarhealthPercent, @NonNull ImageView speedCarlightIndicator,
      @NonNull ImageView speedCarlockIndicator, @NonNull TextView speedCarspeedText,
      @NonNull ImageView speedPovorotnikLeft, @NonNull ImageView speedPovorotnikRight,
      @NonNull ImageView speedmenuAvariyka, @NonNull ImageView speedmenuEngine,
      @NonNull ConstraintLayout speedmenuLayoutuved, @NonNull ImageView speedmenuLights,
      @NonNull ImageView speedmenuLock, @NonNull ConstraintLayout speedometerMenu,
      @NonNull ImageView speedometerMenuClose, @NonNull ConstraintLayout speedometerPanel,
      @NonNull TextView textUved, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.imageMain = imageMain;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView28 = imageView28;
    this.linearLayout = linearLayout;
    this.speedCaravariykaIndicator = speedCaravariykaIndicator;
    this.speedCarengineIndicator = speedCarengineIndicator;
    this.speedCarfuelLitre = speedCarfuelLitre;
    this.speedCarfuelPb = speedCarfuelPb;
    this.speedCarhealthPb = speedCarhealthPb;
    this.speedCarhealthPercent = speedCarhealthPercent;
    this.speedCarlightIndicator = speedCarlightIndicator;
    this.speedCarlockIndicator = speedCarlockIndicator;
    this.speedCarspeedText = speedCarspeedText;
    this.speedPovorotnikLeft = speedPovorotnikLeft;
    this.speedPovorotnikRight = speedPovorotnikRight;
    this.speedmenuAvariyka = speedmenuAvariyka;
    this.speedmenuEngine = speedmenuEngine;
    this.speedmenuLayoutuved = speedmenuLayoutuved;
    this.speedmenuLights = speedmenuLights;
    this.speedmenuLock = speedmenuLock;
    this.speedometerMenu = speedometerMenu;
    this.speedometerMenuClose = speedometerMenuClose;
    this.speedometerPanel = speedometerPanel;
    this.textUved = textUved;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root.
    // attachToRoot is always false here, and any attachment happens through the explicit addView
    // below.
    View root = inflater.inflate(ResourceIds.Layout.speedometer, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the same root that may now be attached to parent, so the views it exposes
    // are the live ones.
    return bind(root);
  }

  @NonNull
  public static SpeedometerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that was
    // just tried. Only a run in which every lookup succeeds reaches the return at the end of the
    // block.
    missingId: {
      id = ResourceIds.Id.image_main;
      // The type argument is inferred from the variable. A view that has this id but belongs to
      // another class therefore fails with a ClassCastException at this assignment, not with the
      // missing-view exception.
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      // For example, if image_main is found but imageView15 is not, the break below leaves id
      // equal to ResourceIds.Id.imageView15, and that resource's name goes into the exception
      // message. No later id is checked.
      id = ResourceIds.Id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = ResourceIds.Id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = ResourceIds.Id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = ResourceIds.Id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = ResourceIds.Id.imageView21;
      // Assigned to a LinearLayout to match the field's declared type, despite the id's name.
      LinearLayout imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = ResourceIds.Id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = ResourceIds.Id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.Id.speed_caravariyka_indicator;
      ImageView speedCaravariykaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (speedCaravariykaIndicator == null) {
        break missingId;
      }

      id = ResourceIds.Id.speed_carengine_indicator;
      ImageView speedCarengineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (speedCarengineIndicator == null) {
        break missingId;
      }

      id = ResourceIds.Id.speed_carfuel_litre;
      TextView speedCarfuelLitre = ViewBindings.findChildViewById(rootView, id);
      if (speedCarfuelLitre == null) {
        break missingId;
      }

      id = ResourceIds.Id.speed_carfuel_pb;
      ProgressBar speedCarfuelPb = ViewBindings.findChildViewById(rootView, id);
      if (speedCarfuelPb == null) {
        break missingId;
      }

      id = ResourceIds.Id.speed_carhealth_pb;
      ProgressBar speedCarhealthPb = ViewBindings.findChildViewById(rootView, id);
      if (speedCarhealthPb == null) {
        break missingId;
      }

      id = ResourceIds.Id.speed_carhealth_percent;
      TextView speedCarhealthPercent = ViewBindings.findChildViewById(rootView, id);
      if (speedCarhealthPercent == null) {
        break missingId;
      }

      id = ResourceIds.Id.speed_carlight_indicator;
      ImageView speedCarlightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (speedCarlightIndicator == null) {
        break missingId;
      }

      id = ResourceIds.Id.speed_carlock_indicator;
      ImageView speedCarlockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (speedCarlockIndicator == null) {
        break missingId;
      }

      id = ResourceIds.Id.speed_carspeed_text;
      TextView speedCarspeedText = ViewBindings.findChildViewById(rootView, id);
      if (speedCarspeedText == null) {
        break missingId;
      }

      id = ResourceIds.Id.speed_povorotnik_left;
      ImageView speedPovorotnikLeft = ViewBindings.findChildViewById(rootView, id);
      if (speedPovorotnikLeft == null) {
        break missingId;
      }

      id = ResourceIds.Id.speed_povorotnik_right;
      ImageView speedPovorotnikRight = ViewBindings.findChildViewById(rootView, id);
      if (speedPovorotnikRight == null) {
        break missingId;
      }

      id = ResourceIds.Id.speedmenu_avariyka;
      ImageView speedmenuAvariyka = ViewBindings.findChildViewById(rootView, id);
      if (speedmenuAvariyka == null) {
        break missingId;
      }

      id = ResourceIds.Id.speedmenu_engine;
      ImageView speedmenuEngine = ViewBindings.findChildViewById(rootView, id);
      if (speedmenuEngine == null) {
        break missingId;
      }

      id = ResourceIds.Id.speedmenu_layoutuved;
      ConstraintLayout speedmenuLayoutuved = ViewBindings.findChildViewById(rootView, id);
      if (speedmenuLayoutuved == null) {
        break missingId;
      }

      id = ResourceIds.Id.speedmenu_lights;
      ImageView speedmenuLights = ViewBindings.findChildViewById(rootView, id);
      if (speedmenuLights == null) {
        break missingId;
      }

      id = ResourceIds.Id.speedmenu_lock;
      ImageView speedmenuLock = ViewBindings.findChildViewById(rootView, id);
      if (speedmenuLock == null) {
        break missingId;
      }

      id = ResourceIds.Id.speedometerMenu;
      ConstraintLayout speedometerMenu = ViewBindings.findChildViewById(rootView, id);
      if (speedometerMenu == null) {
        break missingId;
      }

      id = ResourceIds.Id.speedometerMenuClose;
      ImageView speedometerMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (speedometerMenuClose == null) {
        break missingId;
      }

      id = ResourceIds.Id.speedometerPanel;
      ConstraintLayout speedometerPanel = ViewBindings.findChildViewById(rootView, id);
      if (speedometerPanel == null) {
        break missingId;
      }

      id = ResourceIds.Id.text_uved;
      TextView textUved = ViewBindings.findChildViewById(rootView, id);
      if (textUved == null) {
        break missingId;
      }

      id = ResourceIds.Id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null views. The cast assumes the
      // layout's top-level element is a ConstraintLayout and throws ClassCastException otherwise.
      return new SpeedometerBinding((ConstraintLayout) rootView, imageMain, imageView15, imageView16,
          imageView19, imageView20, imageView21, imageView28, linearLayout,
          speedCaravariykaIndicator, speedCarengineIndicator, speedCarfuelLitre, speedCarfuelPb,
          speedCarhealthPb, speedCarhealthPercent, speedCarlightIndicator, speedCarlockIndicator,
          speedCarspeedText, speedPovorotnikLeft, speedPovorotnikRight, speedmenuAvariyka,
          speedmenuEngine, speedmenuLayoutuved, speedmenuLights, speedmenuLock, speedometerMenu,
          speedometerMenuClose, speedometerPanel, textUved, textView8);
    }
    // Converts the numeric id left by the failed lookup into its full resource name, so the
    // message is readable. This runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull contract of bind. A caller that
    // wants to tolerate a missing view has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
