/*
 * Load screen that loops a sound chosen by the connection state and shows a status text.
 * receiveData replaces the player only when the state changes, then shows the text on the UI
 * thread, which also starts playback; pause, resume and destroy follow the host lifecycle.
 */
package app.loadscreen

import android.app.Activity
import android.media.MediaPlayer
import app.resources.ResourceIds
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.GameLoadScreenBinding

class GameLoadScreen(activity: Activity, uiElementID: UiElementId) :
    UiElement<GameLoadScreenBinding>(activity, GameLoadScreenBinding::class, uiElementID) {
    private var player: MediaPlayer? = null

    // 0: connecting
    // 1: disconnected
    private var currentState = -1

    override fun destroy() {
        player?.stop()
        player?.release()
        // Cleared so that later safe calls on player do nothing.
        player = null
        super.destroy()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (player?.isPlaying == false) {
            player?.start()
        }
    }

    override fun onShow() {
        super.onShow()
        Samp.onLoadScreenShown()
    }

    override fun receiveData(state: Int, data: String) {
        // Because currentState starts at -1, the first call always builds a player.
        if (state != currentState) {
            player?.stop()
            player?.release()

            val resIds = intArrayOf(
                ResourceIds.raw.connecting,
                ResourceIds.raw.disconnected
            )

            // state indexes resIds, so only 0 and 1 are valid; any other value throws.
            val newPlayer = MediaPlayer.create(activity, resIds[state])
            newPlayer.isLooping = true
            newPlayer.setVolume(0.4f, 0.4f)
            player = newPlayer
        }

        currentState = state

        activity.runOnUiThread {
            showStatus(data)
        }
    }

    private fun showStatus(status: String) {
        player?.start()

        binding.gameStatus.text = status
    }
}
