package app.core

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20

object TextureFormatDetector {
    /**
     * The texture set the GPU reads natively, as named in game files like "gta3.dxt.dat"; every
     * GLES 2 device reads ETC1, so "etc" is the fallback.
     */
    fun preferredFormat(): String {
        val extensions = queryExtensions() ?: ""
        return when {
            "GL_EXT_texture_compression_s3tc" in extensions || "GL_EXT_texture_compression_dxt1" in extensions -> "dxt"
            "GL_IMG_texture_compression_pvrtc" in extensions -> "pvr"
            else -> "etc"
        }
    }

    // GL_EXTENSIONS can only be read with a current context, so a 1x1 pbuffer one is made for it.
    private fun queryExtensions(): String? {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        if (display == null || !EGL14.eglInitialize(display, version, 0, version, 1)) return null
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        val attributes = intArrayOf(
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE
        )
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            EGL14.eglTerminate(display)
            return null
        }
        val context = EGL14.eglCreateContext(
            display, configs[0], EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
        )
        val surface = EGL14.eglCreatePbufferSurface(
            display, configs[0], intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE), 0
        )
        EGL14.eglMakeCurrent(display, surface, surface, context)
        val extensions: String? = GLES20.glGetString(GLES20.GL_EXTENSIONS)
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroySurface(display, surface)
        EGL14.eglDestroyContext(display, context)
        EGL14.eglTerminate(display)
        return extensions
    }
}
