/*
 * Runs GroupTask coroutines in order on the given scope, showing each task's group description and
 * a progress bar weighted by priority. Tasks created inside runAsGroup enqueue themselves. After
 * start, a dispatched task moves the queue forward only when claimCurrentTask is called and then
 * finishTask, which counts its priority and dispatches the next task. onFinish fires once nothing
 * is pending or active.
 */
package app.core

import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import app.anim.reportException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Stack
import java.util.concurrent.CopyOnWriteArraySet

class TaskQueueRunner(private val coroutineScope: CoroutineScope, private val id: String) {
    companion object {
        /**
         * GroupTask's init adds itself to whichever runner is on top of this stack. A GroupTask
         * built outside runAsGroup therefore makes peek throw EmptyStackException.
         */
        val stack = Stack<TaskQueueRunner>()
    }

    val pendingTasks = ArrayDeque<GroupTask>()
    private val activeTasks = CopyOnWriteArraySet<GroupTask>()
    @Volatile private var currentTask: GroupTask? = null
    private var progress = 0
    private var maxProgress = 0
    private var started = false
    var onFinish: OnFinish? = null
    var progressBar: ProgressBar? = null
    var textView: TextView? = null

    fun runAsGroup(block: () -> Unit) {
        stack.push(this)
        try {
            block()
            // Counts only the tasks still pending when the block ends. For example, priorities 1,
            // 2 and 3 give a maximum of 6.
            maxProgress = pendingTasks.sumOf { it.priority }
        } finally {
            stack.pop()
        }
    }

    fun claimCurrentTask(): GroupTask {
        // Throws if no task is dispatched. Clearing currentTask is what lets finishTask dispatch
        // the next task.
        val currentTask = currentTask!!
        activeTasks.add(currentTask)
        this.currentTask = null
        return currentTask
    }

    private fun processNext() {
        if (!started) throw RuntimeException("Flow is not started")
        currentTask?.let {
            progress += it.priority
            coroutineScope.launch(Dispatchers.Main) {
                updateProgressBar()
            }
        }
        if (pendingTasks.isEmpty()) {
            synchronized(this) {
                currentTask = null
            }
            // When nothing is pending but claimed tasks are unfinished, the label shows one of
            // them, and onFinish waits until their finishTask calls empty the active set.
            if (activeTasks.isNotEmpty()) {
                val first = activeTasks.first()
                coroutineScope.launch(Dispatchers.Main) {
                    showTaskName(first)
                }
                return
            }
            coroutineScope.launch(Dispatchers.Main) {
                onFinish?.onFinish()
            }
            return
        }
        val task = pendingTasks.removeFirst()
        currentTask = task
        coroutineScope.launch(Dispatchers.Main) {
            showTaskName(task)
            updateProgressBar()
            try {
                withContext(task.context, task.handler)
            } catch (ex: Exception) {
                Log.e(id, "Error occurred during executing task")
                ex.reportException()
            }
        }

    }

    fun finishTask(task: GroupTask) {
        activeTasks.remove(task)
        progress += task.priority
        coroutineScope.launch(Dispatchers.Main) {
            updateProgressBar()
        }
        // If a dispatched task is still unclaimed, dispatching the next task is left to that
        // task's own finishTask.
        if (currentTask != null) synchronized(this) {
            if (currentTask != null) return
        }
        processNext()
    }

    fun start() {
        if (started) return
        started = true
        processNext()
    }

    private fun showTaskName(task: GroupTask) {
        textView?.let { obtainedTextView ->
            obtainedTextView.text = task.group.description
        }
    }

    private fun updateProgressBar() {
        progressBar?.setProgress(progress, true)
        progressBar?.max = maxProgress
    }
}
