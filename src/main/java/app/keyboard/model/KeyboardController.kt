package app.keyboard.model

import com.jalvolin.game.databinding.KeyboardBinding

/**
 * Контроллер клавиатуры
 */
class KeyboardController {
    private class CommandSelectHandler(
        private val binding: KeyboardBinding,
        private val controller: KeyboardController
    ) : Function1<CommandInfo, Unit> {
        override fun invoke(selectedCommand: CommandInfo) {
            // Show the command's props as the hint before inserting its name.
            binding.followingText.text = selectedCommand.props
            insertCommand(controller, binding.input, selectedCommand.name)
        }
    }

    private object GroupValueExtractor : Function1<MatchResult, String> {
        override fun invoke(match: MatchResult): String {
            // The pattern must have at least one capturing group, otherwise this index throws.
            return match.groupValues[1]
        }
    }

    private object BracketWrapper : Function1<String, CharSequence> {
        override fun invoke(text: String): CharSequence {
            // For example, "id" becomes "[id]".
            return "[${text}]"
        }
    }
}
