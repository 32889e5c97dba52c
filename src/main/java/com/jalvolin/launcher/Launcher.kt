/*
 * At application start, registers a download notification channel and creates the file and INI
 * settings stores. It then builds two Retrofit instances on the same base URL that share one
 * lenient Gson: one over the basic OkHttp client for the cloud service, one over the createClient
 * client for the secure, info and online services. The clients and service proxies are published
 * as companion lateinit fields, so anything reading them before onCreate finishes throws
 * UninitializedPropertyAccessException. Firebase is initialized last.
 */
package com.jalvolin.launcher

import api.CloudService
import api.InfoService
import api.OnlineService
import api.SecureService
import app.anim.InternalFileStorage
import app.anim.SettingsIni
import app.core.createBasicClient
import app.core.createClient
import app.core.LocalDateTimeAdapter
import app.data.repository.PrefsStorage
import app.resources.ResourcesHolder
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.gson.GsonBuilder
import java.time.LocalDateTime
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

public class Launcher : Application() {

    public override fun onCreate() {
        super.onCreate()

        val name = "Скачивание"
        val descriptionText = "Канал для уведомлений о скачивании"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Notifications must post with the id "download_channel" to land here; creating a channel
        // whose id already exists does not duplicate it, so this runs on every launch.
        val channel = NotificationChannel("download_channel", name, importance).apply {
            description = descriptionText
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)


        fileStorage = InternalFileStorage(this)
        settingsManager = SettingsIni(this)

        // Lenient mode lets Gson accept some malformed JSON, and LocalDateTime values are read and
        // written through LocalDateTimeAdapter.
        val gson = GsonBuilder()
            .setLenient()
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
            .create()

        okHttp = createBasicClient()
        val okHttpAuth = createClient()
        // Runs and tests point this at a stand-in server through the system property.
        val apiUrl = System.getProperty("launcher.api.url", DEFAULT_API_URL)!!

        // Retrofit rejects a base URL that does not end in a slash, so a property override must
        // keep the trailing slash that DEFAULT_API_URL has.
        retrofitFiles = Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(okHttp)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        // Uses okHttpAuth instead of okHttp, so only the services created from retrofitApi go
        // through that client.
        retrofitApi = Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(okHttpAuth)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        secureService = retrofitApi.create(SecureService::class.java)
        infoService = retrofitApi.create(InfoService::class.java)
        onlineService = retrofitApi.create(OnlineService::class.java)
        cloudService = retrofitFiles.create(CloudService::class.java)

        FirebaseApp.initializeApp(this)
    }

    public companion object {
        public const val DEFAULT_API_URL: String = "https://api2.launcher.example/v8/"

        @Deprecated(
            message = "Устаревший инструмент"
        )
        public lateinit var fileStorage: InternalFileStorage
        public lateinit var settingsManager: SettingsIni

        public lateinit var retrofitFiles: Retrofit
        public lateinit var retrofitApi: Retrofit

        public lateinit var secureService: SecureService
        public lateinit var infoService: InfoService
        public lateinit var onlineService: OnlineService
        public lateinit var cloudService: CloudService

        /**
         * The basic client assigned in onCreate, shared with retrofitFiles.
         */
        public lateinit var okHttp: OkHttpClient

        /**
         * Copies the server saved in prefs to the [client] section of settings.ini for the game.
         */
        public fun onServerSelected(ctx: Context) {
            // When no server is saved, it returns and leaves settings.ini unchanged.
            val server = PrefsStorage.loadCurrentServer(ctx) ?: return
            settingsManager.setValue("client", "ip", server.ipAddress)
            settingsManager.setValue("client", "port", server.portNumber)
        }

        /**
         * Обращение к объекту ресурсов вызывает его инициализацию.
         */
        public fun Context.prepareContext() {
            // A Kotlin object's initializer runs only once, on first access, so calls after the
            // first have no further effect.
            val resources = ResourcesHolder
        }
    }
}
