/*
 * A full-screen editor where the player drags and pinch-resizes control buttons, then saves their
 * new positions and sizes. Either bind method reads a button set from JSON, and addButton defers
 * placeButton until the root is laid out; placeButton turns the stored 640x480 coordinates into
 * pixels, builds a framed image view and attaches onButtonTouch. Dragging writes converted
 * coordinates straight back into the loaded ButtonInfo objects. ScaleListener resizes whichever
 * button was dragged last. Save pushes every button through updateGameButton, writes the JSON,
 * removes the added views and calls exitCallback. The selection and zoom state lives in the
 * companion, so all editor instances share it.
 */
package controls.editor

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.anim.ClickHelper.click
import app.anim.parseJson
import app.anim.toJsonString
import app.resources.ResourceIds.drawable as Drawable
import app.resources.ResourceIds.Layout
import app.settings.ButtonInfo
import app.settings.OnFootControlButton
import app.settings.OnVehicleControlButton
import com.jalvolin.game.databinding.ControlSettingsLayoutBinding
import com.jalvolin.game.gui.mainMenu.utils.SettingGameButtonUtil
import com.jalvolin.game.gui.mainMenu.utils.SettingGameButtonUtil.updateGameButton
import com.jalvolin.game.utils.GtaCordsData
import com.jalvolin.game.utils.convertCordsToGta

class ControlLayoutEditor(private val activity: Activity) {
    /**
     * Inflated with no parent, so the root gets its size only once the caller attaches
     * getRootView() to the screen.
     */
    private val binding: ControlSettingsLayoutBinding =
        ControlSettingsLayoutBinding.bind(activity.layoutInflater.inflate(Layout.control_settings_layout, null))
    /**
     * Only the button views built by placeButton go here, so removeAddedViews can clear them
     * without touching the layout's own save and exit buttons.
     */
    private val addedViews = mutableListOf<View>()
    /**
     * onButtonTouch passes every touch event here first, so a pinch made on a button reaches
     * ScaleListener.
     */
    var scaleDetector: ScaleGestureDetector? = ScaleGestureDetector(activity, ScaleListener())

