/*
 * A player list screen backed by a filterable adapter and by native code. Rows arrive through
 * clear and setStat, which post their work to the UI thread, so any thread can call them and the
 * posted work runs in call order. The search field refilters the adapter after each edit. onShow
 * makes the native side visible, asks it for player data and turns player mode off, and destroy
 * reverses these steps and restores the speedometer.
 */
package com.jalvolin.game.gui.tab

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.InputMethodManager
import app.anim.ClickHelper
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.TabLayoutBinding
import kotlin.jvm.JvmStatic
import players.PlayerProfile
import playerlist.PlayerListAdapter

object Tab : UiElement<TabLayoutBinding>(Samp.getActivity(), TabLayoutBinding::class, UiElementId.TAB) {

    @JvmStatic
    private external fun updatePlayerData()

    @JvmStatic
    private external fun setNativeVisible(visible: Boolean)

    private val adapter = PlayerListAdapter()

    init {
        binding.playersList.adapter = adapter

        binding.searchView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // A null editable skips filtering; otherwise the whole current text is used as the
                // filter.
                editable?.let { adapter.filter(it.toString()) }
            }

        })

        with(ClickHelper) {
            binding.playersListClose.setOnClick(action = DestroyTabAction)
        }
    }


    @JvmStatic
    fun clear(){
        Log.i("Tab", "Clear")
        activity.runOnUiThread {
            adapter.clearAll()
        }
    }

    @JvmStatic
    fun setStat(playerId: Int, score: Int, name: String?, playerColor: Int, ping: Int) {
        Log.i("Tab", "Set Stat $playerId")
        activity.runOnUiThread {
            // A null name is stored as an empty string.
            adapter.addPlayer(
                PlayerProfile(
                    playerId,
                    score,
                    name.orEmpty(),
                    playerColor,
                    ping
                )
            )

            // The count is read after the add, so it includes the new row.
            binding.playersListValuePlayers.text = "${adapter.getPlayerCount()}/1000"
        }
    }

    override fun onShow() {
        super.onShow()
        setNativeVisible(true)
        updatePlayerData()
        Samp.togglePlayerMode(false)
    }

    override fun destroy() {
        // The keyboard is hidden first, in case the search field still holds focus.
        if (activity.currentFocus != null){
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
        Samp.actionWithUi(UiElementId.SPEEDOMETER, ApplyUiAction)
        setNativeVisible(false)
        Samp.togglePlayerMode(true)
        // The base destroy runs last, after the speedometer, the native view and player mode have
        // been restored.
        super.destroy()
    }
}
