/*
 * Binds a category header row in the main menu: a single text view under a ConstraintLayout root,
 * which is also exposed as commandsCategoryItem. The inflate methods build the
 * main_menu_commands_category_item layout and pass the root to bind. With only one child to find,
 * bind checks it directly and throws as soon as it is missing.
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

public final class MainMenuCommandsCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ConstraintLayout commandsCategoryItem;

  private MainMenuCommandsCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryText, @NonNull ConstraintLayout commandsCategoryItem) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.commandsCategoryItem = commandsCategoryItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuCommandsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuCommandsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; if attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(ResourceIds.Layout.main_menu_commands_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuCommandsCategoryItemBinding bind(@NonNull View rootView) {
    // Only one child lookup exists, so a plain check replaces the labeled block, and the exception
    // names category_text.
    int id = ResourceIds.Id.category_text;
    TextView categoryText = ViewBindings.findChildViewById(rootView, id);
    if (categoryText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same object is stored as rootView and as this field. The cast throws ClassCastException
    // if the root is not a ConstraintLayout, and it runs only after category_text is found.
    ConstraintLayout commandsCategoryItem = (ConstraintLayout) rootView;

    return new MainMenuCommandsCategoryItemBinding((ConstraintLayout) rootView, categoryText,
        commandsCategoryItem);
  }
}
