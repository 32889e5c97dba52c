/*
 * Gives typed access to the commands menu layout: two RecyclerViews, several ConstraintLayout
 * containers, a LinearLayout title container and five guidelines. inflate builds the layout from
 * ResourceIds.Layout.commands_menu_layout, optionally attaches it, and delegates to bind. bind
 * looks up eleven child views in a fixed order, stops at the first one that is absent, and throws
 * with its resource name. The root ConstraintLayout is taken from rootView itself rather than
 * searched for.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class CommandsMenuLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout backBtn;
    @NonNull
    public final RecyclerView categoryRc;
    @NonNull
    public final ConstraintLayout commandMenuContainer;
    @NonNull
    public final Guideline commandMenuTopLine;
    @NonNull
    public final ConstraintLayout commandsContainer;
    @NonNull
    public final Guideline commandsListLeftLine;
    /**
     * Not looked up: bind assigns the root view itself here, so this always equals rootView.
     */
    @NonNull
    public final ConstraintLayout commandsMenuLayout;
    @NonNull
    public final RecyclerView commandsRc;
    @NonNull
    public final Guideline endVLine;
    @NonNull
    public final LinearLayout logoTitleContainer;
    @NonNull
    public final Guideline startHLine;
    @NonNull
    public final Guideline startVLine;

    /**
     * Private; only bind calls it, after every lookup has succeeded.
     */
    private CommandsMenuLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout backBtn, @NonNull RecyclerView categoryRc,
            @NonNull ConstraintLayout commandMenuContainer, @NonNull Guideline commandMenuTopLine,
            @NonNull ConstraintLayout commandsContainer, @NonNull Guideline commandsListLeftLine,
            @NonNull ConstraintLayout commandsMenuLayout, @NonNull RecyclerView commandsRc,
            @NonNull Guideline endVLine, @NonNull LinearLayout logoTitleContainer,
            @NonNull Guideline startHLine, @NonNull Guideline startVLine) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.categoryRc = categoryRc;
        this.commandMenuContainer = commandMenuContainer;
        this.commandMenuTopLine = commandMenuTopLine;
        this.commandsContainer = commandsContainer;
        this.commandsListLeftLine = commandsListLeftLine;
        this.commandsMenuLayout = commandsMenuLayout;
        this.commandsRc = commandsRc;
        this.endVLine = endVLine;
        this.logoTitleContainer = logoTitleContainer;
        this.startHLine = startHLine;
        this.startVLine = startVLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommandsMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view gets no layout params from a parent and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommandsMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view is added, if at all, by the explicit addView below.
        // With attachToParent set to true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(ResourceIds.Layout.commands_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommandsMenuLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view for the
        // message below.
        missingId: {
            id = ResourceIds.Id.back_btn;
            ConstraintLayout backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = ResourceIds.Id.category_rc;
            RecyclerView categoryRc = ViewBindings.findChildViewById(rootView, id);
            if (categoryRc == null) {
                break missingId;
            }

            id = ResourceIds.Id.command_menu_container;
            ConstraintLayout commandMenuContainer = ViewBindings.findChildViewById(rootView, id);
            if (commandMenuContainer == null) {
                break missingId;
            }

            id = ResourceIds.Id.command_menu_top_line;
            Guideline commandMenuTopLine = ViewBindings.findChildViewById(rootView, id);
            if (commandMenuTopLine == null) {
                break missingId;
            }

            id = ResourceIds.Id.commands_container;
            ConstraintLayout commandsContainer = ViewBindings.findChildViewById(rootView, id);
            if (commandsContainer == null) {
                break missingId;
            }

            id = ResourceIds.Id.commands_list_left_line;
            Guideline commandsListLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (commandsListLeftLine == null) {
                break missingId;
            }

            // The root needs no lookup and does not change id. A rootView that is not a
            // ConstraintLayout throws ClassCastException here, before the later lookups run.
            ConstraintLayout commandsMenuLayout = (ConstraintLayout) rootView;

            id = ResourceIds.Id.commands_rc;
            RecyclerView commandsRc = ViewBindings.findChildViewById(rootView, id);
            if (commandsRc == null) {
                break missingId;
            }

            id = ResourceIds.Id.end_v_line;
            Guideline endVLine = ViewBindings.findChildViewById(rootView, id);
            if (endVLine == null) {
                break missingId;
            }

            id = ResourceIds.Id.logo_title_container;
            LinearLayout logoTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (logoTitleContainer == null) {
                break missingId;
            }

            id = ResourceIds.Id.start_h_line;
            Guideline startHLine = ViewBindings.findChildViewById(rootView, id);
            if (startHLine == null) {
                break missingId;
            }

            id = ResourceIds.Id.start_v_line;
            Guideline startVLine = ViewBindings.findChildViewById(rootView, id);
            if (startVLine == null) {
                break missingId;
            }

            // Casts rootView a second time; the result is the same object as commandsMenuLayout.
            return new CommandsMenuLayoutBinding((ConstraintLayout) rootView, backBtn, categoryRc,
                    commandMenuContainer, commandMenuTopLine, commandsContainer,
                    commandsListLeftLine, commandsMenuLayout, commandsRc, endVLine,
                    logoTitleContainer, startHLine, startVLine);
        }
        // Example: if commands_rc is absent, the six earlier lookups have succeeded, id equals
        // ResourceIds.Id.commands_rc, and the exception message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
