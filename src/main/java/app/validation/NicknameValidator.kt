/*
 * Checks a nickname and returns a pass flag paired with a Russian message, or "OK".
 */
package app.validation

object NicknameValidator
{
    // The pattern requires exactly one underscore with at least one ASCII letter or digit on each
    // side: "ab_12" passes, while "ab" and "a_b_c" fail.
    private val nicknamePattern = """^[a-zA-Z\d]+_[a-zA-Z\d]+$""".toRegex()

	fun validate(nickname: String): Pair<Boolean, String>
	{
		// Length is checked first, so a 25-character name gets the length message even if its
		// format is also wrong.
		if (nickname.length > 24)
			return Pair(false, "Слишком длинный никнейм")

		if (!nicknamePattern.matches(nickname))
			return Pair(false, "Никнейм не соответствует техническим требованиям")

		return Pair(true, "OK")
	}
}
