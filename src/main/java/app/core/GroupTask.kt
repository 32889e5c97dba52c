package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class GroupTask(val group: TaskGroup, val priority: Int = 1, val context: CoroutineContext = Dispatchers.Main, internal val handler: suspend CoroutineScope.() -> Unit) {
    init {
        // Задача попадает в очередь того исполнителя, который сейчас собирает группу через runAsGroup
        TaskQueueRunner.stack.peek().pendingTasks.add(this)
    }
}
