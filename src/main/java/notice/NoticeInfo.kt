/*
 * Carries a notice's message, status and duration; buttons and actionId have defaults.
 */
package notice

data class NoticeInfo(
	val message: String,
	val status: Int,
	val duration: Int,
	val btn1: String = "",
	val btn2: String = "",
	val actionId: Int = -1,
)
