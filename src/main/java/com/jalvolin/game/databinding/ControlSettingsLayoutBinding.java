/*
 * Wraps the control settings screen: the root ConstraintLayout, a title, exit and save controls,
 * two shadow images, and two included sub-layouts exposed as the nested HudBinding and
 * SpeedometerBinding. bind finds each required view in order, hands the two included roots to
 * their own binding classes, and throws naming the first missing ID. inflate creates the layout
 * and optionally attaches it before binding.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ControlSettingsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout controlSettingsLayout;
    @NonNull
    public final ConstraintLayout controlSettingsTitle;
    @NonNull
    public final Button exitBtn;
    @NonNull
    public final HudBinding hud;
    @NonNull
    public final Button saveBtn;
    @NonNull
    public final ImageView saveIcon;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final ImageView shadow;
    @NonNull
    public final ImageView shadowBg;
    @NonNull
    public final SpeedometerBinding speedometer;

    private ControlSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout controlSettingsLayout,
            @NonNull ConstraintLayout controlSettingsTitle, @NonNull Button exitBtn,
            @NonNull HudBinding hud, @NonNull Button saveBtn, @NonNull ImageView saveIcon,
            @NonNull TextView saveText, @NonNull ImageView shadow, @NonNull ImageView shadowBg,
            @NonNull SpeedometerBinding speedometer) {
        this.rootView = rootView;
        this.controlSettingsLayout = controlSettingsLayout;
        this.controlSettingsTitle = controlSettingsTitle;
        this.exitBtn = exitBtn;
        this.hud = hud;
        this.saveBtn = saveBtn;
        this.saveIcon = saveIcon;
        this.saveText = saveText;
        this.shadow = shadow;
        this.shadowBg = shadowBg;
        this.speedometer = speedometer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.Layout.control_settings_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlSettingsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast rather than searched for, so a rootView that is not a
            // ConstraintLayout fails here with ClassCastException before any lookup.
            ConstraintLayout controlSettingsLayout = (ConstraintLayout) rootView;

            id = ResourceIds.Id.control_settings_title;
            ConstraintLayout controlSettingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (controlSettingsTitle == null) {
                break missingId;
            }

            id = ResourceIds.Id.exit_btn;
            Button exitBtn = ViewBindings.findChildViewById(rootView, id);
            if (exitBtn == null) {
                break missingId;
            }

            id = ResourceIds.Id.hud;
            // Found as a plain View because only its presence is checked here; it is then handed
            // to HudBinding.bind.
            View hud = ViewBindings.findChildViewById(rootView, id);
            if (hud == null) {
                break missingId;
            }
            // Runs before save_btn and the later views are checked, so if HudBinding.bind throws,
            // those views are never looked up.
            HudBinding binding_hud = HudBinding.bind(hud);

            id = ResourceIds.Id.save_btn;
            Button saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = ResourceIds.Id.save_icon;
            ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
            if (saveIcon == null) {
                break missingId;
            }

            id = ResourceIds.Id.save_text;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            id = ResourceIds.Id.shadow;
            ImageView shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = ResourceIds.Id.shadow_bg;
            ImageView shadowBg = ViewBindings.findChildViewById(rootView, id);
            if (shadowBg == null) {
                break missingId;
            }

            id = ResourceIds.Id.speedometer;
            View speedometer = ViewBindings.findChildViewById(rootView, id);
            if (speedometer == null) {
                break missingId;
            }
            // Same pattern as hud: the included speedometer view is checked for presence, then
            // passed to SpeedometerBinding.bind, and the returned binding is stored.
            SpeedometerBinding binding_speedometer = SpeedometerBinding.bind(speedometer);

            return new ControlSettingsLayoutBinding((ConstraintLayout) rootView,
                    controlSettingsLayout, controlSettingsTitle, exitBtn, binding_hud, saveBtn,
                    saveIcon, saveText, shadow, shadowBg, binding_speedometer);
        }
        // Every break follows an id assignment, so id here is always the ID of the missing view.
        // For example, if save_btn is found but save_icon is not, the message carries save_icon's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
