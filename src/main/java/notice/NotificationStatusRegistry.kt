package notice

/**
 * Maps a status id to its NotificationStatus; an unknown id has no entry.
 */
object NotificationStatusRegistry {
	val value: Map<Int, NotificationStatus> = NotificationStatus.entries.associateBy { it.id }
}
