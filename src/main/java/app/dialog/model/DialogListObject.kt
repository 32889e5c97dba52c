/*
 * Immutable HTML text of a dialog entry plus a mutable active flag.
 */
package app.dialog.model

import android.text.Spanned

data class DialogListObject(val contentHTML: Spanned, var isActive: Boolean = false)
