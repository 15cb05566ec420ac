/*
 * Registers the app's shared singletons in a Koin module: platform services, ExoPlayer, Firestore,
 * the Room database, Json, and one object from each factory class listed below. Koin creates each
 * single on first request and gives every later caller the same instance, so
 * PlayListPresenterFactory and PlayerSpeedPresenterFactory receive one ExoPlayer between them.
 */
package com.example.savefromNew.common.di

import android.content.Context
import org.koin.core.module.Module

/**
 * AppModule calls this with the module it is building, and apply makes that module the receiver
 * for each single declared inside.
 */
object AppModuleDefinitions : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            // DataStore<Preferences> (file "settings") and ContentResolver come from utilsModule: a
            // second DataStore instance on "settings" would throw.
            single { androidx.core.app.NotificationManagerCompat.from(get()) }
            // get() resolves the Context from Koin; if the system returns no service, the non-null
            // cast throws on first injection.
            single { androidx.core.content.ContextCompat.getSystemService(get(), android.app.AlarmManager::class.java) as android.app.AlarmManager }
            single { androidx.core.content.ContextCompat.getSystemService(get(), android.content.ClipboardManager::class.java) as android.content.ClipboardManager }
            single { androidx.core.content.ContextCompat.getSystemService(get(), android.net.wifi.WifiManager::class.java) as android.net.wifi.WifiManager }
            single { androidx.work.WorkManager.getInstance(get<Context>()) }
            single<com.google.android.exoplayer2.ExoPlayer> {
                com.google.android.exoplayer2.ExoPlayer.Builder(get()).build()
            }
            single<com.google.firebase.firestore.FirebaseFirestore> { com.google.firebase.firestore.FirebaseFirestore.getInstance() }
            single<com.example.savefromNew.common.db.Database> {
                // fallbackToDestructiveMigration makes Room drop and recreate the tables when the
                // schema version changes without a migration, so stored rows are lost instead of
                // the app crashing.
                androidx.room.Room
                    .databaseBuilder(get<Context>(), com.example.savefromNew.common.db.Database::class.java, "Database")
                    .fallbackToDestructiveMigration()
                    .build()
            }
            // Single для Json
            single<kotlinx.serialization.json.Json> { kotlinx.serialization.json.Json.Default }
            
            // Single для LocalAssetServer
            single(definition = CommonServiceFactory())
            
            // Single для AnalyticsManager
            single(definition = AnalyticsTrackerFactory())
            
            // Single для DownloadsManager
            single(definition = DownloadsRepositoryDefinition())
            
            // Single для DownloadGateway
            single(definition = DownloadManagerDefinition())
            
            // Single для NotificationHub
            single(definition = NotificationsManagerDefinition())
            
            // Single для FileItemsStore
            single(definition = FilesRepositoryDefinition())
            
            // Single для LazyValueHolder
            single(definition = CommonUtilsDefinition())
            
            // Single для FlavorConfig
            single(definition = FlavorConfigFactory())
        }
    }
}
