/*
 * Reads version data through PackageManager, either for the running app or for an APK file on
 * disk, and hands an APK to the system installer. Getters for the installed app look up its own
 * package name, so NameNotFoundException is not expected there. The archive getters return null
 * when the file cannot be parsed as a package.
 */
package app.anim

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object AppPackageHelper {
    @Throws(PackageManager.NameNotFoundException::class)
    fun Context.getVersionCode(): Long {
        // From API 28 the long code is read, which also carries the major version in its upper 32
        // bits; older releases only offer the int field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(packageName, 0).longVersionCode
        } else {
            packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        }
    }

    fun getArchiveVersionCode(context: Context, packageFile: File): Int? {
        // getPackageArchiveInfo returns null for a missing or unparsable file, and the safe call
        // passes that null on.
        return context.packageManager.getPackageArchiveInfo(packageFile.absolutePath, 0)?.versionCode
    }

    fun getVersionName(context: Context): String {
        // The !! turns a package without a version name into a NullPointerException.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
    }

    fun getArchiveVersionName(context: Context, packageFile: File): String? {
        return context.packageManager.getPackageArchiveInfo(packageFile.absolutePath, 0)?.versionName
    }

    fun installApk(context: Context, packageFile: File) {
        if (!packageFile.exists()) {
            throw IllegalArgumentException("Package file doesn't exists: $packageFile")
        }
        // The authority must match a FileProvider declared for this app, or FileProvider throws
        // IllegalArgumentException.
        val fileUri = FileProvider.getUriForFile(context, context.packageName + ".provider", packageFile)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, "application/vnd.android.package-archive")
            // The read grant lets the installer open the content URI, and NEW_TASK allows starting
            // from a non-activity context.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
