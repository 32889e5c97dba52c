package app.core

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Data class, so equality and hashCode depend only on description.
 */
@StabilityInferred(parameters = 0)
data class TaskGroup(val description: String)
