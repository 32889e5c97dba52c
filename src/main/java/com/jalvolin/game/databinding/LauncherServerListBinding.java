/*
 * Binds the server list layout to a typed object: a ConstraintLayout root plus nine children,
 * namely two buttons, two nested ConstraintLayouts, a RecyclerView, a text view and three
 * Guidelines. The inflate overloads build the tree and pass it to bind, which finds each child by
 * id in a fixed order and throws at the first one absent. The root is cast and the instance built
 * only after all nine lookups succeed, so every public field is non-null and set once.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

/**
 * The constructor is private, so bind is the only way to get an instance; getRoot exposes the root
 * as a ConstraintLayout.
 */
public final class LauncherServerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout aidi;
    @NonNull public final Button allServersBtn;
    @NonNull public final Button backButton;
    /**
     * Guidelines are checked like any other child, so a layout lacking end_v_line, separate_h_line
     * or start_v_line fails bind even though guidelines only position other views.
     */
    @NonNull public final Guideline endVLine;
    @NonNull public final ConstraintLayout myServerBtn;
    @NonNull public final Guideline separateHLine;
    /**
     * Only the reference is stored; this class sets no adapter or layout manager on it.
     */
    @NonNull public final RecyclerView serversRc;
    @NonNull public final Guideline startVLine;
    @NonNull public final TextView textView;

    /**
     * Stores references only; the argument order in bind must match this parameter order.
     */
    private LauncherServerListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout aidi,
            @NonNull Button allServersBtn,
            @NonNull Button backButton,
            @NonNull Guideline endVLine,
            @NonNull ConstraintLayout myServerBtn,
            @NonNull Guideline separateHLine,
            @NonNull RecyclerView serversRc,
            @NonNull Guideline startVLine,
            @NonNull TextView textView
    ) {
        this.rootView = rootView;
        this.aidi = aidi;
        this.allServersBtn = allServersBtn;
        this.backButton = backButton;
        this.endVLine = endVLine;
        this.myServerBtn = myServerBtn;
        this.separateHLine = separateHLine;
        this.serversRc = serversRc;
        this.startVLine = startVLine;
        this.textView = textView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LauncherServerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LauncherServerListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets LayoutInflater take layout params from it
        // without adding the view.
        View root = inflater.inflate(ResourceIds.Layout.launcher_server_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; the view is added before bind,
            // so parent keeps it even if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree built from this layout; a non-ConstraintLayout root passes every child
     * lookup and then fails with ClassCastException at the final cast.
     */
    @NonNull
    public static LauncherServerListBinding bind(@NonNull View rootView) {
        int id;

        // The shared id variable means that missing reports exactly the lookup that failed, and
        // the lookups stop at the first one.
        id = ResourceIds.Id.aidi;
        ConstraintLayout aidi = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (aidi == null) throw missing(rootView, id);

        id = ResourceIds.Id.all_servers_btn;
        Button allServersBtn = (Button) ViewBindings.findChildViewById(rootView, id);
        if (allServersBtn == null) throw missing(rootView, id);

        id = ResourceIds.Id.back_button;
        Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) throw missing(rootView, id);

        id = ResourceIds.Id.end_v_line;
        Guideline endVLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (endVLine == null) throw missing(rootView, id);

        id = ResourceIds.Id.my_server_btn;
        ConstraintLayout myServerBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (myServerBtn == null) throw missing(rootView, id);

        id = ResourceIds.Id.separate_h_line;
        Guideline separateHLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (separateHLine == null) throw missing(rootView, id);

        id = ResourceIds.Id.servers_rc;
        RecyclerView serversRc = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (serversRc == null) throw missing(rootView, id);

        id = ResourceIds.Id.start_v_line;
        Guideline startVLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (startVLine == null) throw missing(rootView, id);

        id = ResourceIds.Id.textView;
        // A view found under this id that is not a TextView makes the cast throw
        // ClassCastException rather than the missing-view exception.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) throw missing(rootView, id);

        // Reached only when all nine lookups are non-null.
        return new LauncherServerListBinding(
                (ConstraintLayout) rootView,
                aidi,
                allServersBtn,
                backButton,
                endVLine,
                myServerBtn,
                separateHLine,
                serversRc,
                startVLine,
                textView
        );
    }

    /**
     * Returns the exception for bind to throw; getResourceName resolves the id to a name such as
     * <package>:id/servers_rc and throws Resources.NotFoundException for an unknown id.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View root, int id) {
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
