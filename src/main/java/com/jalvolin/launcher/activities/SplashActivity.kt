/*
 * Loads the launcher's startup data in five queued groups: legal info, the server list, missing
 * server icons, the game file list and URL, and a local file check. Each group's title appears in
 * the status text while it runs. Every task claims its queue entry, fills a lateinit field and
 * then finishes the entry. onFinish reads all four fields, bundles them into LauncherValues and
 * passes them to openNextActivity with NEW_TASK and CLEAR_TASK flags. A subclass can override
 * openNextActivity to send the values elsewhere.
 */
package com.jalvolin.launcher.activities

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.core.FileCheckRunner
import app.core.GroupTask
import app.core.IconCache
import app.core.OnFinish
import app.core.TaskGroup
import app.core.TaskQueueRunner
import app.data.model.FileInfo
import app.data.model.LauncherValues
import app.data.model.LegalInfo
import app.data.model.ServerInfo
import com.jalvolin.game.databinding.LauncherStartActivityBinding
import com.jalvolin.launcher.Launcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Request
import retrofit2.await

/**
 * Runs the loading tasks in order under their status text, then opens the next screen with the
 * collected LauncherValues. A task that throws stops the queue on its text.
 */
open class SplashActivity : BaseActivity<LauncherStartActivityBinding>(
    LauncherStartActivityBinding::inflate, false
) {
    /**
     * Reading any of these before its task has run throws, so onFinish depends on every group
     * having completed.
     */
    private lateinit var legalInfo: LegalInfo
    private lateinit var onlineServers: List<ServerInfo>
    private lateinit var urlGameFiles: String
    private lateinit var gameFilesData: List<FileInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val runner = TaskQueueRunner(lifecycleScope, TAG)
        runner.textView = binding.statusText
        runner.progressBar = binding.loadingIndicator
        runner.runAsGroup {
            GroupTask(TaskGroup("Загрузка пользовательского соглашения")) {
                val task = runner.claimCurrentTask()
                legalInfo = Launcher.infoService.getLegalInfo().body!!
                runner.finishTask(task)
            }
            GroupTask(TaskGroup("Загрузка списка серверов")) {
                val task = runner.claimCurrentTask()
                onlineServers = Launcher.onlineService.getServers().body!!
                runner.finishTask(task)
            }
            // Runs on the IO dispatcher because execute() blocks. It depends on onlineServers from
            // the previous group and fetches only servers that have a logo and no cached icon.
            GroupTask(TaskGroup("Загрузка иконок серверов"), context = Dispatchers.IO) {
                val task = runner.claimCurrentTask()
                onlineServers.filter { it.logo != null && !IconCache.hasIcon(it) }.forEach { server ->
                    Launcher.okHttp.newCall(Request.Builder().url(server.logo!!).build()).execute().use {
                        // A missing body throws at the !!, which stops the queue on this group.
                        val bitmap = BitmapFactory.decodeStream(it.body()!!.byteStream())
                        IconCache.putIcon(server, BitmapDrawable(resources, bitmap))
                    }
                }
                runner.finishTask(task)
            }
            GroupTask(TaskGroup("Получение списка игровых файлов")) {
                val task = runner.claimCurrentTask()
                // The files URL and the file list come from two different services.
                urlGameFiles = Launcher.secureService.getStart().body!!.files
                gameFilesData = Launcher.cloudService.getGameFiles().await()
                runner.finishTask(task)
            }
            GroupTask(TaskGroup("Проверка игровых файлов")) {
                val task = runner.claimCurrentTask()
                // The task is finished only in the checker's callback, so the queue waits here
                // until the check reports back.
                FileCheckRunner.checkFiles(this@SplashActivity) { runner.finishTask(task) }
            }
        }
        runner.onFinish = OnFinish {
            // Stored as one Serializable under the key "values".
            val values = LauncherValues(legalInfo, urlGameFiles, gameFilesData, onlineServers)
            openNextActivity(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                Bundle().apply { putSerializable("values", values) }
            )
        }
        runner.start()
    }

    open fun openNextActivity(flags: Int, extras: Bundle) {
        replaceActivity(HomeActivity::class.java, flags, extras)
    }

    companion object {
        private const val TAG = "SplashActivity"
    }
}
