/*
 * Drives the in-game heads-up display: radar, health and armor bars, money popup, wanted stars,
 * weapon and ammo readout, GPS distance, job panel, and chat with its input modes. Server messages
 * arrive through receiveData as a type id plus a string, are looked up in RESPONSE_MAP and passed
 * to a handler, while updateAmmo, updateBars and addChatMessage are called directly and move their
 * work onto the UI thread. Native functions receive the radar bounds, green-zone state, weapon
 * changes and outgoing chat text. The HUD is hidden whenever a screen checked by
 * isSomethingInterfere is up, and toggleAll and the visibility cache work together to restore what
 * was shown before. One main-thread handler carries both the ten-second auto-hide of the chat
 * input and the two-second hide of the money popup.
 */
package com.jalvolin.game.gui.hud

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.RecyclerView
import app.anim.ClickHelper
import app.anim.TextCounter
import app.anim.parseJson
import chat.ChatType
import com.jalvolin.game.core.GameMarker
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.HudBinding
import com.jalvolin.game.gui.mainMenu.utils.SettingMenuUtil
import com.jalvolin.game.utils.GameElementsUtils
import com.jalvolin.game.utils.GtaCordsData
import com.jalvolin.game.utils.convertCordsToGta
import app.hud.ChatMessageAdapter
import app.hud.ChatTypeAdapter
import hud.HudMessage
import app.hud.JobInfo
import app.hud.MessageInfo
import app.keyboard.model.ChatHistoryStore
import app.resources.ResourceIds
import app.settings.GameSetting
import app.settings.SettingCategory
import app.settings.WidgetId
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class Hud(
    activity: Activity,
    uiElementID: UiElementId
) : UiElement<HudBinding>(
    activity,
    HudBinding::class,
    uiElementID
), GameMarker {
    companion object {
        private const val TAG: String = "Hud"
        /**
         * Built on first use by indexing every HudMessage entry by its id, so receiveData can turn
         * the integer type it receives into an entry. If two entries shared an id, the later one
         * would win.
         */
        val RESPONSE_MAP: Map<Int, HudMessage> by lazy {
            val map = HashMap<Int, HudMessage>()
            for (message in HudMessage.entries) {
                map[message.id] = message
            }
            map
        }
        /**
         * Chat channels offered in the type picker; the second value is the command that
         * sendMessage puts in front of the text, and an empty command sends the text as typed.
         */
        val chats = listOf(
            ChatType("РП", ""),
            ChatType("НРП", "/n"),
            ChatType("Фракция", "/r"),
            ChatType("Семья", "/fam"),
            ChatType("Вип-чат", "/vc"),
            ChatType("Действие", "/me"),
            ChatType("Событие", "/do"),
            ChatType("Попытка", "/try"),
            ChatType("Крик", "/s"),
            ChatType("Мегафон", "/m")
        )
        /**
         * Hands finished chat text to native code; both input modes end up here.
         */
        @JvmStatic private external fun sendChatMessage(message: String)
    }

    /**
     * Game control widgets that setWidgetsVisible shows or hides together with the HUD.
     */
    private val widgets = listOf(
        WidgetId.WIDGET_RADAR,
        WidgetId.WIDGET_BUTTON_SPRINT,
        WidgetId.WIDGET_ENTER_TARGETING,
        WidgetId.WIDGET_ENTER_CAR,
        WidgetId.WIDGET_PHONE,
        WidgetId.WIDGET_ACCELERATE,
        WidgetId.WIDGET_BRAKE,
        WidgetId.WIDGET_HANDBRAKE,
        WidgetId.WIDGET_HORN,
        WidgetId.WIDGET_ENTER_CAR,
        WidgetId.WIDGET_ATTACK,
    )

    /**
     * Full-size overlay view added to the root in init.
     */
    val drawPool: DrawPool

    private lateinit var keyboardRunnable: Runnable
    /**
     * Holds the money value currently displayed, which updateMoney compares against to work out
     * the popup difference.
     */
    private val animatedMoneyText = TextCounter(binding.moneyCount)
    /**
     * ammo, ammoClip and weaponId keep the last updateAmmo values so setGreenZone can redraw the
     * ammo readout on leaving the zone.
     */
    private var ammo = 0
    private var ammoClip = 0
    private var chatAdapter = ChatMessageAdapter()
    /**
     * isScrolling is set by the chat list scroll listener so that a touch ending a scroll does not
     * open the input.
     */
    private var isChatOpen = true
    private var isScrolling = false
    private var weaponId = 0
    private var currentChatType: ChatType? = null
    /**
     * -1 makes setKeyboardType read the keyboard mode from settings instead of using a given
     * value.
     */
    private var currentKeyboard = -1
    private var currentWeaponId = 0
    private var currentWantedLvl = 0
    private var currentArmor = 0
    private var greenZone = false
    /**
     * Main-looper handler, so the keyboard runnable and the money hide both run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while keyboardRunnable is posted, so startKeyboardTimer knows there is a pending check
     * to cancel first.
     */
    private var isHandlerRunning = false
    /**
     * Groups digits with a dot, so 1234567 is formatted as "1.234.567".
     */
    private val formatter = DecimalFormat(
        "###,###.###",
        DecimalFormatSymbols(Locale.getDefault()).apply {
            groupingSeparator = '.'
        }
    )
    /**
     * Delay in milliseconds before the chat input auto-hide check runs.
     */
    private val checkInterval: Long = 10000
    private val chatTypeAdapter = ChatTypeAdapter(chats)
    private var messageHistory = mutableListOf<String>()
    /**
     * Position in messageHistory shown in the input; -1 means no history entry is selected.
     */
    private var currentHistoryIndex = -1
    private var updateDateTimer: CountDownTimer? = null
    /**
     * Whether the HUD is currently shown by toggleAll; receiveData reads it to decide whether to
     * show the HUD again.
     */
    private var toggled = false
    private var chatHidden = false
    /**
     * Visibility each view had before a server hide, keyed by view; entries are removed when
     * restored.
     */
    private val visibilityStateCache = mutableMapOf<View, Int>()

    /**
     * The order matters: keyboardRunnable is a lateinit that startKeyboardTimer posts, so it has
     * to be created before setKeyboardType and the chat selection callback can start the timer.
     */
    init {
        setupBinding()
        setupTimers()
        initializeChat()
        setupButtons()
        initializeKeyboardRunnable()
        binding.chatTypes.adapter = chatTypeAdapter
        setKeyboardType(currentKeyboard)

        // Picking a channel stores it for sendMessage, shows its title on the button, closes the
        // picker and restarts the ten-second input timeout.
        chatTypeAdapter.onChatSelected = { chatType ->
            currentChatType = chatType
            binding.chatTypeBtn.text = chatType.title
            with(ClickHelper) {
                binding.chatTypes.animateVisibility(
                    false,
                    onEnd = { binding.chatTypes.visibility = GONE }
                )
            }
            startKeyboardTimer()
        }
        val root = binding.root
        // The overlay is added last, so it is drawn above the root's other children and spans the
        // whole HUD.
        drawPool = DrawPool(root.context)
        root.addView(
            drawPool,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        drawPool.invalidate()
        setWidgetsVisible(true)
        toggled = true
    }

    /**
     * State 0 hides the listed views and caches their previous visibility; state 1 restores only
     * views that have a cache entry; any other value does nothing. Nothing changes while another
     * screen interferes.
     */
    private fun setVisibilityFromServer(state:Int){
        if (isSomethingInterfere()) return
        when (state){
            0 /* hide all hud */ -> {
                for (v in listOf<View>(
                    binding.radarHpProgress,
                    binding.radarArmorProgress,
                    binding.radarDisk,
                    binding.shopBtn,
                    binding.menuBtn,
                    binding.cameraBtn,
                    binding.hideChatBtn,
                    binding.radarWeapon,
                    binding.gpsContainer,
                    binding.gpsMetersLeft,
                    binding.gpsIndicator,
                    binding.chatMessages,
                    binding.starsContainer,
                    binding.radarCartridgesBg,
                    binding.radarCartridgesIc,
                    binding.radarCartridgesCount,
                    binding.radarWeaponShadow
                )){
                    // Saves the visibility from before the hide so that state 1 can put it back. A
                    // second hide in a row keeps the state saved by the first.
                    visibilityStateCache.putIfAbsent(v, v.visibility)
                    v.visibility = View.INVISIBLE
                }
            }
            1 -> {
                for (v in listOf<View>(
                    binding.radarHpProgress,
                    binding.radarArmorProgress,
                    binding.radarDisk,
                    binding.shopBtn,
                    binding.menuBtn,
                    binding.cameraBtn,
                    binding.hideChatBtn,
                    binding.radarWeapon,
                    binding.gpsContainer,
                    binding.gpsMetersLeft,
                    binding.gpsIndicator,
                    binding.chatMessages,
                    binding.starsContainer,
                    binding.radarCartridgesBg,
                    binding.radarCartridgesIc,
                    binding.radarCartridgesCount,
                    binding.radarWeapon,
                    binding.radarWeaponShadow
                )){
                    // SetVisibilityAction puts the cached value back, and because it returns null,
                    // computeIfPresent removes the entry, so the next hide caches fresh values.
                    visibilityStateCache.computeIfPresent(v,SetVisibilityAction)
                }
            }
            else -> return
        }

    }

    private fun clearChat() {
        Log.d(TAG, "Clear chat")
        chatAdapter.clearMessages()
    }

    /**
     * Status 1 fills and shows the job panel. Any other status makes it INVISIBLE, which keeps its
     * layout space.
     */
    private fun showJobInfo(jobInfo: JobInfo){
        Log.d(TAG, "showJobInfo: $jobInfo")
        if(jobInfo.status == 1){
            binding.jobLayout.visibility = VISIBLE
            binding.jobInfoName.text = jobInfo.jobName
            binding.jobInfoProgressValue.text = jobInfo.progress.toString()
            binding.jobInfoMoneyValue.text = jobInfo.money.toString()
        } else{
            binding.jobLayout.visibility = INVISIBLE
        }
    }

    private fun showOrHideGPS(state: Int) {
        // 0 hides the indicator and any other value shows it.
        binding.gpsIndicator.visibility = if (state == 0) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Device-local time as hours:minutes, stamped on each chat message.
     */
    private fun getCurrentTime(): String {
        val currentTime = LocalTime.now()
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        return currentTime.format(formatter)
    }

    /**
     * Day.month.year hours:minutes, always in the Europe/Moscow zone whatever the device zone is,
     * for the dateTime label.
     */
    private fun getCurrentTimeInFormat(): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("Europe/Moscow")
        val currentTime = Date()
        return sdf.format(currentTime)
    }

    /**
     * Closes the soft keyboard attached to the chat input's window.
     */
    private fun hideKeyboard() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.chatInput.windowToken, 0)
    }

    /**
     * Posted to the radar view so its position and size are measured before being read; before
     * layout they would be zero.
     */
    private fun placeRadar(){
        binding.radarDisk.post {
            // Native code receives the radar view's screen rectangle as left, top, right and
            // bottom in view pixels.
            setRadarBgPos(
                binding.radarDisk.x,
                binding.radarDisk.y,
                binding.radarDisk.x + binding.radarDisk.width,
                binding.radarDisk.y + binding.radarDisk.height
            )
            Log.i(TAG, binding.radarDisk.x.toString())
            Log.i(TAG, binding.radarDisk.y.toString())
            Log.i(TAG, (binding.radarDisk.x + binding.radarDisk.width).toString())
            Log.i(TAG, (binding.radarDisk.y + binding.radarDisk.height).toString())
            // The same rectangle, converted against the root size into game coordinates, sets the
            // native radar; its width and height are scaled to 88 percent, so a 100-unit box
            // becomes 88.
            convertCordsToGta(
                GtaCordsData(
                    binding.radarDisk.x,
                    binding.radarDisk.y,
                    binding.radarDisk.width.toFloat(),
                    binding.radarDisk.height.toFloat(),
                    binding.root.width,
                    binding.root.height
                )
            ).let {
                setRadarPos(
                    it.x,
                    it.y,
                    it.width * 0.88f,
                    it.height * 0.88f
                )
            }
        }
    }

    /**
     * Adds a bottom gap of the _2sdp dimension under every chat row, then attaches the message
     * adapter.
     */
    private fun initializeChat() {
        binding.chatMessages.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.bottom = binding.chatMessages.resources
                    .getDimension(ResourceIds.Dimen._2sdp).toInt()
            }
        })
        binding.chatMessages.adapter = chatAdapter
    }

    private fun initializeKeyboardRunnable() {
        // While the soft keyboard is still up, the runnable checks again after checkInterval; once
        // the keyboard is gone it animates the input container away and marks the timer as
        // stopped.
        keyboardRunnable = Runnable {
            if (KeyboardVisibilityEvent.isKeyboardVisible(activity)) {
                handler.postDelayed(keyboardRunnable, checkInterval)
            } else {
                with(ClickHelper) {
                    binding.inputContainer.animateVisibility(
                        false,
                        onEnd = { binding.inputContainer.visibility = GONE }
                    )
                }
                isHandlerRunning = false
            }
        }
    }

    /**
     * True while loading, reconnect, tab, game menu, main menu or radial menu UI exists, or while
     * a dialog or text draw is shown. Every incoming message re-checks this, and server visibility
     * changes are ignored while it holds.
     */
    override fun isSomethingInterfere(): Boolean {
        return Samp.isUiExist(UiElementId.GAME_LOAD)
                || Samp.isUiExist(UiElementId.RECONNECT)
                || Samp.isUiExist(UiElementId.TAB)
                || Samp.isUiExist(UiElementId.GAME_MENU)
                || Samp.isUiExist(UiElementId.MAIN_MENU)
                || Samp.isUiExist(UiElementId.RADIAL_MENU)
                || Samp.isDialogShown
                || Samp.hasDisplayedTextDraw()
    }

    override fun onShow() {
        super.onShow()
        updatePlayerId()
    }

    /**
     * Before each message the HUD is hidden if another screen interferes, or shown again if
     * toggleAll had hidden it. A type missing from RESPONSE_MAP throws at the !!, and numeric
     * handlers throw NumberFormatException on non-numeric data.
     */
    override fun receiveData(type: Int, data: String) {
        if (isSomethingInterfere()) {
            toggleAll(hudVisible = false, chatVisible = false)
        } else if (!toggled) {
            // Only a HUD hidden by toggleAll is shown again, so views the server hid stay hidden.
            toggleAll(hudVisible = true, chatVisible = true)
        }
        when (RESPONSE_MAP[type]!!) {
            HudMessage.UPDATE_MONEY -> updateMoney(data.toInt())
            HudMessage.WANTED -> updateWanted(data.toInt())
            HudMessage.GPS -> showOrHideGPS(data.toInt())
            HudMessage.GREEN_ZONE -> setGreenZone(data.toInt())
            HudMessage.VISIBILITY -> setVisibilityFromServer(data.toInt())
            HudMessage.JOB -> showJobInfo(data.parseJson(JobInfo::class.java))
            HudMessage.CLEAR_CHAT -> clearChat()
            else -> {}
        }

    }

    private external fun nativeToggleInputState(toggled: Boolean)

    /**
     * Distances from 1 to 99999 show as "<n> м"; 0, negatives and 100000 or more hide the GPS
     * container.
     */
    private fun setGpsMetersLeft(meters: Int) {
        activity.runOnUiThread {
            if (meters in 1..99999) {
                binding.gpsContainer.visibility = VISIBLE
                binding.gpsMetersLeft.text = "$meters м"
            } else {
                binding.gpsContainer.visibility = GONE
            }
        }
    }

    /**
     * Only state 1 counts as being in the zone, while native code gets the low bit, so state 3
     * sends 1 but leaves greenZone false. Entering the zone shows the zone icon instead of the
     * ammo readout and hides the attack button; leaving it redraws the stored ammo.
     */
    private fun setGreenZone(state: Int) {
        Log.d(TAG, "Green zone update state: $state")
        greenZone = state == 1
        setNativeGreenZone(state and 1)
        // Switches to weapon 0 whenever a weapon is currently shown.
        if (currentWeaponId != 0) changeWeapon(0)
        if (greenZone) {
            binding.radarCartridgesBg.visibility = INVISIBLE
            binding.radarCartridgesIc.visibility = INVISIBLE
            binding.radarCartridgesCount.visibility = INVISIBLE
            binding.radarWeapon.visibility = VISIBLE
            binding.radarWeapon.setImageResource(ResourceIds.drawable.ic_green_zone)
        } else {
            updateAmmo(weaponId, ammo, ammoClip)
        }
        GameElementsUtils.setButtonVisibility(
            listOf(WidgetId.WIDGET_ATTACK),
            !greenZone
        )
    }

    private external fun setNativeGreenZone(state: Int)
    fun isInGreenZone() = greenZone

    /**
     * Mode 2 uses the app's own input container with history and a chat-type picker; every other
     * mode routes input through chatCustomInput with the mode as its keyboard type.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setKeyboardType(type: Int) {
        // -1 means "read from settings", and a missing setting falls back to mode 0.
        currentKeyboard = if (type != -1) type else SettingMenuUtil.getParamValue(
            SettingCategory.PERSONALIZATION, GameSetting.KEYBOARD_SETTING
        ) ?: 0
        println("currentKeyboard: $currentKeyboard")
        // In mode 2 a tap on the chat opens the input container and starts its timeout; in other
        // modes it passes an ACTION_UP to the custom input.
        binding.chatMessages.setOnClickListener {
            if (currentKeyboard == 2) {
                if (binding.inputContainer.visibility != VISIBLE) {
                    with(ClickHelper) {
                        binding.inputContainer.animateVisibility(
                            true,
                            onStart = { binding.inputContainer.visibility = VISIBLE }
                        )
                    }
                    startKeyboardTimer()
                }
            } else {
                binding.chatCustomInput.dispatchTouch(MotionEvent.ACTION_UP)
            }
        }
        // Same behaviour as the click listener, but only on an ACTION_UP that did not end a
        // scroll. Returning false leaves the event unconsumed, so the list can still scroll.
        binding.chatMessages.setOnTouchListener { _, event ->
            if (currentKeyboard == 2) {
                if (event.action == MotionEvent.ACTION_UP && !isScrolling
                    && binding.inputContainer.visibility != VISIBLE) {
                    with(ClickHelper) {
                        binding.inputContainer.animateVisibility(
                            true,
                            onStart = { binding.inputContainer.visibility = VISIBLE }
                        )
                    }
                    startKeyboardTimer()
                }
            } else {
                if (event.action == MotionEvent.ACTION_UP && !isScrolling) {
                    binding.chatCustomInput.dispatchTouch(MotionEvent.ACTION_UP)
                }
            }
            false
        }
        binding.chatMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        if (currentKeyboard == 2) {
            // History is kept newest first, because sendMessage inserts at index 0.
            messageHistory = ChatHistoryStore.loadHistory()
            // Steps to older entries. With history [c, b, a] and index -1, one tap shows c and a
            // second shows b; it stops at the oldest entry.
            binding.historyNext.setOnClickListener {
                if (currentHistoryIndex < messageHistory.size - 1) {
                    currentHistoryIndex++
                    insertText(binding.chatInput, messageHistory[currentHistoryIndex])
                }
                startKeyboardTimer()
            }
            // Steps back toward newer entries; at index 0 or -1 it clears the input and resets the
            // index to "no entry".
            binding.historyPrevious.setOnClickListener {
                if (currentHistoryIndex > 0) {
                    currentHistoryIndex--
                    insertText(binding.chatInput, messageHistory[currentHistoryIndex])
                } else {
                    binding.chatInput.setText("")
                    currentHistoryIndex = -1
                }
                startKeyboardTimer()
            }
            with(ClickHelper) {
                binding.sendMessageButton.setAnimatedClickListener { sendMessage() }
            }
            // The keyboard's Done action sends the same way as the send button.
            binding.chatInput.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        sendMessage()
                        true
                    }
                    else -> false
                }
            }
            with(ClickHelper) {
                // Toggles the chat-type list with an animation, making it visible before showing
                // and GONE after hiding.
                binding.chatTypeBtn.setAnimatedClickListener {
                    if (binding.chatTypes.visibility == VISIBLE) {
                        binding.chatTypes.animateVisibility(
                            false,
                            onEnd = { binding.chatTypes.visibility = GONE }
                        )
                    } else {
                        binding.chatTypes.animateVisibility(
                            true,
                            onStart = { binding.chatTypes.visibility = VISIBLE }
                        )
                    }
                }
            }
        }
        // Other modes keep the mode-2 input and picker GONE and send Done text straight to native
        // code.
        if (currentKeyboard != 2) {
            binding.inputContainer.visibility = GONE
            binding.chatTypes.visibility = GONE
            binding.chatCustomInput.setCustomKeyboardType(currentKeyboard)
            binding.chatCustomInput.setOnEditorActionListener { view, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        sendChatMessage(view.text.toString())
                        true
                    }
                    else -> false
                }
            }
        }
        // Posted so the first chat type is selected after the list has been laid out.
        binding.chatMessages.post { chatTypeAdapter.selectFirstChat() }
    }

    /**
     * Puts the cursor at the end of the inserted text.
     */
    private fun insertText(editText: EditText, text: String) {
        editText.setText(text)
        editText.setSelection(text.length)
    }

    /**
     * Empty input is not sent or stored, but the keyboard, timeout and input container are closed
     * and the field is cleared either way.
     */
    private fun sendMessage() {
        var message = binding.chatInput.text.toString()
        // A chat type with a command prefixes it. For example, "hi" in "НРП" becomes "/n hi", while
        // an empty input stays empty and is not sent.
        currentChatType?.let { chatType ->
            if (chatType.command.isNotEmpty() && message.isNotEmpty()) {
                message = "${chatType.command} $message"
            }
        }
        if (message.isNotEmpty()) {
            // Newest message goes to the front, is saved, and the history position goes back to
            // "no entry".
            messageHistory.add(0, message)
            ChatHistoryStore.saveHistory(messageHistory)
            currentHistoryIndex = -1
            sendChatMessage(message)
        }

        hideKeyboard()
        stopKeyboardTimer()
        with(ClickHelper) {
            binding.inputContainer.animateVisibility(
                false,
                onEnd = { binding.inputContainer.visibility = GONE }
            )
        }
        binding.chatInput.text.clear()
    }

    private external fun setRadarBgPos(left: Float, top: Float, right: Float, bottom: Float)

    /**
     * Runs native HUD setup, positions the radar, starts with the HUD invisible and the wanted
     * stars cleared.
     */
    private fun setupBinding() {
        hudInit()
        placeRadar()
        binding.hud.invisible()
        updateWanted(0)
    }

    private fun setupButtons() {
        with(ClickHelper) {
            binding.menuBtn.setAnimatedClickListener {
                // Asks for the game menu UI with -1 and no payload bytes.
                Samp.sendUI(
                    UiElementId.GAME_MENU.id,
                    -1,
                    "".toByteArray()
                )
            }
            binding.shopBtn.setAnimatedClickListener {
                Samp.sendCommand("/donate")
            }
            binding.cameraBtn.setAnimatedClickListener {
                clickCameraMode()
            }
            binding.radarWeapon.setAnimatedClickListener {
                nextWeapon()
            }
            // Slides the chat off the top of the screen or back down, alternating on each tap.
            binding.hideChatBtn.setAnimatedClickListener {
                if (chatHidden) {
                    binding.chatMessages.animateSlide(ClickHelper.AnimationType.TOP_TO_BOTTOM)
                } else {
                    binding.chatMessages.animateSlide(ClickHelper.AnimationType.OUT_SCREEN_UP)
                }
                chatHidden = !chatHidden
            }
        }
    }

    private external fun setRadarPos(rx: Float, ry: Float, rScaleX: Float, rScaleY: Float)


    /**
     * Any earlier timer is cancelled first so only one updates the label. onFinish starts the
     * timer again, so the dateTime label keeps refreshing about once a minute.
     */
    private fun setupTimers() {
        updateDateTimer?.cancel()
        updateDateTimer = object : CountDownTimer(60000, 60000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.dateTime.text = getCurrentTimeInFormat()
            }
            override fun onFinish() {
                updateDateTimer?.start()
            }
        }
        updateDateTimer?.start()
    }

    /**
     * Restarts the timeout: a pending check is removed before a new one is posted, so each call
     * pushes the auto-hide ten seconds out instead of stacking checks.
     */
    private fun startKeyboardTimer() {
        if (isHandlerRunning) handler.removeCallbacks(keyboardRunnable)
        isHandlerRunning = true
        handler.postDelayed(keyboardRunnable, checkInterval)
    }

    private fun stopKeyboardTimer() {
        handler.removeCallbacks(keyboardRunnable)
        isHandlerRunning = false
    }

    private fun setWidgetsVisible(visible: Boolean) = GameElementsUtils.setButtonVisibility(widgets, visible)

    /**
     * Runs on the UI thread. Showing restores server-hidden views from the cache and turns the
     * widgets back on; hiding caches and hides them and hides the widgets. Chat visibility is set
     * separately, and toggled records the HUD state for receiveData.
     */
    fun toggleAll(hudVisible: Boolean, chatVisible: Boolean) {
        activity.runOnUiThread {
            if (hudVisible) {
                binding.hud.visible()
                setVisibilityFromServer(1)
                setWidgetsVisible(true)
            } else {
                binding.hud.gone()
                setVisibilityFromServer(0)
                setWidgetsVisible(false)
            }
            for (group in listOf<ViewGroup>(binding.chatMessages, binding.hideChatBtn)) {
                group.visibility = if (chatVisible) VISIBLE else GONE
            }
            toggled = hudVisible
        }
    }

    /**
     * Level 3 turns stars 1 to 3 yellow and 4 to 6 faded; levels above 6 turn all six yellow; 0
     * hides the whole container and leaves the star images unchanged.
     */
    private fun updateWanted(wantedLevel: Int) {
        currentWantedLvl = wantedLevel
        activity.runOnUiThread {
            val stars = arrayOf(
                binding.star1,
                binding.star2,
                binding.star3,
                binding.star4,
                binding.star5,
                binding.star6
            )
            stars.forEachIndexed { index, image ->
                val position = index + 1
                if (wantedLevel == 0){
                    binding.starsContainer.visibility = View.GONE
                } else {
                    binding.starsContainer.visibility = View.VISIBLE
                    image.setImageResource(
                        if (position <= wantedLevel)
                            ResourceIds.drawable.hud_star_yellow
                        else ResourceIds.drawable.hud_star_opacity
                    )
                }
            }
        }
    }

    /**
     * The popup shows the signed change from the displayed value. Going from 1000 to 1500 shows
     * "+" and "500 ₽", while going down to 800 shows "-" and "200 ₽". An unchanged value returns
     * early with no popup.
     */
    private fun updateMoney(money: Int) {
        val diff = money - animatedMoneyText.currentValue
        if (diff == 0) return
        animatedMoneyText.animateTo(money)
        with(ClickHelper) {
            binding.moneyPlusContainer.animateVisibility(
                true,
                onStart = { binding.moneyPlusContainer.visibility = VISIBLE }
            )
        }
        binding.moneyPlusCount.text = "${formatter.format(Math.abs(diff))} ₽"
        binding.moneyPlusIcon.text = if (diff >= 0) "+" else "-"
        // Each change replaces the pending hide with its own, 2000 ms after the newest popup.
        handler.removeCallbacksAndMessages(binding.moneyPlusContainer)
        // The container view serves as the callback token, so removeCallbacksAndMessages above
        // cancels only this hide and leaves the keyboard runnable alone.
        HandlerCompat.postDelayed(handler, {
            with(ClickHelper) {
                binding.moneyPlusContainer.animateVisibility(
                    false,
                    onEnd = { binding.moneyPlusContainer.visibility = INVISIBLE }
                )
            }
        }, binding.moneyPlusContainer, 2000)
    }

    /**
     * Stores the values for setGreenZone, then draws on the UI thread. The argument order changes
     * to weaponId, ammoClip, ammo to match updateAmmoOnUi.
     */
    fun updateAmmo(weaponId: Int, ammo: Int, ammoClip: Int) {
        Log.i(
            TAG,
            "updateAmmo(weaponId=$weaponId, ammo: $ammo, ammoClip: $ammoClip)"
        )
        this.weaponId = weaponId
        this.ammo = ammo
        this.ammoClip = ammoClip
        activity.runOnUiThread { 
            updateAmmoOnUi(weaponId, ammoClip, ammo) 
        }
    }

    /**
     * Both values are treated as out of 100, so armor 50 gives progress 0.5; armor at or below 0
     * hides the armor bar.
     */
    fun updateBars(hp: Int, armor: Int) {
        this.currentArmor = armor
        activity.runOnUiThread {
            val armorProgress = armor / 100f
            binding.radarArmorProgress.visibility= if (armorProgress <= 0) View.INVISIBLE else View.VISIBLE
            binding.radarArmorProgress.setProgress(armorProgress)
            binding.radarHpProgress.setProgress(hp / 100F)
        }
    }

    fun updatePlayerId() {
        activity.runOnUiThread {
            updatePlayerIdOnUi()
        }
    }

    /**
     * Stamps the message with local time, appends it and scrolls to the newest row.
     */
    fun addChatMessage(message: String) {
        activity.runOnUiThread {
            val time: String = getCurrentTime()
            val messageInfo = MessageInfo(message, time)
            chatAdapter.addMessage(messageInfo)
            binding.chatMessages.scrollToPosition(chatAdapter.itemCount - 1)
        }
    }

    /**
     * In the green zone only the zone icon is shown and the weapon is not drawn.
     */
    private fun updateAmmoOnUi(weaponId: Int, ammoClip:Int, ammo:Int){
        this.currentWeaponId = weaponId
        if (greenZone) {
            binding.radarWeapon.visibility = VISIBLE
            binding.radarWeapon.setImageResource(
                ResourceIds.drawable.ic_green_zone
            )
            return
        }
        // Looks up a drawable named weapon_<id>; when none exists the result is 0 and the current
        // image stays.
        val weaponResId = activity.resources.getIdentifier(
            "weapon_$weaponId",
            "drawable",
            activity.packageName
        )
        if (weaponResId > 0) {
            binding.radarWeapon.visibility = VISIBLE
            binding.radarWeapon.setImageResource(weaponResId)
        }
        // Ids 16 to 43, except 21, show the ammo counter. It reads the clip first, then the rest,
        // so ammoClip 30 with ammo 120 shows "30 / 90".
        if (weaponId in 16..43 && weaponId != 21 ) {
            binding.radarCartridgesBg.visibility = VISIBLE
            binding.radarCartridgesIc.visibility = VISIBLE
            binding.radarCartridgesCount.visibility = VISIBLE
            binding.radarCartridgesCount.text = "$ammoClip / ${ammo - ammoClip}"
        } else {
            binding.radarCartridgesBg.visibility = INVISIBLE
            binding.radarCartridgesIc.visibility = INVISIBLE
            binding.radarCartridgesCount.visibility = INVISIBLE
        }
    }

    private fun updatePlayerIdOnUi(){
        // Reads the player id and nickname from Samp, giving text such as "ID 5 : name".
        binding.idAndNick.text = "ID ${Samp.getPlayerId()} : ${Samp.getPlayerNickname()}"
    }

    private external fun hudInit()
    private external fun changeWeapon(weapon: Int)
    private external fun nextWeapon()
    private external fun toggleNativeKeyboard(toggled: Boolean)
    private external fun clickCameraMode()

    // Restores the cached visibility and drops the entry from the cache.
    private object SetVisibilityAction : (View,Int) -> Int? {
        // Matches the (key, value) -> newValue shape that computeIfPresent expects.
        override fun invoke(v: View, visibility: Int): Int? {
            v.visibility = visibility
            return null
        }
    }


}
