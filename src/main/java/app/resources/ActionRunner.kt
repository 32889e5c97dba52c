package app.resources

/**
 * Runs the action at once on the calling thread.
 */
fun runAction(action: () -> Unit) {
	action()
}

// Drops the action without running it.
fun ignoreAction(action: () -> Unit) { }
