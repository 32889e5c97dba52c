/*
 * Binds the launcher home layout to a typed object that holds its ConstraintLayout root and
 * twenty-one child views, among them two edit fields, progress widgets, a GIF loader and several
 * image buttons. Callers either use an inflate overload, which builds the view tree from the
 * layout resource and passes it to bind, or call bind directly on a tree they already have. bind
 * looks up each child by resource id in a fixed order and stops at the first one it cannot find,
 * throwing the exception that missing builds. An instance is created only after every lookup
 * succeeds, so every public field is non-null and is never reassigned.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvolin.view.GradientTextView;

import pl.droidsonroids.gif.GifImageView;

import app.resources.ResourceIds;

/**
 * Implements ViewBinding so that getRoot exposes the bound tree; the constructor is private, so
 * bind is the only way to get an instance.
 */
public final class LauncherHomeActivityBinding implements ViewBinding {
    /**
     * Holds the same object that was passed to bind, cast to ConstraintLayout, and getRoot returns
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the child found under the matching ResourceIds.Id entry, with the
     * type of the cast used in bind. So settingsButtonText is a GradientTextView, loader is a
     * GifImageView, and homeContainer and updateContainer are nested ConstraintLayouts below the
     * root.
     */
    @NonNull public final TextView currentFile;
    @NonNull public final ImageButton discordbtn;
    @NonNull public final ProgressBar downloadProgressBar;
    @NonNull public final TextView downloadProgressText;
    @NonNull public final EditText editTextLastname;
    @NonNull public final EditText editTextNickname;
    @NonNull public final ConstraintLayout homeContainer;
    @NonNull public final ImageButton infobtn;
    @NonNull public final GifImageView loader;
    @NonNull public final TextView loaderDescription;
    @NonNull public final TextView loaderTitle;
    @NonNull public final LinearLayout playButton;
    @NonNull public final TextView playButtonText;
    @NonNull public final ImageView playIc;
    @NonNull public final LinearLayout settingsButton;
    @NonNull public final GradientTextView settingsButtonText;
    @NonNull public final ImageView settingsIc;
    @NonNull public final ImageView shadow;
    @NonNull public final ImageButton telegrambtn;
    @NonNull public final ConstraintLayout updateContainer;
    @NonNull public final ImageButton vkbtn;

