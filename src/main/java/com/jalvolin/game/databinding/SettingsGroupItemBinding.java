/*
 * Wraps the settings_group_item layout, whose root view is itself a Button, so the binding exposes
 * that one button both as getRoot() and as groupButton. Callers either inflate the layout here or
 * pass an existing view to bind.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds;

public final class SettingsGroupItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button groupButton;

  private SettingsGroupItemBinding(@NonNull Button rootView, @NonNull Button groupButton) {
    this.rootView = rootView;
    this.groupButton = groupButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it. Attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIds.Layout.settings_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsGroupItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done. The root is cast directly, so a root that is not a Button fails
    // with ClassCastException, and both fields end up referring to the same object.
    Button groupButton = (Button) rootView;

    return new SettingsGroupItemBinding((Button) rootView, groupButton);
  }
}
