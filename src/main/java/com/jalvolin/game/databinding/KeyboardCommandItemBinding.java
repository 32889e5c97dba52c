/*
 * Wraps a single command-list item view. bind finds the required TextView with id command under
 * the given root, and the root itself, cast to ConstraintLayout, fills both rootView and
 * commandItem.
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

public final class KeyboardCommandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView command;

  /**
   * Not looked up by id: bind assigns the root view here, so commandItem and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout commandItem;

  private KeyboardCommandItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView command,
      @NonNull ConstraintLayout commandItem) {
    this.rootView = rootView;
    this.command = command;
    this.commandItem = commandItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardCommandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View root_ = inflater.inflate(ResourceIds.Layout.keyboard_command_item, root, false);
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static KeyboardCommandItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.Id.command;
      TextView command = ViewBindings.findChildViewById(rootView, id);
      if (command == null) {
        break missingId;
      }

      // The cast runs after the command lookup, so a root lacking command reports the missing id
      // even if it is not a ConstraintLayout.
      ConstraintLayout commandItem = (ConstraintLayout) rootView;

      return new KeyboardCommandItemBinding((ConstraintLayout) rootView, command, commandItem);
    }
    // Only the command lookup can break out of the block, so this name is always that of command's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
