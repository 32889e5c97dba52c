/*
 * Wraps the keyboard layout's view tree in an object that holds typed references to its 48
 * required child views plus its ConstraintLayout root. Either inflate overload builds the tree
 * from ResourceIds.Layout.keyboard and hands it to bind. bind looks up every child by id in a
 * fixed order and passes them to the private constructor only when all are found. A missing view
 * stops the lookup at the first absent id and surfaces as a NullPointerException naming that
 * resource, so a returned binding never holds a null field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

/**
 * Has no mutable state: every field is final and assigned once in the constructor. The public
 * fields let callers reach each view directly, for example binding.input or binding.btn23, without
 * further lookups or casts.
 */
public final class KeyboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; it is
   * the same view object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * btn23, btn33, btn35 and btn37 are typed ImageButton while the other 36 numbered keys are
   * Button, so code that sets text on the keys cannot treat these four the same way.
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
  public final ImageButton btn35;

  @NonNull
  public final Button btn36;

  @NonNull
  public final ImageButton btn37;

  @NonNull
  public final Button btn38;

  @NonNull
  public final Button btn39;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn40;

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

  @NonNull
  public final RecyclerView commandRc;

  @NonNull
  public final LinearLayout exitZone;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final LinearLayoutCompat historyNext;

  @NonNull
  public final LinearLayoutCompat historyPrevious;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView keyboardBg;

  @NonNull
  public final ImageView keyboardInputBg;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor performs no checks itself and stores the 49 references in field order.
   */
  private KeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
      @NonNull Button btn10, @NonNull Button btn11, @NonNull Button btn12, @NonNull Button btn13,
      @NonNull Button btn14, @NonNull Button btn15, @NonNull Button btn16, @NonNull Button btn17,
      @NonNull Button btn18, @NonNull Button btn19, @NonNull Button btn2, @NonNull Button btn20,
      @NonNull Button btn21, @NonNull Button btn22, @NonNull ImageButton btn23,
      @NonNull Button btn24, @NonNull Button btn25, @NonNull Button btn26, @NonNull Button btn27,
      @NonNull Button btn28, @NonNull Button btn29, @NonNull Button btn3, @NonNull Button btn30,
      @NonNull Button btn31, @NonNull Button btn32, @NonNull ImageButton btn33,
      @NonNull Button btn34, @NonNull ImageButton btn35, @NonNull Button btn36,
      @NonNull ImageButton btn37, @NonNull Button btn38, @NonNull Button btn39, @NonNull Button btn4,
      @NonNull Button btn40, @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7,
      @NonNull Button btn8, @NonNull Button btn9, @NonNull RecyclerView commandRc,
      @NonNull LinearLayout exitZone, @NonNull TextView followingText,
      @NonNull LinearLayoutCompat historyNext, @NonNull LinearLayoutCompat historyPrevious,
      @NonNull EditText input, @NonNull ImageView keyboardBg, @NonNull ImageView keyboardInputBg) {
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
    this.commandRc = commandRc;
    this.exitZone = exitZone;
    this.followingText = followingText;
    this.historyNext = historyNext;
    this.historyPrevious = historyPrevious;
    this.input = input;
    this.keyboardBg = keyboardBg;
    this.keyboardInputBg = keyboardInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, so repeated calls give the same instance and no lookup is repeated.
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflater is always given false for attaching, while root still lets it build layout
    // parameters for the new view. Attaching is done separately below, so bind receives the
    // inflated layout's own root rather than the parent.
    View root_ = inflater.inflate(ResourceIds.Layout.keyboard, root, false);
    // When attachToRoot is true, root must be non-null, because addView is called on it directly
    // with no null check.
    if (attachToRoot) {
      root.addView(root_);
    }
    // Binding happens after attachment, so if a required child is missing, the view has already
    // been added to root when the exception is thrown.
    return bind(root_);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that failed
    // and can be turned into a name for the error message.
    int id;
    // Each lookup breaks out of this block on a null result, skipping the return; the code after
    // the block is therefore reached only through a break.
    missingId: {
      // id is assigned before every lookup rather than after, which keeps it pointing at the view
      // that was not found when the break happens.
      id = ResourceIds.Id.btn_1;
      // findChildViewById searches the views below rootView for the id and returns null if none
      // matches. The result is cast to the declared type through generics, so a view of another
      // class under this id throws ClassCastException here instead of reaching the missing-view
      // path.
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      // Lookups follow the string order of the id names, so btn_10 through btn_19 are checked
      // before btn_2; if both btn_10 and btn_2 were absent, the message would name btn_10.
      id = ResourceIds.Id.btn_10;
      Button btn10 = ViewBindings.findChildViewById(rootView, id);
      if (btn10 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_11;
      Button btn11 = ViewBindings.findChildViewById(rootView, id);
      if (btn11 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_12;
      Button btn12 = ViewBindings.findChildViewById(rootView, id);
      if (btn12 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_13;
      Button btn13 = ViewBindings.findChildViewById(rootView, id);
      if (btn13 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_14;
      Button btn14 = ViewBindings.findChildViewById(rootView, id);
      if (btn14 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_15;
      Button btn15 = ViewBindings.findChildViewById(rootView, id);
      if (btn15 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_16;
      Button btn16 = ViewBindings.findChildViewById(rootView, id);
      if (btn16 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_17;
      Button btn17 = ViewBindings.findChildViewById(rootView, id);
      if (btn17 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_18;
      Button btn18 = ViewBindings.findChildViewById(rootView, id);
      if (btn18 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_19;
      Button btn19 = ViewBindings.findChildViewById(rootView, id);
      if (btn19 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_20;
      Button btn20 = ViewBindings.findChildViewById(rootView, id);
      if (btn20 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_21;
      Button btn21 = ViewBindings.findChildViewById(rootView, id);
      if (btn21 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_22;
      Button btn22 = ViewBindings.findChildViewById(rootView, id);
      if (btn22 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_23;
      ImageButton btn23 = ViewBindings.findChildViewById(rootView, id);
      if (btn23 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_24;
      Button btn24 = ViewBindings.findChildViewById(rootView, id);
      if (btn24 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_25;
      Button btn25 = ViewBindings.findChildViewById(rootView, id);
      if (btn25 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_26;
      Button btn26 = ViewBindings.findChildViewById(rootView, id);
      if (btn26 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_27;
      Button btn27 = ViewBindings.findChildViewById(rootView, id);
      if (btn27 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_28;
      Button btn28 = ViewBindings.findChildViewById(rootView, id);
      if (btn28 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_29;
      Button btn29 = ViewBindings.findChildViewById(rootView, id);
      if (btn29 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_30;
      Button btn30 = ViewBindings.findChildViewById(rootView, id);
      if (btn30 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_31;
      Button btn31 = ViewBindings.findChildViewById(rootView, id);
      if (btn31 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_32;
      Button btn32 = ViewBindings.findChildViewById(rootView, id);
      if (btn32 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_33;
      ImageButton btn33 = ViewBindings.findChildViewById(rootView, id);
      if (btn33 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_34;
      Button btn34 = ViewBindings.findChildViewById(rootView, id);
      if (btn34 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_35;
      ImageButton btn35 = ViewBindings.findChildViewById(rootView, id);
      if (btn35 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_36;
      Button btn36 = ViewBindings.findChildViewById(rootView, id);
      if (btn36 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_37;
      ImageButton btn37 = ViewBindings.findChildViewById(rootView, id);
      if (btn37 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_38;
      Button btn38 = ViewBindings.findChildViewById(rootView, id);
      if (btn38 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_39;
      Button btn39 = ViewBindings.findChildViewById(rootView, id);
      if (btn39 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_40;
      Button btn40 = ViewBindings.findChildViewById(rootView, id);
      if (btn40 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = ResourceIds.Id.btn_9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      // Reached only once all 40 keys are found, so a layout missing both a key and input reports
      // the key.
      id = ResourceIds.Id.command_rc;
      RecyclerView commandRc = ViewBindings.findChildViewById(rootView, id);
      if (commandRc == null) {
        break missingId;
      }

      id = ResourceIds.Id.exit_zone;
      LinearLayout exitZone = ViewBindings.findChildViewById(rootView, id);
      if (exitZone == null) {
        break missingId;
      }

      id = ResourceIds.Id.following_text;
      TextView followingText = ViewBindings.findChildViewById(rootView, id);
      if (followingText == null) {
        break missingId;
      }

      id = ResourceIds.Id.history_next;
      LinearLayoutCompat historyNext = ViewBindings.findChildViewById(rootView, id);
      if (historyNext == null) {
        break missingId;
      }

      id = ResourceIds.Id.history_previous;
      LinearLayoutCompat historyPrevious = ViewBindings.findChildViewById(rootView, id);
      if (historyPrevious == null) {
        break missingId;
      }

      id = ResourceIds.Id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.Id.keyboard_bg;
      ImageView keyboardBg = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBg == null) {
        break missingId;
      }

      id = ResourceIds.Id.keyboard_input_bg;
      ImageView keyboardInputBg = ViewBindings.findChildViewById(rootView, id);
      if (keyboardInputBg == null) {
        break missingId;
      }

      // The cast of rootView happens only after all 48 children were found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not the missing-view error, and
      // only when every id is present.
      return new KeyboardBinding((ConstraintLayout) rootView, btn1, btn10, btn11, btn12, btn13,
          btn14, btn15, btn16, btn17, btn18, btn19, btn2, btn20, btn21, btn22, btn23, btn24, btn25,
          btn26, btn27, btn28, btn29, btn3, btn30, btn31, btn32, btn33, btn34, btn35, btn36, btn37,
          btn38, btn39, btn4, btn40, btn5, btn6, btn7, btn8, btn9, commandRc, exitZone,
          followingText, historyNext, historyPrevious, input, keyboardBg, keyboardInputBg);
    }
    // Reached only through a break; getResourceName turns the failing int id into its full
    // resource name, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null or a partly filled object, means every field of a
    // returned binding is non-null, matching the @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