    /**
     * These fields are shared by every editor, and removeAddedViews does not reset them.
     */
    companion object {
        // Set only by a drag, not by a tap, and read by ScaleListener to pick which button a pinch
        // resizes.
        var selectedButton: ButtonInfo? = null
        var selectedLayout: LinearLayout? = null
        var scaleMatrix = Matrix()
        // scale is the running product of pinch factors, clamped in onScale; baseScale keeps the
        // value from the last step that resized a button.
        var scale = 1f
        var baseScale = scale
        // Dragging is ignored until this time, set after a resize gesture
        var touchDelayUntil = 0L

        // Returns true for down, up and move so the button keeps getting its gesture; other
        // actions return false.
        fun onButtonTouch(
            controlLayoutEditor: ControlLayoutEditor,
            buttonLayout: LinearLayout,
            buttonInfo: ButtonInfo,
            view: View,
            event: MotionEvent
        ): Boolean {
            // Running the detector before the resize below lets a width change from this same
            // event show on the box straight away.
            controlLayoutEditor.scaleDetector?.let { it.onTouchEvent(event) }

            // Both dimensions come from buttonInfo.width, so the box is always square; height is
            // stored but not used for layout here.
            buttonLayout.layoutParams.width =
                controlLayoutEditor.toPixelSize(buttonInfo.width, controlLayoutEditor.binding.root.width).toInt()
            buttonLayout.layoutParams.height =
                controlLayoutEditor.toPixelSize(buttonInfo.width, controlLayoutEditor.binding.root.width).toInt()
            buttonLayout.requestLayout()

            // The raw action is compared, so events such as a second finger going down fall into
            // else; the detector has already seen them.
            when (event.action) {
                MotionEvent.ACTION_UP -> view.setBackgroundResource(Drawable.control_settings_contour_inactive)
                MotionEvent.ACTION_DOWN -> view.setBackgroundResource(Drawable.control_settings_contour_active)
                MotionEvent.ACTION_MOVE -> {
                    // After a resize this waits one second, so the fingers lifting off do not jump
                    // the button across the screen.
                    if (touchDelayUntil < System.currentTimeMillis()) {
                        // Centres the view under the finger using screen-absolute raw coordinates.
                        // For example, rawX 500 with a 100 px wide view gives x 450.
                        view.x = event.rawX - view.width / 2
                        view.y = event.rawY - view.height / 2
                        // Turns the pixel box back into stored coordinates; because ButtonInfo is
                        // changed in place, a later save picks up the move.
                        val cords = convertCordsToGta(
                            GtaCordsData(
                                x = view.x,
                                y = view.y,
                                width = view.width.toFloat(),
                                height = view.height.toFloat(),
                                screenWidth = controlLayoutEditor.binding.root.width,
                                screenHeight = controlLayoutEditor.binding.root.height,
                            )
                        )
                        buttonInfo.x = cords.x
                        buttonInfo.y = cords.y

                        selectedButton = buttonInfo
                        selectedLayout = buttonLayout
                    }
                }
                else -> return false
            }
            return true
        }

        // Worked example: x 320, y 240 on a 1920x1080 root normalizes to 0.5, 0.5 and lands at
        // 960, 540. A width of 48 becomes a 300 px square.
        fun placeButton(controlLayoutEditor: ControlLayoutEditor, buttonInfo: ButtonInfo, imageRes: Int) {
            val (normalizedX, normalizedY) = controlLayoutEditor.normalizePoint(buttonInfo.x, buttonInfo.y)
            val (x, y) = controlLayoutEditor.scaleToScreen(
                normalizedX,
                normalizedY,
                controlLayoutEditor.binding.root.width,
                controlLayoutEditor.binding.root.height
            )

            val buttonLayout = LinearLayout(controlLayoutEditor.activity)
            // No constraints are set, so the button sits at the parent's origin until
            // positionLayout moves it with x and y.
            buttonLayout.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = controlLayoutEditor.toPixelSize(buttonInfo.width, controlLayoutEditor.binding.root.width).toInt()
                height = controlLayoutEditor.toPixelSize(buttonInfo.width, controlLayoutEditor.binding.root.width).toInt()
            }
            buttonLayout.setBackgroundResource(Drawable.control_settings_contour_inactive)
            buttonLayout.orientation = LinearLayout.VERTICAL

            val imageView = ImageView(controlLayoutEditor.activity).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Keeps the image's aspect ratio inside the full-width box.
                adjustViewBounds = true
                setImageResource(imageRes)
            }

            buttonLayout.addView(imageView)
            controlLayoutEditor.binding.root.addView(buttonLayout)

            // Posted so the box has its measured size; before layout, width and height are 0 and
            // the centring would be wrong.
            buttonLayout.post {
                positionLayout(buttonLayout, x, y, controlLayoutEditor, buttonInfo)
            }

