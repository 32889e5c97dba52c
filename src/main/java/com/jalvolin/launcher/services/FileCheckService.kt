package com.jalvolin.launcher.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.content.edit
import app.anim.toJsonString
import app.core.fileChecksum
import app.data.model.FileInfo
import com.jalvolin.launcher.Launcher
import java.io.File
import kotlin.concurrent.thread

/**
 * Writes the game files that are missing or differ from the list to FileCheckPrefs/filesToDownload.
 */
class FileCheckService : Service() {
    private val textureFormats = listOf("dxt", "etc", "pvr")

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val format = intent?.getStringExtra("preferredTextureFormat")
        thread {
            val gameDir = getExternalFilesDir(null)!!
            val files = Launcher.cloudService.getGameFiles().execute().body().orEmpty()
            // Texture sets of the other formats ("gta3.pvr.dat" on a "dxt" device) are never fetched.
            val toDownload = files.filter { info ->
                textureFormats.none { it != format && ".$it." in info.filePath } && !isActual(File(gameDir, info.filePath), info)
            }
            getSharedPreferences("FileCheckPrefs", MODE_PRIVATE).edit {
                putString("filesToDownload", toDownload.toJsonString())
            }
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    private fun isActual(file: File, info: FileInfo): Boolean =
        file.exists() && file.length() == info.fileSize && fileChecksum(file) == info.hash
}
