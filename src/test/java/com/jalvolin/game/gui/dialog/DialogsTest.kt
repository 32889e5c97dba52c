package com.jalvolin.game.gui.dialog

import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jalvolin.game.core.Samp
import com.jalvolin.game.core.UiElement
import com.jalvolin.game.core.UiElementId
import com.jalvolin.game.databinding.DialogInputBinding
import com.jalvolin.game.databinding.DialogMsgboxBinding
import com.jalvolin.game.databinding.DialogStyleListBinding
import com.jalvolin.game.databinding.DialogTablistBinding
import com.jalvolin.game.databinding.DialogTablistHeadersBinding
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val log = File(System.getenv("ENGINE_LOG"))
    private fun responses() = if (log.exists()) log.readLines(Charsets.ISO_8859_1).filter { it.startsWith("sendResponse ") } else emptyList()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    private fun cp1251(s: String) = String(s.toByteArray(charset("windows-1251")), Charsets.ISO_8859_1)
    private fun open(style: Int, content: String) = Samp.openDialog(7, style, "Заголовок", content, "ОК", "Отмена")
    private fun view(type: DialogType) = DialogManager.getDialogs()[type]!!.view

    @Before
    fun setUp() {
        Samp.activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UiElementId.entries.forEach { Samp.actionWithUi<UiElement<*>>(it) { removeLayout() } }
        Samp.removeDialog()
    }

    @Test
    fun messageBoxSendsThePressedButtonAndCloses() {
        open(DialogType.MSGBOX.id, "Текст")
        assertTrue(Samp.isDialogShown)
        DialogMsgboxBinding.bind(view(DialogType.MSGBOX)).rightButton.performClick()
        assertEquals("sendResponse 0 7 0 \"\"", responses().last())
        assertFalse(Samp.isDialogShown)
    }

    @Test
    fun inputAndPasswordSendTheTypedText() {
        for (type in listOf(DialogType.INPUT, DialogType.PASSWORD)) {
            open(type.id, "Введите")
            val binding = DialogInputBinding.bind(view(type))
            binding.input.setText("Пароль1")
            binding.leftButton.performClick()
            assertEquals("sendResponse 1 7 1 \"${cp1251("Пароль1")}\"", responses().last())
        }
        val passwordType = DialogInputBinding.bind(view(DialogType.PASSWORD)).input.inputType
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, passwordType and InputType.TYPE_MASK_VARIATION)
    }

    @Test
    fun listSendsTheChosenRow() {
        open(DialogType.LIST.id, "Один\nДва\nТри")
        idle()
        val binding = DialogStyleListBinding.bind(view(DialogType.LIST))
        val spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
        binding.dialogList.apply { measure(spec, spec); layout(0, 0, 600, 600) }
        binding.dialogList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        binding.leftButton.performClick()
        assertEquals("sendResponse 1 7 1 \"${cp1251("Два")}\"", responses().last())
    }

    @Test
    fun tabListSplitsColumnsAndForgetsTheLastChoice() {
        open(DialogType.TAB_LIST.id, "A\t1\nB\t2")
        val binding = DialogTablistBinding.bind(view(DialogType.TAB_LIST))
        val row = (binding.dialogTablist.getChildAt(0) as TableLayout).getChildAt(1) as TableRow
        assertEquals("2", (row.getChildAt(1) as TextView).text.toString())
        row.getChildAt(0).performClick()
        binding.leftButton.performClick()
        idle()
        assertEquals("sendResponse 1 7 1 \"\"", responses().last())

        open(DialogType.TAB_LIST.id, "C\t3")
        binding.leftButton.performClick()
        idle()
        assertEquals("sendResponse 1 7 -1 \"\"", responses().last())
    }

    @Test
    fun tabListWithHeadersPreselectsTheFirstRowAndLocksWhenEmpty() {
        open(DialogType.TAB_LIST_HEADERS.id, "Имя\tОчки\nAnna\t10\nBob\t20")
        val binding = DialogTablistHeadersBinding.bind(view(DialogType.TAB_LIST_HEADERS))
        val header = (binding.headersContainer.getChildAt(0) as TableLayout).getChildAt(0) as TableRow
        assertEquals("Очки", (header.getChildAt(1) as TextView).text.toString())
        binding.leftButton.performClick()
        idle()
        assertEquals("sendResponse 1 7 0 \"Anna 10\"", responses().last())

        open(DialogType.TAB_LIST_HEADERS.id, "Имя\tОчки")
        val count = responses().size
        binding.leftButton.performClick()
        idle()
        assertFalse(binding.leftButton.isActivated)
        assertEquals(count, responses().size)

        open(DialogType.TAB_LIST_HEADERS.id, "Имя\tОчки\nAnna\t10")
        assertTrue(binding.leftButton.isActivated)
    }

    @Test
    fun refusedUnderTheLoadScreenUnknownStylesDroppedAndRemovalClears() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        Samp.sendUI(UiElementId.GAME_LOAD.id, 0, "Загрузка".toByteArray())
        open(DialogType.MSGBOX.id, "Текст")
        assertEquals("sendResponse 0 7 -1 \"\"", responses().last())
        assertFalse(Samp.isDialogShown)
        Samp.actionWithUi<UiElement<*>>(UiElementId.GAME_LOAD) { removeLayout() }

        val count = responses().size
        open(42, "Текст")
        assertFalse(Samp.isDialogShown)
        assertEquals(count, responses().size)

        open(DialogType.MSGBOX.id, "Текст")
        Samp.removeDialog()
        assertFalse(Samp.isDialogShown)
    }
}
