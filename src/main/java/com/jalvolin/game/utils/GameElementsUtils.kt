/*
 * Shows or hides each given widget through native calls keyed by its integer value, and records
 * the requested state per WidgetId in a shared map.
 */
package com.jalvolin.game.utils

import app.settings.WidgetId

public object GameElementsUtils {
    private val visibilityStates = mutableMapOf<WidgetId, Boolean?>()

    // Инициализация состояний
    init {
        // Every WidgetId starts at null, meaning no visibility has been requested for it yet.
        WidgetId.entries.forEach { visibilityStates[it] = null }
    }

    fun setButtonVisibility(
        widgets: List<WidgetId>,
        isVisible: Boolean
    ) {
        widgets.forEach { button ->
            when (isVisible) {
                true -> showWidget(button.value)
                false -> hideWidget(button.value)
            }
            visibilityStates[button] = isVisible
        }
    }

    private external fun hideWidget(widgetId: Int)

    private external fun showWidget(widgetId: Int)
}
