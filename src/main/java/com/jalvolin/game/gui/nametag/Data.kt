/*
 * Immutable per-player values for a nametag: identity, vitals, level, family name and three status
 * flags.
 */
package com.jalvolin.game.gui.nametag

data class Data(
    val id: Int,
    val name: String,
    val health: Int,
    val armor: Int,
    val level: Int,
    val familyName: String,
    val isAFK: Boolean,
    val isSpeaking: Boolean,
    val isVip: Boolean,
)
