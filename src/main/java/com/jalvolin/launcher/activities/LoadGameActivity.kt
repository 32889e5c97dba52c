/*
 * Drives the launcher step that fetches and installs game files before server selection. onCreate
 * reads the launcher values and a JSON list of files from the intent, parses the list and asks the
 * user to confirm the total download size. On acceptance startDownload builds a FileDownloader and
 * wires observers that chain its stages: download progress, then unpacking once ready turns true,
 * then cache validation once unpacked, and finally a switch to ChooseServerActivity when the cache
 * is valid. A single notification, shared by one id and one builder, mirrors progress throughout
 * and is cancelled on completion or failure.
 */
package com.jalvolin.launcher.activities

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.annotation.ColorInt
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.anim.ClickHelper
import app.anim.parseJsonArray
import app.anim.reportException
import app.core.ByteSizeFormatter
import app.core.FormatUtils
import app.data.model.FileInfo
import app.data.model.LauncherValues
import app.download.FileDownloader
import app.download.UnzipState
import app.popup.InfoDialog
import app.popup.PopUpController
import com.jalvolin.game.databinding.LauncherLoadGameActivityBinding
import kotlinx.coroutines.launch
import org.json.JSONException
import kotlin.system.exitProcess

class LoadGameActivity : BaseActivity<LauncherLoadGameActivityBinding>(
    LauncherLoadGameActivityBinding::inflate,
    false
) {

    /**
     * Set in onCreate before any dialog can start a download; startDownload reads gameFilesUrl
     * from it and the cacheValid handler forwards it to the next screen.
     */
    private lateinit var values: LauncherValues
    private lateinit var fileIntegrityCheckResult: List<FileInfo>

    private val notificationManager: NotificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Every notify and cancel uses this id, so each update replaces the previous download
     * notification instead of stacking a new one.
     */
    private val notificationId = 2

    /**
     * One builder is shared and mutated by the progress and ready observers; each notify builds
     * from its current state, so the last progress and text set carry over. Its channel id must
     * match the one registered in createNotificationChannel.
     */
    private val notificationBuilder by lazy {
        NotificationCompat.Builder(this, "download_channel")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("Загрузка игры")
            .setContentText("Скачиваем файлы...")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setOnlyAlertOnce(true)
            .setProgress(100, 0, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The warning starts fully transparent and is brought in only through
        // ClickHelper.animateVisibility when the download starts.
        binding.dontHideAppAlert.alpha = 0f

        // Both extras are mandatory: a missing one throws here and the activity cannot start.
        values = intent.extras?.let { BundleCompat.getSerializable(it, "values", LauncherValues::class.java) }
            ?: throw RuntimeException("No values extra passed")

        // The channel is registered before anything posts to it; the permission check only offers
        // an advisory dialog and does not block the flow.
        createNotificationChannel()
        checkNotificationPermission()

        val jsonData = intent.getStringExtra("JSON_DATA")
            ?: throw RuntimeException("No JSON_DATA passed")

        try {
            // A malformed list cannot be recovered: the exception is reported and the dialog's
            // only callback ends the process with status 1.
            fileIntegrityCheckResult = jsonData.parseJsonArray(FileInfo::class.java)
            showConfirmDialog(fileIntegrityCheckResult)
        } catch (e: JSONException) {
            reportException(e)
            PopUpController.showMessageDialog(
                activity = this,
                root = binding.root,
                title = "Ошибка",
                message = "Произошла неуловимая ошибка в работе приложения. Требуется перезапуск",
                dialogType = InfoDialog.DialogType.WTF
            ) {
                exitProcess(1)
            }
        }
    }

    private fun checkNotificationPermission() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showNotificationSettingsDialog()
        }
    }

    // Текст до совпадения красится базовым цветом, само совпадение — цветом выделения
    private fun buildHighlightedText(
        fullText: String,
        highlightText: String,
        @ColorInt highlightColor: Int,
        @ColorInt baseColor: Int
    ): SpannableString {
        val spannable = SpannableString(fullText)
        // indexOf takes the first occurrence; e.g. fullText "abc x" with highlightText "x" gives
        // startIndex 4, so 0..4 gets baseColor and 4..5 gets highlightColor. With no match the
        // text is returned without any spans.
        val startIndex = fullText.indexOf(highlightText)

        if (startIndex != -1) {
            spannable.setSpan(
                ForegroundColorSpan(baseColor),
                0,
                startIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                startIndex,
                startIndex + highlightText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private fun createNotificationChannel() {
        // Must equal the id given to NotificationCompat.Builder, or the notifications posted with
        // that builder have no registered channel.
        val channelId = "download_channel"
        val name = "Загрузка игры"
        val descriptionText = "Нотификации загрузки игры"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, name, importance).apply {
            description = descriptionText
        }
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Called once per unpackResult emission; a failed file stops the launcher with status 9
     * through the dialog's callback, while success only logs the short file name.
     */
    private fun onUnpackResult(unzipState: UnzipState) {
        if (unzipState.isUnzipped) {
            println("Распаковано успешно: ${unzipState.currentFileName.substringAfterLast("/")}")
        } else {
            Log.e("LoadGameActivity", unzipState.toString())
            PopUpController.showMessageDialog(this, binding.root) {
                exitProcess(9)
            }
        }
    }

    private fun showNotificationSettingsDialog() {
        AlertDialog.Builder(this)
            .setTitle("Включите уведомления")
            .setMessage("Уведомления отключены. Пожалуйста, включите их, чтобы получать обновления о загрузке игры.")
            .setPositiveButton("Настройки") { _, _ ->
                openNotificationSettings()
            }
            .setNegativeButton("Отмена", null)
            .show()
    }

    /**
     * Opens the system notification page for this package; coming back to the app does not
     * re-check the setting.
     */
    private fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        startActivity(intent)
    }

    private fun startDownload(files: List<FileInfo>) {
        ClickHelper.animateVisibility(binding.dontHideAppAlert, true)
        // Posts the initial notification at 0 of 100 before any progress arrives.
        notificationManager.notify(notificationId, notificationBuilder.build())

        val downloader = FileDownloader(
            fileList = files,
            context = this,
            baseUrl = values.gameFilesUrl
        )

        // Observers are bound to this activity's lifecycle, so they get values only while it is
        // started and are removed on destroy. Each progress emission swaps the spinner group for
        // the progress group.
        downloader.fileProgress.observe(this) { state ->
            listOf(binding.currentFile, binding.downloadProgressBar, binding.downloadProgressText)
                .forEach { view -> view.isVisible = true }
            listOf(binding.loader, binding.loaderTitle, binding.loaderDescription)
                .forEach { view -> view.isVisible = false }


            // An error aborts: the handler returns before updating the text, so the last progress
            // stays on screen until the dialog's callback exits with status 9.
            if (state.errorMessage != null) {
                Log.e("LoadGameActivity", state.toString())
                PopUpController.showMessageDialog(this, binding.root) {
                    exitProcess(9)
                }
                return@observe
            }
            val shortFileName = state.currentFileName.substringAfterLast("/")
            binding.currentFile.text = buildHighlightedText(
                "СКАЧИВАЮТСЯ ФАЙЛЫ: $shortFileName",
                shortFileName,
                Color.parseColor("#FDE38D"),
                Color.WHITE
            )
            // The bar runs on a 0..1000 scale, so progress is in tenths of a percent, while
            // the notification below uses whole percent. The max is set first, since progress is
            // clamped to it.
            binding.downloadProgressBar.max = 1000
            binding.downloadProgressBar.progress = state.progress
            binding.downloadProgressText.text =
                "${state.downloadedSizeText} из ${state.totalSizeText} | ${state.progressPercent}%"

        }

        // Feeds only the notification; the on-screen bar is driven by fileProgress.
        downloader.speedProgressState.observe(this) { state ->
            if (state.errorMessage != null) {
                Log.e("LoadGameActivity", state.toString())
                PopUpController.showMessageDialog(this, binding.root) {
                    exitProcess(9)
                }
                return@observe
            }

            // The notification bar stays on a 0..100 scale and takes progressPercent
            // directly, e.g. 42 gives a bar at 42 of 100.
            notificationBuilder.setProgress(100, state.progressPercent, false)
            notificationBuilder.setContentText(
                "${state.downloadedSizeText} из ${state.totalSizeText} | (скорость: ${state.speedText})"
            )
            notificationManager.notify(notificationId, notificationBuilder.build())
        }

        // False emissions are ignored. On true the download phase is over: the warning is hidden
        // and the notification turns indeterminate, where the 100 of 100 values have no visible
        // effect.
        downloader.ready.observe(this) { isReady ->
            if (!isReady) return@observe
            ClickHelper.animateVisibility(binding.dontHideAppAlert, false)

            notificationBuilder.setProgress(100, 100, true)
            notificationBuilder.setContentText("Распаковка файлов...")
            notificationManager.notify(notificationId, notificationBuilder.build())

            listOf(binding.currentFile, binding.downloadProgressBar, binding.downloadProgressText)
                .forEach { view -> view.isVisible = false }
            listOf(binding.loader, binding.loaderTitle, binding.loaderDescription)
                .forEach { view -> view.isVisible = true }

            // unpackAll runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // mid-unpack.
            lifecycleScope.launch {
                downloader.unpackAll()
            }
        }

        downloader.unpackResult.observe(this) { result ->
            onUnpackResult(result)
        }

        // Validation starts only after unpacking reports success; its result arrives through
        // cacheValid.
        downloader.unpacked.observe(this) { isUnpacked ->
            if (isUnpacked) {
                downloader.validateCache()
            }
        }

        // The values go out under the same "values" key this activity reads, and the notification
        // is cancelled once the switch is requested; a false result changes nothing.
        downloader.cacheValid.observe(this) { isCacheValid ->
            if (isCacheValid) {
                Log.i("LoadGameActivity", "Все файлы проверены! Закрываю окно!")
                val extras = Bundle()
                extras.putSerializable("values", values)
                replaceActivity(ChooseServerActivity::class.java, bundle = extras)
                notificationManager.cancel(notificationId)
            }
        }

        // Retries with the full original list, not only the files that failed to unpack.
        downloader.unpackFailedState.observe(this) { state ->
            if (state) {
                notificationManager.cancel(notificationId)
                PopUpController.showMessageDialog(
                    activity = this,
                    root = binding.root,
                    title = "Ошибка",
                    message = "Не удалось распаковать некоторые файлы.",
                    actionButtonText = "Скачать заново",
                    onActionButtonClicked = {
                        lifecycleScope.launch {
                            downloader.prepareDownload(files)
                        }
                    },
                )
            }
        }

        // Unlike the other handlers, this runs on every emission without a flag check. Only the
        // failed files are summed and retried; e.g. two failures of 1000 and 2500 bytes give 3500
        // passed to formatBytes.
        downloader.failedDownloadsState.observe(this) { state ->
            notificationManager.cancel(notificationId)
            val sumSize = state.files.sumOf { file -> file.zipSize }
            PopUpController.showMessageDialog(
                activity = this,
                root = binding.root,
                title = "Ошибка",
                message = "Не удалось скачать ${FormatUtils.formatBytes(sumSize.toDouble())}",
                actionButtonText = "Повторить",
                onActionButtonClicked = {
                    lifecycleScope.launch {
                        downloader.prepareDownload(state.files)
                    }
                },
            )
        }

        // Launched only after every observer is attached, so each stage already has its handler
        // when the first values are posted.
        lifecycleScope.launch {
            downloader.prepareDownload(files)
        }
    }

    /**
     * Both the spinner and progress groups are hidden so only the confirmation popup shows. The
     * size is the sum of zipSize over all files; declining finishes the activity without
     * downloading anything.
     */
    private fun showConfirmDialog(files: List<FileInfo>) {
        val sumSize = files.sumOf { file -> file.zipSize }

        listOf(
            binding.loader, binding.loaderTitle, binding.loaderDescription,
            binding.currentFile, binding.downloadProgressBar, binding.downloadProgressText
        ).forEach { view -> view.isVisible = false }

        PopUpController.showLauncherSelection(
            activity = this,
            root = binding.root,
            message = "Для входа в игру требуется обновить некоторые игровые файлы. Вес обновления составит ${
                ByteSizeFormatter.formatSize(
                    sumSize
                )
            }",
            onAccept = {
                startDownload(files)
            },
            onClose = {
                finish()
            }
        )
    }
}
