/*
 * Value pair of a fuel amount and its max; neither is range-checked.
 */
package app.speedometer

data class FuelInfo(val fuel: Int , val max: Int)
