/*
 * Wraps the nametag_layout view tree in a holder that exposes twenty-three child views as typed,
 * non-null public fields: image views, constraint layouts, plain text views and StrokedTextView
 * instances. Both inflate overloads create the tree and pass its root to bind, which can also take
 * a tree inflated elsewhere. bind checks each child id in field order and builds the holder only
 * when every one is found. No field aliases the root, so the ConstraintLayout root is reached only
 * through getRoot.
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

import com.jalvolin.view.StrokedTextView;

import app.resources.ResourceIds;

public final class NametagLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView armorIndicator;

  @NonNull
  public final ImageView armorIndicatorWrapper;

  @NonNull
  public final ImageView classicAfkIc;

  @NonNull
  public final ConstraintLayout classicArmor;

  @NonNull
  public final ConstraintLayout classicArmorBg;

  @NonNull
  public final ConstraintLayout classicArmorDarkBg;

  /**
   * Declared as StrokedTextView rather than TextView, so the view under this id must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final StrokedTextView classicFamilyNameText;

  @NonNull
  public final ConstraintLayout classicHp;

  @NonNull
  public final ConstraintLayout classicHpBg;

  @NonNull
  public final ConstraintLayout classicHpDarkBg;

  @NonNull
  public final StrokedTextView classicName;

  @NonNull
  public final ImageView classicVipIc;

  /**
   * crmpContainer and legacyContainer are both required children; bind fails unless each one
   * exists in the layout.
   */
  @NonNull
  public final ConstraintLayout crmpContainer;

  @NonNull
  public final ImageView healthIndicator;

  @NonNull
  public final ImageView healthIndicatorWrapper;

  @NonNull
  public final ConstraintLayout legacyContainer;

  /**
   * Plain TextView field: any TextView or subclass under this id passes the cast.
   */
  @NonNull
  public final TextView nicknameFamilyName;

  @NonNull
  public final TextView nicknameId;

  @NonNull
  public final TextView nicknameLevel;

  /**
   * Carries the same StrokedTextView requirement as classicFamilyNameText.
   */
  @NonNull
  public final StrokedTextView nicknameText;

  @NonNull
  public final ImageView nicknameVip;

  @NonNull
  public final ConstraintLayout playerIdContainer;

  @NonNull
  public final ConstraintLayout playerLevelContainer;

  /**
   * Private and reached only from bind after all twenty-three lookups, so no field can be null;
   * the argument order must match the order of bind's constructor call.
   */
  private NametagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView armorIndicator, @NonNull ImageView armorIndicatorWrapper,
      @NonNull ImageView classicAfkIc, @NonNull ConstraintLayout classicArmor,
      @NonNull ConstraintLayout classicArmorBg, @NonNull ConstraintLayout classicArmorDarkBg,
      @NonNull StrokedTextView classicFamilyNameText, @NonNull ConstraintLayout classicHp,
      @NonNull ConstraintLayout classicHpBg, @NonNull ConstraintLayout classicHpDarkBg,
      @NonNull StrokedTextView classicName, @NonNull ImageView classicVipIc,
      @NonNull ConstraintLayout crmpContainer, @NonNull ImageView healthIndicator,
      @NonNull ImageView healthIndicatorWrapper, @NonNull ConstraintLayout legacyContainer,
      @NonNull TextView nicknameFamilyName, @NonNull TextView nicknameId,
      @NonNull TextView nicknameLevel, @NonNull StrokedTextView nicknameText,
      @NonNull ImageView nicknameVip, @NonNull ConstraintLayout playerIdContainer,
      @NonNull ConstraintLayout playerLevelContainer) {
    this.rootView = rootView;
    this.armorIndicator = armorIndicator;
    this.armorIndicatorWrapper = armorIndicatorWrapper;
    this.classicAfkIc = classicAfkIc;
    this.classicArmor = classicArmor;
    this.classicArmorBg = classicArmorBg;
    this.classicArmorDarkBg = classicArmorDarkBg;
    this.classicFamilyNameText = classicFamilyNameText;
    this.classicHp = classicHp;
    this.classicHpBg = classicHpBg;
    this.classicHpDarkBg = classicHpDarkBg;
    this.classicName = classicName;
    this.classicVipIc = classicVipIc;
    this.crmpContainer = crmpContainer;
    this.healthIndicator = healthIndicator;
    this.healthIndicatorWrapper = healthIndicatorWrapper;
    this.legacyContainer = legacyContainer;
    this.nicknameFamilyName = nicknameFamilyName;
    this.nicknameId = nicknameId;
    this.nicknameLevel = nicknameLevel;
    this.nicknameText = nicknameText;
    this.nicknameVip = nicknameVip;
    this.playerIdContainer = playerIdContainer;
    this.playerLevelContainer = playerLevelContainer;
  }

  /**
   * Returns the ConstraintLayout that bind cast and stored, never null.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NametagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NametagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root; parent, if given, only supplies layout
    // params. Attachment follows separately and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(ResourceIds.Layout.nametag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown while the
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  public static NametagLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the earliest is reported;
      // here that is armorIndicator, if it is absent.
      id = ResourceIds.Id.armorIndicator;
      // findChildViewById searches beneath the root, not the root itself, so every id here must
      // belong to a descendant.
      ImageView armorIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (armorIndicator == null) {
        break missingId;
      }

      id = ResourceIds.Id.armorIndicatorWrapper;
      ImageView armorIndicatorWrapper = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (armorIndicatorWrapper == null) {
        break missingId;
      }

      id = ResourceIds.Id.classicAfkIc;
      ImageView classicAfkIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (classicAfkIc == null) {
        break missingId;
      }

      id = ResourceIds.Id.classicArmor;
      ConstraintLayout classicArmor = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (classicArmor == null) {
        break missingId;
      }

      id = ResourceIds.Id.classicArmorBg;
      ConstraintLayout classicArmorBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (classicArmorBg == null) {
        break missingId;
      }

      id = ResourceIds.Id.classicArmorDarkBg;
      ConstraintLayout classicArmorDarkBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (classicArmorDarkBg == null) {
        break missingId;
      }

      id = ResourceIds.Id.classicFamilyNameText;
      // Example: if the six lookups above succeed and this one returns null, id still holds
      // classicFamilyNameText's id and the thrown message names it.
      StrokedTextView classicFamilyNameText = (StrokedTextView) ViewBindings.findChildViewById(rootView, id);
      if (classicFamilyNameText == null) {
        break missingId;
      }

      id = ResourceIds.Id.classicHp;
      ConstraintLayout classicHp = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (classicHp == null) {
        break missingId;
      }

      id = ResourceIds.Id.classicHpBg;
      ConstraintLayout classicHpBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (classicHpBg == null) {
        break missingId;
      }

      id = ResourceIds.Id.classicHpDarkBg;
      ConstraintLayout classicHpDarkBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (classicHpDarkBg == null) {
        break missingId;
      }

      id = ResourceIds.Id.classicName;
      StrokedTextView classicName = (StrokedTextView) ViewBindings.findChildViewById(rootView, id);
      if (classicName == null) {
        break missingId;
      }

      id = ResourceIds.Id.classicVipIc;
      ImageView classicVipIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (classicVipIc == null) {
        break missingId;
      }

      // crmp_container and legacy_container use underscores while most other ids here are
      // camelCase; each constant must match the layout's id exactly, or the lookup finds nothing.
      id = ResourceIds.Id.crmp_container;
      ConstraintLayout crmpContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (crmpContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.healthIndicator;
      ImageView healthIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (healthIndicator == null) {
        break missingId;
      }

      id = ResourceIds.Id.healthIndicatorWrapper;
      ImageView healthIndicatorWrapper = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (healthIndicatorWrapper == null) {
        break missingId;
      }

      id = ResourceIds.Id.legacy_container;
      ConstraintLayout legacyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (legacyContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.nicknameFamilyName;
      TextView nicknameFamilyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameFamilyName == null) {
        break missingId;
      }

      id = ResourceIds.Id.nicknameId;
      TextView nicknameId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameId == null) {
        break missingId;
      }

      id = ResourceIds.Id.nicknameLevel;
      TextView nicknameLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameLevel == null) {
        break missingId;
      }

      id = ResourceIds.Id.nicknameText;
      StrokedTextView nicknameText = (StrokedTextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = ResourceIds.Id.nicknameVip;
      ImageView nicknameVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameVip == null) {
        break missingId;
      }

      id = ResourceIds.Id.playerIdContainer;
      ConstraintLayout playerIdContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerIdContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.playerLevelContainer;
      ConstraintLayout playerLevelContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerLevelContainer == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new NametagLayoutBinding((ConstraintLayout) rootView, armorIndicator,
          armorIndicatorWrapper, classicAfkIc, classicArmor, classicArmorBg, classicArmorDarkBg,
          classicFamilyNameText, classicHp, classicHpBg, classicHpDarkBg, classicName, classicVipIc,
          crmpContainer, healthIndicator, healthIndicatorWrapper, legacyContainer,
          nicknameFamilyName, nicknameId, nicknameLevel, nicknameText, nicknameVip,
          playerIdContainer, playerLevelContainer);
    }
    // getResourceName gives the full name, of the form package:type/entry, for the id left by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, for example ending in
    // id/nicknameVip when that view is the first missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
