/*
 * Runs an on-screen chat keyboard that edits a private input field and copies that field into the
 * given chat input when sending. Key buttons edit the private field at its selection. The send
 * button copies the text out, fires onSent and pushes non-empty text to the front of the stored
 * history. Two history buttons move historyIndex through that list, where -1 means not browsing.
 * Choosing a command from the adapter replaces the field and resets the index. Showing and hiding
 * are animated: the root becomes visible when the show animation starts and gone when the hide
 * animation ends.
 */
package app.keyboard.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.anim.ClickHelper
import app.keyboard.ui.CommandAdapter
import com.jalvolin.game.databinding.KeyboardBinding
import com.jalvolin.view.CustomEditText

/**
 * Контроллер клавиатуры
 */
class KeyboardController(
    private val chatInput: CustomEditText
) {
    private val binding: KeyboardBinding =
        KeyboardBinding.inflate(LayoutInflater.from(chatInput.context))
    /**
     * Called on every send, even with empty text, after chatInput has the new text and before the
     * history is updated.
     */
    var onSent: (() -> Unit)? = null

    val root: ViewGroup get() = binding.root

    private val commandAdapter = CommandAdapter()
    /**
     * Index 0 is the newest message, because sends insert at the front.
     */
    private var history = ChatHistoryStore.loadHistory()
    /**
     * -1 means no history entry is shown, so the next historyNext press shows index 0.
     */
    private var historyIndex = -1

    init {
        // Stops the system keyboard from opening when the field gains focus, since input comes
        // from these buttons.
        binding.input.showSoftInputOnFocus = false
        commandAdapter.onCommandSelected = CommandSelectHandler(binding, this)
        binding.commandRc.adapter = commandAdapter
        with(binding) {
            // The ImageButtons btn23 and btn35 have no action; btn33, btn37 and btn40 have their own.
            for (button in listOf(
                btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10,
                btn11, btn12, btn13, btn14, btn15, btn16, btn17, btn18, btn19, btn20,
                btn21, btn22, btn24, btn25, btn26, btn27, btn28, btn29, btn30, btn31,
                btn32, btn34, btn36, btn38, btn39
            )) button.setOnClickListener { insertText(button.text.toString()) }
            // Acts as backspace: deletes the selection, or else the character before the caret; at
            // position 0 with no selection it does nothing.
            btn33.setOnClickListener {
                val start = input.selectionStart
                val end = input.selectionEnd
                if (start != end) input.text.delete(start, end)
                else if (start > 0) input.text.delete(start - 1, start)
            }
            btn37.setOnClickListener { insertText(" ") }
            btn40.setOnClickListener {
                val textToSend = input.text.toString()
                chatInput.setText(textToSend)
                chatInput.setSelection(textToSend.length)
                onSent?.invoke()
                // Sent messages go to the front of the shared history, as in QwertyKeyboardPanel.
                if (textToSend.isNotEmpty()) {
                    // Saving trims to MAX_HISTORY, but the in-memory list keeps growing until the
                    // next load.
                    history.add(0, textToSend)
                    input.text.clear()
                    ChatHistoryStore.saveHistory(history)
                    historyIndex = -1
                }
            }
            // Moves toward older entries: with 3 entries, presses from -1 show indices 0, 1 and 2,
            // and a fourth press does nothing.
            historyNext.setOnClickListener {
                if (historyIndex < history.size - 1) {
                    historyIndex++
                    input.setTextAndCursor(history[historyIndex])
                }
            }
            // Moves toward newer entries; at index 0 or -1 it empties the field and leaves
            // browsing.
            historyPrevious.setOnClickListener {
                if (historyIndex > 0) {
                    historyIndex--
                    input.setTextAndCursor(history[historyIndex])
                } else {
                    input.setText("")
                    historyIndex = -1
                }
            }
            exitZone.setOnClickListener { setKeyboardVisible(false) }
        }
    }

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

    /**
     * Empties both fields but leaves historyIndex and the command list unchanged.
     */
    fun clearInput() {
        chatInput.text?.clear()
        binding.input.text.clear()
    }

    private fun EditText.setTextAndCursor(text: String) {
        setText(text)
        setSelection(text.length)
    }

    /**
     * Replaces any selection and puts the caret after the inserted text: "abc" with "b" selected
     * and "x" inserted gives "axc" with the caret at 2.
     */
    private fun insertText(text: String) {
        val input = binding.input
        val start = input.selectionStart
        val end = input.selectionEnd
        if (start != end) input.text.delete(start, end)
        input.text.insert(start, text)
        input.setSelection(start + text.length)
    }

    /**
     * Shows the chosen command's props next to the field and fills the field with the command
     * name.
     */
    private class CommandSelectHandler(
        private val binding: KeyboardBinding,
        private val controller: KeyboardController
    ) : Function1<CommandInfo, Unit> {
        override fun invoke(selectedCommand: CommandInfo) {
            binding.followingText.text = selectedCommand.props
            insertCommand(controller, binding.input, selectedCommand.name)
        }
    }

    private object GroupValueExtractor : Function1<MatchResult, String> {
        override fun invoke(match: MatchResult): String {
            return match.groupValues[1]
        }
    }

    private object BracketWrapper : Function1<String, CharSequence> {
        override fun invoke(text: String): CharSequence {
            return "[${text}]"
        }
    }

    companion object {
        /**
         * Replaces the field with the command and a space for its arguments, leaving history
         * browsing.
         */
        private fun insertCommand(controller: KeyboardController, input: EditText, command: String) {
            // Reset so history browsing starts again from the newest entry.
            controller.historyIndex = -1
            with(controller) { input.setTextAndCursor("$command ") }
        }
    }
}
