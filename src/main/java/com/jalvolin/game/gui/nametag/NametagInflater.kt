/*
 * Inflates a nametag layout binding from the game activity's inflater. Any exception is logged,
 * reported and turned into a null result rather than thrown.
 */
package com.jalvolin.game.gui.nametag

import android.util.Log
import app.anim.reportException
import com.jalvolin.game.core.Samp
import com.jalvolin.game.databinding.NametagLayoutBinding

/**
 * As a function object, it can be passed wherever a () -> NametagLayoutBinding? supplier is
 * expected.
 */
object NametagInflater : () -> NametagLayoutBinding? {
    override fun invoke(): NametagLayoutBinding? {
        return try {
            val activity = Samp.getActivity()
            NametagLayoutBinding.inflate(activity.layoutInflater)
        } catch (e: Exception) {
            Log.e("NametagDrawer", "Failed to inflate ${NametagDrawer.style} nametag layout: $e")
            e.reportException()
            null
        }
    }
}
