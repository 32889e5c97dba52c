/*
 * Tracks which UI elements are shown, keyed by UiElementId, and builds them on demand. getOrCreate
 * returns the active element for an id, or builds one through createElement, calls onShow on it
 * and records it as active; removeElement drops only that record. createElement reuses a cached
 * instance first and caches new instances only when they are GameMarker, so those survive removal
 * and are shown again without being rebuilt.
 */
package com.jalvolin.game.core

import android.app.Activity
import android.util.Log
import androidx.viewbinding.ViewBinding
import app.loadscreen.GameLoadScreen
import app.speedometer.SpeedometerWidget
import com.jalvolin.game.gui.hud.Hud
import com.jalvolin.game.gui.notice.Notice
import com.jalvolin.game.gui.radialMenu.RadialMenu
import com.jalvolin.game.gui.tab.Tab
import com.jalvolin.game.gui.tuning.Tuning
import controls.editor.MainMenuScreen
import alledor.GameMenu
import reconnect.ReconnectView
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap

class UiElementStore {
    private val activeElements = ConcurrentHashMap<UiElementId, UiElement<out ViewBinding>>()
    /**
     * Only GameMarker instances land here; nothing removes them.
     */
    private val cachedElements = ConcurrentHashMap<UiElementId, UiElement<out ViewBinding>>()

    fun createElement(uiElementID: UiElementId, activity: Activity): UiElement<out ViewBinding> {
        Log.d("UIElementStore", "createElement: $uiElementID, activity: ${activity.localClassName}")
        return cachedElements[uiElementID]
            ?: when (uiElementID) {
                UiElementId.HUD -> Hud(activity, uiElementID)
                UiElementId.MAIN_MENU -> MainMenuScreen(activity, uiElementID)
                UiElementId.NOTICES -> Notice(activity, uiElementID)
                UiElementId.RADIAL_MENU -> RadialMenu()
                UiElementId.TAB -> Tab
                UiElementId.SPEEDOMETER -> SpeedometerWidget(activity, uiElementID)
                UiElementId.RECONNECT -> ReconnectView(activity, uiElementID)
                UiElementId.GAME_LOAD -> GameLoadScreen(activity, uiElementID)
                UiElementId.TUNING -> Tuning()
                UiElementId.GAME_MENU -> GameMenu()
            }.also { newElement ->
                if (newElement is GameMarker) {
                    cachedElements[uiElementID] = newElement
                }
            }
    }

    fun removeElement(uiElementID: UiElementId) {
        activeElements.remove(uiElementID)
    }

    fun getElement(uiElementID: UiElementId): UiElement<out ViewBinding>? =
        activeElements[uiElementID]

    fun getElements(): Enumeration<UiElement<out ViewBinding>> = activeElements.elements()

    /**
     * The cast to T is unchecked; a caller asking for the wrong subclass gets a ClassCastException
     * where the result is used.
     */
    fun <T : UiElement<out ViewBinding>> getOrCreate(id: UiElementId, activity: Activity): T {
        @Suppress("UNCHECKED_CAST")
        return activeElements.getOrPut(id) {
            // onShow runs only when the id had no active element.
            createElement(id, activity).also { it.onShow() }
        } as T
    }

    fun hasElement(uiElementID: UiElementId): Boolean {
        // False means the id is not currently shown, even if a cached instance exists.
        return activeElements[uiElementID] != null
    }

    companion object {
        const val TAG = "GUIStore"
    }
}