    /**
     * Only stores references, because bind has already done every lookup and null check before
     * this runs; the parameter order must match the argument order in bind's final call.
     */
    private LauncherHomeActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView currentFile,
            @NonNull ImageButton discordbtn,
            @NonNull ProgressBar downloadProgressBar,
            @NonNull TextView downloadProgressText,
            @NonNull EditText editTextLastname,
            @NonNull EditText editTextNickname,
            @NonNull ConstraintLayout homeContainer,
            @NonNull ImageButton infobtn,
            @NonNull GifImageView loader,
            @NonNull TextView loaderDescription,
            @NonNull TextView loaderTitle,
            @NonNull LinearLayout playButton,
            @NonNull TextView playButtonText,
            @NonNull ImageView playIc,
            @NonNull LinearLayout settingsButton,
            @NonNull GradientTextView settingsButtonText,
            @NonNull ImageView settingsIc,
            @NonNull ImageView shadow,
            @NonNull ImageButton telegrambtn,
            @NonNull ConstraintLayout updateContainer,
            @NonNull ImageButton vkbtn
    ) {
        this.rootView = rootView;
        this.currentFile = currentFile;
        this.discordbtn = discordbtn;
        this.downloadProgressBar = downloadProgressBar;
        this.downloadProgressText = downloadProgressText;
        this.editTextLastname = editTextLastname;
        this.editTextNickname = editTextNickname;
        this.homeContainer = homeContainer;
        this.infobtn = infobtn;
        this.loader = loader;
        this.loaderDescription = loaderDescription;
        this.loaderTitle = loaderTitle;
        this.playButton = playButton;
        this.playButtonText = playButtonText;
        this.playIc = playIc;
        this.settingsButton = settingsButton;
        this.settingsButtonText = settingsButtonText;
        this.settingsIc = settingsIc;
        this.shadow = shadow;
        this.telegrambtn = telegrambtn;
        this.updateContainer = updateContainer;
        this.vkbtn = vkbtn;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
     * without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflated root gets no layout params from a container
     * and stays detached.
     */
    @NonNull
    public static LauncherHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so LayoutInflater can take layout params from parent
     * without adding the view; the view is added afterwards only when attachToParent is true, and
     * in that case parent must be non-null because addView is called on it.
     */
    @NonNull
    public static LauncherHomeActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(ResourceIds.Layout.launcher_home_activity, parent, false);
        if (attachToParent) {
            // The view is added before bind checks its children, so if bind throws, parent still
            // keeps the new view.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree built from this layout, not only one that came from inflate. rootView must
     * be a ConstraintLayout, or the cast in the final constructor call throws ClassCastException,
     * and that happens only after all child lookups have passed.
     */
    @NonNull
    public static LauncherHomeActivityBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so when a check fails, missing receives the id
        // of exactly the view that was absent.
        int id;

        id = ResourceIds.Id.current_file;
        // If a view exists under this id but has another class, the cast throws ClassCastException
        // instead of the missing-view exception.
        TextView currentFile = (TextView) ViewBindings.findChildViewById(rootView, id);
        // The checks run in field order, so if both current_file and vkbtn are absent, the error
        // names only current_file.
        if (currentFile == null) throw missing(rootView, id);

        id = ResourceIds.Id.discordbtn;
        ImageButton discordbtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (discordbtn == null) throw missing(rootView, id);

        id = ResourceIds.Id.download_progress_bar;
        ProgressBar downloadProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (downloadProgressBar == null) throw missing(rootView, id);

        id = ResourceIds.Id.download_progress_text;
        TextView downloadProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (downloadProgressText == null) throw missing(rootView, id);

        id = ResourceIds.Id.editText_lastname;
        EditText editTextLastname = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (editTextLastname == null) throw missing(rootView, id);

        id = ResourceIds.Id.editText_nickname;
        EditText editTextNickname = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (editTextNickname == null) throw missing(rootView, id);

        id = ResourceIds.Id.home_container;
        ConstraintLayout homeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (homeContainer == null) throw missing(rootView, id);

        id = ResourceIds.Id.infobtn;
        ImageButton infobtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (infobtn == null) throw missing(rootView, id);

        id = ResourceIds.Id.loader;
        GifImageView loader = (GifImageView) ViewBindings.findChildViewById(rootView, id);
        if (loader == null) throw missing(rootView, id);

        id = ResourceIds.Id.loader_description;
        TextView loaderDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (loaderDescription == null) throw missing(rootView, id);

        id = ResourceIds.Id.loader_title;
        TextView loaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (loaderTitle == null) throw missing(rootView, id);

        id = ResourceIds.Id.play_button;
        LinearLayout playButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (playButton == null) throw missing(rootView, id);

        id = ResourceIds.Id.play_button_text;
        TextView playButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (playButtonText == null) throw missing(rootView, id);

        id = ResourceIds.Id.play_ic;
        ImageView playIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (playIc == null) throw missing(rootView, id);

        id = ResourceIds.Id.settings_button;
        LinearLayout settingsButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (settingsButton == null) throw missing(rootView, id);

        id = ResourceIds.Id.settings_button_text;
        GradientTextView settingsButtonText = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
        if (settingsButtonText == null) throw missing(rootView, id);

        id = ResourceIds.Id.settings_ic;
        ImageView settingsIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (settingsIc == null) throw missing(rootView, id);

        id = ResourceIds.Id.shadow;
        ImageView shadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (shadow == null) throw missing(rootView, id);

        id = ResourceIds.Id.telegrambtn;
        ImageButton telegrambtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (telegrambtn == null) throw missing(rootView, id);

        id = ResourceIds.Id.update_container;
        ConstraintLayout updateContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (updateContainer == null) throw missing(rootView, id);

        id = ResourceIds.Id.vkbtn;
        ImageButton vkbtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (vkbtn == null) throw missing(rootView, id);

        // Reached only when all twenty-one lookups have returned non-null views.
        return new LauncherHomeActivityBinding(
                (ConstraintLayout) rootView,
                currentFile,
                discordbtn,
                downloadProgressBar,
                downloadProgressText,
                editTextLastname,
                editTextNickname,
                homeContainer,
                infobtn,
                loader,
                loaderDescription,
                loaderTitle,
                playButton,
                playButtonText,
                playIc,
                settingsButton,
                settingsButtonText,
                settingsIc,
                shadow,
                telegrambtn,
                updateContainer,
                vkbtn
        );
    }

    /**
     * Returns the exception instead of throwing it, and each call site in bind throws it.
     * getResourceName turns the int id into a name of the form package:id/entry, giving a message
     * such as "Missing required view with ID: <package>:id/current_file"; it throws
     * Resources.NotFoundException if the view's resources do not know the id.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View root, int id) {
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
