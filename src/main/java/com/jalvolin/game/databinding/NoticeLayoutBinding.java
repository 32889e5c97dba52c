/*
 * Wraps the notice_layout tree in a holder that exposes the root as notices, plus a LinearLayout
 * container and a NestedScrollView, all typed and non-null. Both inflate overloads hand the
 * created root to bind, which checks the two child ids in order and throws, naming the first one
 * that is absent.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class NoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view, filled by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout notices;

  @NonNull
  public final LinearLayout noticesContainer;

  @NonNull
  public final NestedScrollView noticesNested;

  private NoticeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notices, @NonNull LinearLayout noticesContainer,
      @NonNull NestedScrollView noticesNested) {
    this.rootView = rootView;
    this.notices = notices;
    this.noticesContainer = noticesContainer;
    this.noticesNested = noticesNested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; adding it to parent, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(ResourceIds.Layout.notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // Runs before any id is set. The cast needs no id because the root is taken as is, and a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout notices = (ConstraintLayout) rootView;

      id = ResourceIds.Id.noticesContainer;
      LinearLayout noticesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticesContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.notices_nested;
      NestedScrollView noticesNested = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (noticesNested == null) {
        break missingId;
      }

      return new NoticeLayoutBinding((ConstraintLayout) rootView, notices, noticesContainer,
          noticesNested);
    }
    // Example: if noticesContainer is found but notices_nested is not, id holds notices_nested's
    // id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
