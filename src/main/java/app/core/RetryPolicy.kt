package app.core

/**
 * How retryIo repeats a block: the pause before each repeat and the number of attempts.
 */
data class RetryPolicy(val delayMillis: Long, val maxAttempts: Int)
