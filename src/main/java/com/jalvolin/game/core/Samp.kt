/*
 * Starts the native game client as an activity and then acts as the static bridge that native code
 * calls to drive the Android UI. onCreate reads the saved nickname and server into
 * netGameSettings, passes the display refresh rate to initSAMP, and then asks for the loading
 * element. The companion routes UI commands through one process-wide uiElementStore, opens dialogs
 * through DialogManager, and keeps the player id and name. The constructor must set activity
 * before any companion call or the lazy vibrator is used. A background task checks the server once
 * a minute, and pause and resume are passed on to every stored element.
 */
package com.jalvolin.game.core

import android.content.Context
import android.os.Bundle
import android.os.Debug
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.app.AppCompatActivity
import com.jalvolin.game.gui.dialog.DialogManager
import com.jalvolin.game.gui.hud.DrawPool
import com.jalvolin.game.gui.hud.Hud
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.jalvolin.launcher.Launcher
import app.anim.reportException
import app.data.repository.PrefsStorage
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class Samp : GTASA() {
    /**
     * Only onCreate assigns this, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var netGameSettings: NetGameSettings
        private set
    /**
     * Runs on one thread of its own, so a slow or blocking server check never runs on the UI
     * thread.
     */
    private val serverCheck = Executors.newSingleThreadScheduledExecutor()

    init {
        // This runs at construction, before onCreate, so companion calls made during startup
        // already have an activity; each new instance replaces the last one.
        activity = this
        // Periodically asks the backend whether the current server is allowed; quits the game if not
        serverCheck.scheduleAtFixedRate({
            // execute() blocks the executor thread. A null body leaves the game running, and the
            // first run comes one minute after construction, which gives onCreate time to fill
            // netGameSettings.
            val check = Launcher.secureService
                .checkServer(netGameSettings.szIp, netGameSettings.port).execute().body()
            if (check != null && !check.body!!.correct) {
                exitGame()
            }
        }, 1, 1, TimeUnit.MINUTES)
    }

    /**
     * Can be called from the executor thread. Unsent reports are deleted and collection is turned
     * off before the process is killed, so this exit sends no crash data.
     */
    fun exitGame() {
        Log.i("Samp", "Exiting game")
        Firebase.crashlytics.deleteUnsentReports()
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(false)
        finishAndRemoveTask()
        exitProcess(0)
    }

    companion object {
        const val INVALID_PLAYER_ID = 0xFFFF

        private const val TAG = "Launcher"

        @JvmStatic external fun sendCommand(command: String)

        @JvmStatic external fun hasDisplayedTextDraw(): Boolean

        @JvmStatic
        lateinit var activity: AppCompatActivity

        @JvmName("currentActivity") fun getActivity() = activity

        fun getContext(): Context = activity

        /**
         * Shared by every instance in the process. destroyUI and sendUI touch it only from the UI
         * thread.
         */
        private val uiElementStore = UiElementStore()

        @JvmStatic
        fun destroyUI(uiElementId: Int) {
            activity.runOnUiThread {
                onServerUIDestroy(uiElementId)
            }
        }

        private fun onServerUIDestroy(uiElementId: Int) {
            Log.d("Samp", "onServerUIDestroy: $uiElementId")
            Firebase.crashlytics.setCustomKeys {
                key("location", "onServerUIDestroy")
                key("uiElementID", uiElementId)
            }
            // An unknown id or an element that is not in the store is only logged and ignored, so
            // a stale server command never throws.
            val id = UiElementId.fromIdOrNull(uiElementId)
            if (id == null) {
                Log.e("Samp", "Сервер дал команду о закрытии несуществующего UI элемента")
                Log.e("Samp", "Номер UI элемента: $uiElementId")
                return
            }
            val element = uiElementStore.getElement(id)
            if (element == null) {
                Log.e("Samp", "Сервер дал команду о закрытии НЕОТКРЫТНОГО UI элемента")
                Log.e("Samp", "Номер UI элемента: $uiElementId")
                return
            }
            element.destroy()
            logMemory("After destroy UI element $id")
        }

        fun destroyAllUi(vararg excepts: UiElementId) {
            // For example, destroyAllUi(GAME_LOAD) visits every other id. actionWithUi skips ids
            // that are not in the store, so this never creates an element just to destroy it.
            UiElementId.values().toList().minus(excepts.toList()).forEach {
                actionWithUi<UiElement<*>>(it) { destroy() }
            }
        }

        @JvmStatic
        fun isUiExist(uiElementId: Int): Boolean = isUiExist(UiElementId.fromId(uiElementId))

        @JvmStatic
        fun isUiExist(id: UiElementId) = uiElementStore.hasElement(id)

        fun removeUi(id: UiElementId) {
            Log.d("Samp", "removeUi: $id")
            uiElementStore.removeElement(id)
        }

        /** The load screen covers the game: every other element and any dialog is closed. */
        fun onLoadScreenShown() {
            // Elements are closed first and dialogs second. Dialog removal is posted to the UI
            // thread by DialogManager.
            destroyAllUi(UiElementId.GAME_LOAD)
            removeDialog()
        }

        @JvmStatic
        fun removeDialog() {
            DialogManager.destroyAllOnUiThread()
        }

        @JvmStatic
        var maxFps: Float = 0f

        fun replaceViewOnUi(originalView: View?, hitBoxId: Int, newLayout: Int) = activity.runOnUiThread {
            replaceView(originalView, hitBoxId, newLayout)
        }

        private fun replaceView(originalView: View?, id: Int, newLayout: Int) {
            // A null view does nothing, and a view whose parent is not a ViewGroup makes the cast
            // throw. If the view is no longer a child (index -1), nothing changes.
            originalView?.let { oldView ->
                val parent: ViewGroup = oldView.parent as ViewGroup
                val index = parent.indexOfChild(oldView)
                if (index == -1) return
                parent.removeViewAt(index)

                // The stub takes the old view's index, so with the view at index 2, the stub is
                // added at index 2. It carries the new id and inflates newLayout only when the
                // stub itself is inflated.
                val newView = ViewStub(activity)
                newView.layoutResource = newLayout
                newView.id = id
                parent.addView(newView, index)
            }
        }

        @Deprecated("Pass byte array")
        @JvmStatic
        fun sendUI(
            uiElementId: Int,
            actionId: Int,
            data: String,
        ) {
            // toByteArray uses UTF-8, so the receiver gets the same bytes as the ByteArray
            // overload.
            sendUI(uiElementId, actionId, data.toByteArray())
        }

        @JvmStatic
        fun openDialog(
            dialogId: Int,
            style: Int,
            caption: String,
            content: String,
            leftBtnText: String,
            rightBtnText: String,
        ) {
            DialogManager.showDialog(
                dialogId,
                style,
                caption,
                content,
                leftBtnText,
                rightBtnText,
            )
        }

        @JvmStatic
        fun sendUI(
            uiElementId: Int,
            actionId: Int,
            data: ByteArray,
        ) {
            activity.runOnUiThread {
                // These keys are set before any work, so a report from inside the try names the
                // element and the action.
                Firebase.crashlytics.setCustomKeys {
                    key("location", "sendUI")
                    key("uiElementID", uiElementId)
                    key("actionId", actionId)
                }
                try {
                    val uiElement = UiElementId.fromId(uiElementId)
                    // When an element is first created, it can refuse the data while something
                    // interferes, and that payload is then dropped. Otherwise getOrCreate returns
                    // the element now in the store.
                    if (uiElementStore.getElement(uiElement) == null) {
                        val element = uiElementStore.createElement(uiElement, activity)
                        if (element.isSomethingInterfere()) {
                            Log.i("Samp", "Ignore sent data for $uiElement because of interfere")
                            return@runOnUiThread
                        }
                    }
                    uiElementStore.getOrCreate<UiElement<*>>(uiElement, activity)
                        .receiveData(actionId, data)
                } catch (e: Exception) {
                    Log.e("Samp", "Exception from Samp.sendUI $e")
                    e.reportException()
                }
            }
        }

        @JvmStatic
        fun setPlayerData(
            id: Int,
            playerName: String,
        ) {
            Log.d("Samp", "Player data: id=$id name=$playerName")
            // Both fields are written on the caller's thread, and only the HUD refresh is posted
            // to the UI thread.
            playerId = id
            playerNickname = playerName
            activity.runOnUiThread {
                notifyPlayerId()
            }
        }

        private fun notifyPlayerId() {
            hud?.updatePlayerId()
        }

        /**
         * Stays -1 until native code calls setPlayerData.
         */
        var playerId = -1
            private set

        var playerNickname = "..."
            private set

        @JvmName("currentPlayerId") fun getPlayerId() = playerId

        @JvmName("currentPlayerNickname") fun getPlayerNickname() = playerNickname

        @JvmStatic
        val isDialogShown: Boolean
            get() = DialogManager.currentDialogType != null

        private fun logMemory(tag: String) {
            val memInfo = Debug.MemoryInfo()
            Debug.getMemoryInfo(memInfo)

            // totalPss is in kilobytes and integer division truncates, so 2048 becomes 2 and 1536
            // becomes 1.
            val totalPss = memInfo.totalPss / 1024 // в MB
            val totalPrivateDirty = memInfo.totalPrivateDirty / 1024
            val totalSharedDirty = memInfo.totalSharedDirty / 1024

            Log.d("Samp", " ========== MEMORY $tag =====")
            Log.d("Samp", "Total PSS: ${totalPss}MB")
            Log.d("Samp", "Total Private Dirty: ${totalPrivateDirty}MB")
            Log.d("Samp", "Total Shared Dirty: ${totalSharedDirty}MB")
            Log.d("Samp", " ========== MEMORY $tag =====")
        }

        fun togglePlayerMode(enable: Boolean) {
            (activity as Samp).togglePlayer(if (enable) 0 else 1)
        }

        /**
         * Reads through getOrCreate, so reading hud creates the HUD element when it is missing.
         */
        val hud: Hud? get() = getUi<Hud>(UiElementId.HUD)

        fun <T : UiElement<*>> actionWithUi(
            id: UiElementId,
            action: T.() -> Unit,
        ) {
            // This check comes first because getUi would otherwise create the element just to act
            // on it.
            if (!isUiExist(id)) {
                Log.d("Samp", "UI элемент $id скрыт. Действие с ним невозможно")
                return
            }
            getUi<T>(id)?.action()
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : UiElement<*>> getUi(id: UiElementId): T? =
            uiElementStore.getOrCreate(id, activity) as T?

        @JvmStatic
        val vibrator: Vibrator by lazy {
            // Resolved on first access from whatever activity is current at that moment, and then
            // kept.
            activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    @Deprecated("Make static method")
    fun getDrawPool(): DrawPool? {
        return hud?.drawPool
    }

    fun goVibrate(ms: Int) {
        // Does nothing on devices that have no vibrator.
        if (vibrator.hasVibrator()) vibrator.vibrate(ms.toLong())
    }

    fun init() {
        // Goes through sendUI, so the loading element is created on the UI thread with action 0
        // and the UTF-8 bytes of the text.
        Samp.sendUI(
            UiElementId.GAME_LOAD.id,
            0,
            "ИДЁТ ЗАГРУЗКА ИГРЫ...".toByteArray(),
        )
    }

    fun hideLoadingScreen() {
        Samp.destroyUI(UiElementId.GAME_LOAD.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listed files are deleted from the external files directory on every start; a missing
        // file or a failed delete is only logged.
        val fileNames = listOf("CINFO.BIN")
        val externalDir = getExternalFilesDir(null)

        fileNames.forEach { fileName ->
            val file = File(externalDir, fileName)

            if (file.exists()) {
                if (file.delete()) {
                    Log.d(TAG, "File $fileName deleted")
                } else {
                    Log.e(TAG, "Cannot delete file $fileName")
                }
            } else {
                Log.d(TAG, "File $fileName doesn't exist")
            }
        }

        if (File(getExternalFilesDir(null), "CINFO.BIN").exists()) {
            Log.d(TAG, "")
        }

        val nickname = PrefsStorage.loadUserName(this)
        Log.d("Samp", "Nickname: $nickname")
        // Without a saved server the activity cannot start, so onCreate throws here.
        val server = PrefsStorage.loadCurrentServer(context = this) ?: throw RuntimeException("No current server")
        netGameSettings = NetGameSettings(
            szNickName = nickname.toKey(),
            szIp = server.ipAddress,
            port = server.portNumber.toInt(),
        )
        Log.d("Samp", "Initialized with NetGameSettings: $netGameSettings")

        @Suppress("DEPRECATION")
        maxFps = windowManager.defaultDisplay.refreshRate

        logMemory("Before initSAMP")
        // Native init runs before super.onCreate, and the loading screen is requested only after
        // both. The memory logs on each side show the cost of initSAMP.
        initSAMP(maxFps)
        logMemory("After initSAMP")
        super.onCreate(savedInstanceState)

        init()
    }

    override fun onPause() {
        super.onPause()
        // super runs first, then each stored element gets the same lifecycle call; onResume
        // follows the same order.
        uiElementStore.getElements().iterator().forEachRemaining { it.onPause() }
    }

    override fun onResume() {
        super.onResume()
        uiElementStore.getElements().iterator().forEachRemaining { it.onResume() }
    }

    override fun onDestroy() {
        // Each instance schedules its own check, so a destroyed one stops its thread.
        serverCheck.shutdownNow()
        super.onDestroy()
    }

    private external fun initSAMP(maxFps: Float)
}
