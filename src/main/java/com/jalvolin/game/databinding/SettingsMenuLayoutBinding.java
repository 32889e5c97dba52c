/*
 * Binds the settings_menu_layout screen: a ConstraintLayout root containing the backBtn,
 * defaultSettings and settingsContainer ConstraintLayouts, two RecyclerViews, an ImageView, a
 * TextView and three Guidelines. inflate creates the tree and delegates to bind. bind searches for
 * each required child by id in a fixed order and returns the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class SettingsMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backBtn;

  @NonNull
  public final RecyclerView categoryRc;

  @NonNull
  public final ConstraintLayout defaultSettings;

  @NonNull
  public final Guideline endVLine;

  @NonNull
  public final ConstraintLayout settingsContainer;

  @NonNull
  public final ImageView settingsIcon;

  /**
   * Same object as rootView. bind fills it by casting the root, because the child search does not
   * match the root itself.
   */
  @NonNull
  public final ConstraintLayout settingsMenuLayout;

  @NonNull
  public final RecyclerView settingsRc;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final Guideline startHLine;

  @NonNull
  public final Guideline startVLine;

  /**
   * Called only from bind after all lookups have succeeded, so it assigns its arguments without
   * validating them.
   */
  private SettingsMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backBtn, @NonNull RecyclerView categoryRc,
      @NonNull ConstraintLayout defaultSettings, @NonNull Guideline endVLine,
      @NonNull ConstraintLayout settingsContainer, @NonNull ImageView settingsIcon,
      @NonNull ConstraintLayout settingsMenuLayout, @NonNull RecyclerView settingsRc,
      @NonNull TextView settingsText, @NonNull Guideline startHLine, @NonNull Guideline startVLine) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.categoryRc = categoryRc;
    this.defaultSettings = defaultSettings;
    this.endVLine = endVLine;
    this.settingsContainer = settingsContainer;
    this.settingsIcon = settingsIcon;
    this.settingsMenuLayout = settingsMenuLayout;
    this.settingsRc = settingsRc;
    this.settingsText = settingsText;
    this.startHLine = startHLine;
    this.startVLine = startVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching, when requested, is done by addView and
    // so requires a non-null parent.
    View root = inflater.inflate(ResourceIds.Layout.settings_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failing id after a break.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names only the
      // first one, for example back_btn before category_rc.
      id = ResourceIds.Id.back_btn;
      // A match with another view type fails at this cast with ClassCastException instead of
      // producing the missing-view message.
      ConstraintLayout backBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.category_rc;
      RecyclerView categoryRc = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryRc == null) {
        break missingId;
      }

      id = ResourceIds.Id.default_settings;
      ConstraintLayout defaultSettings = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (defaultSettings == null) {
        break missingId;
      }

      id = ResourceIds.Id.end_v_line;
      Guideline endVLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endVLine == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_container;
      ConstraintLayout settingsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_icon;
      ImageView settingsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      // Not searched and never reported as missing. A root of another type fails here with
      // ClassCastException.
      ConstraintLayout settingsMenuLayout = (ConstraintLayout) rootView;

      id = ResourceIds.Id.settings_rc;
      RecyclerView settingsRc = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingsRc == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_text;
      TextView settingsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = ResourceIds.Id.start_h_line;
      Guideline startHLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startHLine == null) {
        break missingId;
      }

      // Once this last check passes, all ten searched views are non-null.
      id = ResourceIds.Id.start_v_line;
      Guideline startVLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startVLine == null) {
        break missingId;
      }

      // rootView and settingsMenuLayout receive the same root object.
      return new SettingsMenuLayoutBinding((ConstraintLayout) rootView, backBtn, categoryRc,
          defaultSettings, endVLine, settingsContainer, settingsIcon, settingsMenuLayout,
          settingsRc, settingsText, startHLine, startVLine);
    }
    // Reached only through a break. The resource name of the last id assigned, the one whose
    // lookup returned null, replaces the bare number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
