/*
 * Gives launcher screens a shared setup. Subclasses pass a view-binding inflater, and onCreate
 * configures the window through WindowHelper, keeps the screen on, inflates the binding and sets
 * its root as the content view. Navigation through replaceActivity and through back presses both
 * play the same fade transition, and allowBack can switch back handling off.
 */
package com.jalvolin.launcher.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import core.WindowHelper
import app.resources.R

abstract class BaseActivity<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> T,
    var allowBack: Boolean = true
) : AppCompatActivity() {

    /**
     * Lateinit, so reading binding before onCreate has run throws.
     */
    private lateinit var _binding: T
    val binding: T get() = _binding

    fun <A : Activity> replaceActivity(
        targetActivity: Class<A>,
        flags: Int = 0,
        bundle: Bundle? = null
    ) {
        Intent(this, targetActivity).apply {
            bundle?.let { putExtras(it) }
            // Zero means no flags are added at all.
            if (flags != 0) addFlags(flags)
            startActivity(this)
            overridePendingTransition(
                R.anim.fade_in, R.anim.fade_out
            )
        }
    }

    override fun onBackPressed() {
        // When allowBack is false the back press is dropped entirely, with no call to super.
        if (allowBack) {
            super.onBackPressed()
            overridePendingTransition(
                R.anim.fade_in, R.anim.fade_out
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setup(window)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
    }
}
