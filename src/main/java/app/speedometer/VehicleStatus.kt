/*
 * Holds six integer readings of a vehicle's state, and its string form prints every field under
 * the label UpdateInfo.
 */
package app.speedometer

// Данные статуса транспортного средства
data class VehicleStatus(
    val health: Int,
    val speed: Int,
    val engineOn: Int,
    val lightsStatus: Int,
    val doorLocked: Int,
    val turnState: Int
) {
    override fun toString(): String =
        "UpdateInfo(health=$health, speed=$speed, engineOn=$engineOn, lightsStatus=$lightsStatus, doorLocked=$doorLocked, turnState=$turnState)"
}
