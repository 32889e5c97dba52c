package com.jalvolin.game.core

data class PersonName(
    val firstName: String,
    val lastName: String,
    val enabled: Boolean
) {
    fun fullName(): String = "$firstName $lastName"

    /**
     * For example, "Anna" and "Lee" give "Anna_Lee". toString returns this too.
     */
    fun toKey(): String = "${firstName}_$lastName"

    override fun toString(): String = toKey()
}
