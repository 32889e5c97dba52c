package app.anim

import android.widget.TextView
import com.jalvolin.game.core.Samp
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil

class TextCounter(private val textView: TextView) {
    private var targetValue = 0
    @Volatile
    var currentValue = 0
        private set
    private var animThread: Thread? = null

    private val formatter: DecimalFormat
    private var updateTask: Runnable = Runnable { run(this@TextCounter) }

    init {
        val otherSymbols: DecimalFormatSymbols =
            DecimalFormatSymbols(Locale.getDefault())
        // The grouping separator is forced to '.', so 1234567 shows as "1.234.567" in any locale.
        otherSymbols.groupingSeparator = '.'
        formatter = DecimalFormat("###,###.###", otherSymbols)
    }

    fun animateTo(value: Int) {
        this.targetValue = value
        // Interrupting the running counter and waiting for its end leaves only the newest thread
        // moving currentValue toward the new target.
        if (animThread != null && animThread!!.isAlive) {
            animThread?.interrupt()
            animThread?.join()
        }
        try {
            animThread = Thread(updateTask)
            animThread?.start()
        } catch (e: Exception) {
            postToUi(targetValue)
        }
    }

    private fun postToUi(value: Int) {
        // TextView may only be touched on the UI thread, so every update is posted there.
        Samp.getActivity().runOnUiThread { updateText(this, value) }
    }

    companion object {
        private fun run(counter: TextCounter) {
            // count up to the target
            while (counter.currentValue < counter.targetValue) {
                if (Thread.currentThread().isInterrupted) {
                    break
                }
                val difference = abs(counter.targetValue - counter.currentValue)
                // Each step is 0.5% of the remaining distance, rounded up, so it is at least 1.
                // From 0 to 1000 the first step is 5; under 201 left it moves 1 per 10 ms tick.
                val change = ceil(difference * 0.005).toInt()
                counter.currentValue += change
                if (counter.currentValue > counter.targetValue) {
                    counter.currentValue = counter.targetValue
                }
                counter.postToUi(counter.currentValue)
                try {
                    Thread.sleep(10)
                } catch (ex: InterruptedException) {
                    // Interrupts that land during sleep end up here. The exception clears the
                    // interrupt flag, so the thread returns instead of going on to count down; the
                    // newer thread goes on from the value shown.
                    counter.postToUi(counter.currentValue)
                    return
                }
            }

            // count down to the target
            while (counter.currentValue > counter.targetValue) {
                if (Thread.currentThread().isInterrupted) {
                    break
                }
                val difference = abs(counter.targetValue - counter.currentValue)
                val change = ceil(difference * 0.005).toInt()
                counter.currentValue -= change
                if (counter.currentValue < counter.targetValue) {
                    counter.currentValue = counter.targetValue
                }
                counter.postToUi(counter.currentValue)
                try {
                    Thread.sleep(10)
                } catch (ex: InterruptedException) {
                    counter.postToUi(counter.currentValue)
                    break
                }
            }
        }

        private fun updateText(counter: TextCounter, value: Int) {
            counter.textView.text = counter.formatter.format(value)
        }
    }
}
