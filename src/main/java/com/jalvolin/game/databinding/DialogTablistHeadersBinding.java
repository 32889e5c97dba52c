/*
 * Binds a tab-list layout with headers: a ConstraintLayout root with a caption, a ScrollView, a
 * headers container, and a buttons container with left and right buttons and their label
 * TextViews. Both inflate overloads end in bind, and bind also accepts a view inflated elsewhere.
 * bind resolves every child by id before building the object, so a returned binding has no null
 * views. If a child is absent, it throws and names the first one missing in field order.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class DialogTablistHeadersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final TextView captionText;

    /**
     * Refers to the same object as rootView, because bind casts the root instead of searching for
     * a child.
     */
    @NonNull
    public final ConstraintLayout dialogTablistHeaders;

    @NonNull
    public final ScrollView dialogTablistHeadersSc;

    /**
     * This view and dialogTablistHeadersSc are found separately by id anywhere below the root, so
     * bind does not check that one is nested inside the other.
     */
    @NonNull
    public final LinearLayout headersContainer;

    @NonNull
    public final LinearLayout leftButton;

    @NonNull
    public final TextView leftButtonText;

    @NonNull
    public final LinearLayout rightButton;

    @NonNull
    public final TextView rightButtonText;

    private DialogTablistHeadersBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonsContainer, @NonNull TextView captionText,
            @NonNull ConstraintLayout dialogTablistHeaders,
            @NonNull ScrollView dialogTablistHeadersSc, @NonNull LinearLayout headersContainer,
            @NonNull LinearLayout leftButton, @NonNull TextView leftButtonText,
            @NonNull LinearLayout rightButton, @NonNull TextView rightButtonText) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.captionText = captionText;
        this.dialogTablistHeaders = dialogTablistHeaders;
        this.dialogTablistHeadersSc = dialogTablistHeadersSc;
        this.headersContainer = headersContainer;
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
    public static DialogTablistHeadersBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes produce no layout params until the view
        // is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTablistHeadersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a non-null parent only shapes the layout params, and
        // addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(ResourceIds.Layout.dialog_tablist_headers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTablistHeadersBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // id always holds the lookup in progress; for a layout lacking headers_container and
            // right_button, the break happens at headers_container, and that is the id reported.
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

            // The cast runs after the first two lookups, so a missing buttons container or caption
            // is reported before a root of the wrong type raises ClassCastException.
            ConstraintLayout dialogTablistHeaders = (ConstraintLayout) rootView;

            id = ResourceIds.Id.dialog_tablist_headers_sc;
            ScrollView dialogTablistHeadersSc = ViewBindings.findChildViewById(rootView, id);
            if (dialogTablistHeadersSc == null) {
                break missingId;
            }

            id = ResourceIds.Id.headers_container;
            LinearLayout headersContainer = ViewBindings.findChildViewById(rootView, id);
            if (headersContainer == null) {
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

            return new DialogTablistHeadersBinding((ConstraintLayout) rootView, buttonsContainer,
                    captionText, dialogTablistHeaders, dialogTablistHeadersSc, headersContainer,
                    leftButton, leftButtonText, rightButton, rightButtonText);
        }
        // The message carries the package:type/entry name of the failed id, for example one ending
        // in id/headers_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
