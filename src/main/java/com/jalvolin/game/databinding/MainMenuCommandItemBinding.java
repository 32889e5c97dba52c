/*
 * Wraps the views of one command row in the main menu: a name and a description text, their
 * containers, and a split guideline. Either inflate method builds the main_menu_command_item
 * layout and hands the root to bind. bind looks up the children by id and throws for the first one
 * it cannot find. The root must be a ConstraintLayout and is reachable both through getRoot and
 * through commandMenuItem.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class MainMenuCommandItemBinding implements ViewBinding {
  /**
   * Same object as commandMenuItem, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commandContainer;

  @NonNull
  public final TextView commandDescription;

  @NonNull
  public final ConstraintLayout commandDescriptionContainer;

  @NonNull
  public final ConstraintLayout commandMenuItem;

  @NonNull
  public final TextView commandName;

  @NonNull
  public final Guideline splitLine;

  private MainMenuCommandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commandContainer, @NonNull TextView commandDescription,
      @NonNull ConstraintLayout commandDescriptionContainer,
      @NonNull ConstraintLayout commandMenuItem, @NonNull TextView commandName,
      @NonNull Guideline splitLine) {
    this.rootView = rootView;
    this.commandContainer = commandContainer;
    this.commandDescription = commandDescription;
    this.commandDescriptionContainer = commandDescriptionContainer;
    this.commandMenuItem = commandMenuItem;
    this.commandName = commandName;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuCommandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent only for layout params, then attached by hand so that
    // root stays the row view handed to bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds.Layout.main_menu_command_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuCommandItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id set to the view just searched, which is the missing one; later views are
    // skipped. Example: if command_description and split_line are both missing, only
    // command_description is reported.
    missingId: {
      id = ResourceIds.Id.command_container;
      ConstraintLayout commandContainer = ViewBindings.findChildViewById(rootView, id);
      if (commandContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.command_description;
      TextView commandDescription = ViewBindings.findChildViewById(rootView, id);
      if (commandDescription == null) {
        break missingId;
      }

      id = ResourceIds.Id.command_description_container;
      ConstraintLayout commandDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (commandDescriptionContainer == null) {
        break missingId;
      }

      // The row root doubles as this field. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups pass.
      ConstraintLayout commandMenuItem = (ConstraintLayout) rootView;

      id = ResourceIds.Id.command_name;
      TextView commandName = ViewBindings.findChildViewById(rootView, id);
      if (commandName == null) {
        break missingId;
      }

      id = ResourceIds.Id.split_line;
      // The guideline is required like any other child, though it draws nothing.
      Guideline splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      return new MainMenuCommandItemBinding((ConstraintLayout) rootView, commandContainer,
          commandDescription, commandDescriptionContainer, commandMenuItem, commandName, splitLine);
    }
    // Runs only after a break and converts the failing id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
