/*
 * Shows elapsed time in a TextView, counting up once per second. A single scheduler thread shared
 * by all instances fires postTick, which posts the tick to the main looper, so the view is only
 * touched on the main thread. Each tick writes the current count and then increments it, so the
 * first tick after start shows 00:00. restart stops the task, zeroes the count, redraws and starts
 * again.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class ElapsedTimer(private val textView: TextView) {
    private val handler = Handler(Looper.getMainLooper())
    private var elapsedSeconds = 0
    private var timerTask: ScheduledFuture<*>? = null

    // Runs on the executor every second and hands the tick to the main thread
    private fun postTick() {
        handler.post(this::tickOnMainThread)
    }

    private fun tickOnMainThread() {
        updateText()
        elapsedSeconds++
    }

    fun restart() {
        stop()
        elapsedSeconds = 0
        updateText()
        start()
    }

    fun start() {
        // stop() cancels the future but leaves it assigned, so a cancelled task counts as absent
        // and gets rescheduled; a live task is never doubled.
        if (timerTask == null || timerTask?.isCancelled == true) {
            timerTask = executor.scheduleAtFixedRate(this::postTick, 0, 1, TimeUnit.SECONDS)
        }
    }

    fun stop() {
        // Passing false lets a postTick already running finish, and a tick already posted to the
        // handler still runs.
        timerTask?.cancel(false)
    }


    private fun updateText() {
        // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05;
        // under an hour only MM:SS is shown.
        val hours = elapsedSeconds / 3600
        val minutes = (elapsedSeconds % 3600) / 60
        val seconds = elapsedSeconds % 60

        val timeString = if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }

        textView.text = timeString
    }

    companion object {
        // One thread serves every timer, so a discarded timer leaves no thread behind.
        private val executor = Executors.newSingleThreadScheduledExecutor()
    }
}
