// Stand-in for Firebase's Kotlin entry object (firebase-common is not served by the registries).
package com.google.firebase

/** Receiver of the crashlytics extension property. */
object Firebase
