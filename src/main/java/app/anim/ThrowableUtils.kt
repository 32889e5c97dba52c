/*
 * Reports throwables by printing their stack traces and recording them in Firebase Crashlytics as
 * non-fatal exceptions. reportUnexpected first drops network, cancellation and zip errors.
 */
package app.anim

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import net.lingala.zip4j.exception.ZipException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

fun Throwable.reportException() {
    printStackTrace()
    Firebase.crashlytics.recordException(this)
}

fun Throwable.reportUnexpected() {
    // These checks also match subclasses, so ConnectException, a SocketException subtype, is
    // skipped too.
    if (this is SocketException
        || this is SocketTimeoutException
        || this is UnknownHostException
        || this is CancellationException
        || this is ZipException
    ) {
        return
    } else {
        reportException()
    }
}

/**
 * Renamed so that it does not clash with the extension's static reportException(Throwable).
 */
@JvmName("reportExceptionOf")
fun reportException(e: Throwable) = e.reportException()
