/*
 * Makes the splash screen hand over to UpdateSiteHomeActivity, passing its flags and extras
 * through unchanged.
 */
package com.jalvolin.onl.activities

import android.os.Bundle
import com.jalvolin.launcher.activities.SplashActivity

class UpdateSiteSplashActivity : SplashActivity() {

    override fun openNextActivity(flags: Int, extras: Bundle) {
        replaceActivity(UpdateSiteHomeActivity::class.java, flags, extras)
    }

}
