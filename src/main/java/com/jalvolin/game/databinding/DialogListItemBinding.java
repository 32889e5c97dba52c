/*
 * Gives typed access to a list-row layout made of a ConstraintLayout root and one TextView. Both
 * inflate overloads end in bind, and bind also accepts a view inflated elsewhere. bind throws
 * unless the text view is found, so every field of a returned object is non-null and fixed for its
 * lifetime.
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

public final class DialogListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout dialogStyleListItem;

    @NonNull
    public final TextView itemText;

    private DialogListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dialogStyleListItem, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.dialogStyleListItem = dialogStyleListItem;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, and a given parent only shapes the root's layout
        // params; attaching is done by hand below, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(ResourceIds.Layout.dialog_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Throws ClassCastException if the root is not a ConstraintLayout, and this check runs
            // before the child lookup.
            ConstraintLayout dialogStyleListItem = (ConstraintLayout) rootView;

            id = ResourceIds.Id.item_text;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            return new DialogListItemBinding((ConstraintLayout) rootView, dialogStyleListItem,
                    itemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
