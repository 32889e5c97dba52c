package notice

/**
 * Notice status; id is the status number in NoticeInfo.
 */
enum class NotificationStatus(val id: Int) {
	SUCCESS(0),
	ERROR(1),
	NOTIFICATION(2),
	CALLBACK(3)
}
