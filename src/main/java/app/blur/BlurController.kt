package app.blur

import android.content.Context

/**
 * The blur algorithm handed to BlurView.g(root, algorithm).
 */
class BlurController(context: Context)
