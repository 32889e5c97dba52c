/*
 * Binds the tab layout's view tree to an object of typed fields: a ConstraintLayout root, a
 * RecyclerView, an EditText with two ImageViews, a Button, two LinearLayouts, a TextView and a
 * plain View. inflate loads the layout and hands it to bind. bind resolves the children by id and
 * either returns a fully populated binding or throws, naming the first id it could not find.
 * hassleTabMain is not looked up like the other children; bind takes it from the root view itself.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hassleTabMain;

  @NonNull
  public final ImageView iconClearSearchText;

  @NonNull
  public final ImageView iconSearchView;

  @NonNull
  public final RecyclerView playersList;

  @NonNull
  public final Button playersListClose;

  @NonNull
  public final LinearLayout playersListHeader;

  @NonNull
  public final LinearLayout playersListNameColumn;

  @NonNull
  public final TextView playersListValuePlayers;

  @NonNull
  public final EditText searchView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind. hassleTabMain and rootView arrive here as the same
   * object.
   */
  private TabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hassleTabMain, @NonNull ImageView iconClearSearchText,
      @NonNull ImageView iconSearchView, @NonNull RecyclerView playersList,
      @NonNull Button playersListClose, @NonNull LinearLayout playersListHeader,
      @NonNull LinearLayout playersListNameColumn, @NonNull TextView playersListValuePlayers,
      @NonNull EditText searchView, @NonNull View view) {
    this.rootView = rootView;
    this.hassleTabMain = hassleTabMain;
    this.iconClearSearchText = iconClearSearchText;
    this.iconSearchView = iconSearchView;
    this.playersList = playersList;
    this.playersListClose = playersListClose;
    this.playersListHeader = playersListHeader;
    this.playersListNameColumn = playersListNameColumn;
    this.playersListValuePlayers = playersListValuePlayers;
    this.searchView = searchView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance that hassleTabMain holds.
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. The parent only supplies layout params for the root, and
    // attaching is left to the addView below.
    View root = inflater.inflate(ResourceIds.Layout.tab_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Taken from the root directly with no lookup, so this field can never trigger the
      // missing-id exception. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout hassleTabMain = (ConstraintLayout) rootView;

      // If this lookup fails, the block exits with id equal to
      // ResourceIds.Id.icon_clear_search_text. The remaining eight ids are never tried, so only
      // the first missing view is reported.
      id = ResourceIds.Id.icon_clear_search_text;
      ImageView iconClearSearchText = ViewBindings.findChildViewById(rootView, id);
      if (iconClearSearchText == null) {
        break missingId;
      }

      id = ResourceIds.Id.icon_search_view;
      ImageView iconSearchView = ViewBindings.findChildViewById(rootView, id);
      if (iconSearchView == null) {
        break missingId;
      }

      id = ResourceIds.Id.players_list;
      RecyclerView playersList = ViewBindings.findChildViewById(rootView, id);
      if (playersList == null) {
        break missingId;
      }

      id = ResourceIds.Id.players_list_close;
      Button playersListClose = ViewBindings.findChildViewById(rootView, id);
      if (playersListClose == null) {
        break missingId;
      }

      id = ResourceIds.Id.players_list_header;
      LinearLayout playersListHeader = ViewBindings.findChildViewById(rootView, id);
      if (playersListHeader == null) {
        break missingId;
      }

      id = ResourceIds.Id.players_list_name_column;
      LinearLayout playersListNameColumn = ViewBindings.findChildViewById(rootView, id);
      if (playersListNameColumn == null) {
        break missingId;
      }

      id = ResourceIds.Id.players_list_value_players;
      TextView playersListValuePlayers = ViewBindings.findChildViewById(rootView, id);
      if (playersListValuePlayers == null) {
        break missingId;
      }

      id = ResourceIds.Id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The plain View type means any widget class with this id passes the lookup; only null
      // causes a failure.
      id = ResourceIds.Id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so both root references hold
      // the same object.
      return new TabLayoutBinding((ConstraintLayout) rootView, hassleTabMain, iconClearSearchText,
          iconSearchView, playersList, playersListClose, playersListHeader, playersListNameColumn,
          playersListValuePlayers, searchView, view);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
