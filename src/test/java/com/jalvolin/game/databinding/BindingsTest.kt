package com.jalvolin.game.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.resources.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Game)
        val inflater = LayoutInflater.from(context)
        val names = File(ChatBinding::class.java.getResource("ChatBinding.class")!!.toURI()).parentFile!!
            .list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        assertEquals(57, names.size)
        for (name in names.sorted()) {
            val inflate = Class.forName("com.jalvolin.game.databinding.$name").methods
                .filter { it.name == "inflate" }.maxBy { it.parameterCount }
            val args = listOf(inflater, FrameLayout(context), false).take(inflate.parameterCount)
            try {
                inflate.invoke(null, *args.toTypedArray())
            } catch (e: InvocationTargetException) {
                throw AssertionError("$name does not inflate", e.targetException)
            }
        }
    }
}
