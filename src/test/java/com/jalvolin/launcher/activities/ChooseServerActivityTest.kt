/*
 * Opens the server list with a saved player name and two servers, one online and one offline,
 * checks the rows, and then checks what a row click does. An online server starts the game
 * activity at once, with the name as extras, and saves the choice. An offline one first shows a
 * popup and starts the game only after its button is pressed.
 */
package com.jalvolin.launcher.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.data.model.LauncherValues
import app.data.model.LegalDocuments
import app.data.model.LegalInfo
import app.data.model.OnlineState
import app.data.model.ServerInfo
import app.data.repository.PrefsStorage
import app.resources.R
import com.jalvolin.game.core.PersonName
import com.jalvolin.game.core.Samp
import com.jalvolin.launcher.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import serverlist.ServerListAdapter

@RunWith(RobolectricTestRunner::class)
class ChooseServerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val servers = listOf(
        ServerInfo("127.0.0.1", "7777", "One", OnlineState(12, 100), "FF8000", true, null),
        ServerInfo("127.0.0.1", "7778", "Two", OnlineState(0, 100), "3F51B5", false, null)
    )

    /**
     * Saves the name that the test later finds in the game intent's extras and builds the activity
     * with the values extra. It then idles the main looper so the recycler's rows exist before
     * row() is used.
     */
    private fun open(): ChooseServerActivity {
        PrefsStorage.saveUserName(app, PersonName("Anna", "Lee", true))
        val values = LauncherValues(LegalInfo(1, "", LegalDocuments("", "")), "", emptyList(), servers)
        val intent = Intent(app, ChooseServerActivity::class.java).putExtra("values", values)
        return Robolectric.buildActivity(ChooseServerActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * The cast throws if no holder is bound at that position yet, which is why open() idles the
     * looper first.
     */
    private fun ChooseServerActivity.row(position: Int) =
        (binding.serversRc.findViewHolderForAdapterPosition(position) as ServerListAdapter.ServerViewHolder).binding

    /**
     * Returns the next started activity only when it targets Samp. Any other start gives null but
     * is still taken off the queue.
     */
    private fun ChooseServerActivity.startedSamp(): Intent? =
        shadowOf(this).nextStartedActivity?.takeIf { it.component!!.className == Samp::class.java.name }

    @Test
    fun listsTheServersAndStartsTheGameOnTheChosenOne() {
        val activity = open()
        assertEquals(listOf("One 12/100", "Two 0/100"), (0..1).map {
            activity.row(it).run { "${serverName.text} ${onlineCount.text}" }
        })

        activity.row(0).serverListItem.performClick()
        val started = activity.startedSamp()!!
        assertEquals("Anna" to "Lee", started.getStringExtra("first_name") to started.getStringExtra("last_name"))
        assertEquals("One", PrefsStorage.loadCurrentServer(app)!!.serverName)
        // The chosen port is also written to the client section of the launcher settings.
        assertEquals("7777", Launcher.settingsManager.getValue("client", "port"))
    }

    @Test
    fun anOfflineServerIsEnteredOnlyAfterConfirmation() {
        val activity = open()
        activity.row(1).serverListItem.performClick()
        assertEquals("Сервер не в сети", activity.findViewById<TextView>(R.id.title)!!.text.toString())
        assertNull(activity.startedSamp())

        activity.findViewById<View>(R.id.pop_up_btn)!!.performClick()
        assertEquals("Two", PrefsStorage.loadCurrentServer(app)!!.serverName)
        assertNotNull(activity.startedSamp())
    }
}
