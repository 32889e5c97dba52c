// Stand-in for the game engine's activity (the native engine is not rebuilt); its natives are in stubs/native/engine.c.
package com.jalvolin.game.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * Base activity of Samp. The engine's lifecycle hooks are plain pass-throughs here; the engine
 * calls go to libengine, which only records them.
 */
open class GTASA : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /** 0 gives control to the player, 1 takes it away (see Samp.togglePlayerMode). */
    external fun togglePlayer(state: Int)

    companion object {
        private const val LIBRARY = "engine"

        init {
            loadEngine()
        }

        /**
         * Loads libengine once per class loader. Each Robolectric sandbox has its own class loader,
         * and the JVM lets a library file belong to one loader only, so a later sandbox loads a
         * temporary copy of the file found on java.library.path.
         */
        private fun loadEngine() {
            try {
                System.loadLibrary(LIBRARY)
            } catch (e: UnsatisfiedLinkError) {
                if (e.message?.contains("already loaded in another classloader") != true) throw e
                val fileName = System.mapLibraryName(LIBRARY)
                val original = System.getProperty("java.library.path").orEmpty()
                    .split(File.pathSeparator)
                    .map { File(it, fileName) }
                    .firstOrNull { it.isFile } ?: throw e
                val copy = File.createTempFile("lib$LIBRARY-", ".so")
                copy.deleteOnExit()
                original.copyTo(copy, overwrite = true)
                System.load(copy.absolutePath)
            }
        }
    }
}
