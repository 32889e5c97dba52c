/*
 * Collects the views of the main menu layout into one object with a typed, non-null field for
 * each, so callers reach a view without looking it up themselves. Callers either inflate the
 * layout through one of the inflate methods or pass an already inflated tree to bind. Both paths
 * end in bind, which finds every required descendant by id and only then calls the private
 * constructor. A single missing view stops the whole binding with an exception naming that id, so
 * any binding that exists holds every view. The root view is stored twice: privately for getRoot
 * and publicly as mainMenuLayout.
 */
package com.jalvolin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvolin.view.GradientTextView;

import app.resources.ResourceIds;

public final class MainMenuLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object as mainMenuLayout, since
   * bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final LinearLayout buttonsRow;

  @NonNull
  public final ImageView clientLogo;

  @NonNull
  public final LinearLayout clientVersionContainer;

  @NonNull
  public final TextView clientVersionText;

  @NonNull
  public final ConstraintLayout commandsBtn;

  @NonNull
  public final GradientTextView commandsBtnDesc;

  @NonNull
  public final ImageView commandsBtnIcon;

  @NonNull
  public final LinearLayout forumLinkContainer;

  @NonNull
  public final ConstraintLayout gameInfoContainer;

  @NonNull
  public final ImageView mainMenuBg;

  /**
   * Not found by id like the other fields: bind casts the root view itself into this field, so it
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout mainMenuLayout;

  @NonNull
  public final ConstraintLayout mapBtn;

  @NonNull
  public final GradientTextView mapBtnDesc;

  @NonNull
  public final ImageView mapBtnIcon;

  @NonNull
  public final ConstraintLayout playBtn;

  @NonNull
  public final GradientTextView playBtnDesc;

  @NonNull
  public final ImageView playBtnIcon;

  @NonNull
  public final TextView playerId;

  @NonNull
  public final LinearLayout playerIdContainer;

  @NonNull
  public final LinearLayout playerInfoContainer;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final ConstraintLayout reportBtn;

  @NonNull
  public final GradientTextView reportCmdDesc;

  @NonNull
  public final ImageView reportCmdIcon;

  @NonNull
  public final LinearLayout rulesLinkContainer;

  @NonNull
  public final ImageView serverIcon;

  @NonNull
  public final ImageView serverIconGlow;

  @NonNull
  public final GradientTextView serverName;

  @NonNull
  public final ConstraintLayout settingsBtn;

  @NonNull
  public final GradientTextView settingsBtnDesc;

  @NonNull
  public final ImageView settingsBtnIcon;

  @NonNull
  public final GradientTextView timer;

  @NonNull
  public final LinearLayout timerContainer;

  private MainMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsContainer, @NonNull LinearLayout buttonsRow,
      @NonNull ImageView clientLogo, @NonNull LinearLayout clientVersionContainer,
      @NonNull TextView clientVersionText, @NonNull ConstraintLayout commandsBtn,
      @NonNull GradientTextView commandsBtnDesc, @NonNull ImageView commandsBtnIcon,
      @NonNull LinearLayout forumLinkContainer, @NonNull ConstraintLayout gameInfoContainer,
      @NonNull ImageView mainMenuBg, @NonNull ConstraintLayout mainMenuLayout,
      @NonNull ConstraintLayout mapBtn, @NonNull GradientTextView mapBtnDesc,
      @NonNull ImageView mapBtnIcon, @NonNull ConstraintLayout playBtn,
      @NonNull GradientTextView playBtnDesc, @NonNull ImageView playBtnIcon,
      @NonNull TextView playerId, @NonNull LinearLayout playerIdContainer,
      @NonNull LinearLayout playerInfoContainer, @NonNull TextView playerName,
      @NonNull ConstraintLayout reportBtn, @NonNull GradientTextView reportCmdDesc,
      @NonNull ImageView reportCmdIcon, @NonNull LinearLayout rulesLinkContainer,
      @NonNull ImageView serverIcon, @NonNull ImageView serverIconGlow,
      @NonNull GradientTextView serverName, @NonNull ConstraintLayout settingsBtn,
      @NonNull GradientTextView settingsBtnDesc, @NonNull ImageView settingsBtnIcon,
      @NonNull GradientTextView timer, @NonNull LinearLayout timerContainer) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.buttonsRow = buttonsRow;
    this.clientLogo = clientLogo;
    this.clientVersionContainer = clientVersionContainer;
    this.clientVersionText = clientVersionText;
    this.commandsBtn = commandsBtn;
    this.commandsBtnDesc = commandsBtnDesc;
    this.commandsBtnIcon = commandsBtnIcon;
    this.forumLinkContainer = forumLinkContainer;
    this.gameInfoContainer = gameInfoContainer;
    this.mainMenuBg = mainMenuBg;
    this.mainMenuLayout = mainMenuLayout;
    this.mapBtn = mapBtn;
    this.mapBtnDesc = mapBtnDesc;
    this.mapBtnIcon = mapBtnIcon;
    this.playBtn = playBtn;
    this.playBtnDesc = playBtnDesc;
    this.playBtnIcon = playBtnIcon;
    this.playerId = playerId;
    this.playerIdContainer = playerIdContainer;
    this.playerInfoContainer = playerInfoContainer;
    this.playerName = playerName;
    this.reportBtn = reportBtn;
    this.reportCmdDesc = reportCmdDesc;
    this.reportCmdIcon = reportCmdIcon;
    this.rulesLinkContainer = rulesLinkContainer;
    this.serverIcon = serverIcon;
    this.serverIconGlow = serverIconGlow;
    this.serverName = serverName;
    this.settingsBtn = settingsBtn;
    this.settingsBtnDesc = settingsBtnDesc;
    this.settingsBtnIcon = settingsBtnIcon;
    this.timer = timer;
    this.timerContainer = timerContainer;
  }

  /**
   * Returns the root of the inflated or bound tree, the view a caller adds to a window or
   * container; it is typed as ConstraintLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container and the caller must place getRoot() itself.
   */
  @NonNull
  public static MainMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, and binds its views; when attachToParent is true,
   * parent must be non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static MainMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root that suit
    // that container; attaching is always left false here and done by hand below, which keeps the
    // returned view the layout root rather than the parent.
    View root = inflater.inflate(ResourceIds.Layout.main_menu_layout, parent, false);
    // Attaches only on request; with attachToParent false the root stays detached and the caller
    // adds it later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required descendant of rootView in a fixed order and builds the binding only if
   * all are present. rootView must be a ConstraintLayout, since it is cast to that type for both
   * the root and mainMenuLayout. Throws NullPointerException naming the first id with no matching
   * view; a tree lacking both client_logo and player_name reports client_logo, because that lookup
   * comes first.
   */
  @NonNull
  public static MainMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Each step writes id before its lookup, so a break leaves id set to the view that was not
      // found; these assignments also keep id definitely assigned for the code after the block.
      id = ResourceIds.Id.buttons_container;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none matches, which the check below turns into a break.
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.buttons_row;
      LinearLayout buttonsRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRow == null) {
        break missingId;
      }

      id = ResourceIds.Id.client_logo;
      ImageView clientLogo = ViewBindings.findChildViewById(rootView, id);
      if (clientLogo == null) {
        break missingId;
      }

      id = ResourceIds.Id.client_version_container;
      LinearLayout clientVersionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientVersionContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.client_version_text;
      TextView clientVersionText = ViewBindings.findChildViewById(rootView, id);
      if (clientVersionText == null) {
        break missingId;
      }

      id = ResourceIds.Id.commands_btn;
      ConstraintLayout commandsBtn = ViewBindings.findChildViewById(rootView, id);
      if (commandsBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.commands_btn_desc;
      GradientTextView commandsBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (commandsBtnDesc == null) {
        break missingId;
      }

      id = ResourceIds.Id.commands_btn_icon;
      ImageView commandsBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (commandsBtnIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.forum_link_container;
      LinearLayout forumLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (forumLinkContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.game_info_container;
      ConstraintLayout gameInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.main_menu_bg;
      ImageView mainMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuBg == null) {
        break missingId;
      }

      // The root itself serves as mainMenuLayout, with no lookup and no null check, so id still
      // holds main_menu_bg here; a root of another type throws ClassCastException at this cast,
      // but only after every earlier lookup has succeeded.
      ConstraintLayout mainMenuLayout = (ConstraintLayout) rootView;

      // The lookups resume after the cast, and their order decides which id is reported when more
      // than one view is missing.
      id = ResourceIds.Id.map_btn;
      ConstraintLayout mapBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.map_btn_desc;
      GradientTextView mapBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (mapBtnDesc == null) {
        break missingId;
      }

      id = ResourceIds.Id.map_btn_icon;
      ImageView mapBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapBtnIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.play_btn;
      ConstraintLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.play_btn_desc;
      GradientTextView playBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (playBtnDesc == null) {
        break missingId;
      }

      id = ResourceIds.Id.play_btn_icon;
      ImageView playBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (playBtnIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.player_id;
      TextView playerId = ViewBindings.findChildViewById(rootView, id);
      if (playerId == null) {
        break missingId;
      }

      id = ResourceIds.Id.player_id_container;
      LinearLayout playerIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerIdContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.player_info_container;
      LinearLayout playerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = ResourceIds.Id.report_btn;
      ConstraintLayout reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.report_cmd_desc;
      GradientTextView reportCmdDesc = ViewBindings.findChildViewById(rootView, id);
      if (reportCmdDesc == null) {
        break missingId;
      }

      id = ResourceIds.Id.report_cmd_icon;
      ImageView reportCmdIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportCmdIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.rules_link_container;
      LinearLayout rulesLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (rulesLinkContainer == null) {
        break missingId;
      }

      id = ResourceIds.Id.server_icon;
      ImageView serverIcon = ViewBindings.findChildViewById(rootView, id);
      if (serverIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.server_icon_glow;
      ImageView serverIconGlow = ViewBindings.findChildViewById(rootView, id);
      if (serverIconGlow == null) {
        break missingId;
      }

      id = ResourceIds.Id.server_name;
      GradientTextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_btn;
      ConstraintLayout settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_btn_desc;
      GradientTextView settingsBtnDesc = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnDesc == null) {
        break missingId;
      }

      id = ResourceIds.Id.settings_btn_icon;
      ImageView settingsBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnIcon == null) {
        break missingId;
      }

      id = ResourceIds.Id.timer;
      GradientTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = ResourceIds.Id.timer_container;
      LinearLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the private
      // field, so rootView and mainMenuLayout refer to the same object.
      return new MainMenuLayoutBinding((ConstraintLayout) rootView, buttonsContainer, buttonsRow,
          clientLogo, clientVersionContainer, clientVersionText, commandsBtn, commandsBtnDesc,
          commandsBtnIcon, forumLinkContainer, gameInfoContainer, mainMenuBg, mainMenuLayout,
          mapBtn, mapBtnDesc, mapBtnIcon, playBtn, playBtnDesc, playBtnIcon, playerId,
          playerIdContainer, playerInfoContainer, playerName, reportBtn, reportCmdDesc,
          reportCmdIcon, rulesLinkContainer, serverIcon, serverIconGlow, serverName, settingsBtn,
          settingsBtnDesc, settingsBtnIcon, timer, timerContainer);
    }
    // Reached only through a break, so id names the missing view; getResourceName turns it into
    // the full resource name, in the package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of returning a binding with a null field, so a mismatch between
    // the layout and these fields shows up on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
