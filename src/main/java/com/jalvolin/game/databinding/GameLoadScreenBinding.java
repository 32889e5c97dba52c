/*
 * Holds direct references to the views of the game_load_screen layout, so callers reach its three
 * guidelines, the GIF loader, the status text and the image without repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves each required child by ID
 * and builds the binding, and it can also be called on a view that was inflated elsewhere. Every
 * field is set once in the private constructor, and getRoot returns the same ConstraintLayout that
 * bind received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import app.resources.ResourceIds;

public final class GameLoadScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endVLine;

  @NonNull
  public final GifImageView gameLoader;

  @NonNull
  public final TextView gameStatus;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final Guideline startHLine;

  @NonNull
  public final Guideline startVLine;

  /**
   * Only bind calls this, after every child has been found, so no field is ever null.
   */
  private GameLoadScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endVLine,
      @NonNull GifImageView gameLoader, @NonNull TextView gameStatus,
      @NonNull ImageView imageView1, @NonNull Guideline startHLine,
      @NonNull Guideline startVLine) {
    this.rootView = rootView;
    this.endVLine = endVLine;
    this.gameLoader = gameLoader;
    this.gameStatus = gameStatus;
    this.imageView1 = imageView1;
    this.startHLine = startHLine;
    this.startVLine = startVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLoadScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters come only from the layout resource, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLoadScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachment is always left to the step below. With attachToParent true and a null parent, the
    // call fails with NullPointerException at addView.
    View root = inflater.inflate(ResourceIds.Layout.game_load_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLoadScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported.
    int id;
    // id always holds the ID currently being checked, so a break reports the first absent child in
    // this order, and later lookups are skipped.
    missingId: {
      id = ResourceIds.Id.end_v_line;
      Guideline endVLine = ViewBindings.findChildViewById(rootView, id);
      if (endVLine == null) {
        break missingId;
      }

      id = ResourceIds.Id.gameLoader;
      GifImageView gameLoader = ViewBindings.findChildViewById(rootView, id);
      if (gameLoader == null) {
        break missingId;
      }

      id = ResourceIds.Id.gameStatus;
      TextView gameStatus = ViewBindings.findChildViewById(rootView, id);
      if (gameStatus == null) {
        break missingId;
      }

      id = ResourceIds.Id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.Id.start_h_line;
      Guideline startHLine = ViewBindings.findChildViewById(rootView, id);
      if (startHLine == null) {
        break missingId;
      }

      id = ResourceIds.Id.start_v_line;
      Guideline startVLine = ViewBindings.findChildViewById(rootView, id);
      if (startVLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new GameLoadScreenBinding((ConstraintLayout) rootView, endVLine, gameLoader,
          gameStatus, imageView1, startHLine, startVLine);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
