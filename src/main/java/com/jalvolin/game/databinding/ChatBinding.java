/*
 * Wraps the chat layout's views in typed fields so callers can reach them without repeated
 * lookups. inflate adds the layout's content directly into a caller-supplied parent and then binds
 * against that parent, so the parent becomes the root. bind can also be called on an existing view
 * tree. A ChatBinding is built only when all twelve child views are found; otherwise bind throws
 * and names the first missing ID, so no field is ever null.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvolin.view.FadingEdgeLayout;
import com.factor.bouncy.BouncyRecyclerView;

import app.resources.ResourceIds;

public final class ChatBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final BouncyRecyclerView chat;
    @NonNull
    public final ConstraintLayout chatBinderButt;
    @NonNull
    public final ConstraintLayout chatBox;
    @NonNull
    public final EditText chatCustomInput;
    @NonNull
    public final ConstraintLayout chatDownButt;
    @NonNull
    public final FadingEdgeLayout chatFadeBox;
    @NonNull
    public final ConstraintLayout chatInputLayout;
    @NonNull
    public final ConstraintLayout chatUpButt;
    @NonNull
    public final TextView doButton;
    @NonNull
    public final ImageView hideChat;
    @NonNull
    public final TextView meButton;
    @NonNull
    public final TextView tryButton;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private ChatBinding(@NonNull View rootView, @NonNull BouncyRecyclerView chat,
            @NonNull ConstraintLayout chatBinderButt, @NonNull ConstraintLayout chatBox,
            @NonNull EditText chatCustomInput, @NonNull ConstraintLayout chatDownButt,
            @NonNull FadingEdgeLayout chatFadeBox, @NonNull ConstraintLayout chatInputLayout,
            @NonNull ConstraintLayout chatUpButt, @NonNull TextView doButton,
            @NonNull ImageView hideChat, @NonNull TextView meButton, @NonNull TextView tryButton) {
        this.rootView = rootView;
        this.chat = chat;
        this.chatBinderButt = chatBinderButt;
        this.chatBox = chatBox;
        this.chatCustomInput = chatCustomInput;
        this.chatDownButt = chatDownButt;
        this.chatFadeBox = chatFadeBox;
        this.chatInputLayout = chatInputLayout;
        this.chatUpButt = chatUpButt;
        this.doButton = doButton;
        this.hideChat = hideChat;
        this.meButton = meButton;
        this.tryButton = tryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate puts the layout's content into parent, and bind then searches
        // under parent. Without a parent there is nothing to attach to or search, so a null parent
        // is rejected up front.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, LayoutInflater.inflate(int, ViewGroup) adds the inflated content
        // to it. The return value is ignored because the lookups run from parent.
        inflater.inflate(ResourceIds.Layout.chat, parent);
        return bind(parent);
    }

    @NonNull
    public static ChatBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path below. id is assigned
        // before each lookup, so after a jump it holds the ID of the view that was not found.
        missingId: {
            id = ResourceIds.Id.chat;
            // findChildViewById searches beneath rootView and returns null when nothing with that
            // ID exists there.
            BouncyRecyclerView chat = ViewBindings.findChildViewById(rootView, id);
            if (chat == null) {
                break missingId;
            }

            id = ResourceIds.Id.chat_binder_butt;
            ConstraintLayout chatBinderButt = ViewBindings.findChildViewById(rootView, id);
            if (chatBinderButt == null) {
                break missingId;
            }

            id = ResourceIds.Id.chat_box;
            ConstraintLayout chatBox = ViewBindings.findChildViewById(rootView, id);
            if (chatBox == null) {
                break missingId;
            }

            id = ResourceIds.Id.chat_custom_input;
            EditText chatCustomInput = ViewBindings.findChildViewById(rootView, id);
            if (chatCustomInput == null) {
                break missingId;
            }

            id = ResourceIds.Id.chat_down_butt;
            ConstraintLayout chatDownButt = ViewBindings.findChildViewById(rootView, id);
            if (chatDownButt == null) {
                break missingId;
            }

            id = ResourceIds.Id.chat_fade_box;
            FadingEdgeLayout chatFadeBox = ViewBindings.findChildViewById(rootView, id);
            if (chatFadeBox == null) {
                break missingId;
            }

            id = ResourceIds.Id.chat_input_layout;
            ConstraintLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.Id.chat_up_butt;
            ConstraintLayout chatUpButt = ViewBindings.findChildViewById(rootView, id);
            if (chatUpButt == null) {
                break missingId;
            }

            id = ResourceIds.Id.do_button;
            TextView doButton = ViewBindings.findChildViewById(rootView, id);
            if (doButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.hide_chat;
            ImageView hideChat = ViewBindings.findChildViewById(rootView, id);
            if (hideChat == null) {
                break missingId;
            }

            id = ResourceIds.Id.me_button;
            TextView meButton = ViewBindings.findChildViewById(rootView, id);
            if (meButton == null) {
                break missingId;
            }

            id = ResourceIds.Id.try_button;
            TextView tryButton = ViewBindings.findChildViewById(rootView, id);
            if (tryButton == null) {
                break missingId;
            }

            // Reached only when all twelve lookups have succeeded.
            return new ChatBinding(rootView, chat, chatBinderButt, chatBox, chatCustomInput,
                    chatDownButt, chatFadeBox, chatInputLayout, chatUpButt, doButton, hideChat,
                    meButton, tryButton);
        }
        // getResourceName turns the numeric ID into its resource name. For example, if chat and
        // chat_binder_butt are found but chat_box is not, id still equals ResourceIds.Id.chat_box
        // and the message names that entry; views after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
