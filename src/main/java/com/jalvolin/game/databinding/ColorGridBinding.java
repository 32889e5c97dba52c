/*
 * Binds the color grid layout, whose root is a ConstraintLayout holding one required GridLayout.
 * inflate creates the layout and optionally adds it to a parent; bind then checks for the grid and
 * casts the root.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ColorGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final GridLayout colorsGrid;

    private ColorGridBinding(@NonNull ConstraintLayout rootView, @NonNull GridLayout colorsGrid) {
        this.rootView = rootView;
        this.colorsGrid = colorsGrid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view. The view is added below only when asked, and
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(ResourceIds.Layout.color_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorGridBinding bind(@NonNull View rootView) {
        int id = ResourceIds.Id.colors_grid;
        GridLayout colorsGrid = ViewBindings.findChildViewById(rootView, id);
        if (colorsGrid == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if rootView is not a ConstraintLayout.
        return new ColorGridBinding((ConstraintLayout) rootView, colorsGrid);
    }
}
