/*
 * Runs the launcher's home screen, where the user enters a two-part nickname before playing. The
 * screen needs a LauncherValues passed in from the previous screen. That object is read again when
 * legal terms are checked and is passed on to every next screen. A press of Play saves the
 * nickname, checks it locally and then with the server, and only then opens server choice or the
 * file loader. The public progress methods let other code update the download bar from any thread.
 */
package com.jalvolin.launcher.activities

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.edit
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import app.anim.ClickHelper
import app.anim.parseJsonArray
import app.core.LinkSpan
import app.core.openUrl
import app.core.retryIo
import app.data.model.FileInfo
import app.data.model.LauncherValues
import app.data.model.LegalInfo
import app.data.repository.PrefsStorage
import app.popup.InfoDialog
import app.popup.PopUpController
import app.resources.R
import app.validation.NicknameValidator
import com.jalvolin.game.core.PersonName
import com.jalvolin.game.databinding.LauncherHomeActivityBinding
import com.jalvolin.launcher.Launcher
import com.jalvolin.launcher.activities.settings.SettingsActivity
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open so that subclasses can override onLegalAccepted.
 */
open class HomeActivity : BaseActivity<LauncherHomeActivityBinding>(
    LauncherHomeActivityBinding::inflate, false
) {
    /**
     * Set only in onCreate and read by onStart, so onStart relies on onCreate having stored it
     * first.
     */
    private lateinit var values: LauncherValues
    /**
     * Holds the pending "filesToDownload" JSON list that onPlayClicked checks.
     */
    private lateinit var fileCheck: SharedPreferences

    /**
     * Sets up the screen only when the extras hold a LauncherValues under "values"; any other case
     * falls through to the exception.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras != null) {
            val serializable = BundleCompat.getSerializable(extras, "values", LauncherValues::class.java)
            if (serializable != null) {
                values = serializable
                fileCheck = getSharedPreferences("FileCheckPrefs", MODE_PRIVATE)
                // Shows the stored name in the fields before any click can save it back.
                fillNicknameFields(PrefsStorage.loadUserName(this))
                with(ClickHelper) {
                    binding.playButton.setOnClick { onPlayClicked() }
                    binding.settingsButton.setOnClick { replaceActivity(SettingsActivity::class.java, bundle = Bundle().apply { putSerializable("values", values) }) }
                    binding.telegrambtn.setOnClick { openUrl("https://t.me/example_channel") }
                    binding.infobtn.setOnClick { showNicknameRules() }
                    binding.discordbtn.setOnClick { openUrl("https://launcher.example/discord") }
                    binding.vkbtn.setOnClick { openUrl("https://launcher.example/support") }
                }
                return
            }
        }
        // Reached when there are no extras or the "values" entry is missing.
        throw RuntimeException("No values extra passed")
    }

    /**
     * Navigation happens inside the saveUserData callback, which runs only after the server
     * accepts the name.
     */
    private fun onPlayClicked() {
        saveUserData(true) {
            // Pending downloads go to the loader first, otherwise straight to server choice
            val json = fileCheck.getString("filesToDownload", null)
            // A null, "" or "[]" value leads to server choice; a non-empty array hands the raw
            // JSON on to the loader.
            if (json.isNullOrEmpty() || json.parseJsonArray(FileInfo::class.java).isEmpty()) {
                replaceActivity(ChooseServerActivity::class.java, bundle = Bundle().apply { putSerializable("values", values) })
            } else {
                replaceActivity(LoadGameActivity::class.java, bundle = Bundle().apply {
                    putString("JSON_DATA", json)
                    putSerializable("values", values)
                })
            }
        }
    }


    /**
     * Saves without the server check, so the fields are stored locally even when empty or not yet
     * validated.
     */
    override fun onPause() {
        super.onPause()
        saveUserData(withServerCheck = false)
    }

    /**
     * A stored version of 0 means no terms were ever accepted; any other mismatch means the terms
     * changed.
     */
    private fun showLegalInfo(legalInfo: LegalInfo, afterAction: () -> Unit) {
        val prefs = getSharedPreferences("Legal", Context.MODE_PRIVATE)
        val version = prefs.getInt("SignedVersion", 0)
        // When the accepted version matches, no dialog is shown and afterAction runs at once.
        if (version == legalInfo.version) return afterAction()
        // The button stores the new accepted version and then runs afterAction.
        InfoDialog(this, binding.root, "Пользовательское соглашение", "", {
            prefs.edit {
                putInt("SignedVersion", legalInfo.version)
                afterAction()
            }
        }, "Соглашаюсь", InfoDialog.DialogType.WARNING).show().apply {
            // Span ranges cover the terms and privacy phrases inside the text
            val message = if (version == 0) {
                SpannableString("Продолжая, Вы соглашаетесь с пользовательским соглашением и политикой конфиденциальности").apply {
                    setSpan(LinkSpan(this@HomeActivity, legalInfo.documents.termsUrl), 29, 57, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(LinkSpan(this@HomeActivity, legalInfo.documents.privacyUrl), 60, 88, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } else {
                SpannableString("${"Уведомляем Вас о том, что мы обновили пользовательское соглашение и политику конфиденциальности."} Продолжая, Вы соглашаетесь с пользовательским соглашением и политикой конфиденциальности").apply {
                    setSpan(LinkSpan(this@HomeActivity, legalInfo.documents.termsUrl), 126, 154, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(LinkSpan(this@HomeActivity, legalInfo.documents.privacyUrl), 157, 185, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            // The SPANNABLE buffer and LinkMovementMethod are both needed so that taps on the
            // LinkSpans reach them.
            description.setText(message, TextView.BufferType.SPANNABLE)
            description.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * With withServerCheck false, the trimmed fields are only stored. With true, the name must be
     * non-empty, pass NicknameValidator and be confirmed by the server before onSaved runs.
     */
    fun saveUserData(withServerCheck: Boolean, onSaved: (() -> Unit)? = null) {
        val givenName = binding.editTextNickname.text.toString().trim()
        val familyName = binding.editTextLastname.text.toString().trim()
        if (withServerCheck && (givenName.isEmpty() || familyName.isEmpty())) {
            with(PopUpController) {
                showMessageDialog(this@HomeActivity, binding.root, message = "Никнейм не может быть пустым", dialogType = InfoDialog.DialogType.WARNING)
            }
            return
        }
        // Read before the save below, so the server gets both the previous key and the new one.
        val oldName = PrefsStorage.loadUserName(this)
        val name = PersonName(givenName, familyName, serverValidated = false)
        if (withServerCheck) {
            // The Pair carries pass or fail in first and the message to show in second.
            val resp = NicknameValidator.validate(name.toKey())
            if (!resp.first) {
                InfoDialog(this, binding.root, "Некорректный никнейм", resp.second, buttonText = "Ввести новый", type = InfoDialog.DialogType.WARNING)
                return
            }
        }

        // Stored locally as not server-validated before the server has replied.
        PrefsStorage.saveUserName(this, name)
        Launcher.settingsManager.setValue("client", "name", name.toKey())
            if (withServerCheck) {
                // The coroutine is bound to the activity lifecycle, so it is cancelled when the
                // activity is destroyed.
                lifecycleScope.launch {
                    val response = try {
                        // Any exception left after retryIo ends in the connection error dialog.
                        retryIo {
                            Launcher.secureService.checkNickname(oldName.toKey(), name.toKey())
                        }
                    } catch (e: Exception) {
                        InfoDialog(this@HomeActivity, binding.root, "Ошибка", "Не удалось связаться с сервером", buttonText = "Ввести заново", type = InfoDialog.DialogType.WARNING)
                        return@launch
                    }
                    val body = response.body()
                    val login = body?.body
                    if (response.isSuccessful && login != null) {
                        // Splits on the first underscore only; "Nick_Name_X" gives "Nick" and
                        // "Name_X".
                        val parts = login.username.split("_", limit = 2)
                        // The server's form replaces the local one and is marked as validated.
                        val newName = PersonName(parts[0], parts[1], serverValidated = true)
                        PrefsStorage.saveUserName(this@HomeActivity, newName)
                        fillNicknameFields(newName)

                        // Without an onSaved callback, as from onPause, a successful check only
                        // updates the stored name and the fields.
                        if (onSaved != null) {
                            withContext(Dispatchers.Main) { onSaved() }
                        }
                    } else {
                        // Shows -1 when the response has no body.
                        InfoDialog(this@HomeActivity, binding.root, "Некорректный никнейм", "Код ошибки: ${login?.reason ?: -1}", buttonText = "Ввести заново", type = InfoDialog.DialogType.WARNING)
                    }
                }
            }
    }

    /**
     * Builds a dialog listing the nickname rules, with a custom title view and white text on the
     * launcher's dialog background.
     */
    private fun showNicknameRules() {
        val title = TextView(this).apply {
            text = "Правила никнейма"
            setTextColor(Color.WHITE)
            textSize = 18f
            setPadding(40, 100, 40, 20)
        }

        val message = """
                • Формат ввода: Nick_Name
                • Допустимая длина никнейма 3-20 символов
                • В никнейме запрещены оскорбительные и нецензурные слова
                • Никнейм должен содержать только латиницу
                • Запрещено использование цифр и символов
            """.trimIndent()

        val dialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setCustomTitle(title)
            .setPositiveButton("ОК") { d, _ -> d.dismiss() }
            .create()

        dialog.window!!.setBackgroundDrawableResource(R.drawable.dialog_background)

        // The positive button and the message view are styled in the show listener, after the
        // dialog has created them.
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.background = AppCompatResources.getDrawable(this, R.drawable.launcher_bg_gradient_yellow)
            positiveButton.setTextColor(Color.WHITE)
            val msgTextView = dialog.findViewById<TextView>(android.R.id.message)
            msgTextView!!.setTextColor(Color.WHITE)
        }

        dialog.show()
    }

    /**
     * Also sets the name key on Crashlytics so crash reports carry the current nickname.
     */
    fun fillNicknameFields(name: PersonName) {
        binding.editTextNickname.setText(name.givenName)
        binding.editTextLastname.setText(name.familyName)
        Firebase.crashlytics.setCustomKey("Username", name.toKey())
    }

    companion object {
        private const val TAG = "HomeActivity"
    }

    /**
     * Runs on each start, but the dialog appears only while the accepted version differs from
     * legalInfo.version.
     */
    override fun onStart() {
        super.onStart()
        showLegalInfo(values.legalInfo) {
            onLegalAccepted()
        }
    }

    /**
     * Called once the terms are accepted or were already accepted.
     */
    open fun onLegalAccepted() {
        Log.w(TAG, "Hello")
    }

    /**
     * Safe to call from a background thread. For example, total 200 and current 50 shows 25%, and
     * a total of 0 shows 0% instead of dividing by zero.
     */
    fun updateDownloadProgress(total: Long, current: Long) = runOnUiThread {
        binding.downloadProgressBar.apply {
            progress = current.toInt()
            max = total.toInt()
        }
        binding.downloadProgressText.text = "%d%%".format(if (total != 0L) ((current * 100) / total) else 0L)
    }

    /**
     * Shows the update container and resets the bar and its label to zero.
     */
    fun showUpdateProgress() = runOnUiThread {
        binding.updateContainer.visibility = View.VISIBLE
        binding.downloadProgressBar.progress = 0
        binding.downloadProgressText.text = "0%"
    }

    /**
     * Hides the whole update container, bar and label together.
     */
    fun hideUpdateProgress() = runOnUiThread {
        binding.updateContainer.visibility = View.GONE
    }

}
