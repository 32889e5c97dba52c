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
    private val binding: ControlSettingsLayoutBinding =
        ControlSettingsLayoutBinding.bind(activity.layoutInflater.inflate(Layout.control_settings_layout, null))
    private val addedViews = mutableListOf<View>()
    var scaleDetector: ScaleGestureDetector? = ScaleGestureDetector(activity, ScaleListener())

    /**
     * This state lives on the companion, so it is shared by every editor instance.
     */
    companion object {
        var selectedPosition: ButtonInfo? = null
        var selectedLayout: LinearLayout? = null
        var scaleMatrix = Matrix()
        var scale = 1f
        var baseScale = scale
        // Dragging is ignored until this time, set after a resize gesture
        var touchDelayUntil = 0L

        fun onButtonTouch(
            controlLayoutEditor: ControlLayoutEditor,
            buttonLayout: LinearLayout,
            position: ButtonInfo,
            view: View,
            event: MotionEvent
        ): Boolean {
            // The pinch is fed first so a width changed by onScale is applied to the layout in
            // this same event.
            controlLayoutEditor.scaleDetector?.let { it.onTouchEvent(event) }

            // Both dimensions come from position.width, so the box is always square; height is
            // stored but not used for layout here.
            buttonLayout.layoutParams.width =
                controlLayoutEditor.toPixelSize(position.width, controlLayoutEditor.binding.root.width).toInt()
            buttonLayout.layoutParams.height =
                controlLayoutEditor.toPixelSize(position.width, controlLayoutEditor.binding.root.width).toInt()
            buttonLayout.requestLayout()

            when (event.action) {
                MotionEvent.ACTION_UP -> view.setBackgroundResource(Drawable.control_settings_contour_inactive)
                MotionEvent.ACTION_DOWN -> view.setBackgroundResource(Drawable.control_settings_contour_active)
                MotionEvent.ACTION_MOVE -> {
                    if (touchDelayUntil < System.currentTimeMillis()) {
                        // Centres the view on the finger using screen-relative raw coordinates.
                        val dx = (event.rawX - view.width / 2)
                        val dy = (event.rawY - view.height / 2)
                        view.x = dx
                        view.y = dy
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
                        // Writes straight into the shared ButtonInfo, which the save handler later
                        // reads and serialises.
                        position.x = cords.x
                        position.y = cords.y

                        // A button becomes the pinch target only once it has been dragged, not on
                        // touch down.
                        selectedPosition = position
                        selectedLayout = buttonLayout
                    }
                }
                else -> return false
            }
            // Consuming DOWN is needed for the view to keep receiving MOVE and UP.
            return true
        }

        fun placeButton(controlLayoutEditor: ControlLayoutEditor, position: ButtonInfo, imageRes: Int) {
            // Game coordinates become screen pixels. Example: (320, 240) on a 1920x1080 root gives
            // (0.5, 0.5), then (960, 540).
            val (normalizedX, normalizedY) = controlLayoutEditor.normalizePoint(position.x, position.y)
            val (x, y) = controlLayoutEditor.scaleToScreen(
                normalizedX,
                normalizedY,
                controlLayoutEditor.binding.root.width,
                controlLayoutEditor.binding.root.height
            )

            val buttonLayout = LinearLayout(controlLayoutEditor.activity)
            buttonLayout.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = controlLayoutEditor.toPixelSize(position.width, controlLayoutEditor.binding.root.width).toInt()
                height = controlLayoutEditor.toPixelSize(position.width, controlLayoutEditor.binding.root.width).toInt()
            }
            buttonLayout.setBackgroundResource(Drawable.control_settings_contour_inactive)
            buttonLayout.orientation = LinearLayout.VERTICAL

            val imageView = ImageView(controlLayoutEditor.activity).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adjustViewBounds = true
                setImageResource(imageRes)
            }

            buttonLayout.addView(imageView)
            controlLayoutEditor.binding.root.addView(buttonLayout)

            // Width and height are zero until the layout pass, so centring waits for it.
            buttonLayout.post {
                positionLayout(buttonLayout, x, y, controlLayoutEditor, position)
            }

            controlLayoutEditor.attachTouchListener(buttonLayout, position)
            controlLayoutEditor.addedViews.add(buttonLayout)
        }

        private fun positionLayout(
            buttonLayout: LinearLayout,
            x: Float,
            y: Float,
            controlLayoutEditor: ControlLayoutEditor,
            position: ButtonInfo
        ) {
            // Shifts by half the size so the stored point is the button's centre.
            buttonLayout.x = x - buttonLayout.width / 2
            buttonLayout.y = y - buttonLayout.height / 2
            buttonLayout.layoutParams.width =
                controlLayoutEditor.toPixelSize(position.width, controlLayoutEditor.binding.root.width).toInt()
            buttonLayout.layoutParams.height =
                controlLayoutEditor.toPixelSize(position.width, controlLayoutEditor.binding.root.width).toInt()
        }
    }

    private class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // baseScale only advances while a button is selected, so a pinch with no selection
            // still counts against the last selected scale.
            val previousScale = baseScale
            scale *= detector.scaleFactor
            // The running zoom is held between 0.1 and 5; with the scale factor it decides the
            // direction of each resize step, so pinching outward at the upper limit still grows.
            scale = scale.coerceAtMost(5f)
            scale = scale.coerceAtLeast(0.1f)
            scaleMatrix.setScale(scale, scale)
            // Each scale callback changes the selected button by exactly one unit, whatever the
            // scale factor. Example: width 12 shrinking becomes 11, then is raised back to 12.
            if (selectedPosition != null) {
                // Grow or shrink the selected button by one unit, never below 12
                if (previousScale < scale || detector.scaleFactor > 1f) {
                    selectedPosition!!.width = (selectedPosition!!.width + 1f).coerceAtLeast(12f)
                    selectedPosition!!.height = (selectedPosition!!.height + 1f).coerceAtLeast(12f)
                } else {
                    selectedPosition!!.width = (selectedPosition!!.width - 1f).coerceAtLeast(12f)
                    selectedPosition!!.height = (selectedPosition!!.height - 1f).coerceAtLeast(12f)
                }
                baseScale = scale
                // Stops the finger lift after a pinch from dragging the resized button for one
                // second.
                touchDelayUntil = System.currentTimeMillis() + 1000
            }
            return true
        }
    }

    fun getRootView(): View = binding.root

    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListener(buttonLayout: LinearLayout, position: ButtonInfo) {
        buttonLayout.setOnTouchListener { view, event -> onButtonTouch(this, buttonLayout, position, view, event) }
    }

    fun bindOnFootButtons() {
        val oFC =
            parseJson(SettingGameButtonUtil.loadJsonFromFile("on_foot_settings"), OnFootControlButton::class.java)
        addButton(oFC.enterAim, Drawable.control_settings_aim_btn)
        addButton(oFC.enterCar, Drawable.control_settings_enter_car_btn)
        addButton(oFC.fist, Drawable.control_settings_fist_btn)
        addButton(oFC.sprint, Drawable.control_settings_sprint_btn)
        addButton(oFC.voice, Drawable.control_settings_voice_btn)
        addButton(oFC.fireGun, Drawable.control_settings_fire_btn)
        binding.saveBtn.click {
            updateGameButton(oFC.enterAim.id, oFC.enterAim.x, oFC.enterAim.y, oFC.enterAim.width, oFC.enterAim.height)
            // The exit aim button takes the enter aim button's place
            updateGameButton(oFC.exitAim.id, oFC.enterAim.x, oFC.enterAim.y, oFC.enterAim.width, oFC.enterAim.height)
            updateGameButton(oFC.sprint.id, oFC.sprint.x, oFC.sprint.y, oFC.sprint.width, oFC.sprint.height)
            updateGameButton(oFC.voice.id, oFC.voice.x, oFC.voice.y, oFC.voice.width, oFC.voice.height)
            updateGameButton(oFC.enterCar.id, oFC.enterCar.x, oFC.enterCar.y, oFC.enterCar.width, oFC.enterCar.height)
            updateGameButton(oFC.fist.id, oFC.fist.x, oFC.fist.y, oFC.fist.width, oFC.fist.height)
            updateGameButton(oFC.fireGun.id, oFC.fireGun.x, oFC.fireGun.y, oFC.fireGun.width, oFC.fireGun.height)
            // The whole object is written back, including every field mutated while dragging and
            // pinching.
            SettingGameButtonUtil.saveJsonToFile(oFC.toJsonString(), "on_foot_settings")
            removeAddedViews()
            exitCallback?.invoke()
        }
    }

    fun bindVehicleButtons() {
        val oVC = parseJson(
            SettingGameButtonUtil.loadJsonFromFile("on_vehicle_settings"),
            OnVehicleControlButton::class.java
        )
        addButton(oVC.brake, Drawable.control_settings_brake_btn)
        addButton(oVC.acceleration, Drawable.control_settings_acceleration_btn)
        addButton(oVC.handBrake, Drawable.control_settings_hand_brake_btn)
        addButton(oVC.enterCar, Drawable.control_settings_enter_car_btn)
        addButton(oVC.horn, Drawable.control_settings_horn_btn)
        addButton(oVC.leftArrow, Drawable.control_settings_left_arrow_btn)
        addButton(oVC.rightArrow, Drawable.control_settings_right_arrow_btn)
        addButton(oVC.nitro, Drawable.control_settings_nitro_btn)
        binding.saveBtn.click {
            updateGameButton(oVC.brake.id, oVC.brake.x, oVC.brake.y, oVC.brake.width, oVC.brake.height)
            updateGameButton(
                oVC.acceleration.id,
                oVC.acceleration.x,
                oVC.acceleration.y,
                oVC.acceleration.width,
                oVC.acceleration.height
            )
            updateGameButton(oVC.enterCar.id, oVC.enterCar.x, oVC.enterCar.y, oVC.enterCar.width, oVC.enterCar.height)
            updateGameButton(oVC.horn.id, oVC.horn.x, oVC.horn.y, oVC.horn.width, oVC.horn.height)
            updateGameButton(oVC.nitro.id, oVC.nitro.x, oVC.nitro.y, oVC.nitro.width, oVC.nitro.height)
            updateGameButton(
                oVC.handBrake.id,
                oVC.handBrake.x,
                oVC.handBrake.y,
                oVC.handBrake.width,
                oVC.handBrake.height
            )
            updateGameButton(
                oVC.leftArrow.id,
                oVC.leftArrow.x,
                oVC.leftArrow.y,
                oVC.leftArrow.width,
                oVC.leftArrow.height
            )
            updateGameButton(
                oVC.rightArrow.id,
                oVC.rightArrow.x,
                oVC.rightArrow.y,
                oVC.rightArrow.width,
                oVC.rightArrow.height
            )
            SettingGameButtonUtil.saveJsonToFile(oVC.toJsonString(), "on_vehicle_settings")
            removeAddedViews()
            exitCallback?.invoke()
        }
    }

    // Game coordinates span 640x480; converts them to fractions of the screen
    fun normalizePoint(x: Float, y: Float): Pair<Float, Float> {
        return Pair(x / 640, y / 480)
    }

    fun scaleToScreen(x: Float, y: Float, screenWidth: Int, screenHeight: Int): Pair<Float, Float> {
        return Pair(x * screenWidth, y * screenHeight)
    }

    fun toPixelSize(size: Float, screenWidth: Int): Float {
        // Converts a game size to pixels relative to screen width. Example: size 48 on a 1920 px
        // wide root gives 48 / 0.96 * 2 / 640 * 1920 = 300 px.
        return screenWidth * (size / 0.96f * 2 / 640)
    }

    fun addButton(position: ButtonInfo, imageRes: Int) {
        // Posted so the root has been measured; before that its width is zero and every button
        // would get zero size.
        binding.root.post { placeButton(this, position, imageRes) }
    }

    fun removeAddedViews() {
        for (view in addedViews) {
            binding.root.removeView(view)
        }
        // Clearing the list makes a second call do nothing.
        addedViews.clear()
    }

    var exitCallback: (() -> Unit)? = null

    init {
        binding.exitBtn.click {
            // Leaves without writing the files; the next bind reloads them, so unsaved moves are
            // dropped.
            removeAddedViews()
            exitCallback?.invoke()
        }
    }
}
