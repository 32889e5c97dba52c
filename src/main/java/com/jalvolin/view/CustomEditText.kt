/*
 * Edit field that replaces the system keyboard with one of two in-app panels: QWERTY when the type
 * is 0 and numeric when it is 1. Releasing a touch on it shows the selected panel by attaching it
 * to the activity's content view, above every other child. Each panel's send action fires
 * IME_ACTION_DONE on the field, clears that panel's input and hides it. A type set through
 * setCustomKeyboardType takes effect on the next showPanel.
 */
package com.jalvolin.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import app.keyboard.model.KeyboardController
import app.keyboard.model.QwertyKeyboardPanel
import com.jalvolin.game.core.Samp

/**
 * EditText с собственной логикой клавиатуры
 */
class CustomEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
        super(context, attrs, defStyle)

    /**
     * When false, touch releases fall through to the default EditText handling and no panel is
     * shown.
     */
    var popupEnabled: Boolean = true

    private val qwertyPanel = QwertyKeyboardPanel(this)
    private val numpadPanel = KeyboardController(this)
    /**
     * Samp.activity must already exist when this view is constructed.
     */
    private val rootContent = Samp.activity.findViewById<ViewGroup>(android.R.id.content)!!

    /**
     * 0 selects the QWERTY panel and 1 the numpad; setCustomKeyboardType keeps it in that range.
     */
    private var keyboardType: Int = 0

    init {
        numpadPanel.onSent = {
            onEditorAction(EditorInfo.IME_ACTION_DONE)
            numpadPanel.clearInput()
            numpadPanel.setKeyboardVisible(false)
        }
        qwertyPanel.onSent = {
            onEditorAction(EditorInfo.IME_ACTION_DONE)
            qwertyPanel.clearInput()
            qwertyPanel.setKeyboardVisible(false)
        }
    }

    /**
     * Hides both panels whatever the current type is.
     */
    fun hidePanels() {
        qwertyPanel.setKeyboardVisible(false)
        numpadPanel.setKeyboardVisible(false)
    }

    fun showPanel() {
        // Takes the highest elevation among the content children, floored at 0; e.g. children at
        // 2f and 8f give 8f, so the panel gets 9f and draws above them, and no children gives a
        // panel elevation of 1f.
        val maxElevation = (0 until rootContent.childCount)
            .maxOfOrNull { rootContent.getChildAt(it).elevation }
            ?.coerceAtLeast(0f)
            ?: 0f

        val keyboardView = if (keyboardType == 0)
            qwertyPanel.root else
            numpadPanel.root

        keyboardView.elevation = maxElevation + 1f

        // Attaches each panel only once; adding a view that already has a parent would throw
        // IllegalStateException, so later calls reuse the attached view.
        if (rootContent.indexOfChild(keyboardView) == -1) {
            rootContent.addView(
                keyboardView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        if (keyboardType == 0) {
            qwertyPanel.setKeyboardVisible(true)
        } else {
            numpadPanel.setKeyboardVisible(true)
        }
    }

    // Отправляет полю синтетическое касание заданного типа
    fun dispatchTouch(action: Int) {
        val now = SystemClock.uptimeMillis()
        // Creates the event at (0,0) with down and event time both set to now; it comes from
        // MotionEvent's pool, hence the recycle after dispatch.
        val event = MotionEvent.obtain(now, now, action, 0f, 0f, 0)
        dispatchTouchEvent(event)
        event.recycle()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Consumes ACTION_UP so the default handler never sees the release; every other action,
        // and every action while popups are disabled, goes to super.
        if (event.action == MotionEvent.ACTION_UP && popupEnabled) {
            showPanel()
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setCustomKeyboardType(type: Int) {
        // Values outside 0..1 are ignored and the previous type stays.
        if (type in 0..1) {
            keyboardType = type
        }
    }

}
