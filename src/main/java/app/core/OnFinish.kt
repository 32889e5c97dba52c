package app.core

/**
 * Called by TaskQueueRunner once every task of its queue has finished.
 */
fun interface OnFinish {
    fun onFinish()
}
