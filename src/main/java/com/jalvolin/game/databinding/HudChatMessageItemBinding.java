/*
 * Holds the views of one chat message row: the root ConstraintLayout, a stroked message text and a
 * time label. Both inflate overloads inflate the layout and pass its root to bind. bind casts the
 * root and then requires both text children before building the holder.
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

import com.jalvolin.view.StrokedTextView;

import app.resources.ResourceIds;

public final class HudChatMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout hudChatMessageItem;

  @NonNull
  public final StrokedTextView messageText;

  @NonNull
  public final TextView messageTime;

  private HudChatMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hudChatMessageItem, @NonNull StrokedTextView messageText,
      @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.hudChatMessageItem = hudChatMessageItem;
    this.messageText = messageText;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HudChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, with layout parameters taken only from the layout resource.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HudChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below and not in the inflater. With attachToParent true, a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(ResourceIds.Layout.hud_chat_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HudChatMessageItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before either child is checked.
      ConstraintLayout hudChatMessageItem = (ConstraintLayout) rootView;

      // The message text is checked before the time, so when both are absent, the reported ID is
      // message_text.
      id = ResourceIds.Id.message_text;
      StrokedTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.Id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      return new HudChatMessageItemBinding((ConstraintLayout) rootView, hudChatMessageItem,
          messageText, messageTime);
    }
    // id names the child that was not found, and getResourceName turns it into readable text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
