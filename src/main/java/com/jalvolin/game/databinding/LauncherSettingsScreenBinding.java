/*
 * Gives typed access to the twelve child views of the launcher settings screen: its buttons, three
 * guidelines, an image and the nickname text. The inflate methods build the
 * launcher_settings_screen layout and pass its root to bind. bind looks up every child by id in a
 * fixed order and throws on the first one missing, so the binding exists only when all twelve are
 * present. The root must be a ConstraintLayout. No public field refers to the root, so callers
 * reach it only through getRoot.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class LauncherSettingsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button changeGraphicsQuality;

  @NonNull
  public final Button contactSupport;

  @NonNull
  public final Guideline delimiterHLine;

  @NonNull
  public final Guideline endVLine;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final Button legal;

  @NonNull
  public final Button linkTg;

  @NonNull
  public final Button linkVk;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final Button privacy;

  @NonNull
  public final Guideline startVLine;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LauncherSettingsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull Button changeGraphicsQuality,
      @NonNull Button contactSupport, @NonNull Guideline delimiterHLine,
      @NonNull Guideline endVLine, @NonNull ImageView imageView12, @NonNull Button legal,
      @NonNull Button linkTg, @NonNull Button linkVk, @NonNull TextView nickname,
      @NonNull Button privacy, @NonNull Guideline startVLine) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changeGraphicsQuality = changeGraphicsQuality;
    this.contactSupport = contactSupport;
    this.delimiterHLine = delimiterHLine;
    this.endVLine = endVLine;
    this.imageView12 = imageView12;
    this.legal = legal;
    this.linkTg = linkTg;
    this.linkVk = linkVk;
    this.nickname = nickname;
    this.privacy = privacy;
    this.startVLine = startVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherSettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the screen detached and without a parent's layout params; the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below, so the returned view is always the screen root and never the parent. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(ResourceIds.Layout.launcher_settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherSettingsScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup first stores its id, so breaking out leaves id pointing at the missing view.
    // Example: if legal and privacy are both absent, the search stops at legal and privacy is
    // never looked up.
    missingId: {
      id = ResourceIds.Id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.change_graphics_quality;
      Button changeGraphicsQuality = ViewBindings.findChildViewById(rootView, id);
      if (changeGraphicsQuality == null) {
        break missingId;
      }

      id = ResourceIds.Id.contact_support;
      Button contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = ResourceIds.Id.delimiter_h_line;
      // A Guideline is a layout helper with nothing drawn, yet it is still required here, and a
      // layout without it fails at this check.
      Guideline delimiterHLine = ViewBindings.findChildViewById(rootView, id);
      if (delimiterHLine == null) {
        break missingId;
      }

      id = ResourceIds.Id.end_v_line;
      Guideline endVLine = ViewBindings.findChildViewById(rootView, id);
      if (endVLine == null) {
        break missingId;
      }

      // The id is used exactly as named in the resources; a mismatch between the layout and this
      // id fails the same way as a missing view.
      id = ResourceIds.Id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = ResourceIds.Id.legal;
      Button legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = ResourceIds.Id.link_tg;
      Button linkTg = ViewBindings.findChildViewById(rootView, id);
      if (linkTg == null) {
        break missingId;
      }

      id = ResourceIds.Id.link_vk;
      Button linkVk = ViewBindings.findChildViewById(rootView, id);
      if (linkVk == null) {
        break missingId;
      }

      id = ResourceIds.Id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = ResourceIds.Id.privacy;
      Button privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = ResourceIds.Id.start_v_line;
      Guideline startVLine = ViewBindings.findChildViewById(rootView, id);
      if (startVLine == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not a missing-view error.
      return new LauncherSettingsScreenBinding((ConstraintLayout) rootView, backButton,
          changeGraphicsQuality, contactSupport, delimiterHLine, endVLine, imageView12, legal, linkTg,
          linkVk, nickname, privacy, startVLine);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
