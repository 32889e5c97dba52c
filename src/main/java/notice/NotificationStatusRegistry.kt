package notice

/**
 * Maps a status id to its channel; an unknown id has no entry.
 */
object NotificationStatusRegistry {
	val value: Map<Int, NotificationChannel2> = NotificationChannel2.entries.associateBy { it.id }
}
