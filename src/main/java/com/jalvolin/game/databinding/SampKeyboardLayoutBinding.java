/*
 * Binds the keyboard layout's children to typed fields: a ConstraintLayout root holding forty btn
 * views (thirty-five Buttons and five ImageButtons), a chat list, an input field, history arrows
 * and background pieces. The inflate overloads inflate the layout and hand the view to bind. bind
 * looks up each required child by id in a fixed order, stops at the first one not found and throws
 * with that id's resource name. The private constructor runs only after every lookup succeeds, so
 * a built binding holds no null field. The root is cast and stored twice, as rootView and as
 * sampKeyboardLayout.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

/**
 * View binding for the samp_keyboard_layout layout.
 */
public final class SampKeyboardLayoutBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as sampKeyboardLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are declared in name order, not numeric order, which is why btn10 follows btn1.
   * The constructor and bind use the same order.
   */
  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn10;

  @NonNull
  public final Button btn11;

  @NonNull
  public final Button btn12;

  @NonNull
  public final Button btn13;

  @NonNull
  public final Button btn14;

  @NonNull
  public final Button btn15;

  @NonNull
  public final Button btn16;

  @NonNull
  public final Button btn17;

  @NonNull
  public final Button btn18;

  @NonNull
  public final Button btn19;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn20;

  @NonNull
  public final Button btn21;

  @NonNull
  public final Button btn22;

  /**
   * Unlike most btn fields, this one is an ImageButton, as are btn33, btn36, btn37 and btn40.
   * ImageButton is not a Button subclass, so these five cannot be held through a Button reference.
   */
  @NonNull
  public final ImageButton btn23;

  @NonNull
  public final Button btn24;

  @NonNull
  public final Button btn25;

  @NonNull
  public final Button btn26;

  @NonNull
  public final Button btn27;

  @NonNull
  public final Button btn28;

  @NonNull
  public final Button btn29;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn30;

  @NonNull
  public final Button btn31;

  @NonNull
  public final Button btn32;

  @NonNull
  public final ImageButton btn33;

  @NonNull
  public final Button btn34;

  @NonNull
  public final Button btn35;

  @NonNull
  public final ImageButton btn36;

  @NonNull
  public final ImageButton btn37;

  @NonNull
  public final Button btn38;

  @NonNull
  public final Button btn39;

  @NonNull
  public final Button btn4;

  @NonNull
  public final ImageButton btn40;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  /**
   * The chat list. This class only holds the reference and sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView chats;

  @NonNull
  public final LinearLayout exitZone;

  @NonNull
  public final ImageButton historyNext;

  @NonNull
  public final ImageButton historyPrevious;

  @NonNull
  public final ConstraintLayout keyboardBg;

  @NonNull
  public final EditText keyboardInput;

  @NonNull
  public final ImageView keyboardUnderline;

  /**
   * Same object as rootView, but published as a public field while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout sampKeyboardLayout;

  /**
   * Private, so that only bind can build an instance, and only after its null checks. The
   * arguments follow the field order exactly, and swapping two neighbours of the same type would
   * still compile.
   */
  private SampKeyboardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
      @NonNull Button btn10, @NonNull Button btn11, @NonNull Button btn12, @NonNull Button btn13,
      @NonNull Button btn14, @NonNull Button btn15, @NonNull Button btn16, @NonNull Button btn17,
      @NonNull Button btn18, @NonNull Button btn19, @NonNull Button btn2, @NonNull Button btn20,
      @NonNull Button btn21, @NonNull Button btn22, @NonNull ImageButton btn23, @NonNull Button btn24,
      @NonNull Button btn25, @NonNull Button btn26, @NonNull Button btn27, @NonNull Button btn28,
      @NonNull Button btn29, @NonNull Button btn3, @NonNull Button btn30, @NonNull Button btn31,
      @NonNull Button btn32, @NonNull ImageButton btn33, @NonNull Button btn34,
      @NonNull Button btn35, @NonNull ImageButton btn36, @NonNull ImageButton btn37,
      @NonNull Button btn38, @NonNull Button btn39, @NonNull Button btn4,
      @NonNull ImageButton btn40, @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7,
      @NonNull Button btn8, @NonNull Button btn9, @NonNull RecyclerView chats,
      @NonNull LinearLayout exitZone, @NonNull ImageButton historyNext,
      @NonNull ImageButton historyPrevious, @NonNull ConstraintLayout keyboardBg,
      @NonNull EditText keyboardInput, @NonNull ImageView keyboardUnderline,
      @NonNull ConstraintLayout sampKeyboardLayout) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn10 = btn10;
    this.btn11 = btn11;
    this.btn12 = btn12;
    this.btn13 = btn13;
    this.btn14 = btn14;
    this.btn15 = btn15;
    this.btn16 = btn16;
    this.btn17 = btn17;
    this.btn18 = btn18;
    this.btn19 = btn19;
    this.btn2 = btn2;
    this.btn20 = btn20;
    this.btn21 = btn21;
    this.btn22 = btn22;
    this.btn23 = btn23;
    this.btn24 = btn24;
    this.btn25 = btn25;
    this.btn26 = btn26;
    this.btn27 = btn27;
    this.btn28 = btn28;
    this.btn29 = btn29;
    this.btn3 = btn3;
    this.btn30 = btn30;
    this.btn31 = btn31;
    this.btn32 = btn32;
    this.btn33 = btn33;
    this.btn34 = btn34;
    this.btn35 = btn35;
    this.btn36 = btn36;
    this.btn37 = btn37;
    this.btn38 = btn38;
    this.btn39 = btn39;
    this.btn4 = btn4;
    this.btn40 = btn40;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.chats = chats;
    this.exitZone = exitZone;
    this.historyNext = historyNext;
    this.historyPrevious = historyPrevious;
    this.keyboardBg = keyboardBg;
    this.keyboardInput = keyboardInput;
    this.keyboardUnderline = keyboardUnderline;
    this.sampKeyboardLayout = sampKeyboardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout parameters are applied and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs to cast.
    View root = inflater.inflate(ResourceIds.Layout.samp_keyboard_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent then has to be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of an existing view, including one inflated elsewhere. rootView
   * has to be a ConstraintLayout that holds all the listed ids, or the method throws.
   */
  @NonNull
  public static SampKeyboardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block works like a goto. The success path returns from inside it, so the code
    // after the block runs only when a lookup has failed.
    missingId: {
      // id is written before each lookup rather than after, so it already names the view when the
      // null check breaks.
      id = ResourceIds.Id.btn1;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id. A view that has the id but is of another type fails the generic
      // cast with ClassCastException instead of being reported as missing.
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn10;
      Button btn10 = ViewBindings.findChildViewById(rootView, id);
      if (btn10 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn11;
      Button btn11 = ViewBindings.findChildViewById(rootView, id);
      if (btn11 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn12;
      Button btn12 = ViewBindings.findChildViewById(rootView, id);
      if (btn12 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn13;
      Button btn13 = ViewBindings.findChildViewById(rootView, id);
      if (btn13 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn14;
      Button btn14 = ViewBindings.findChildViewById(rootView, id);
      if (btn14 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn15;
      Button btn15 = ViewBindings.findChildViewById(rootView, id);
      if (btn15 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn16;
      Button btn16 = ViewBindings.findChildViewById(rootView, id);
      if (btn16 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn17;
      Button btn17 = ViewBindings.findChildViewById(rootView, id);
      if (btn17 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn18;
      Button btn18 = ViewBindings.findChildViewById(rootView, id);
      if (btn18 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn19;
      Button btn19 = ViewBindings.findChildViewById(rootView, id);
      if (btn19 == null) {
        break missingId;
      }

      // Lookups run in the same name order as the fields, so when several views are missing, the
      // first in that order is reported. With btn2 and btn10 both absent, btn10 is named because
      // it is looked up earlier.
      id = ResourceIds.Id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn20;
      Button btn20 = ViewBindings.findChildViewById(rootView, id);
      if (btn20 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn21;
      Button btn21 = ViewBindings.findChildViewById(rootView, id);
      if (btn21 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn22;
      Button btn22 = ViewBindings.findChildViewById(rootView, id);
      if (btn22 == null) {
        break missingId;
      }

      // Looked up as an ImageButton. The declared type has to match the view in the layout, or the
      // assignment throws ClassCastException.
      id = ResourceIds.Id.btn23;
      ImageButton btn23 = ViewBindings.findChildViewById(rootView, id);
      if (btn23 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn24;
      Button btn24 = ViewBindings.findChildViewById(rootView, id);
      if (btn24 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn25;
      Button btn25 = ViewBindings.findChildViewById(rootView, id);
      if (btn25 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn26;
      Button btn26 = ViewBindings.findChildViewById(rootView, id);
      if (btn26 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn27;
      Button btn27 = ViewBindings.findChildViewById(rootView, id);
      if (btn27 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn28;
      Button btn28 = ViewBindings.findChildViewById(rootView, id);
      if (btn28 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn29;
      Button btn29 = ViewBindings.findChildViewById(rootView, id);
      if (btn29 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn30;
      Button btn30 = ViewBindings.findChildViewById(rootView, id);
      if (btn30 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn31;
      Button btn31 = ViewBindings.findChildViewById(rootView, id);
      if (btn31 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn32;
      Button btn32 = ViewBindings.findChildViewById(rootView, id);
      if (btn32 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn33;
      ImageButton btn33 = ViewBindings.findChildViewById(rootView, id);
      if (btn33 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn34;
      Button btn34 = ViewBindings.findChildViewById(rootView, id);
      if (btn34 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn35;
      Button btn35 = ViewBindings.findChildViewById(rootView, id);
      if (btn35 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn36;
      ImageButton btn36 = ViewBindings.findChildViewById(rootView, id);
      if (btn36 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn37;
      ImageButton btn37 = ViewBindings.findChildViewById(rootView, id);
      if (btn37 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn38;
      Button btn38 = ViewBindings.findChildViewById(rootView, id);
      if (btn38 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn39;
      Button btn39 = ViewBindings.findChildViewById(rootView, id);
      if (btn39 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn40;
      ImageButton btn40 = ViewBindings.findChildViewById(rootView, id);
      if (btn40 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      // After the btn views come the other children, also in name order and all required.
      id = ResourceIds.Id.chats;
      RecyclerView chats = ViewBindings.findChildViewById(rootView, id);
      if (chats == null) {
        break missingId;
      }

      // The resource id is exit_zone and the field is exitZone; an error message uses the resource
      // form.
      id = ResourceIds.Id.exit_zone;
      LinearLayout exitZone = ViewBindings.findChildViewById(rootView, id);
      if (exitZone == null) {
        break missingId;
      }

      // historyNext and historyPrevious are both ImageButtons and, like the btn views, have to
      // exist for bind to succeed.
      id = ResourceIds.Id.history_next;
      ImageButton historyNext = ViewBindings.findChildViewById(rootView, id);
      if (historyNext == null) {
        break missingId;
      }

      id = ResourceIds.Id.history_previous;
      ImageButton historyPrevious = ViewBindings.findChildViewById(rootView, id);
      if (historyPrevious == null) {
        break missingId;
      }

      // keyboardBg is a nested ConstraintLayout found by id. It is a different view from the root
      // ConstraintLayout stored as sampKeyboardLayout.
      id = ResourceIds.Id.keyboard_bg;
      ConstraintLayout keyboardBg = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBg == null) {
        break missingId;
      }

      id = ResourceIds.Id.keyboard_input;
      EditText keyboardInput = ViewBindings.findChildViewById(rootView, id);
      if (keyboardInput == null) {
        break missingId;
      }

      id = ResourceIds.Id.keyboard_underline;
      ImageView keyboardUnderline = ViewBindings.findChildViewById(rootView, id);
      if (keyboardUnderline == null) {
        break missingId;
      }

      // The root gets no lookup and is cast directly. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only after all forty-seven child lookups have
      // succeeded.
      ConstraintLayout sampKeyboardLayout = (ConstraintLayout) rootView;

      // The root is cast a second time for rootView; both casts yield the same reference.
      return new SampKeyboardLayoutBinding((ConstraintLayout) rootView, btn1, btn10, btn11, btn12,
          btn13, btn14, btn15, btn16, btn17, btn18, btn19, btn2, btn20, btn21, btn22, btn23, btn24,
          btn25, btn26, btn27, btn28, btn29, btn3, btn30, btn31, btn32, btn33, btn34, btn35, btn36,
          btn37, btn38, btn39, btn4, btn40, btn5, btn6, btn7, btn8, btn9, chats, exitZone,
          historyNext, historyPrevious, keyboardBg, keyboardInput, keyboardUnderline,
          sampKeyboardLayout);
    }
    // Runs only after a break. getResourceName turns the stored id into its full
    // package:type/entry name for the message. The label and this local share the name missingId,
    // which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a dedicated exception type,
    // so any handler for NullPointerException catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
