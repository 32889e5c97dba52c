/*
 * Wraps the launcher dialog layout. inflate builds the tree from
 * ResourceIds.Layout.launcher_dialog and passes it to bind, which looks up six required children
 * by id and uses the root itself as launcherPopUp. Lookup stops at the first absent id and reports
 * it through a NullPointerException with its resource name, so a returned binding has every field
 * set.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class LauncherDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView emojiIcon;

  /**
   * Holds the root view, not a child; getRoot() and launcherPopUp return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout launcherPopUp;

  @NonNull
  public final ConstraintLayout popUpBg;

  @NonNull
  public final LinearLayout popUpBtn;

  @NonNull
  public final TextView title;

  private LauncherDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnText,
      @NonNull TextView description, @NonNull ImageView emojiIcon,
      @NonNull ConstraintLayout launcherPopUp, @NonNull ConstraintLayout popUpBg,
      @NonNull LinearLayout popUpBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.description = description;
    this.emojiIcon = emojiIcon;
    this.launcherPopUp = launcherPopUp;
    this.popUpBg = popUpBg;
    this.popUpBtn = popUpBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater gets false for attaching so it returns the inflated root; adding to root is
    // done by hand below and needs a non-null root.
    View root_ = inflater.inflate(ResourceIds.Layout.launcher_dialog, root, false);
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static LauncherDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.Id.btn_text;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = ResourceIds.Id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ResourceIds.Id.emoji_icon;
      ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      // This cast sits between the emoji_icon and pop_up_bg lookups. A root that has btn_text,
      // description and emoji_icon but is not a ConstraintLayout throws ClassCastException before
      // pop_up_bg, pop_up_btn and title are checked.
      ConstraintLayout launcherPopUp = (ConstraintLayout) rootView;

      id = ResourceIds.Id.pop_up_bg;
      ConstraintLayout popUpBg = ViewBindings.findChildViewById(rootView, id);
      if (popUpBg == null) {
        break missingId;
      }

      id = ResourceIds.Id.pop_up_btn;
      LinearLayout popUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (popUpBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LauncherDialogBinding((ConstraintLayout) rootView, btnText, description,
          emojiIcon, launcherPopUp, popUpBg, popUpBtn, title);
    }
    // id here is the first of btn_text, description, emoji_icon, pop_up_bg, pop_up_btn and title,
    // in that order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
