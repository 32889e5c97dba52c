/*
 * Binds the load-game layout to a typed object that holds its ConstraintLayout root and ten child
 * references: a background image, text and progress widgets, a GIF loader, a shadow image and the
 * root itself. The inflate overloads build the tree from the layout resource and pass it to bind,
 * which finds each child by id in a fixed order and throws at the first one absent.
 * launcherLoadGameActivity is not looked up but taken from the root view, so it and getRoot return
 * the same object. Every public field is therefore non-null and set once.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import app.resources.ResourceIds;

/**
 * The constructor is private, so bind is the only way to get an instance, and getRoot exposes the
 * bound tree.
 */
public final class LauncherLoadGameActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull public final ImageView backgroundImage;
    @NonNull public final TextView currentFile;
    @NonNull public final TextView dontHideAppAlert;
    @NonNull public final ProgressBar downloadProgressBar;
    @NonNull public final TextView downloadProgressText;
    /**
     * This is the same object as rootView, not a separate child, so changes made through either
     * reference affect one view.
     */
    @NonNull public final ConstraintLayout launcherLoadGameActivity;
    @NonNull public final GifImageView loader;
    @NonNull public final TextView loaderDescription;
    @NonNull public final TextView loaderTitle;
    @NonNull public final ImageView shadow;

    /**
     * Only stores references; bind must pass rootView twice, once for the private root and once
     * for launcherLoadGameActivity.
     */
    private LauncherLoadGameActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage,
            @NonNull TextView currentFile,
            @NonNull TextView dontHideAppAlert,
            @NonNull ProgressBar downloadProgressBar,
            @NonNull TextView downloadProgressText,
            @NonNull ConstraintLayout launcherLoadGameActivity,
            @NonNull GifImageView loader,
            @NonNull TextView loaderDescription,
            @NonNull TextView loaderTitle,
            @NonNull ImageView shadow
    ) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.currentFile = currentFile;
        this.dontHideAppAlert = dontHideAppAlert;
        this.downloadProgressBar = downloadProgressBar;
        this.downloadProgressText = downloadProgressText;
        this.launcherLoadGameActivity = launcherLoadGameActivity;
        this.loader = loader;
        this.loaderDescription = loaderDescription;
        this.loaderTitle = loaderTitle;
        this.shadow = shadow;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and stays detached.
     */
    @NonNull
    public static LauncherLoadGameActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation; it must be non-null whenever
     * attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static LauncherLoadGameActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(ResourceIds.Layout.launcher_load_game_activity, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so a failed bind still leaves it inside
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to ConstraintLayout midway, right after the first five children are found,
     * so a root of another class fails there with ClassCastException, before loader is checked.
     */
    @NonNull
    public static LauncherLoadGameActivityBinding bind(@NonNull View rootView) {
        // Reused for each lookup, so missing always receives the id that just failed.
        int id;

        id = ResourceIds.Id.background_image;
        ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // Lookups stop at the first absent id, so only that one appears in the error even if
        // several are missing.
        if (backgroundImage == null) throw missing(rootView, id);

        id = ResourceIds.Id.current_file;
        TextView currentFile = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (currentFile == null) throw missing(rootView, id);

        id = ResourceIds.Id.dont_hide_app_alert;
        TextView dontHideAppAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dontHideAppAlert == null) throw missing(rootView, id);

        id = ResourceIds.Id.download_progress_bar;
        ProgressBar downloadProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (downloadProgressBar == null) throw missing(rootView, id);

        id = ResourceIds.Id.download_progress_text;
        TextView downloadProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (downloadProgressText == null) throw missing(rootView, id);

        // The root layout itself is the launcher_load_game_activity view
        ConstraintLayout launcherLoadGameActivity = (ConstraintLayout) rootView;

        id = ResourceIds.Id.loader;
        GifImageView loader = (GifImageView) ViewBindings.findChildViewById(rootView, id);
        if (loader == null) throw missing(rootView, id);

        id = ResourceIds.Id.loader_description;
        TextView loaderDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (loaderDescription == null) throw missing(rootView, id);

        id = ResourceIds.Id.loader_title;
        TextView loaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (loaderTitle == null) throw missing(rootView, id);

        id = ResourceIds.Id.shadow;
        ImageView shadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (shadow == null) throw missing(rootView, id);

        // Reached only when all nine looked-up children are non-null.
        return new LauncherLoadGameActivityBinding(
                (ConstraintLayout) rootView,
                backgroundImage,
                currentFile,
                dontHideAppAlert,
                downloadProgressBar,
                downloadProgressText,
                launcherLoadGameActivity,
                loader,
                loaderDescription,
                loaderTitle,
                shadow
        );
    }

    /**
     * Builds but does not throw the exception; the message carries the resolved name of the form
     * package:id/entry, and getResourceName throws Resources.NotFoundException for an id the
     * resources do not contain.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View root, int id) {
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
