/*
 * Context hooks that gate an action on debug or flavor, plus view helpers for full-screen content
 * and color-markup text.
 */
package com.jalvolin.game.utils

import app.core.ColorMarkup
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

public inline fun Context.onDebug(crossinline action: () -> Unit) {
    // Ничего не делает.
}

public inline fun Context.onFlavor(
    flavor: String,
    crossinline action: () -> Unit
) {
    // Only the exact string "updateSite" runs the action; any other flavor skips it.
    if ("updateSite" == flavor) action()
}

public inline fun Activity.addContentMatchParent(view: View) {
    val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    addContentView(view, params)
}

public fun TextView.setSampText(line: String) {
    // ColorMarkup turns the markup into styled spans, and SPANNABLE stores the text as a
    // Spannable.
    setText(ColorMarkup.toSpanned(line), TextView.BufferType.SPANNABLE)
}
