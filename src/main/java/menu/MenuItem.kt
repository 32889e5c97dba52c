/*
 * Value type for a menu entry; equality compares id, title and drawableResId.
 */
package menu

data class MenuItem(
	val id: Int,
	val title: String,
	val drawableResId: Int,
)
