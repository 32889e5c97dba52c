package app.core

/**
 * Holds a single description string. As a data class, two instances are equal when their
 * descriptions match.
 */
data class TaskGroup(val description: String)
