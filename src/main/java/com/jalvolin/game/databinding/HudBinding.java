/*
 * Wraps the view tree of the HUD layout so callers reach each required widget through a typed
 * final field instead of repeated id lookups. Objects are built along one path: inflate loads the
 * layout resource, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * each required child by id and casts it to its declared widget type. Only when every lookup
 * succeeds does it call the private constructor, which stores the references. A binding keeps no
 * state beyond these view references, and if any required child is absent bind throws instead of
 * returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvolin.view.CustomEditText;
import com.jalvolin.view.PercentRecyclerView;

import app.resources.ResourceIds;

/**
 * Implements ViewBinding so that framework and library code can get the top view through getRoot.
 * Instances come only from the static inflate and bind factories, because the constructor is
 * private.
 */
public final class HudBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. It is the same object as the public hud
   * field, since bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraBtn;

  @NonNull
  public final ConstraintLayout chatContainer;

  /**
   * Declared with a project widget type, so the view at this id in the layout must be a
   * CustomEditText or a subclass of it. Any other class makes the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  public final CustomEditText chatCustomInput;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final RecyclerView chatMessages;

  @NonNull
  public final Button chatTypeBtn;

  @NonNull
  public final PercentRecyclerView chatTypes;

  /**
   * Guideline views only position sibling views inside a ConstraintLayout. They are still bound
   * like any other child and must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline chatVerticalLine;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ConstraintLayout gameLogo;

  @NonNull
  public final LinearLayout gpsContainer;

  @NonNull
  public final ImageView gpsIndicator;

  @NonNull
  public final TextView gpsMetersLeft;

  @NonNull
  public final ConstraintLayout hideChatBtn;

  @NonNull
  public final ImageButton historyNext;

  @NonNull
  public final ImageButton historyPrevious;

  /**
   * Same ConstraintLayout instance as rootView, exposed publicly under the layout's own name. bind
   * takes it straight from its root argument rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout hud;

  @NonNull
  public final ConstraintLayout hudTimerContainer;

  @NonNull
  public final TextView idAndNick;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final ImageView jobInfoIc;

  @NonNull
  public final ImageView jobInfoImageView46;

  @NonNull
  public final ImageView jobInfoImageView48;

  @NonNull
  public final TextView jobInfoMoneyValue;

  @NonNull
  public final TextView jobInfoName;

  @NonNull
  public final TextView jobInfoProgressValue;

  @NonNull
  public final TextView jobInfoTextView40;

  @NonNull
  public final TextView jobInfoTextView48;

  @NonNull
  public final ConstraintLayout jobLayout;

  @NonNull
  public final ConstraintLayout menuBtn;

  @NonNull
  public final ConstraintLayout moneyContainer;

  @NonNull
  public final TextView moneyCount;

  @NonNull
  public final TextView moneyCountIcon;

  @NonNull
  public final ImageView moneyPlusBg;

  @NonNull
  public final ConstraintLayout moneyPlusContainer;

  @NonNull
  public final TextView moneyPlusCount;

  @NonNull
  public final TextView moneyPlusIcon;

  /**
   * Lottie animation view. Like every other field it holds only the reference, and this class
   * never loads, starts or stops an animation.
   */
  @NonNull
  public final LottieAnimationView radarArmorProgress;

  @NonNull
  public final ImageView radarCartridgesBg;

  @NonNull
  public final TextView radarCartridgesCount;

  @NonNull
  public final ImageView radarCartridgesIc;

  @NonNull
  public final ImageView radarDisk;

  @NonNull
  public final LottieAnimationView radarHpProgress;

  @NonNull
  public final ImageView radarWeapon;

  @NonNull
  public final ImageView radarWeaponShadow;

  @NonNull
  public final ImageButton sendMessageButton;

  @NonNull
  public final ImageView serverLogo;

  @NonNull
  public final ConstraintLayout shopBtn;

  /**
   * The six star images each have their own id and lookup. Adding or removing a star means
   * changing the field, the constructor parameter, the assignment and the lookup in bind together.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final ImageView star6;

  @NonNull
  public final ConstraintLayout starsContainer;

  @NonNull
  public final Guideline startHudHLine;

  @NonNull
  public final Guideline startHudVLine;

  /**
   * Takes every view in the same order as the fields it assigns, and bind passes them by position.
   * Many neighbouring parameters share a type (ImageView, TextView, ConstraintLayout), so swapping
   * two arguments still compiles but binds the wrong widgets. The constructor relies on bind
   * having already checked each argument for null.
   */
  private HudBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cameraBtn,
      @NonNull ConstraintLayout chatContainer, @NonNull CustomEditText chatCustomInput,
      @NonNull EditText chatInput, @NonNull RecyclerView chatMessages,
      @NonNull Button chatTypeBtn, @NonNull PercentRecyclerView chatTypes,
      @NonNull Guideline chatVerticalLine, @NonNull ImageView clockIcon,
      @NonNull TextView dateTime, @NonNull ConstraintLayout gameLogo,
      @NonNull LinearLayout gpsContainer, @NonNull ImageView gpsIndicator,
      @NonNull TextView gpsMetersLeft, @NonNull ConstraintLayout hideChatBtn,
      @NonNull ImageButton historyNext, @NonNull ImageButton historyPrevious,
      @NonNull ConstraintLayout hud, @NonNull ConstraintLayout hudTimerContainer,
      @NonNull TextView idAndNick, @NonNull ConstraintLayout inputContainer,
      @NonNull ImageView jobInfoIc, @NonNull ImageView jobInfoImageView46,
      @NonNull ImageView jobInfoImageView48, @NonNull TextView jobInfoMoneyValue,
      @NonNull TextView jobInfoName, @NonNull TextView jobInfoProgressValue,
      @NonNull TextView jobInfoTextView40, @NonNull TextView jobInfoTextView48,
      @NonNull ConstraintLayout jobLayout, @NonNull ConstraintLayout menuBtn,
      @NonNull ConstraintLayout moneyContainer, @NonNull TextView moneyCount,
      @NonNull TextView moneyCountIcon, @NonNull ImageView moneyPlusBg,
      @NonNull ConstraintLayout moneyPlusContainer, @NonNull TextView moneyPlusCount,
      @NonNull TextView moneyPlusIcon, @NonNull LottieAnimationView radarArmorProgress,
      @NonNull ImageView radarCartridgesBg, @NonNull TextView radarCartridgesCount,
      @NonNull ImageView radarCartridgesIc, @NonNull ImageView radarDisk,
      @NonNull LottieAnimationView radarHpProgress, @NonNull ImageView radarWeapon,
      @NonNull ImageView radarWeaponShadow, @NonNull ImageButton sendMessageButton,
      @NonNull ImageView serverLogo, @NonNull ConstraintLayout shopBtn, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull ImageView star6,
      @NonNull ConstraintLayout starsContainer, @NonNull Guideline startHudHLine,
      @NonNull Guideline startHudVLine) {
    // Plain assignments with no validation. The fields are final, so each reference stays fixed
    // for the lifetime of the binding.
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.chatContainer = chatContainer;
    this.chatCustomInput = chatCustomInput;
    this.chatInput = chatInput;
    this.chatMessages = chatMessages;
    this.chatTypeBtn = chatTypeBtn;
    this.chatTypes = chatTypes;
    this.chatVerticalLine = chatVerticalLine;
    this.clockIcon = clockIcon;
    this.dateTime = dateTime;
    this.gameLogo = gameLogo;
    this.gpsContainer = gpsContainer;
    this.gpsIndicator = gpsIndicator;
    this.gpsMetersLeft = gpsMetersLeft;
    this.hideChatBtn = hideChatBtn;
    this.historyNext = historyNext;
    this.historyPrevious = historyPrevious;
    this.hud = hud;
    this.hudTimerContainer = hudTimerContainer;
    this.idAndNick = idAndNick;
    this.inputContainer = inputContainer;
    this.jobInfoIc = jobInfoIc;
    this.jobInfoImageView46 = jobInfoImageView46;
    this.jobInfoImageView48 = jobInfoImageView48;
    this.jobInfoMoneyValue = jobInfoMoneyValue;
    this.jobInfoName = jobInfoName;
    this.jobInfoProgressValue = jobInfoProgressValue;
    this.jobInfoTextView40 = jobInfoTextView40;
    this.jobInfoTextView48 = jobInfoTextView48;
    this.jobLayout = jobLayout;
    this.menuBtn = menuBtn;
    this.moneyContainer = moneyContainer;
    this.moneyCount = moneyCount;
    this.moneyCountIcon = moneyCountIcon;
    this.moneyPlusBg = moneyPlusBg;
    this.moneyPlusContainer = moneyPlusContainer;
    this.moneyPlusCount = moneyPlusCount;
    this.moneyPlusIcon = moneyPlusIcon;
    this.radarArmorProgress = radarArmorProgress;
    this.radarCartridgesBg = radarCartridgesBg;
    this.radarCartridgesCount = radarCartridgesCount;
    this.radarCartridgesIc = radarCartridgesIc;
    this.radarDisk = radarDisk;
    this.radarHpProgress = radarHpProgress;
    this.radarWeapon = radarWeapon;
    this.radarWeaponShadow = radarWeaponShadow;
    this.sendMessageButton = sendMessageButton;
    this.serverLogo = serverLogo;
    this.shopBtn = shopBtn;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.star6 = star6;
    this.starsContainer = starsContainer;
    this.startHudHLine = startHudHLine;
    this.startHudVLine = startHudVLine;
  }

  /**
   * Returns the stored root with its narrower ConstraintLayout type, which a covariant override
   * allows while still meeting the View-returning contract of ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout is inflated without a parent's layout params and left
   * detached, so the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static HudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the parent is then
   * dereferenced to add the view.
   */
  @NonNull
  public static HudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view and returning the parent instead.
    // The result is therefore the layout's own top view, which bind later casts to
    // ConstraintLayout, while a non-null parent still supplies layout params.
    View root = inflater.inflate(ResourceIds.Layout.hud, parent, false);
    // Attachment is done by hand after inflation so the value handed to bind is always the
    // inflated view. Because this runs before bind, a layout that lacks a required child is
    // already added to the parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that must be a ConstraintLayout containing every required child. Instead of
   * returning null it throws: NullPointerException naming the first absent id, or
   * ClassCastException when a view has the wrong type.
   */
  @NonNull
  public static HudBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that
    // after a break it still names the id that failed.
    int id;
    // Labeled block used as an early exit. Each lookup that returns null breaks out to the error
    // path below and skips the constructor call, so the return inside the block is reached only
    // when all lookups succeed.
    missingId: {
      // Each step stores the id first and then searches below rootView for it. The order of steps
      // decides which id is reported when several are absent: if both chat_input and star_6 are
      // missing, the error names chat_input because it is checked earlier.
      id = ResourceIds.Id.camera_btn;
      ConstraintLayout cameraBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.chat_container;
      ConstraintLayout chatContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.chat_custom_input;
      CustomEditText chatCustomInput = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (chatCustomInput == null) {
        break missingId;
      }

      id = ResourceIds.Id.chat_input;
      EditText chatInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = ResourceIds.Id.chat_messages;
      RecyclerView chatMessages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessages == null) {
        break missingId;
      }

      id = ResourceIds.Id.chat_type_btn;
      Button chatTypeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (chatTypeBtn == null) {
        break missingId;
      }

      // The result is cast to PercentRecyclerView before the null check. A view of another class
      // at this id therefore fails with ClassCastException rather than with the missing-id error,
      // while a null result casts without error and reaches the check.
      id = ResourceIds.Id.chat_types;
      PercentRecyclerView chatTypes = (PercentRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chatTypes == null) {
        break missingId;
      }

      id = ResourceIds.Id.chat_vertical_line;
      Guideline chatVerticalLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (chatVerticalLine == null) {
        break missingId;
      }

      id = ResourceIds.Id.clock_icon;
      ImageView clockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.date_time;
      TextView dateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = ResourceIds.Id.gameLogo;
      ConstraintLayout gameLogo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameLogo == null) {
        break missingId;
      }

      id = ResourceIds.Id.gps_container;
      LinearLayout gpsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gpsContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.gpsIndicator;
      ImageView gpsIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gpsIndicator == null) {
        break missingId;
      }

      id = ResourceIds.Id.gps_meters_left;
      TextView gpsMetersLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gpsMetersLeft == null) {
        break missingId;
      }

      id = ResourceIds.Id.hide_chat_btn;
      ConstraintLayout hideChatBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hideChatBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.history_next;
      ImageButton historyNext = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (historyNext == null) {
        break missingId;
      }

      id = ResourceIds.Id.history_previous;
      ImageButton historyPrevious = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (historyPrevious == null) {
        break missingId;
      }

      // The root itself becomes the hud field, with no id lookup because it is the view that was
      // passed in. This cast throws ClassCastException if rootView is not a ConstraintLayout, but
      // only after the seventeen lookups above have all succeeded.
      ConstraintLayout hud = (ConstraintLayout) rootView;

      id = ResourceIds.Id.hud_timer_container;
      ConstraintLayout hudTimerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hudTimerContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.id_and_nick;
      TextView idAndNick = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idAndNick == null) {
        break missingId;
      }

      id = ResourceIds.Id.input_container;
      ConstraintLayout inputContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.jobInfoIc;
      ImageView jobInfoIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jobInfoIc == null) {
        break missingId;
      }

      id = ResourceIds.Id.jobInfoImageView46;
      ImageView jobInfoImageView46 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jobInfoImageView46 == null) {
        break missingId;
      }

      id = ResourceIds.Id.jobInfoImageView48;
      ImageView jobInfoImageView48 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jobInfoImageView48 == null) {
        break missingId;
      }

      id = ResourceIds.Id.jobInfoMoneyValue;
      TextView jobInfoMoneyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jobInfoMoneyValue == null) {
        break missingId;
      }

      id = ResourceIds.Id.jobInfoName;
      TextView jobInfoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jobInfoName == null) {
        break missingId;
      }

      id = ResourceIds.Id.jobInfoProgressValue;
      TextView jobInfoProgressValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jobInfoProgressValue == null) {
        break missingId;
      }

      id = ResourceIds.Id.jobInfoTextView40;
      TextView jobInfoTextView40 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jobInfoTextView40 == null) {
        break missingId;
      }

      id = ResourceIds.Id.jobInfoTextView48;
      TextView jobInfoTextView48 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jobInfoTextView48 == null) {
        break missingId;
      }

      id = ResourceIds.Id.jobLayout;
      ConstraintLayout jobLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (jobLayout == null) {
        break missingId;
      }

      id = ResourceIds.Id.menu_btn;
      ConstraintLayout menuBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.money_container;
      ConstraintLayout moneyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (moneyContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.money_count;
      TextView moneyCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyCount == null) {
        break missingId;
      }

      id = ResourceIds.Id.money_count_icon;
      TextView moneyCountIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyCountIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.money_plus_bg;
      ImageView moneyPlusBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moneyPlusBg == null) {
        break missingId;
      }

      id = ResourceIds.Id.money_plus_container;
      ConstraintLayout moneyPlusContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (moneyPlusContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.money_plus_count;
      TextView moneyPlusCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyPlusCount == null) {
        break missingId;
      }

      id = ResourceIds.Id.money_plus_icon;
      TextView moneyPlusIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyPlusIcon == null) {
        break missingId;
      }

      // Declared as LottieAnimationView, so this id must refer to a Lottie view or the cast
      // throws.
      id = ResourceIds.Id.radarArmorProgress;
      LottieAnimationView radarArmorProgress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (radarArmorProgress == null) {
        break missingId;
      }

      id = ResourceIds.Id.radarCartridgesBg;
      ImageView radarCartridgesBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (radarCartridgesBg == null) {
        break missingId;
      }

      id = ResourceIds.Id.radarCartridgesCount;
      TextView radarCartridgesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (radarCartridgesCount == null) {
        break missingId;
      }

      id = ResourceIds.Id.radarCartridgesIc;
      ImageView radarCartridgesIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (radarCartridgesIc == null) {
        break missingId;
      }

      id = ResourceIds.Id.radar_disk;
      ImageView radarDisk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (radarDisk == null) {
        break missingId;
      }

      id = ResourceIds.Id.radarHpProgress;
      LottieAnimationView radarHpProgress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (radarHpProgress == null) {
        break missingId;
      }

      id = ResourceIds.Id.radarWeapon;
      ImageView radarWeapon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (radarWeapon == null) {
        break missingId;
      }

      id = ResourceIds.Id.radarWeaponShadow;
      ImageView radarWeaponShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (radarWeaponShadow == null) {
        break missingId;
      }

      id = ResourceIds.Id.send_message_button;
      ImageButton sendMessageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = ResourceIds.Id.server_logo;
      ImageView serverLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (serverLogo == null) {
        break missingId;
      }

      id = ResourceIds.Id.shop_btn;
      ConstraintLayout shopBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shopBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.star_1;
      ImageView star1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = ResourceIds.Id.star_2;
      ImageView star2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = ResourceIds.Id.star_3;
      ImageView star3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = ResourceIds.Id.star_4;
      ImageView star4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = ResourceIds.Id.star_5;
      ImageView star5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = ResourceIds.Id.star_6;
      ImageView star6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star6 == null) {
        break missingId;
      }

      id = ResourceIds.Id.stars_container;
      ConstraintLayout starsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (starsContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.start_hud_h_line;
      Guideline startHudHLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startHudHLine == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every local handed to the constructor is known to be
      // non-null.
      id = ResourceIds.Id.start_hud_v_line;
      Guideline startHudVLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startHudVLine == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is cast again for the private root
      // field, and it is the same object already passed as hud.
      return new HudBinding((ConstraintLayout) rootView, cameraBtn, chatContainer,
          chatCustomInput, chatInput, chatMessages, chatTypeBtn, chatTypes, chatVerticalLine,
          clockIcon, dateTime, gameLogo, gpsContainer, gpsIndicator, gpsMetersLeft, hideChatBtn,
          historyNext, historyPrevious, hud, hudTimerContainer, idAndNick, inputContainer,
          jobInfoIc, jobInfoImageView46, jobInfoImageView48, jobInfoMoneyValue, jobInfoName,
          jobInfoProgressValue, jobInfoTextView40, jobInfoTextView48, jobLayout, menuBtn,
          moneyContainer, moneyCount, moneyCountIcon, moneyPlusBg, moneyPlusContainer,
          moneyPlusCount, moneyPlusIcon, radarArmorProgress, radarCartridgesBg, radarCartridgesCount,
          radarCartridgesIc, radarDisk, radarHpProgress, radarWeapon, radarWeaponShadow,
          sendMessageButton, serverLogo, shopBtn, star1, star2, star3, star4, star5, star6,
          starsContainer, startHudHLine, startHudVLine);
    }
    // Reached only through a break, with id still holding the value from the failed lookup.
    // getResourceName turns that integer into the resource's full name, so the message points at
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object is built, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
