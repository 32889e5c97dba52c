/*
 * Pairs a title with an integer image resource; both are read-only.
 */
package app.settings

data class MapIcon(
    val title: String,
    val imageResource: Int
)
