/*
 * Wraps the notice_item view tree in a holder with typed, non-null fields for an icon container
 * and icon, a description text, a progress bar, one button and a text container, plus the root
 * itself as noticeItem. inflate creates the tree and hands its root to bind, and bind may also be
 * called on a tree inflated elsewhere. bind looks up each child id in order and constructs the
 * holder only when all six are found; otherwise it throws, naming the first missing id.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final TextView noticeDescription;

  @NonNull
  public final ImageView noticeIc;

  /**
   * Same object as the private root; bind fills it by a cast, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout noticeItem;

  @NonNull
  public final ProgressBar noticePgb;

  @NonNull
  public final Button notifyBtn1;

  @NonNull
  public final ConstraintLayout notifyTextContainer;

  /**
   * Private, so every instance comes from bind after all lookups have passed.
   */
  private NoticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iconContainer, @NonNull TextView noticeDescription,
      @NonNull ImageView noticeIc, @NonNull ConstraintLayout noticeItem,
      @NonNull ProgressBar noticePgb, @NonNull Button notifyBtn1,
      @NonNull ConstraintLayout notifyTextContainer) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.noticeDescription = noticeDescription;
    this.noticeIc = noticeIc;
    this.noticeItem = noticeItem;
    this.noticePgb = noticePgb;
    this.notifyBtn1 = notifyBtn1;
    this.notifyTextContainer = notifyTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.Layout.notice_item, parent, false);
    // Attachment happens before bind, so a missing child throws after the root was already added;
    // a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = ResourceIds.Id.iconContainer;
      ConstraintLayout iconContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.notice_description;
      TextView noticeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeDescription == null) {
        break missingId;
      }

      id = ResourceIds.Id.notice_ic;
      ImageView noticeIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noticeIc == null) {
        break missingId;
      }

      // The root is this view, so it is cast here with no id check; id keeps the notice_ic value
      // until the next lookup.
      ConstraintLayout noticeItem = (ConstraintLayout) rootView;

      id = ResourceIds.Id.notice_pgb;
      // ProgressBar cast: a view of another class under this id throws ClassCastException, not the
      // missing-view error.
      ProgressBar noticePgb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (noticePgb == null) {
        break missingId;
      }

      id = ResourceIds.Id.notify_btn1;
      Button notifyBtn1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (notifyBtn1 == null) {
        break missingId;
      }

      id = ResourceIds.Id.notify_text_container;
      ConstraintLayout notifyTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notifyTextContainer == null) {
        break missingId;
      }

      return new NoticeItemBinding((ConstraintLayout) rootView, iconContainer, noticeDescription,
          noticeIc, noticeItem, noticePgb, notifyBtn1, notifyTextContainer);
    }
    // Example: if notify_btn1 is the first id not found, id holds it here and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
