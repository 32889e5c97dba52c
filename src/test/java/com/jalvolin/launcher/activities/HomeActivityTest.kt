/*
 * Checks the home screen's play button in three stages: an empty name, a name that fails the local
 * format check, and a valid name that is saved and sent to the server at launcher.api.url. A
 * signed legal version equal to the one passed in is stored beforehand. The server's answer is
 * then awaited by polling the screen texts, and a refusal must show an error code and start no
 * activity.
 */
package com.jalvolin.launcher.activities

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.model.LauncherValues
import app.data.model.LegalDocuments
import app.data.model.LegalInfo
import com.jalvolin.launcher.Launcher
import java.nio.file.Path
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LauncherServer

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * Gathers every TextView's text in the tree, shown or not, so a message is found wherever it
     * sits.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun playChecksTheNameLocallyThenAsksTheServer() {
        val context: Context = RuntimeEnvironment.getApplication()
        val legal = LegalInfo(1, "2024-01-01", LegalDocuments("https://a.example", "https://p.example"))
        // Version 1 matches the LegalInfo version, and commit() writes it synchronously, before
        // the activity is built.
        context.getSharedPreferences("Legal", Context.MODE_PRIVATE).edit().putInt("SignedVersion", 1).commit()
        val intent = Intent(context, HomeActivity::class.java)
            .putExtra("values", LauncherValues(legal, "", emptyList(), emptyList()))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val userData = context.getSharedPreferences("UserData", Context.MODE_PRIVATE)

        home.binding.playButton.performClick()
        assertTrue("Никнейм не может быть пустым" in texts(home.binding.root))

        home.binding.editTextNickname.setText("N1ck!")
        home.binding.editTextLastname.setText("Name")
        home.binding.playButton.performClick()
        assertTrue("Никнейм не соответствует техническим требованиям" in texts(home.binding.root))
        // A name refused by the local check is not saved.
        assertFalse(userData.contains("first_name"))

        home.binding.editTextNickname.setText("Nick")
        home.binding.playButton.performClick()
        assertEquals("Nick", userData.getString("first_name", null))
        // The name is saved before any server answer arrives, with nameChecked false.
        assertFalse(userData.getBoolean("nameChecked", true))
        assertEquals("Nick_Name", Launcher.settingsManager.getValue("client", "name"))
        // The stand-in's unsigned answer is refused by the signature check, as any refusal is.
        val end = System.currentTimeMillis() + 10_000
        // The loop alternates idling the main looper with short sleeps so background work can post
        // its result, and gives up after ten seconds.
        while ("Код ошибки: -1" !in texts(home.binding.root) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("Код ошибки: -1" in texts(home.binding.root))
        assertNull(shadowOf(home).nextStartedActivity)
    }

    companion object {
        private lateinit var server: LauncherServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LauncherServer(0, Path.of("stubs/server/data"))
            // The property is set once per class, before any test builds an activity.
            System.setProperty("launcher.api.url", server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
