/*
 * Binds the chat item layout, whose root view is itself a Button. inflate produces the view and
 * bind casts it, so getRoot and keyboardSelectChatItem reach the same object.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds;

/**
 * View binding for the samp_keyboard_chat_item layout.
 */
public final class SampKeyboardChatItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button keyboardSelectChatItem;

  private SampKeyboardChatItemBinding(@NonNull Button rootView,
      @NonNull Button keyboardSelectChatItem) {
    this.rootView = rootView;
    this.keyboardSelectChatItem = keyboardSelectChatItem;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SampKeyboardChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampKeyboardChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so adding it to parent depends only on attachToParent. When
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(ResourceIds.Layout.samp_keyboard_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampKeyboardChatItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because the root is the button. It is cast once for this field
    // and again for the root, and a root that is not a Button throws ClassCastException here.
    Button keyboardSelectChatItem = (Button) rootView;

    return new SampKeyboardChatItemBinding((Button) rootView, keyboardSelectChatItem);
  }
}
