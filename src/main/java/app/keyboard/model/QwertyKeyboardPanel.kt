/*
 * Builds an on-screen chat keyboard panel that types into its own text field and hands finished
 * messages to an outer chat field. One layout binding holds about forty numbered keys, and three
 * layout routines rebuild their ConstraintSet positions, labels and visibility for English,
 * numeric and Cyrillic modes, then rebind the key listeners. Key taps edit the panel's field at
 * its cursor, shift recases the letter labels, and backspace repeats while held. The send key
 * copies the text, with an optional chat prefix, into the outer field, calls onSent and records
 * the text in a newest-first history that is loaded once at construction and saved after each
 * non-empty send.
 */
package app.keyboard.model

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintSet
import app.anim.ClickHelper
import app.keyboard.ui.ChatAdapter
import app.resources.ResourceIds
import chat.ChatType
import com.jalvolin.game.databinding.SampKeyboardLayoutBinding
import com.jalvolin.view.CustomEditText
import java.util.Locale

/**
 * Takes the outer chat field that sent text is written into. Its context is also used to inflate
 * the panel.
 */
class QwertyKeyboardPanel(
    private val chatInput: CustomEditText
) {
    /**
     * Inflated without a parent view, so the panel is not on screen until the owner adds root to a
     * hierarchy. Every key, the panel's own text field and the chat list come from this binding.
     */
    private val binding: SampKeyboardLayoutBinding =
        SampKeyboardLayoutBinding.inflate(LayoutInflater.from(chatInput.context))
    /**
     * Called after each send tap, once the outer field holds the new text, even when that text is
     * empty. It runs before the history is updated and before the panel's field is cleared.
     */
    var onSent: (() -> Unit)? = null


    /**
     * Read from the binding on each access, so it always returns the same inflated root view.
     */
    val root: ViewGroup get() = binding.root

    /**
     * Holds the layout code that the language key reads to pick the next layout. Only "en", "num"
     * and "ru" match any when branch.
     */
    private var layout = "en"
    /**
     * Starts as true only so that the toggleCase call in init flips it to false. After
     * construction the panel is lowercase and shows the inactive shift icon.
     */
    private var isUpperCase = true

    /**
     * Built from the companion list, which is initialized with the class, so the list already
     * exists when this initializer runs.
     */
    private val chatAdapter = ChatAdapter(chatCommands)
    /**
     * The newest entry sits at index 0. Init replaces this list with the stored one, and it is
     * written back after each non-empty send.
     */
    private var history = mutableListOf<String>()
    /**
     * A value of -1 means no entry is being browsed. A value from 0 to history.size - 1 points at
     * the entry now shown in the panel's field.
     */
    private var historyIndex = -1
    /**
     * Set when a chat is picked in the list. On send it is placed in front of the text, joined by
     * one space, and then reset to null.
     */
    private var replyPrefix: String? = null


    /**
     * Milliseconds from pressing backspace until the first repeat; after that, repeatDelay spaces
     * each further deletion. Holding the key for one second gives about 12 deletions: one on
     * press, then runs at 500, 550, and so on up to 1000 ms.
     */
    private val longPressDelay = 500L
    private val repeatDelay = 50L
    /**
     * Main-thread handler shared by the repeat loop, so removeCallbacks on release cancels the
     * same runnable that press and repeat posted.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Keeps deleting while the backspace key stays pressed
    private val repeatRunnable = object : Runnable {
        override fun run() {
            // Reads the pressed flag that the touch listener sets by hand, not a state the view
            // tracks on its own. Each run deletes and posts itself again only while the flag
            // holds, so clearing the flag ends the loop.
            if (binding.btn33.isPressed) {
                backspace()
                handler.postDelayed(this, repeatDelay)
            }
        }
    }

    /**
     * The order of steps matters. History is loaded before any send can write it, the English
     * layout writes labels before toggleCase recases them, and the chat selection callback is set
     * before the adapter is attached to the list.
     */
    init {
        // Set to the same value as its initializer, so the first language tap moves to the numeric
        // layout.
        layout = "en"
        history = ChatHistoryStore.loadHistory()
        // Draws the English keys. Through showEnglishLayout, this already binds the key listeners
        // once.
        applyLayout(layout)
        bindLanguageButton()
        // Binds the keys a second time. Each setOnClickListener or setOnTouchListener call
        // replaces the earlier listener, so handlers do not stack.
        bindButtonListeners()
        // Flips isUpperCase from true to false, so the panel starts in lowercase with the inactive
        // shift drawable.
        toggleCase()

        // Keeps the picked chat's prefix until the next send tap, which places it before the typed
        // text.
        chatAdapter.onChatSelected = { prefix ->
            replyPrefix = prefix
        }

        // Stops the system soft keyboard from opening when the panel's field gets focus, so only
        // these keys type into it.
        binding.keyboardInput.showSoftInputOnFocus = false
        binding.chats.adapter = chatAdapter

        // Tapping the area outside the keys hides the panel with the slide-down animation.
        binding.exitZone.setOnClickListener {
            setKeyboardVisible(false)
        }
    }

    /**
     * Showing makes root visible as the slide-in animation starts. Hiding sets GONE only when the
     * slide-down animation ends, so the panel stays drawn while it moves out.
     */
    fun setKeyboardVisible(show: Boolean) {
        if (show) {
            ClickHelper.animate(
                root,
                ClickHelper.AnimationType.SCREEN_TO_DEFAULT,
                onStart = { binding.root.visibility = View.VISIBLE }
            )
        } else {
            ClickHelper.animate(
                root,
                ClickHelper.AnimationType.OUT_SCREEN_DOWN,
                onEnd = { binding.root.visibility = View.GONE }
            )
        }
    }

    fun clearInput() {
        // The outer field's text is nullable, so it is cleared through a safe call. The panel's
        // own field is cleared too, so neither field keeps a half-typed message.
        chatInput.text?.clear()
        binding.keyboardInput.text.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindButtonListeners() {
        with(binding) {
            // These 35 keys type their own label. The list leaves out btn23 (shift), btn33
            // (backspace), btn36 (language), btn37 (space) and btn40 (send). Keys a layout hides
            // stay in the list, but an INVISIBLE view receives no taps.
            val regularButtons = listOf(
                btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10,
                btn11, btn12, btn13, btn14, btn15, btn16, btn17, btn18, btn19, btn20,
                btn21, btn22, btn24, btn25, btn26, btn27, btn28, btn29, btn30, btn31,
                btn32, btn34, btn35, btn38, btn39
            )

            for (button in regularButtons)
                // Each listener reads the button's text at tap time, so a later layout or case
                // change alters what gets inserted.
                button.setOnClickListener { insertButtonText(button = button) }

            // Uses raw touch events instead of a click, so deletion starts on press and repeats
            // until release. Moves and other actions return false and change nothing, so dragging
            // off the key keeps deleting until UP or CANCEL arrives.
            btn33.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    // Returning true claims the gesture, which lets the later UP or CANCEL reach
                    // this listener. The key deletes once right away and schedules the first
                    // repeat after longPressDelay.
                    MotionEvent.ACTION_DOWN -> {
                        btn33.isPressed = true
                        backspace()
                        handler.postDelayed(repeatRunnable, longPressDelay)
                        // The active drawable is set on press, and on release the background is
                        // set to null rather than put back to a saved drawable.
                        v.setBackgroundResource(ResourceIds.drawable.samp_keyboard_active)
                        true
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        // Both steps end the loop. removeCallbacks drops the queued run, and the
                        // cleared flag is what the runnable checks before it deletes.
                        btn33.isPressed = false
                        handler.removeCallbacks(repeatRunnable)
                        v.background = null
                        true
                    }

                    else -> false
                }
            }

            // Flips the case of the letter labels and the shift icon. The state stays until shift
            // is tapped again; it does not reset after one letter.
            btn23.setOnClickListener {
                toggleCase()
                // Saves the current background, shows the active drawable, and restores the saved
                // one 25 ms later as a short tap flash. Space, send and the letter keys use the
                // same pattern.
                val backgroundDrawable = it.background
                it.setBackgroundResource(ResourceIds.drawable.samp_keyboard_active)
                // A new main-thread Handler is made for each tap, so the shared handler's
                // removeCallbacks never cancels this restore.
                Handler(Looper.getMainLooper()).postDelayed({
                    it.background = backgroundDrawable
                }, 25)
            }

            // Space goes through insertSpace, which leaves any selected text in place instead of
            // replacing it as the letter keys do.
            btn37.setOnClickListener {
                insertSpace()
                val backgroundDrawable = it.background
                it.setBackgroundResource(ResourceIds.drawable.samp_keyboard_active)
                Handler(Looper.getMainLooper()).postDelayed({
                    it.background = backgroundDrawable
                }, 25)
            }

            // Order of steps: build the message and hand it to the outer field, reset the prefix
            // and chat selection, run onSent, and only then store a non-empty message in history
            // and clear the panel's field.
            btn40.setOnClickListener {
                val inputText = binding.keyboardInput.text.toString()
                // Example: prefix "/me" and typed "waves" give "/me waves". With no prefix, the
                // typed text is sent as it is.
                val textToSend = if (replyPrefix != null) {
                    "$replyPrefix $inputText"
                } else {
                    inputText
                }

                chatInput.setText(textToSend)
                // Moves the outer field's cursor after the new text.
                chatInput.setSelection(textToSend.length)

                // Cleared even when nothing is sent, so a chosen chat applies to only one send
                // tap.
                replyPrefix = null
                chatAdapter.clearSelection()

                // Runs even for an empty message, so the owner hears about every send tap.
                onSent?.invoke()

                val backgroundDrawable = it.background
                it.setBackgroundResource(ResourceIds.drawable.samp_keyboard_active)

                // The text can be empty only when there is no prefix and nothing was typed,
                // because any prefix adds at least a space. In that case history and storage are
                // skipped, and the panel's field is already empty.
                if (textToSend.isNotEmpty()) {
                    // Inserted at index 0 so newer messages come first. A repeat of the same text
                    // is added again, not merged with the earlier entry.
                    history.add(0, textToSend)
                    binding.keyboardInput.text.clear()
                    // Passes the whole list, so the stored history matches the one in memory after
                    // each send.
                    ChatHistoryStore.saveHistory(history)
                    // Resets browsing so the next history tap starts from the newest entry.
                    historyIndex = -1
                }

                Handler(Looper.getMainLooper()).postDelayed({
                    it.background = backgroundDrawable
                }, 25)
            }

            // Steps to the next older entry. From -1 it shows index 0, the newest; at the last
            // index it does nothing. With three entries, three taps show indices 0, 1 and 2, and a
            // fourth tap leaves 2 shown.
            historyNext.setOnClickListener {
                if (historyIndex < history.size - 1) {
                    historyIndex++
                    binding.keyboardInput.setTextAndCursor(history[historyIndex])
                }
            }

            // Steps back toward newer entries. From index 0 or -1, it clears the field and ends
            // browsing. From index 2, taps show 1, then 0, then an empty field.
            historyPrevious.setOnClickListener {
                if (historyIndex > 0) {
                    historyIndex--
                    binding.keyboardInput.setTextAndCursor(history[historyIndex])
                } else {
                    binding.keyboardInput.setText("")
                    historyIndex = -1
                }
            }
        }
    }

    // Cycles the layouts: en -> num -> ru -> en
    private fun bindLanguageButton() {
        // Only the stored code decides the next layout. An unknown code matches no branch, and
        // then the labels are only recased.
        binding.btn36.setOnClickListener {
            when (layout) {
                "en" -> {
                    showNumericLayout()
                    layout = "num"
                }

                "ru" -> {
                    showEnglishLayout()
                    layout = "en"
                }

                "num" -> {
                    showCyrillicLayout()
                    layout = "ru"
                }
            }
            // The new layout writes lowercase labels, so the shift state is applied to them again.
            updateCaseLabels()
        }
    }

    /**
     * Draws the given layout but leaves the layout field unchanged, so the language key keeps
     * cycling from its stored value. Unknown codes draw nothing.
     */
    fun applyLayout(layout: String) {
        when (layout) {
            "en" -> showEnglishLayout()
            "ru" -> showCyrillicLayout()
            "num" -> showNumericLayout()
        }
    }

    /**
     * Called once from init and on each shift tap. The labels are recased only after the flag
     * flips, so they always match the new state.
     */
    private fun toggleCase() {
        isUpperCase = !isUpperCase
        updateCaseLabels()
    }

    /**
     * Rewrites the labels in place from whatever they hold now, so it must run after a layout
     * writes fresh labels. It covers btn1 to btn32 except btn23, and leaves btn34, btn35, btn38
     * and btn39 as the layout set them.
     */
    private fun updateCaseLabels() {
        with(binding) {
            val buttons = listOf(
                btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10,
                btn11, btn12, btn13, btn14, btn15, btn16, btn17, btn18, btn19, btn20,
                btn21, btn22, btn24, btn25, btn26, btn27, btn28, btn29, btn30, btn31, btn32
            )
            for (button in buttons) {
                // Sets both isAllCaps and the text itself. The text change matters because letter
                // keys insert button.text, so a tap in uppercase inserts "Q", not "q".
                button.isAllCaps = isUpperCase
                button.text = if (isUpperCase) {
                    // Locale.ROOT keeps the mapping the same whatever the device locale. Digits
                    // and symbols such as "1" or "@" come back unchanged, and "й" becomes "Й".
                    button.text.toString().uppercase(Locale.ROOT)
                } else {
                    button.text.toString().lowercase(Locale.ROOT)
                }
            }
            // The shift key shows an image rather than text, so its state appears as the active or
            // inactive drawable.
            val iconRes = if (isUpperCase) {
                ResourceIds.drawable.samp_keyboard_shift_active
            } else {
                ResourceIds.drawable.samp_keyboard_shift_inactive
            }
            btn23.setImageResource(iconRes)
        }
    }

    /**
     * Replaces any selection with the key's label and leaves the cursor right after it. Example:
     * "abc" with 1 to 3 selected and key "x" becomes "ax" with the cursor at 2. With only the
     * cursor at 1, the result is "axbc", cursor at 2.
     */
    private fun insertButtonText(button: Button) {
        val editText = binding.keyboardInput
        val start = editText.selectionStart
        val end = editText.selectionEnd
        val buttonText = button.text.toString()

        // Deletion comes before insertion, so start still marks where the removed range began.
        if (start != end) {
            editText.text.delete(start, end)
        }

        editText.text.insert(start, buttonText)
        // The cursor moves by the label's full length, one character for every label these layouts
        // write.
        editText.setSelection(start + buttonText.length)

        // The same 25 ms flash as the special keys, restoring the background saved just before it.
        val original = button.background
        button.setBackgroundResource(ResourceIds.drawable.samp_keyboard_active)
        Handler(Looper.getMainLooper()).postDelayed({ button.background = original }, 25)
    }

    private fun insertSpace() {
        val editText = binding.keyboardInput
        val start = editText.selectionStart
        // Skips a negative cursor index, which the field reports when it has no selection. A
        // selected range is left in place, and the space goes in at its start.
        if (start >= 0) {
            editText.text.insert(start, " ")
        }
    }

    /**
     * Removes a selected range if there is one; otherwise it removes the one character before the
     * cursor. At position 0, or with no cursor (-1), nothing changes. Example: "abc" with the
     * cursor at 3 becomes "ab".
     */
    private fun backspace() {
        val editText = binding.keyboardInput
        val start = editText.selectionStart
        val end = editText.selectionEnd
        if (start != end) {
            editText.text.delete(start, end)
        } else if (start > 0) {
            editText.text.delete(start - 1, start)
        }
    }

    /**
     * Strips every anchor side from each given view in the set, so connections from the previous
     * layout cannot carry into the next one. The caller still has to apply the set.
     */
    private fun clearConstraints(set: ConstraintSet, vararg views: View) {
        for (v in views) {
            val id = v.id
            set.clear(id, ConstraintSet.START)
            set.clear(id, ConstraintSet.END)
            set.clear(id, ConstraintSet.TOP)
            set.clear(id, ConstraintSet.BOTTOM)
            set.clear(id, ConstraintSet.LEFT)
            set.clear(id, ConstraintSet.RIGHT)
            set.clear(id, ConstraintSet.BASELINE)
        }
    }

    /**
     * Sets the horizontal bias of all forty keys to 0, so the English biases (0.06, 0.94, 0.05,
     * 0.17, 0.965) do not carry into another layout.
     */
    private fun resetButtonBias() {
        // Cloned after the caller applied the cleared set, so the reset works on the state with no
        // anchors.
        val set = ConstraintSet().apply { clone(binding.keyboardBg) }

        with(binding) {
            listOf(
                btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10,
                btn11, btn12, btn13, btn14, btn15, btn16, btn17, btn18, btn19, btn20,
                btn21, btn22, btn23, btn24, btn25, btn26, btn27, btn28, btn29, btn30,
                btn31, btn32, btn33, btn34, btn35, btn36, btn37, btn38, btn39, btn40
            ).forEach { button ->
                set.setHorizontalBias(button.id, 0f)
            }
        }

        set.applyTo(binding.keyboardBg)
    }

    /**
     * Rebuilds the keys as a QWERTY layout in four passes: clear all anchors and apply, zero the
     * biases, set visibility and labels, then connect and apply a fresh set. It ends by rebinding
     * the key listeners.
     */
    private fun showEnglishLayout() = with(binding) {
        val set = ConstraintSet().apply { clone(keyboardBg) }

        // Cleared and applied before the bias reset, so both the reset and the final set clone a
        // layout with no old anchors.
        clearConstraints(
            set,
            btn1,
            btn2,
            btn3,
            btn4,
            btn5,
            btn6,
            btn7,
            btn8,
            btn9,
            btn10,
            btn11,
            btn12,
            btn13,
            btn14,
            btn15,
            btn16,
            btn17,
            btn18,
            btn19,
            btn20,
            btn21,
            btn22,
            btn23,
            btn24,
            btn25,
            btn26,
            btn27,
            btn28,
            btn29,
            btn30,
            btn31,
            btn32,
            btn33,
            btn34,
            btn35,
            btn36,
            btn37,
            btn38,
            btn39,
            btn40
        )

        set.applyTo(keyboardBg)
        resetButtonBias()

        // These five keys have no English letter and are hidden. INVISIBLE keeps their size in the
        // layout, and they still get labels below.
        btn11.visibility = View.INVISIBLE
        btn21.visibility = View.INVISIBLE
        btn22.visibility = View.INVISIBLE
        btn31.visibility = View.INVISIBLE
        btn32.visibility = View.INVISIBLE

        // Labels are written in lowercase. The language key and init recase them afterwards
        // through updateCaseLabels.
        btn1.text = "q";
        btn2.text = "w";
        btn3.text = "e";
        btn4.text = "r";
        btn5.text = "t";
        btn6.text = "y";
        btn7.text = "u";
        btn8.text = "i";
        btn9.text = "o";
        btn10.text = "p";
        btn11.text = "Х";
        btn12.text = "a";
        btn13.text = "s";
        btn14.text = "d";
        btn15.text = "f";
        btn16.text = "g";
        btn17.text = "h";
        btn18.text = "j";
        btn19.text = "k";
        btn20.text = "l";
        btn21.text = "Ж";
        btn22.text = "Э";
        btn24.text = "z";
        btn25.text = "x";
        btn26.text = "c";
        btn27.text = "v";
        btn28.text = "b";
        btn29.text = "n";
        btn30.text = "m";
        btn31.text = "Б";
        btn32.text = "Ю";
        btn34.text = "/";
        btn35.text = ",";
        btn38.text = "?";
        btn39.text = "!";

        // A fresh set cloned after the earlier steps, so it starts from the cleared, zero-bias
        // constraints.
        ConstraintSet().apply {
            clone(keyboardBg)

            // The top row hangs under keyboardInput. btn1 is pinned to the parent start, and each
            // following key sits between its neighbours.
            connect(btn1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn1.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn2.id, ConstraintSet.START, btn1.id, ConstraintSet.END)
            connect(btn2.id, ConstraintSet.END, btn3.id, ConstraintSet.START)
            connect(btn2.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn3.id, ConstraintSet.START, btn2.id, ConstraintSet.END)
            connect(btn3.id, ConstraintSet.END, btn4.id, ConstraintSet.START)
            connect(btn3.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn4.id, ConstraintSet.START, btn3.id, ConstraintSet.END)
            connect(btn4.id, ConstraintSet.END, btn5.id, ConstraintSet.START)
            connect(btn4.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn5.id, ConstraintSet.START, btn4.id, ConstraintSet.END)
            connect(btn5.id, ConstraintSet.END, btn6.id, ConstraintSet.START)
            connect(btn5.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn6.id, ConstraintSet.START, btn5.id, ConstraintSet.END)
            connect(btn6.id, ConstraintSet.END, btn7.id, ConstraintSet.START)
            connect(btn6.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn7.id, ConstraintSet.START, btn6.id, ConstraintSet.END)
            connect(btn7.id, ConstraintSet.END, btn8.id, ConstraintSet.START)
            connect(btn7.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn8.id, ConstraintSet.START, btn7.id, ConstraintSet.END)
            connect(btn8.id, ConstraintSet.END, btn9.id, ConstraintSet.START)
            connect(btn8.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn9.id, ConstraintSet.START, btn8.id, ConstraintSet.END)
            connect(btn9.id, ConstraintSet.END, btn10.id, ConstraintSet.START)
            connect(btn9.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            // btn10 closes the top row at the parent end. Only its end anchor holds, because its
            // start side is cleared.
            connect(btn10.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn10.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)
            clear(btn10.id, ConstraintSet.START)

            // The second row is framed by btn12 and btn20, each anchored to both parent edges.
            // Bias 0.06 puts btn12 near the start and 0.94 puts btn20 near the end, which indents
            // the row on both sides, while btn13 to btn19 chain between them.
            connect(btn12.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn12.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn12.id, ConstraintSet.TOP, btn1.id, ConstraintSet.BOTTOM)
            setHorizontalBias(btn12.id, 0.06f)

            // Below the top row, each key mostly hangs under the key numbered eleven lower, for
            // example btn13 under btn2 and btn24 under btn13. btn33 is the one exception and hangs
            // under btn20.
            connect(btn13.id, ConstraintSet.START, btn12.id, ConstraintSet.END)
            connect(btn13.id, ConstraintSet.END, btn14.id, ConstraintSet.START)
            connect(btn13.id, ConstraintSet.TOP, btn2.id, ConstraintSet.BOTTOM)


            connect(btn14.id, ConstraintSet.START, btn13.id, ConstraintSet.END)
            connect(btn14.id, ConstraintSet.END, btn15.id, ConstraintSet.START)
            connect(btn14.id, ConstraintSet.TOP, btn3.id, ConstraintSet.BOTTOM)


            connect(btn15.id, ConstraintSet.START, btn14.id, ConstraintSet.END)
            connect(btn15.id, ConstraintSet.END, btn16.id, ConstraintSet.START)
            connect(btn15.id, ConstraintSet.TOP, btn4.id, ConstraintSet.BOTTOM)


            connect(btn16.id, ConstraintSet.START, btn15.id, ConstraintSet.END)
            connect(btn16.id, ConstraintSet.END, btn17.id, ConstraintSet.START)
            connect(btn16.id, ConstraintSet.TOP, btn5.id, ConstraintSet.BOTTOM)

            connect(btn17.id, ConstraintSet.START, btn16.id, ConstraintSet.END)
            connect(btn17.id, ConstraintSet.END, btn18.id, ConstraintSet.START)
            connect(btn17.id, ConstraintSet.TOP, btn6.id, ConstraintSet.BOTTOM)

            connect(btn18.id, ConstraintSet.START, btn17.id, ConstraintSet.END)
            connect(btn18.id, ConstraintSet.END, btn19.id, ConstraintSet.START)
            connect(btn18.id, ConstraintSet.TOP, btn7.id, ConstraintSet.BOTTOM)

            connect(btn19.id, ConstraintSet.START, btn18.id, ConstraintSet.END)
            connect(btn19.id, ConstraintSet.END, btn20.id, ConstraintSet.START)
            connect(btn19.id, ConstraintSet.TOP, btn8.id, ConstraintSet.BOTTOM)

            connect(btn20.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn20.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn20.id, ConstraintSet.TOP, btn9.id, ConstraintSet.BOTTOM)
            setHorizontalBias(btn20.id, 0.94f)

            // btn23 and btn24 each sit between both parent edges. Biases 0.05 and 0.17 place btn24
            // to the right of btn23 at the start of the third row.
            connect(btn23.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn23.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn23.id, ConstraintSet.TOP, btn12.id, ConstraintSet.BOTTOM)
            setHorizontalBias(btn23.id, 0.05f)

            connect(btn24.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn24.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn24.id, ConstraintSet.TOP, btn13.id, ConstraintSet.BOTTOM)
            setHorizontalBias(btn24.id, 0.17f)

            connect(btn25.id, ConstraintSet.START, btn24.id, ConstraintSet.END)
            connect(btn25.id, ConstraintSet.END, btn26.id, ConstraintSet.START)
            connect(btn25.id, ConstraintSet.TOP, btn14.id, ConstraintSet.BOTTOM)

            connect(btn26.id, ConstraintSet.START, btn25.id, ConstraintSet.END)
            connect(btn26.id, ConstraintSet.END, btn27.id, ConstraintSet.START)
            connect(btn26.id, ConstraintSet.TOP, btn15.id, ConstraintSet.BOTTOM)

            connect(btn27.id, ConstraintSet.START, btn26.id, ConstraintSet.END)
            connect(btn27.id, ConstraintSet.END, btn28.id, ConstraintSet.START)
            connect(btn27.id, ConstraintSet.TOP, btn16.id, ConstraintSet.BOTTOM)

            connect(btn28.id, ConstraintSet.START, btn27.id, ConstraintSet.END)
            connect(btn28.id, ConstraintSet.END, btn29.id, ConstraintSet.START)
            connect(btn28.id, ConstraintSet.TOP, btn17.id, ConstraintSet.BOTTOM)

            connect(btn29.id, ConstraintSet.START, btn28.id, ConstraintSet.END)
            connect(btn29.id, ConstraintSet.END, btn30.id, ConstraintSet.START)
            connect(btn29.id, ConstraintSet.TOP, btn18.id, ConstraintSet.BOTTOM)

            // btn30 ends its chain at the start of btn33, which bias 0.965 holds near the end
            // edge, so btn33 closes the third row.
            connect(btn30.id, ConstraintSet.START, btn29.id, ConstraintSet.END)
            connect(btn30.id, ConstraintSet.END, btn33.id, ConstraintSet.START)
            connect(btn30.id, ConstraintSet.TOP, btn19.id, ConstraintSet.BOTTOM)

            connect(btn33.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn33.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn33.id, ConstraintSet.TOP, btn20.id, ConstraintSet.BOTTOM)
            setHorizontalBias(btn33.id, 0.965f)

            // The bottom row starts with btn34 at the parent start and runs as a chain through
            // btn35 to btn40, which is pinned to the parent end.
            connect(btn34.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn34.id, ConstraintSet.TOP, btn23.id, ConstraintSet.BOTTOM)

            connect(btn35.id, ConstraintSet.START, btn34.id, ConstraintSet.END)
            connect(btn35.id, ConstraintSet.END, btn36.id, ConstraintSet.START)
            connect(btn35.id, ConstraintSet.TOP, btn24.id, ConstraintSet.BOTTOM)

            connect(btn36.id, ConstraintSet.START, btn35.id, ConstraintSet.END)
            connect(btn36.id, ConstraintSet.END, btn37.id, ConstraintSet.START)
            connect(btn36.id, ConstraintSet.TOP, btn25.id, ConstraintSet.BOTTOM)

            connect(btn37.id, ConstraintSet.START, btn36.id, ConstraintSet.END)
            connect(btn37.id, ConstraintSet.END, btn38.id, ConstraintSet.START)
            connect(btn37.id, ConstraintSet.TOP, btn26.id, ConstraintSet.BOTTOM)

            connect(btn38.id, ConstraintSet.START, btn37.id, ConstraintSet.END)
            connect(btn38.id, ConstraintSet.END, btn39.id, ConstraintSet.START)
            connect(btn38.id, ConstraintSet.TOP, btn27.id, ConstraintSet.BOTTOM)

            connect(btn39.id, ConstraintSet.START, btn38.id, ConstraintSet.END)
            connect(btn39.id, ConstraintSet.END, btn40.id, ConstraintSet.START)
            connect(btn39.id, ConstraintSet.TOP, btn28.id, ConstraintSet.BOTTOM)

            connect(btn40.id, ConstraintSet.START, btn39.id, ConstraintSet.END)
            connect(btn40.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn40.id, ConstraintSet.TOP, btn29.id, ConstraintSet.BOTTOM)
        }.applyTo(keyboardBg)

        // Replaces each key's listener with a fresh one. The language key's listener is not
        // touched here.
        bindButtonListeners()
    }

    /**
     * Uses the same four passes as the English layout, with digits on the top row and symbols
     * below. No biases are set, so every key keeps the zero bias from resetButtonBias.
     */
    private fun showNumericLayout() = with(binding) {
        val set = ConstraintSet().apply { clone(keyboardBg) }

        clearConstraints(
            set,
            btn1,
            btn2,
            btn3,
            btn4,
            btn5,
            btn6,
            btn7,
            btn8,
            btn9,
            btn10,
            btn11,
            btn12,
            btn13,
            btn14,
            btn15,
            btn16,
            btn17,
            btn18,
            btn19,
            btn20,
            btn21,
            btn22,
            btn23,
            btn24,
            btn25,
            btn26,
            btn27,
            btn28,
            btn29,
            btn30,
            btn31,
            btn32,
            btn33,
            btn34,
            btn35,
            btn36,
            btn37,
            btn38,
            btn39,
            btn40
        )

        set.applyTo(keyboardBg)
        resetButtonBias()

        // Shows btn21, btn31 and btn32 again in case the English layout hid them. btn11 and btn22
        // stay hidden.
        btn11.visibility = View.INVISIBLE
        btn22.visibility = View.INVISIBLE
        btn21.visibility = View.VISIBLE
        btn31.visibility = View.VISIBLE
        btn32.visibility = View.VISIBLE

        // Hidden btn11 and btn22 still get labels.
        btn1.text = "1"; btn2.text = "2"; btn3.text = "3"; btn4.text = "4"; btn5.text = "5"
        btn6.text = "6"; btn7.text = "7"; btn8.text = "8"; btn9.text = "9"; btn10.text = "0"
        btn11.text = "Х"; btn12.text = "@"; btn13.text = "#"; btn14.text = "$"; btn15.text = "%"
        btn16.text = "“"; btn17.text = "*"; btn18.text = "("; btn19.text = ")"; btn20.text = "-"
        btn21.text = "_"; btn22.text = "Э"; btn24.text = "."; btn25.text = ":"; btn26.text = ";"
        btn27.text = "+"; btn28.text = "="; btn29.text = "<"; btn30.text = ">"; btn31.text = "["
        btn32.text = "]"; btn34.text = "/"; btn35.text = ","; btn38.text = "?"; btn39.text = "!"

        ConstraintSet().apply {
            clone(keyboardBg)

            connect(btn1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn1.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn2.id, ConstraintSet.START, btn1.id, ConstraintSet.END)
            connect(btn2.id, ConstraintSet.END, btn3.id, ConstraintSet.START)
            connect(btn2.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn3.id, ConstraintSet.START, btn2.id, ConstraintSet.END)
            connect(btn3.id, ConstraintSet.END, btn4.id, ConstraintSet.START)
            connect(btn3.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn4.id, ConstraintSet.START, btn3.id, ConstraintSet.END)
            connect(btn4.id, ConstraintSet.END, btn5.id, ConstraintSet.START)
            connect(btn4.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn5.id, ConstraintSet.START, btn4.id, ConstraintSet.END)
            connect(btn5.id, ConstraintSet.END, btn6.id, ConstraintSet.START)
            connect(btn5.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn6.id, ConstraintSet.START, btn5.id, ConstraintSet.END)
            connect(btn6.id, ConstraintSet.END, btn7.id, ConstraintSet.START)
            connect(btn6.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn7.id, ConstraintSet.START, btn6.id, ConstraintSet.END)
            connect(btn7.id, ConstraintSet.END, btn8.id, ConstraintSet.START)
            connect(btn7.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn8.id, ConstraintSet.START, btn7.id, ConstraintSet.END)
            connect(btn8.id, ConstraintSet.END, btn9.id, ConstraintSet.START)
            connect(btn8.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn9.id, ConstraintSet.START, btn8.id, ConstraintSet.END)
            connect(btn9.id, ConstraintSet.END, btn10.id, ConstraintSet.START)
            connect(btn9.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            // btn10 closes the top row at the parent end, and btn11 gets no constraints in this
            // layout.
            connect(btn10.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn10.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn12.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn12.id, ConstraintSet.TOP, btn1.id, ConstraintSet.BOTTOM)

            connect(btn13.id, ConstraintSet.START, btn12.id, ConstraintSet.END)
            connect(btn13.id, ConstraintSet.END, btn14.id, ConstraintSet.START)
            connect(btn13.id, ConstraintSet.TOP, btn2.id, ConstraintSet.BOTTOM)

            connect(btn14.id, ConstraintSet.START, btn13.id, ConstraintSet.END)
            connect(btn14.id, ConstraintSet.END, btn15.id, ConstraintSet.START)
            connect(btn14.id, ConstraintSet.TOP, btn3.id, ConstraintSet.BOTTOM)

            connect(btn15.id, ConstraintSet.START, btn14.id, ConstraintSet.END)
            connect(btn15.id, ConstraintSet.END, btn16.id, ConstraintSet.START)
            connect(btn15.id, ConstraintSet.TOP, btn4.id, ConstraintSet.BOTTOM)

            connect(btn16.id, ConstraintSet.START, btn15.id, ConstraintSet.END)
            connect(btn16.id, ConstraintSet.END, btn17.id, ConstraintSet.START)
            connect(btn16.id, ConstraintSet.TOP, btn5.id, ConstraintSet.BOTTOM)

            connect(btn17.id, ConstraintSet.START, btn16.id, ConstraintSet.END)
            connect(btn17.id, ConstraintSet.END, btn18.id, ConstraintSet.START)
            connect(btn17.id, ConstraintSet.TOP, btn6.id, ConstraintSet.BOTTOM)

            connect(btn18.id, ConstraintSet.START, btn17.id, ConstraintSet.END)
            connect(btn18.id, ConstraintSet.END, btn19.id, ConstraintSet.START)
            connect(btn18.id, ConstraintSet.TOP, btn7.id, ConstraintSet.BOTTOM)

            connect(btn19.id, ConstraintSet.START, btn18.id, ConstraintSet.END)
            connect(btn19.id, ConstraintSet.END, btn20.id, ConstraintSet.START)
            connect(btn19.id, ConstraintSet.TOP, btn8.id, ConstraintSet.BOTTOM)

            // Here the second row holds ten keys, btn12 to btn21. btn21 ends it at the parent end
            // and hangs under btn10.
            connect(btn20.id, ConstraintSet.START, btn19.id, ConstraintSet.END)
            connect(btn20.id, ConstraintSet.END, btn21.id, ConstraintSet.START)
            connect(btn20.id, ConstraintSet.TOP, btn9.id, ConstraintSet.BOTTOM)

            connect(btn21.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn21.id, ConstraintSet.TOP, btn10.id, ConstraintSet.BOTTOM)

            connect(btn23.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn23.id, ConstraintSet.TOP, btn12.id, ConstraintSet.BOTTOM)

            connect(btn24.id, ConstraintSet.START, btn23.id, ConstraintSet.END)
            connect(btn24.id, ConstraintSet.END, btn25.id, ConstraintSet.START)
            connect(btn24.id, ConstraintSet.TOP, btn13.id, ConstraintSet.BOTTOM)

            connect(btn25.id, ConstraintSet.START, btn24.id, ConstraintSet.END)
            connect(btn25.id, ConstraintSet.END, btn26.id, ConstraintSet.START)
            connect(btn25.id, ConstraintSet.TOP, btn14.id, ConstraintSet.BOTTOM)

            connect(btn26.id, ConstraintSet.START, btn25.id, ConstraintSet.END)
            connect(btn26.id, ConstraintSet.END, btn27.id, ConstraintSet.START)
            connect(btn26.id, ConstraintSet.TOP, btn15.id, ConstraintSet.BOTTOM)

            connect(btn27.id, ConstraintSet.START, btn26.id, ConstraintSet.END)
            connect(btn27.id, ConstraintSet.END, btn28.id, ConstraintSet.START)
            connect(btn27.id, ConstraintSet.TOP, btn16.id, ConstraintSet.BOTTOM)

            connect(btn28.id, ConstraintSet.START, btn27.id, ConstraintSet.END)
            connect(btn28.id, ConstraintSet.END, btn29.id, ConstraintSet.START)
            connect(btn28.id, ConstraintSet.TOP, btn17.id, ConstraintSet.BOTTOM)

            connect(btn29.id, ConstraintSet.START, btn28.id, ConstraintSet.END)
            connect(btn29.id, ConstraintSet.END, btn30.id, ConstraintSet.START)
            connect(btn29.id, ConstraintSet.TOP, btn18.id, ConstraintSet.BOTTOM)

            // The third row runs from btn23 to btn33, including the symbol keys btn31 and btn32.
            connect(btn30.id, ConstraintSet.START, btn29.id, ConstraintSet.END)
            connect(btn30.id, ConstraintSet.END, btn31.id, ConstraintSet.START)
            connect(btn30.id, ConstraintSet.TOP, btn19.id, ConstraintSet.BOTTOM)

            connect(btn31.id, ConstraintSet.START, btn30.id, ConstraintSet.END)
            connect(btn31.id, ConstraintSet.END, btn32.id, ConstraintSet.START)
            connect(btn31.id, ConstraintSet.TOP, btn20.id, ConstraintSet.BOTTOM)

            // btn32 and btn33 both hang under btn21, because btn22 gets no constraints in this
            // layout.
            connect(btn32.id, ConstraintSet.START, btn31.id, ConstraintSet.END)
            connect(btn32.id, ConstraintSet.END, btn33.id, ConstraintSet.START)
            connect(btn32.id, ConstraintSet.TOP, btn21.id, ConstraintSet.BOTTOM)

            connect(btn33.id, ConstraintSet.START, btn32.id, ConstraintSet.END)
            connect(btn33.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn33.id, ConstraintSet.TOP, btn21.id, ConstraintSet.BOTTOM)

            connect(btn34.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn34.id, ConstraintSet.TOP, btn23.id, ConstraintSet.BOTTOM)

            connect(btn35.id, ConstraintSet.START, btn34.id, ConstraintSet.END)
            connect(btn35.id, ConstraintSet.END, btn36.id, ConstraintSet.START)
            connect(btn35.id, ConstraintSet.TOP, btn24.id, ConstraintSet.BOTTOM)

            connect(btn36.id, ConstraintSet.START, btn35.id, ConstraintSet.END)
            connect(btn36.id, ConstraintSet.END, btn37.id, ConstraintSet.START)
            connect(btn36.id, ConstraintSet.TOP, btn25.id, ConstraintSet.BOTTOM)

            // The bottom row's tops skip keys above: btn37 hangs under btn28, btn38 under btn31,
            // btn39 under btn32 and btn40 under btn33.
            connect(btn37.id, ConstraintSet.START, btn36.id, ConstraintSet.END)
            connect(btn37.id, ConstraintSet.END, btn38.id, ConstraintSet.START)
            connect(btn37.id, ConstraintSet.TOP, btn28.id, ConstraintSet.BOTTOM)

            connect(btn38.id, ConstraintSet.START, btn37.id, ConstraintSet.END)
            connect(btn38.id, ConstraintSet.END, btn39.id, ConstraintSet.START)
            connect(btn38.id, ConstraintSet.TOP, btn31.id, ConstraintSet.BOTTOM)

            connect(btn39.id, ConstraintSet.START, btn38.id, ConstraintSet.END)
            connect(btn39.id, ConstraintSet.END, btn40.id, ConstraintSet.START)
            connect(btn39.id, ConstraintSet.TOP, btn32.id, ConstraintSet.BOTTOM)

            connect(btn40.id, ConstraintSet.START, btn39.id, ConstraintSet.END)
            connect(btn40.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn40.id, ConstraintSet.TOP, btn33.id, ConstraintSet.BOTTOM)
        }.applyTo(keyboardBg)

        // Rebinds the key listeners after the numeric labels are in place. The language key's
        // listener stays as it was.
        bindButtonListeners()
    }

    /**
     * Uses the same passes again with all five extra keys shown. The top row has eleven keys
     * ending in btn11, the second has eleven ending in btn22, and the third runs from btn23 to
     * btn33. No biases are set.
     */
    private fun showCyrillicLayout() = with(binding) {
        val set = ConstraintSet().apply { clone(keyboardBg) }

        clearConstraints(
            set,
            btn1,
            btn2,
            btn3,
            btn4,
            btn5,
            btn6,
            btn7,
            btn8,
            btn9,
            btn10,
            btn11,
            btn12,
            btn13,
            btn14,
            btn15,
            btn16,
            btn17,
            btn18,
            btn19,
            btn20,
            btn21,
            btn22,
            btn23,
            btn24,
            btn25,
            btn26,
            btn27,
            btn28,
            btn29,
            btn30,
            btn31,
            btn32,
            btn33,
            btn34,
            btn35,
            btn36,
            btn37,
            btn38,
            btn39,
            btn40
        )

        set.applyTo(keyboardBg)
        resetButtonBias()

        // Shows the five keys that the English or numeric layout may have hidden.
        btn11.visibility = View.VISIBLE
        btn21.visibility = View.VISIBLE
        btn22.visibility = View.VISIBLE
        btn31.visibility = View.VISIBLE
        btn32.visibility = View.VISIBLE

        btn1.text = "й"
        btn2.text = "ц"
        btn3.text = "у"
        btn4.text = "к"
        btn5.text = "е"
        btn6.text = "н"
        btn7.text = "г"
        btn8.text = "ш"
        btn9.text = "щ"
        btn10.text = "з"
        btn11.text = "х"
        btn12.text = "ф"
        btn13.text = "ы"
        btn14.text = "в"
        btn15.text = "а"
        btn16.text = "п"
        btn17.text = "р"
        btn18.text = "о"
        btn19.text = "л"
        btn20.text = "д"
        btn21.text = "ж"
        btn22.text = "э"
        btn24.text = "я"
        btn25.text = "ч"
        btn26.text = "с"
        btn27.text = "м"
        btn28.text = "и"
        btn29.text = "т"
        btn30.text = "ь"
        btn31.text = "б"
        btn32.text = "ю"
        btn34.text = "/"
        btn35.text = ","
        btn38.text = "?"
        btn39.text = "!"


        ConstraintSet().apply {
            clone(keyboardBg)

            connect(btn1.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn1.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn2.id, ConstraintSet.START, btn1.id, ConstraintSet.END)
            connect(btn2.id, ConstraintSet.END, btn3.id, ConstraintSet.START)
            connect(btn2.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn3.id, ConstraintSet.START, btn2.id, ConstraintSet.END)
            connect(btn3.id, ConstraintSet.END, btn4.id, ConstraintSet.START)
            connect(btn3.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn4.id, ConstraintSet.START, btn3.id, ConstraintSet.END)
            connect(btn4.id, ConstraintSet.END, btn5.id, ConstraintSet.START)
            connect(btn4.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn5.id, ConstraintSet.START, btn4.id, ConstraintSet.END)
            connect(btn5.id, ConstraintSet.END, btn6.id, ConstraintSet.START)
            connect(btn5.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn6.id, ConstraintSet.START, btn5.id, ConstraintSet.END)
            connect(btn6.id, ConstraintSet.END, btn7.id, ConstraintSet.START)
            connect(btn6.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn7.id, ConstraintSet.START, btn6.id, ConstraintSet.END)
            connect(btn7.id, ConstraintSet.END, btn8.id, ConstraintSet.START)
            connect(btn7.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn8.id, ConstraintSet.START, btn7.id, ConstraintSet.END)
            connect(btn8.id, ConstraintSet.END, btn9.id, ConstraintSet.START)
            connect(btn8.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn9.id, ConstraintSet.START, btn8.id, ConstraintSet.END)
            connect(btn9.id, ConstraintSet.END, btn10.id, ConstraintSet.START)
            connect(btn9.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            // btn10 now chains into btn11 instead of ending the row.
            connect(btn10.id, ConstraintSet.START, btn9.id, ConstraintSet.END)
            connect(btn10.id, ConstraintSet.END, btn11.id, ConstraintSet.START)
            connect(btn10.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            // btn11 closes the top row at the parent end.
            connect(btn11.id, ConstraintSet.START, btn10.id, ConstraintSet.END)
            connect(btn11.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn11.id, ConstraintSet.TOP, keyboardInput.id, ConstraintSet.BOTTOM)

            connect(btn12.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn12.id, ConstraintSet.TOP, btn1.id, ConstraintSet.BOTTOM)

            connect(btn13.id, ConstraintSet.START, btn12.id, ConstraintSet.END)
            connect(btn13.id, ConstraintSet.END, btn14.id, ConstraintSet.START)
            connect(btn13.id, ConstraintSet.TOP, btn2.id, ConstraintSet.BOTTOM)

            connect(btn14.id, ConstraintSet.START, btn13.id, ConstraintSet.END)
            connect(btn14.id, ConstraintSet.END, btn15.id, ConstraintSet.START)
            connect(btn14.id, ConstraintSet.TOP, btn3.id, ConstraintSet.BOTTOM)

            connect(btn15.id, ConstraintSet.START, btn14.id, ConstraintSet.END)
            connect(btn15.id, ConstraintSet.END, btn16.id, ConstraintSet.START)
            connect(btn15.id, ConstraintSet.TOP, btn4.id, ConstraintSet.BOTTOM)

            connect(btn16.id, ConstraintSet.START, btn15.id, ConstraintSet.END)
            connect(btn16.id, ConstraintSet.END, btn17.id, ConstraintSet.START)
            connect(btn16.id, ConstraintSet.TOP, btn5.id, ConstraintSet.BOTTOM)

            connect(btn17.id, ConstraintSet.START, btn16.id, ConstraintSet.END)
            connect(btn17.id, ConstraintSet.END, btn18.id, ConstraintSet.START)
            connect(btn17.id, ConstraintSet.TOP, btn6.id, ConstraintSet.BOTTOM)

            connect(btn18.id, ConstraintSet.START, btn17.id, ConstraintSet.END)
            connect(btn18.id, ConstraintSet.END, btn19.id, ConstraintSet.START)
            connect(btn18.id, ConstraintSet.TOP, btn7.id, ConstraintSet.BOTTOM)

            connect(btn19.id, ConstraintSet.START, btn18.id, ConstraintSet.END)
            connect(btn19.id, ConstraintSet.END, btn20.id, ConstraintSet.START)
            connect(btn19.id, ConstraintSet.TOP, btn8.id, ConstraintSet.BOTTOM)

            connect(btn20.id, ConstraintSet.START, btn19.id, ConstraintSet.END)
            connect(btn20.id, ConstraintSet.END, btn21.id, ConstraintSet.START)
            connect(btn20.id, ConstraintSet.TOP, btn9.id, ConstraintSet.BOTTOM)

            connect(btn21.id, ConstraintSet.START, btn20.id, ConstraintSet.END)
            connect(btn21.id, ConstraintSet.END, btn22.id, ConstraintSet.START)
            connect(btn21.id, ConstraintSet.TOP, btn10.id, ConstraintSet.BOTTOM)

            // btn22 ends the second row at the parent end and hangs under btn11.
            connect(btn22.id, ConstraintSet.START, btn21.id, ConstraintSet.END)
            connect(btn22.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn22.id, ConstraintSet.TOP, btn11.id, ConstraintSet.BOTTOM)

            connect(btn23.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn23.id, ConstraintSet.TOP, btn12.id, ConstraintSet.BOTTOM)

            connect(btn24.id, ConstraintSet.START, btn23.id, ConstraintSet.END)
            connect(btn24.id, ConstraintSet.END, btn25.id, ConstraintSet.START)
            connect(btn24.id, ConstraintSet.TOP, btn13.id, ConstraintSet.BOTTOM)

            connect(btn25.id, ConstraintSet.START, btn24.id, ConstraintSet.END)
            connect(btn25.id, ConstraintSet.END, btn26.id, ConstraintSet.START)
            connect(btn25.id, ConstraintSet.TOP, btn14.id, ConstraintSet.BOTTOM)

            connect(btn26.id, ConstraintSet.START, btn25.id, ConstraintSet.END)
            connect(btn26.id, ConstraintSet.END, btn27.id, ConstraintSet.START)
            connect(btn26.id, ConstraintSet.TOP, btn15.id, ConstraintSet.BOTTOM)

            connect(btn27.id, ConstraintSet.START, btn26.id, ConstraintSet.END)
            connect(btn27.id, ConstraintSet.END, btn28.id, ConstraintSet.START)
            connect(btn27.id, ConstraintSet.TOP, btn16.id, ConstraintSet.BOTTOM)

            connect(btn28.id, ConstraintSet.START, btn27.id, ConstraintSet.END)
            connect(btn28.id, ConstraintSet.END, btn29.id, ConstraintSet.START)
            connect(btn28.id, ConstraintSet.TOP, btn17.id, ConstraintSet.BOTTOM)

            connect(btn29.id, ConstraintSet.START, btn28.id, ConstraintSet.END)
            connect(btn29.id, ConstraintSet.END, btn30.id, ConstraintSet.START)
            connect(btn29.id, ConstraintSet.TOP, btn18.id, ConstraintSet.BOTTOM)

            connect(btn30.id, ConstraintSet.START, btn29.id, ConstraintSet.END)
            connect(btn30.id, ConstraintSet.END, btn31.id, ConstraintSet.START)
            connect(btn30.id, ConstraintSet.TOP, btn19.id, ConstraintSet.BOTTOM)

            connect(btn31.id, ConstraintSet.START, btn30.id, ConstraintSet.END)
            connect(btn31.id, ConstraintSet.END, btn32.id, ConstraintSet.START)
            connect(btn31.id, ConstraintSet.TOP, btn20.id, ConstraintSet.BOTTOM)

            connect(btn32.id, ConstraintSet.START, btn31.id, ConstraintSet.END)
            connect(btn32.id, ConstraintSet.END, btn33.id, ConstraintSet.START)
            connect(btn32.id, ConstraintSet.TOP, btn21.id, ConstraintSet.BOTTOM)

            // btn33 hangs under btn22 here, while in the numeric layout it hangs under btn21.
            connect(btn33.id, ConstraintSet.START, btn32.id, ConstraintSet.END)
            connect(btn33.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn33.id, ConstraintSet.TOP, btn22.id, ConstraintSet.BOTTOM)

            connect(btn34.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(btn34.id, ConstraintSet.TOP, btn23.id, ConstraintSet.BOTTOM)

            connect(btn35.id, ConstraintSet.START, btn34.id, ConstraintSet.END)
            connect(btn35.id, ConstraintSet.END, btn36.id, ConstraintSet.START)
            connect(btn35.id, ConstraintSet.TOP, btn24.id, ConstraintSet.BOTTOM)

            connect(btn36.id, ConstraintSet.START, btn35.id, ConstraintSet.END)
            connect(btn36.id, ConstraintSet.END, btn37.id, ConstraintSet.START)
            connect(btn36.id, ConstraintSet.TOP, btn25.id, ConstraintSet.BOTTOM)

            // The bottom row's tops follow the same pattern as the numeric layout, skipping from
            // btn28 to btn31.
            connect(btn37.id, ConstraintSet.START, btn36.id, ConstraintSet.END)
            connect(btn37.id, ConstraintSet.END, btn38.id, ConstraintSet.START)
            connect(btn37.id, ConstraintSet.TOP, btn28.id, ConstraintSet.BOTTOM)

            connect(btn38.id, ConstraintSet.START, btn37.id, ConstraintSet.END)
            connect(btn38.id, ConstraintSet.END, btn39.id, ConstraintSet.START)
            connect(btn38.id, ConstraintSet.TOP, btn31.id, ConstraintSet.BOTTOM)

            connect(btn39.id, ConstraintSet.START, btn38.id, ConstraintSet.END)
            connect(btn39.id, ConstraintSet.END, btn40.id, ConstraintSet.START)
            connect(btn39.id, ConstraintSet.TOP, btn32.id, ConstraintSet.BOTTOM)

            connect(btn40.id, ConstraintSet.START, btn39.id, ConstraintSet.END)
            connect(btn40.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(btn40.id, ConstraintSet.TOP, btn33.id, ConstraintSet.BOTTOM)
        }.applyTo(keyboardBg)

        // Rebinds the key listeners after the Cyrillic labels are in place.
        bindButtonListeners()
    }

    /**
     * Used by history browsing so the cursor lands after the recalled text, ready for more typing.
     */
    private fun EditText.setTextAndCursor(text: String) {
        setText(text)
        setSelection(text.length)
    }

    companion object {
        /**
         * These ten chat choices are handed to ChatAdapter. Each pairs a label with a second
         * string that starts with a slash, except the first, whose second string is empty.
         */
        val chatCommands = listOf(
            ChatType("РП", ""),
            ChatType("НРП", "/b"),
            ChatType("Фракция", "/r"),
            ChatType("Семья", "/fam"),
            ChatType("Вип-чат", "/vc"),
            ChatType("Действие", "/me"),
            ChatType("Событие", "/do"),
            ChatType("Попытка", "/try"),
            ChatType("Крик", "/s"),
            ChatType("Мегафон", "/m")
        )
    }
}
