/*
 * Starts FileCheckService with the preferred texture format. It then polls the FileCheckPrefs
 * preferences on the main looper until a filesToDownload entry appears, parses that entry as a
 * FileInfo list and passes the list to action. The old entry is removed before the service starts,
 * so a previous result cannot end the polling early.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import androidx.core.content.edit
import app.anim.parseJsonArray
import app.data.model.FileInfo
import com.jalvolin.launcher.services.FileCheckService

object FileCheckRunner {
    fun checkFiles(context: Context, action: (List<FileInfo>) -> Unit) {
        val mainHandler = Handler(context.mainLooper)
        val sharedPreferences = context.getSharedPreferences("FileCheckPrefs", Context.MODE_PRIVATE)
        sharedPreferences.edit {
            remove("filesToDownload")
        }
        context.startService(Intent(context, FileCheckService::class.java).also {
            it.putExtra("preferredTextureFormat", TextureFormatDetector.preferredFormat())
        })
        mainHandler.post(object : Runnable {
            override fun run() {
                if (sharedPreferences.contains("filesToDownload")) {
                    // The !! relies on a contained key holding a string value.
                    val fileListJson = sharedPreferences.getString("filesToDownload", "")!!
                    val filesToDownload = fileListJson.parseJsonArray(FileInfo::class.java)

                    Log.d("FileCheck", "Проверка файлов завершена. К скачиванию ${filesToDownload.size} файлов")
                    action(filesToDownload)
                } else {
                    Log.d("FileCheck", "Служба проверяет файлы.")
                    // Re-posts this same Runnable every second with no limit, so polling continues
                    // until the key appears.
                    mainHandler.postDelayed(this, 1000)
                }
            }
        })
    }
}
