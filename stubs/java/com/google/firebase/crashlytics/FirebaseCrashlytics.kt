// Stand-in for Firebase Crashlytics (firebase-crashlytics is not served by the registries); nothing is sent anywhere.
package com.google.firebase.crashlytics

import android.util.Log

/** Keeps nothing and sends nothing: a recorded exception is only logged under the tag "Crashlytics". */
object FirebaseCrashlytics {
    private const val TAG = "Crashlytics"

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "recordException", throwable)
    }

    fun deleteUnsentReports() {}

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}

    fun setCustomKey(key: String, value: String) {}

    fun setCustomKey(key: String, value: Int) {}
}
