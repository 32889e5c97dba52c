/*
 * Extends the home screen so that, once the legal terms are accepted, it fetches the current
 * release info and compares its version name with the installed one. On a mismatch it shows an
 * update dialog. onCreate builds the update service from the shared Retrofit instance, and
 * onLegalAccepted starts checkForUpdate in the lifecycle scope, so onCreate must run first. If an
 * earlier download in the app's external downloads folder matches both the remote version code and
 * the hash, confirming the dialog installs it. Otherwise it opens the file URL. Either way the
 * activity then finishes.
 */
package com.jalvolin.onl.activities

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.anim.AppPackageHelper
import app.core.fileChecksum
import app.core.openUrl
import app.core.retryIo
import app.popup.InfoDialog
import app.update.UpdateService
import com.jalvolin.launcher.Launcher
import com.jalvolin.launcher.activities.HomeActivity
import java.io.File
import kotlinx.coroutines.launch

/**
 *  Домашняя активность с проверкой обновлений
 */
class UpdateSiteHomeActivity : HomeActivity() {
    private companion object {
        private const val logTag = "HomeSite"
    }

    /**
     * Assigned in onCreate; checkForUpdate would throw UninitializedPropertyAccessException if it
     * ran before that.
     */
    private lateinit var updateService: UpdateService
    
    /**
     * Shows a HAPPY-type info dialog over the binding's root view; on OK it runs block and then
     * calls finish(), so the activity closes right after starting the install or the download.
     */
    fun showUpdateDialog(block: () -> Unit) {
        val rootView = binding.root
        val messageText =
            "Исправления багов, оптимизация, больше {FF8000}суеты {FFFFFF}— в новой версии приложения"

        InfoDialog(
            context = this, container = rootView,
            title = "Вышло обновление", description = messageText,
            onOkAction = {
                block()
                finish()
            }, type = InfoDialog.DialogType.HAPPY
        )
    }

    /**
     * Any exception that still escapes retryIo is logged and ends the check quietly, so no dialog
     * appears when the server cannot be reached.
     */
    private suspend fun checkForUpdate() {
        val actualInfo = try {
            retryIo { updateService.fetchActualInfo() }
        } catch (e: Exception) {
            Log.e(logTag, "Не удалось получить информацию об обновлениях: $e")
            return
        }

        val installedVersion = AppPackageHelper.getVersionName(context = this)
        val downloadDir = File(getExternalFilesDir(null), "downloads")

        Log.d("StartActivity",
            "Launcher current version: $installedVersion")

        // Only exact string equality of the version names skips the dialog; any other pair, e.g.
        // "1.2" against "1.3", goes on to the file check.
        Log.d("StartActivity",
            "Launcher actual version: ${actualInfo.versionName}")

        /**
         * если версия актуальна то пропускаем логику проверки обновлений
         * и не отображаем диалоговое окно о наличии обновлениях
         */
        if (actualInfo.versionName == installedVersion) return

        // The path is downloads/<fileName> under the app's external files dir, with the file name
        // taken from the server info.
        val fileUpdate = File(downloadDir, actualInfo.fileName)

        /**
         *  Проверка скачанного в памяти устройства файла: при совпадении версии и хеша
         *  файл остаётся для установки, иначе он удаляется и нужна новая загрузка
         */
        fun needsDownload(): Boolean {
            if (!fileUpdate.exists())
                return true

            // A null code means the archive could not be read; a null or mismatched code deletes
            // the file so a stale or broken download is never installed.
            val diskCode = AppPackageHelper.getArchiveVersionCode(context = this, fileUpdate)
            val remoteCode = actualInfo.versionCode

            if (diskCode == null || diskCode != remoteCode) {
                fileUpdate.delete()
                return true
            }

            // Runs only after the version code matches; a hash mismatch also deletes the file, so
            // only a file passing both checks returns false.
            val localHash = fileChecksum(fileUpdate)
            if (localHash != actualInfo.hash) {
                fileUpdate.delete()
                return true
            } else {
                return false
            }
        }

        // Evaluated before the dialog, so any deletions happen now and the install-or-download
        // choice is fixed when the dialog is shown.
        val hasVerifiedFile = !needsDownload()

        showUpdateDialog(block = {
            if (!hasVerifiedFile) {
                // Without a verified local file the app does not download in-app; it hands fileUrl
                // to openUrl instead.
                openUrl(actualInfo.fileUrl)
            } else {
                AppPackageHelper.installApk(this, fileUpdate)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateService = Launcher.retrofitApi.create(
            UpdateService::class.java
        )
    }

    override fun onLegalAccepted() {
        // lifecycleScope cancels the pending check if the activity is destroyed before it
        // finishes.
        lifecycleScope.launch {
            checkForUpdate()
        }
    }
}
