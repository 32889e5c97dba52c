/*
 * Immutable bundle of one dialog's id, caption, body text and two button labels.
 */
package com.jalvolin.game.gui.dialog

data class DialogData(
    val dialogId: Int,
    val caption: String,
    val content: String,
    val leftBtnText: String,
    val rightBtnText: String
)
