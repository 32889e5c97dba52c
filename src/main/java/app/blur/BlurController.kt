package app.blur

import android.content.Context

/**
 * The blur algorithm handed to BlurView.setupWith(root, algorithm).
 */
class BlurController(context: Context)
