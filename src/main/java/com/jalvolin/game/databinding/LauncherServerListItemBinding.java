/*
 * Holds direct references to the views of one server list row, so callers can reach them without
 * repeated lookups. Either inflate method builds the row from the launcher_server_list_item layout
 * and passes its root to bind. bind finds each child by id, stops at the first one missing, and
 * stores all of them in final fields. The root must be a ConstraintLayout, and it is exposed both
 * through getRoot and through the serverListItem field.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvolin.view.GradientTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources.ResourceIds;

public final class LauncherServerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final TextView onlineCount;

  @NonNull
  public final CircularProgressIndicator onlineIndicator;

  @NonNull
  public final ImageView serverIcon;

  @NonNull
  public final ConstraintLayout serverListItem;

  @NonNull
  public final GradientTextView serverName;

  private LauncherServerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dataContainer, @NonNull TextView onlineCount,
      @NonNull CircularProgressIndicator onlineIndicator, @NonNull ImageView serverIcon,
      @NonNull ConstraintLayout serverListItem, @NonNull GradientTextView serverName) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.onlineCount = onlineCount;
    this.onlineIndicator = onlineIndicator;
    this.serverIcon = serverIcon;
    this.serverListItem = serverListItem;
    this.serverName = serverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherServerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherServerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater take layout params from
    // parent but still return the row root, which bind needs. If attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(ResourceIds.Layout.launcher_server_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherServerListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id holding the view that was not
    // found, and no later view is searched. Example: if online_count and server_name are both
    // absent, the message names only online_count.
    missingId: {
      id = ResourceIds.Id.data_container;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.online_count;
      TextView onlineCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineCount == null) {
        break missingId;
      }

      id = ResourceIds.Id.online_indicator;
      CircularProgressIndicator onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = ResourceIds.Id.server_icon;
      ImageView serverIcon = ViewBindings.findChildViewById(rootView, id);
      if (serverIcon == null) {
        break missingId;
      }

      // This is the same object as rootView. The cast throws ClassCastException for a root of
      // another type, but only after the first four lookups pass, so a missing view among those is
      // reported first.
      ConstraintLayout serverListItem = (ConstraintLayout) rootView;

      id = ResourceIds.Id.server_name;
      GradientTextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      return new LauncherServerListItemBinding((ConstraintLayout) rootView, dataContainer,
          onlineCount, onlineIndicator, serverIcon, serverListItem, serverName);
    }
    // Reached only through a break; it turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
