// Stand-in for Firebase's FirebaseApp (firebase-common is not served by the registries); it connects to nothing.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        /** Called once from Launcher.onCreate. */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = FirebaseApp()
    }
}
