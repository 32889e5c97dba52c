/*
 * Pairs a fixed id with a float position and size that stay mutable.
 */
package app.settings

data class ButtonInfo(
    val id: Int,
    var x: Float,
    var y: Float,
    var width: Float,
    var height: Float)
