package com.jalvolin.game.gui.licensePlate

/**
 * Plate layouts LicensePlateDrawer can draw, keyed by the engine's type id.
 */
enum class PlateType(val id: Int) {
    RUSSIAN(0);

    companion object {
        @JvmStatic
        fun fromId(id: Int): PlateType? = entries.firstOrNull { it.id == id }
    }
}
