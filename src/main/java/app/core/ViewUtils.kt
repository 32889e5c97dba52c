/*
 * Adds an extension that sums the elevation of a ViewGroup's direct children. Deeper descendants
 * are not counted, and an empty group gives 0.
 */
@file:JvmName("ViewUtils")

package app.core

import android.view.ViewGroup

import androidx.core.view.children

fun ViewGroup.getTotalElevation() = children.map { it.elevation }
	.sum()
