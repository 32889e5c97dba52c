/*
 * Binds the launcher start screen, which holds a Lottie animation, a linear progress indicator,
 * the logo images with their containers, and a status text. The inflate methods build the
 * launcher_start_activity layout, and bind then resolves each child by id in a fixed order. The
 * first missing child ends the search with a NullPointerException naming it. The root must be a
 * ConstraintLayout and is held twice, as the private rootView and as the public startActivity.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.resources.ResourceIds;

public final class LauncherStartActivityBinding implements ViewBinding {
  /**
   * Same object as startActivity; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView fireSpark;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final ImageView logotype;

  @NonNull
  public final ConstraintLayout logotypeContainer;

  @NonNull
  public final ImageView logotypeGlow;

  @NonNull
  public final ConstraintLayout startActivity;

  @NonNull
  public final TextView statusText;

  private LauncherStartActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView fireSpark, @NonNull ConstraintLayout loadingContainer,
      @NonNull LinearProgressIndicator loadingIndicator, @NonNull ImageView logotype,
      @NonNull ConstraintLayout logotypeContainer, @NonNull ImageView logotypeGlow,
      @NonNull ConstraintLayout startActivity, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.fireSpark = fireSpark;
    this.loadingContainer = loadingContainer;
    this.loadingIndicator = loadingIndicator;
    this.logotype = logotype;
    this.logotypeContainer = logotypeContainer;
    this.logotypeGlow = logotypeGlow;
    this.startActivity = startActivity;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherStartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherStartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding to it is done by hand so that bind always
    // receives the screen root. A true attachToParent requires a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(ResourceIds.Layout.launcher_start_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherStartActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break carries out the id of the view that failed.
    // Example: with loading_indicator and status_text both absent, the message names
    // loading_indicator, because status_text is never searched.
    missingId: {
      id = ResourceIds.Id.fire_spark;
      LottieAnimationView fireSpark = ViewBindings.findChildViewById(rootView, id);
      if (fireSpark == null) {
        break missingId;
      }

      id = ResourceIds.Id.loading_container;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.loading_indicator;
      LinearProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = ResourceIds.Id.logotype;
      ImageView logotype = ViewBindings.findChildViewById(rootView, id);
      if (logotype == null) {
        break missingId;
      }

      id = ResourceIds.Id.logotype_container;
      ConstraintLayout logotypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (logotypeContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.logotype_glow;
      ImageView logotypeGlow = ViewBindings.findChildViewById(rootView, id);
      if (logotypeGlow == null) {
        break missingId;
      }

      // No lookup is needed because this child is the root itself. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException after the six earlier lookups succeed
      // and before status_text is checked.
      ConstraintLayout startActivity = (ConstraintLayout) rootView;

      id = ResourceIds.Id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Built only after every view is found, so all public fields are non-null.
      return new LauncherStartActivityBinding((ConstraintLayout) rootView, fireSpark,
          loadingContainer, loadingIndicator, logotype, logotypeContainer, logotypeGlow, startActivity,
          statusText);
    }
    // Only reachable by a break, since the block otherwise returns; the id becomes a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
