/*
 * Wraps the settings_item layout, whose root is itself a Button, and exposes it as both getRoot()
 * and settingsButton. inflate creates the view and then delegates to bind, which only checks for
 * null and casts.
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

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button settingsButton;

  private SettingsItemBinding(@NonNull Button rootView, @NonNull Button settingsButton) {
    this.rootView = rootView;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching, if
    // requested, goes through addView below and so needs a non-null parent.
    View root = inflater.inflate(ResourceIds.Layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root of another type fails with
    // ClassCastException, and rootView and settingsButton are one object.
    Button settingsButton = (Button) rootView;

    return new SettingsItemBinding((Button) rootView, settingsButton);
  }
}
