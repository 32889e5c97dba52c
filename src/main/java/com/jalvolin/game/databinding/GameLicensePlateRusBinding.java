/*
 * Binds a layout whose ConstraintLayout root holds two TextViews and a nested ConstraintLayout,
 * all found by id. Both inflate overloads pass the inflated root to bind, and bind also accepts a
 * view inflated elsewhere. bind finds all three children before it builds the object, so a
 * returned binding holds no null views.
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

public final class GameLicensePlateRusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView region;

    /**
     * A nested view found by id, separate from rootView, which is the root itself and has no
     * public field here.
     */
    @NonNull
    public final ConstraintLayout regionContainer;

    private GameLicensePlateRusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView number,
            @NonNull TextView region, @NonNull ConstraintLayout regionContainer) {
        this.rootView = rootView;
        this.number = number;
        this.region = region;
        this.regionContainer = regionContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameLicensePlateRusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameLicensePlateRusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; a non-null parent only supplies layout
        // params, and addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(ResourceIds.Layout.game_license_plate_rus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameLicensePlateRusBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups go number, region, region_container, so if both number and region are
            // absent, number is the one reported.
            id = ResourceIds.Id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = ResourceIds.Id.region;
            TextView region = ViewBindings.findChildViewById(rootView, id);
            if (region == null) {
                break missingId;
            }

            id = ResourceIds.Id.region_container;
            ConstraintLayout regionContainer = ViewBindings.findChildViewById(rootView, id);
            if (regionContainer == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups, so any missing child is
            // reported before a root that is not a ConstraintLayout raises ClassCastException.
            return new GameLicensePlateRusBinding((ConstraintLayout) rootView, number, region,
                    regionContainer);
        }
        // id still holds the failed lookup, so the message ends in a package:id/entry name such as
        // one ending in id/region.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
