/*
 * Exposes the input dialog's views: caption and content text, an EditText, and left and right
 * buttons, each with a text label. inflate builds the layout from ResourceIds.Layout.dialog_input,
 * optionally adds it to a parent, and then calls bind. bind requires seven child views and uses
 * the root itself as dialogStyleMsgBox. A missing child makes bind throw NullPointerException with
 * that child's resource name.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class DialogInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ConstraintLayout dialogStyleMsgBox;
    @NonNull
    public final EditText input;
    @NonNull
    public final LinearLayout leftButton;
    @NonNull
    public final TextView leftButtonText;
    @NonNull
    public final LinearLayout rightButton;
    @NonNull
    public final TextView rightButtonText;

    private DialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionText,
            @NonNull TextView contentText, @NonNull ConstraintLayout dialogStyleMsgBox,
            @NonNull EditText input, @NonNull LinearLayout leftButton,
            @NonNull TextView leftButtonText, @NonNull LinearLayout rightButton,
            @NonNull TextView rightButtonText) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.contentText = contentText;
        this.dialogStyleMsgBox = dialogStyleMsgBox;
        this.input = input;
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
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, and any attaching happens through addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(ResourceIds.Layout.dialog_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block jumps to the error path at the first missing view, with id holding
        // that view's ID.
        missingId: {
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

            // Assigned from rootView between lookups. It does not change id, and it throws
            // ClassCastException if rootView is not a ConstraintLayout.
            ConstraintLayout dialogStyleMsgBox = (ConstraintLayout) rootView;

            id = ResourceIds.Id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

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

            return new DialogInputBinding((ConstraintLayout) rootView, captionText, contentText,
                    dialogStyleMsgBox, input, leftButton, leftButtonText, rightButton,
                    rightButtonText);
        }
        // Example: if left_button is found but left_button_text is not, id is
        // ResourceIds.Id.left_button_text and right_button is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
