/*
 * Binds a message-box layout: a ConstraintLayout root holding caption and content texts, plus left
 * and right buttons that are each a LinearLayout with its own label TextView. Both inflate
 * overloads pass the inflated root to bind, and bind also accepts a view inflated elsewhere. bind
 * resolves every child before it builds the object, so a returned binding never holds a null view.
 * A missing child instead aborts with an exception that names that child's resource.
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

import app.resources.ResourceIds;

public final class DialogMsgboxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView contentText;

    /**
     * Refers to the same object as rootView, because bind casts the root into this field instead
     * of looking up a child.
     */
    @NonNull
    public final ConstraintLayout dialogStyleMsgBox;

    @NonNull
    public final LinearLayout leftButton;

    @NonNull
    public final TextView leftButtonText;

    @NonNull
    public final LinearLayout rightButton;

    @NonNull
    public final TextView rightButtonText;

    private DialogMsgboxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionText,
            @NonNull TextView contentText, @NonNull ConstraintLayout dialogStyleMsgBox,
            @NonNull LinearLayout leftButton, @NonNull TextView leftButtonText,
            @NonNull LinearLayout rightButton, @NonNull TextView rightButtonText) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.contentText = contentText;
        this.dialogStyleMsgBox = dialogStyleMsgBox;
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
    public static DialogMsgboxBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build the root's layout params from, so the
        // layout_ attributes on the root are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMsgboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, and a given parent only shapes the layout params;
        // attaching is done by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(ResourceIds.Layout.dialog_msgbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMsgboxBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in field order: caption, content, root cast, left button, left label,
            // right button, right label. id always holds the id just tried, so for a layout
            // lacking only left_button_text the error names left_button_text.
            id = ResourceIds.Id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.Id.content_text;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The cast comes after two lookups, so a missing caption or content view is reported
            // before a root of the wrong type raises ClassCastException.
            ConstraintLayout dialogStyleMsgBox = (ConstraintLayout) rootView;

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

            return new DialogMsgboxBinding((ConstraintLayout) rootView, captionText, contentText,
                    dialogStyleMsgBox, leftButton, leftButtonText, rightButton, rightButtonText);
        }
        // getResourceName gives a package:type/entry name, so a missing content view produces a
        // message ending in id/content_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
