/*
 * Holds given and family names: space-joined by fullName, underscore-joined by toKey and toString.
 */
package com.jalvolin.game.core

data class PersonName(
    val givenName: String,
    val familyName: String,
    val serverValidated: Boolean
) {
    fun fullName(): String = "$givenName $familyName"

    fun toKey(): String = "${givenName}_$familyName"

    override fun toString(): String = toKey()
}