            controlLayoutEditor.attachTouchListener(buttonLayout, buttonInfo)
            controlLayoutEditor.addedViews.add(buttonLayout)
        }

        private fun positionLayout(
            buttonLayout: LinearLayout,
            x: Float,
            y: Float,
            controlLayoutEditor: ControlLayoutEditor,
            buttonInfo: ButtonInfo
        ) {
            // Subtracts half the measured size so the stored point marks the button's centre.
            buttonLayout.x = x - buttonLayout.width / 2
            buttonLayout.y = y - buttonLayout.height / 2
            buttonLayout.layoutParams.width =
                controlLayoutEditor.toPixelSize(buttonInfo.width, controlLayoutEditor.binding.root.width).toInt()
            buttonLayout.layoutParams.height =
                controlLayoutEditor.toPixelSize(buttonInfo.width, controlLayoutEditor.binding.root.width).toInt()
        }
    }

    private class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        /**
         * Each pinch event moves the selected button's size by exactly one unit, however large the
         * scale factor.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val previousScale = baseScale
            scale *= detector.scaleFactor
            // The running zoom is held between 0.1 and 5; with the scale factor it decides the
            // direction of each resize step, so pinching outward at the upper limit still grows.
            scale = scale.coerceAtMost(5f)
            scale = scale.coerceAtLeast(0.1f)
            scaleMatrix.setScale(scale, scale)
            if (selectedButton != null) {
                // Grow or shrink the selected button by one unit, never below 12
                if (previousScale < scale || detector.scaleFactor > 1f) {
                    // There is a floor of 12 but no upper bound. A width of 12 shrunk gives 11,
                    // which is raised back to 12.
                    selectedButton!!.width = (selectedButton!!.width + 1f).coerceAtLeast(12f)
                    selectedButton!!.height = (selectedButton!!.height + 1f).coerceAtLeast(12f)
                } else {
                    selectedButton!!.width = (selectedButton!!.width - 1f).coerceAtLeast(12f)
                    selectedButton!!.height = (selectedButton!!.height - 1f).coerceAtLeast(12f)
                }
                // Updated only while a button is selected, so pinching with nothing selected does
                // not change the comparison base.
                baseScale = scale
                // This is the timestamp checked by onButtonTouch before it allows a drag.
                touchDelayUntil = System.currentTimeMillis() + 1000
            }
            return true
        }
    }

    fun getRootView(): View = binding.root

    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListener(buttonLayout: LinearLayout, buttonInfo: ButtonInfo) {
        // Passes this editor in so the companion handler can read its root size and detector.
        buttonLayout.setOnTouchListener { view, event -> onButtonTouch(this, buttonLayout, buttonInfo, view, event) }
    }

    /**
     * Adds six on-foot buttons. exitAim is not shown for editing, but it is saved at the enter aim
     * position.
     */
    fun bindOnFootButtons() {
        val onFoot =
            parseJson(SettingGameButtonUtil.loadJsonFromFile(SettingGameButtonUtil.ON_FOOT_CONTROL_BUTTON), OnFootControlButton::class.java)
        addButton(onFoot.enterAim, Drawable.control_settings_aim_btn)
        addButton(onFoot.enterCar, Drawable.control_settings_enter_car_btn)
        addButton(onFoot.fist, Drawable.control_settings_fist_btn)
        addButton(onFoot.sprint, Drawable.control_settings_sprint_btn)
        addButton(onFoot.voice, Drawable.control_settings_voice_btn)
        addButton(onFoot.fireGun, Drawable.control_settings_fire_btn)
        // The handler captures onFoot, so it saves the same objects that drags have been changing.
        binding.saveBtn.click {
            updateGameButton(onFoot.enterAim.id, onFoot.enterAim.x, onFoot.enterAim.y, onFoot.enterAim.width, onFoot.enterAim.height)
            // The exit aim button takes the enter aim button's place
            updateGameButton(onFoot.exitAim.id, onFoot.enterAim.x, onFoot.enterAim.y, onFoot.enterAim.width, onFoot.enterAim.height)
            updateGameButton(onFoot.sprint.id, onFoot.sprint.x, onFoot.sprint.y, onFoot.sprint.width, onFoot.sprint.height)
            updateGameButton(onFoot.voice.id, onFoot.voice.x, onFoot.voice.y, onFoot.voice.width, onFoot.voice.height)
            updateGameButton(onFoot.enterCar.id, onFoot.enterCar.x, onFoot.enterCar.y, onFoot.enterCar.width, onFoot.enterCar.height)
            updateGameButton(onFoot.fist.id, onFoot.fist.x, onFoot.fist.y, onFoot.fist.width, onFoot.fist.height)
            updateGameButton(onFoot.fireGun.id, onFoot.fireGun.x, onFoot.fireGun.y, onFoot.fireGun.width, onFoot.fireGun.height)
            // The whole set is written back, including fields this editor never touched.
            SettingGameButtonUtil.saveJsonToFile(onFoot.toJsonString(), SettingGameButtonUtil.ON_FOOT_CONTROL_BUTTON)
            removeAddedViews()
            exitCallback?.invoke()
        }
    }

    /**
     * Adds eight vehicle buttons and saves all eight the same way the on-foot set does.
     */
    fun bindVehicleButtons() {
        val vehicle = parseJson(
            SettingGameButtonUtil.loadJsonFromFile(SettingGameButtonUtil.ON_VEHICLE_CONTROL_BUTTON),
            OnVehicleControlButton::class.java
        )
        addButton(vehicle.brake, Drawable.control_settings_brake_btn)
        addButton(vehicle.acceleration, Drawable.control_settings_acceleration_btn)
        addButton(vehicle.handBrake, Drawable.control_settings_hand_brake_btn)
        addButton(vehicle.enterCar, Drawable.control_settings_enter_car_btn)
        addButton(vehicle.horn, Drawable.control_settings_horn_btn)
        addButton(vehicle.leftArrow, Drawable.control_settings_left_arrow_btn)
        addButton(vehicle.rightArrow, Drawable.control_settings_right_arrow_btn)
        addButton(vehicle.nitro, Drawable.control_settings_nitro_btn)
        binding.saveBtn.click {
            updateGameButton(vehicle.brake.id, vehicle.brake.x, vehicle.brake.y, vehicle.brake.width, vehicle.brake.height)
            updateGameButton(
                vehicle.acceleration.id,
                vehicle.acceleration.x,
                vehicle.acceleration.y,
                vehicle.acceleration.width,
                vehicle.acceleration.height
            )
            updateGameButton(vehicle.enterCar.id, vehicle.enterCar.x, vehicle.enterCar.y, vehicle.enterCar.width, vehicle.enterCar.height)
            updateGameButton(vehicle.horn.id, vehicle.horn.x, vehicle.horn.y, vehicle.horn.width, vehicle.horn.height)
            updateGameButton(vehicle.nitro.id, vehicle.nitro.x, vehicle.nitro.y, vehicle.nitro.width, vehicle.nitro.height)
            updateGameButton(
                vehicle.handBrake.id,
                vehicle.handBrake.x,
                vehicle.handBrake.y,
                vehicle.handBrake.width,
                vehicle.handBrake.height
            )
            updateGameButton(
                vehicle.leftArrow.id,
                vehicle.leftArrow.x,
                vehicle.leftArrow.y,
                vehicle.leftArrow.width,
                vehicle.leftArrow.height
            )
            updateGameButton(
                vehicle.rightArrow.id,
                vehicle.rightArrow.x,
                vehicle.rightArrow.y,
                vehicle.rightArrow.width,
                vehicle.rightArrow.height
            )
            SettingGameButtonUtil.saveJsonToFile(vehicle.toJsonString(), SettingGameButtonUtil.ON_VEHICLE_CONTROL_BUTTON)
            removeAddedViews()
            exitCallback?.invoke()
        }
    }

    // Game coordinates span 640x480; converts them to fractions of the screen
    fun normalizePoint(x: Float, y: Float): Pair<Float, Float> {
        // For example, 320, 240 becomes 0.5, 0.5.
        return Pair(x / 640, y / 480)
    }

    /**
     * Multiplies the fractions by the root's pixel size. 0.25 on a 1920 px width gives 480.
     */
    fun scaleToScreen(x: Float, y: Float, screenWidth: Int, screenHeight: Int): Pair<Float, Float> {
        return Pair(x * screenWidth, y * screenHeight)
    }

    /**
     * Converts a stored size into pixels relative to the screen width. Size 48 on a 1920 px width
     * gives 1920 × (50 × 2 / 640) = 300.
     */
    fun toPixelSize(size: Float, screenWidth: Int): Float {
        return screenWidth * (size / 0.96f * 2 / 640)
    }

    fun addButton(buttonInfo: ButtonInfo, imageRes: Int) {
        // Posting delays placement until the root has a width and height; otherwise the sizes
        // would all compute to 0.
        binding.root.post { placeButton(this, buttonInfo, imageRes) }
    }

    fun removeAddedViews() {
        for (view in addedViews) {
            binding.root.removeView(view)
        }
        // Cleared so a second removal or a later rebind starts from an empty list.
        addedViews.clear()
    }

    /**
     * Called after the button views are removed, on both save and exit.
     */
    var exitCallback: (() -> Unit)? = null

    init {
        // Exit writes nothing to the JSON files; drag edits stay only in the ButtonInfo objects
        // created by the bind call.
        binding.exitBtn.click {
            removeAddedViews()
            exitCallback?.invoke()
        }
    }
}
