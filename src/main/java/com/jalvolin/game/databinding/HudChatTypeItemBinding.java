/*
 * Holds the views of one chat type row: the root ConstraintLayout and the text view showing the
 * type name. Both inflate overloads inflate the layout and hand its root to bind. bind requires
 * the name child and then casts the root, which is stored both as the private root and as
 * hudChatTypeItem.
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

public final class HudChatTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatTypeName;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout hudChatTypeItem;

  private HudChatTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatTypeName, @NonNull ConstraintLayout hudChatTypeItem) {
    this.rootView = rootView;
    this.chatTypeName = chatTypeName;
    this.hudChatTypeItem = hudChatTypeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HudChatTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root whose layout parameters come only from the layout resource.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HudChatTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView below does it, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(ResourceIds.Layout.hud_chat_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HudChatTypeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported.
    int id;
    missingId: {
      id = ResourceIds.Id.chat_type_name;
      // chat_type_name is the only child checked, so it is the only ID this method can report as
      // missing.
      TextView chatTypeName = ViewBindings.findChildViewById(rootView, id);
      if (chatTypeName == null) {
        break missingId;
      }

      // The cast runs only after the name view is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout hudChatTypeItem = (ConstraintLayout) rootView;

      return new HudChatTypeItemBinding((ConstraintLayout) rootView, chatTypeName, hudChatTypeItem);
    }
    // Reached only when the name view is absent, with id still holding its ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
