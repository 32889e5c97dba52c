/*
 * Binds a list-style dialog layout: a ConstraintLayout root with a caption, a RecyclerView, and a
 * buttons container holding left and right buttons with their label TextViews. Both inflate
 * overloads feed the inflated root to bind, and bind also accepts a view inflated elsewhere. bind
 * finds every child first and builds the object only at the end, so a returned binding has no null
 * fields. If any child is absent, it throws and names the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class DialogStyleListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final TextView captionText;

    /**
     * bind only finds this view; it sets no adapter or layout manager, so those are left to the
     * code that holds the binding.
     */
    @NonNull
    public final RecyclerView dialogList;

    /**
     * Refers to the same object as rootView, because bind casts the root instead of searching for
     * a child.
     */
    @NonNull
    public final ConstraintLayout dialogStyleList;

    @NonNull
    public final LinearLayout leftButton;

    @NonNull
    public final TextView leftButtonText;

    @NonNull
    public final LinearLayout rightButton;

    @NonNull
    public final TextView rightButtonText;

    private DialogStyleListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonsContainer, @NonNull TextView captionText,
            @NonNull RecyclerView dialogList, @NonNull ConstraintLayout dialogStyleList,
            @NonNull LinearLayout leftButton, @NonNull TextView leftButtonText,
            @NonNull LinearLayout rightButton, @NonNull TextView rightButtonText) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.captionText = captionText;
        this.dialogList = dialogList;
        this.dialogStyleList = dialogStyleList;
        this.leftButton = leftButton;
        this.leftButtonText = leftButtonText;
        this.rightButton = rightButton;
        this.rightButtonText = rightButtonText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStyleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes produce no layout params until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStyleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, while a non-null parent still supplies
        // layout params; addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(ResourceIds.Layout.dialog_style_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStyleListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // buttons_container is tried first, so a layout lacking both it and dialog_list
            // reports buttons_container.
            id = ResourceIds.Id.buttons_container;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = ResourceIds.Id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.Id.dialog_list;
            RecyclerView dialogList = ViewBindings.findChildViewById(rootView, id);
            if (dialogList == null) {
                break missingId;
            }

            // The cast follows three lookups, so any of those three views being missing is
            // reported before a root that is not a ConstraintLayout raises ClassCastException.
            ConstraintLayout dialogStyleList = (ConstraintLayout) rootView;

            id = ResourceIds.Id.left_button;
            LinearLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.left_button_text;
            TextView leftButtonText = ViewBindings.findChildViewById(rootView, id);
            if (leftButtonText == null) {
                break missingId;
            }

            id = ResourceIds.Id.right_button;
            LinearLayout rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.right_button_text;
            TextView rightButtonText = ViewBindings.findChildViewById(rootView, id);
            if (rightButtonText == null) {
                break missingId;
            }

            return new DialogStyleListBinding((ConstraintLayout) rootView, buttonsContainer,
                    captionText, dialogList, dialogStyleList, leftButton, leftButtonText,
                    rightButton, rightButtonText);
        }
        // id still holds the failed lookup, so the message carries a package:id/entry name such as
        // one ending in id/dialog_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
