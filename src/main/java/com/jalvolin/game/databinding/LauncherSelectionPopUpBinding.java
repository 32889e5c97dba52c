/*
 * Binds the selection pop-up layout: a ConstraintLayout root with accept and decline
 * LinearLayouts, a BlurView background and a text view. The inflate overloads build the tree and
 * pass it to bind, which finds each child by id in a fixed order and throws at the first one
 * absent. launcherPopUp is not looked up but taken from the root itself, so it is the same object
 * that getRoot returns.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import app.resources.ResourceIds;

public final class LauncherSelectionPopUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull public final LinearLayout acceptBtn;
    @NonNull public final LinearLayout declineBtn;
    /**
     * Refers to the root view, not to a nested child.
     */
    @NonNull public final ConstraintLayout launcherPopUp;
    @NonNull public final BlurView selectionPopUpBg;
    @NonNull public final TextView text;

    private LauncherSelectionPopUpBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout acceptBtn,
            @NonNull LinearLayout declineBtn,
            @NonNull ConstraintLayout launcherPopUp,
            @NonNull BlurView selectionPopUpBg,
            @NonNull TextView text
    ) {
        this.rootView = rootView;
        this.acceptBtn = acceptBtn;
        this.declineBtn = declineBtn;
        this.launcherPopUp = launcherPopUp;
        this.selectionPopUpBg = selectionPopUpBg;
        this.text = text;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LauncherSelectionPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it after
     * inflation; with false it only supplies layout params.
     */
    @NonNull
    public static LauncherSelectionPopUpBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(ResourceIds.Layout.launcher_selection_pop_up, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so parent keeps the view even if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to ConstraintLayout after accept_btn and decline_btn are found, so a root
     * of another type fails with ClassCastException at that point.
     */
    @NonNull
    public static LauncherSelectionPopUpBinding bind(@NonNull View rootView) {
        int id;

        // If both accept_btn and text are missing, only accept_btn is reported, because the checks
        // stop at the first failure.
        id = ResourceIds.Id.accept_btn;
        LinearLayout acceptBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (acceptBtn == null) throw missing(rootView, id);

        id = ResourceIds.Id.decline_btn;
        LinearLayout declineBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (declineBtn == null) throw missing(rootView, id);

        // The root layout itself is the launcher_pop_up view
        ConstraintLayout launcherPopUp = (ConstraintLayout) rootView;

        id = ResourceIds.Id.selection_pop_up_bg;
        BlurView selectionPopUpBg = (BlurView) ViewBindings.findChildViewById(rootView, id);
        if (selectionPopUpBg == null) throw missing(rootView, id);

        id = ResourceIds.Id.text;
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text == null) throw missing(rootView, id);

        return new LauncherSelectionPopUpBinding(
                (ConstraintLayout) rootView,
                acceptBtn,
                declineBtn,
                launcherPopUp,
                selectionPopUpBg,
                text
        );
    }

    /**
     * Returns the exception for bind to throw, with a message naming the resolved resource, such
     * as <package>:id/text.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View root, int id) {
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
