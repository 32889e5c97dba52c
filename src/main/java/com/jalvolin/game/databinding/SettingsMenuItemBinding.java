/*
 * Binds the settings_menu_item layout, a ConstraintLayout root holding a title TextView, a
 * SeekBar, a progress TextView, an arrow image, four checkbox images with four labels, and four
 * Guidelines, all exposed as final fields. inflate creates the view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * every lookup succeeds. The first missing id stops the lookups and is reported by resource name
 * in a NullPointerException, so every looked-up field of a returned binding is non-null.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class SettingsMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline checkboxEnd2VLine;

  @NonNull
  public final Guideline checkboxEndVLine;

  @NonNull
  public final Guideline checkboxMiddleVLine;

  @NonNull
  public final ImageView settingsMenuArrow;

  @NonNull
  public final ImageView settingsMenuCheckboxFirst;

  @NonNull
  public final ImageView settingsMenuCheckboxFour;

  @NonNull
  public final ImageView settingsMenuCheckboxSecond;

  @NonNull
  public final ImageView settingsMenuCheckboxThird;

  /**
   * Same object as rootView. bind fills it by casting the root, because the child search only
   * looks below the root.
   */
  @NonNull
  public final ConstraintLayout settingsMenuItem;

  @NonNull
  public final TextView settingsMenuLabelFirst;

  @NonNull
  public final TextView settingsMenuLabelFour;

  @NonNull
  public final TextView settingsMenuLabelSecond;

  @NonNull
  public final TextView settingsMenuLabelThird;

  @NonNull
  public final TextView settingsMenuProgress;

  @NonNull
  public final SeekBar settingsMenuSeekBar;

  @NonNull
  public final TextView settingsMenuTitle;

  @NonNull
  public final Guideline startVLine;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so the constructor
   * stores its arguments without checking them.
   */
  private SettingsMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline checkboxEnd2VLine, @NonNull Guideline checkboxEndVLine,
      @NonNull Guideline checkboxMiddleVLine, @NonNull ImageView settingsMenuArrow,
      @NonNull ImageView settingsMenuCheckboxFirst, @NonNull ImageView settingsMenuCheckboxFour,
      @NonNull ImageView settingsMenuCheckboxSecond, @NonNull ImageView settingsMenuCheckboxThird,
      @NonNull ConstraintLayout settingsMenuItem, @NonNull TextView settingsMenuLabelFirst,
      @NonNull TextView settingsMenuLabelFour, @NonNull TextView settingsMenuLabelSecond,
      @NonNull TextView settingsMenuLabelThird, @NonNull TextView settingsMenuProgress,
      @NonNull SeekBar settingsMenuSeekBar, @NonNull TextView settingsMenuTitle,
      @NonNull Guideline startVLine) {
    this.rootView = rootView;
    this.checkboxEnd2VLine = checkboxEnd2VLine;
    this.checkboxEndVLine = checkboxEndVLine;
    this.checkboxMiddleVLine = checkboxMiddleVLine;
    this.settingsMenuArrow = settingsMenuArrow;
    this.settingsMenuCheckboxFirst = settingsMenuCheckboxFirst;
    this.settingsMenuCheckboxFour = settingsMenuCheckboxFour;
    this.settingsMenuCheckboxSecond = settingsMenuCheckboxSecond;
    this.settingsMenuCheckboxThird = settingsMenuCheckboxThird;
    this.settingsMenuItem = settingsMenuItem;
    this.settingsMenuLabelFirst = settingsMenuLabelFirst;
    this.settingsMenuLabelFour = settingsMenuLabelFour;
    this.settingsMenuLabelSecond = settingsMenuLabelSecond;
    this.settingsMenuLabelThird = settingsMenuLabelThird;
    this.settingsMenuProgress = settingsMenuProgress;
    this.settingsMenuSeekBar = settingsMenuSeekBar;
    this.settingsMenuTitle = settingsMenuTitle;
    this.startVLine = startVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Attaching, if
    // requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds.Layout.settings_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means a freshly inflated view gets the same missing-view check as an
    // existing view passed in directly.
    return bind(root);
  }

  @NonNull
  public static SettingsMenuItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message below reads.
    int id;
    // Each step stores its id first, searches, and breaks out of this block on null. Reaching the
    // return means every view was found.
    missingId: {
      // Lookup order decides which id is reported when several are missing: only the first failing
      // one in this sequence appears in the message.
      id = ResourceIds.Id.checkbox_end2_v_line;
      // A view that exists with this id but has another type fails at the cast with
      // ClassCastException, not with the missing-view error.
      Guideline checkboxEnd2VLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (checkboxEnd2VLine == null) {
        break missingId;
      }

      id = ResourceIds.Id.checkbox_end_v_line;
      Guideline checkboxEndVLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (checkboxEndVLine == null) {
        break missingId;
      }

      id = ResourceIds.Id.checkbox_middle_v_line;
      Guideline checkboxMiddleVLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (checkboxMiddleVLine == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_menu_arrow;
      ImageView settingsMenuArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuArrow == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_menu_checkbox_first;
      ImageView settingsMenuCheckboxFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuCheckboxFirst == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_menu_checkbox_four;
      ImageView settingsMenuCheckboxFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuCheckboxFour == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_menu_checkbox_second;
      ImageView settingsMenuCheckboxSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuCheckboxSecond == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_menu_checkbox_third;
      ImageView settingsMenuCheckboxThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuCheckboxThird == null) {
        break missingId;
      }

      // The root is not looked up and cannot be missing. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout settingsMenuItem = (ConstraintLayout) rootView;

      // For example, if settings_menu_label_first is absent, the eight lookups above succeed, id
      // is set to its value here, the search returns null, and the break jumps to the message
      // carrying this id.
      id = ResourceIds.Id.settings_menu_label_first;
      TextView settingsMenuLabelFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuLabelFirst == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_menu_label_four;
      TextView settingsMenuLabelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuLabelFour == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_menu_label_second;
      TextView settingsMenuLabelSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuLabelSecond == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_menu_label_third;
      TextView settingsMenuLabelThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuLabelThird == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_menu_progress;
      TextView settingsMenuProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuProgress == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_menu_seek_bar;
      SeekBar settingsMenuSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuSeekBar == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_menu_title;
      TextView settingsMenuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuTitle == null) {
        break missingId;
      }

      id = ResourceIds.Id.start_v_line;
      Guideline startVLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startVLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot() and once as settingsMenuItem.
      return new SettingsMenuItemBinding((ConstraintLayout) rootView, checkboxEnd2VLine,
          checkboxEndVLine, checkboxMiddleVLine, settingsMenuArrow, settingsMenuCheckboxFirst,
          settingsMenuCheckboxFour, settingsMenuCheckboxSecond, settingsMenuCheckboxThird,
          settingsMenuItem, settingsMenuLabelFirst, settingsMenuLabelFour, settingsMenuLabelSecond,
          settingsMenuLabelThird, settingsMenuProgress, settingsMenuSeekBar, settingsMenuTitle,
          startVLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
