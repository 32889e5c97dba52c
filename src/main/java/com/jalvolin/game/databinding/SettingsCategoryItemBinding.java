/*
 * Binds the settings category row. bind treats the root ConstraintLayout as the item itself and
 * finds its text child, throwing when that child is absent. The inflate overloads inflate the
 * layout and pass the result to bind.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

/**
 * View binding for the settings_category_item layout.
 */
public final class SettingsCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout settingsCategoryItem;

  @NonNull
  public final TextView settingsCategoryText;

  private SettingsCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settingsCategoryItem, @NonNull TextView settingsCategoryText) {
    this.rootView = rootView;
    this.settingsCategoryItem = settingsCategoryItem;
    this.settingsCategoryText = settingsCategoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(ResourceIds.Layout.settings_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      // The root serves as settingsCategoryItem, so this cast runs before the lookup. A root of
      // another type fails with ClassCastException before any missing-child check.
      ConstraintLayout settingsCategoryItem = (ConstraintLayout) rootView;

      id = ResourceIds.Id.settings_category_text;
      // The search covers the root's descendants, not the root, and yields null when none carries
      // the id.
      TextView settingsCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (settingsCategoryText == null) {
        break missingId;
      }

      return new SettingsCategoryItemBinding((ConstraintLayout) rootView, settingsCategoryItem,
          settingsCategoryText);
    }
    // id still holds settings_category_text, the only lookup, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
