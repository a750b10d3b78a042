/*
 * Runs app startup in a fixed order. First, cleanUp runs on the IO dispatcher: it deletes cache
 * files, purges old cache folders, ensures a PIN exists, restores an unregistered profile from the
 * config backup, and seeds demo data. Then, back on the caller's dispatcher, seedAll creates the
 * auth session and schedules sync and backup. It also registers six default passports when
 * EntryCache is empty, and finally sets the Compose content. The context must be non-null, because
 * cleanUp dereferences it with !! outside any try, which would make seedAll throw before content
 * is set.
 */
package app.screens

import android.content.Context
import androidx.activity.compose.setContent
import app.miriza.AgentPassport
import app.miriza.AnalyzerBootstrap
import app.miriza.EntryCache
import app.miriza.PassportKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prrsi.montazhnik.MainActivity

class StartupTask(
    val context: Context?,
    val activity: MainActivity,
) {

    private suspend fun cleanUp() {
        // Only plain files at the top level of cacheDir are deleted, and subdirectories are kept;
        // a null listing deletes nothing.
        context!!.cacheDir.listFiles()?.forEach { file ->
            if (file.isFile) {
                val removed = file.delete()
                // Only successful deletions are logged, and a failed delete is skipped silently.
                if (removed) {
                    android.util.Log.d("DataCleaner", "cache removed: ${file.name}")
                }
            }
        }
    
        val sm = app.field.StorageManager(context)
        sm.purgeOld(app.field.CacheFolder.TWIN)
        sm.purgeOld(app.field.CacheFolder.OTDR)
        sm.purgeOld(app.field.CacheFolder.CORE)
    
        android.util.Log.i("DataCleaner", "clean finished")
    
        val shiftGate = activity.shiftProvider.value
        // The PIN is ensured before the profile restore, whatever the registration state.
        shiftGate.ensurePin()
    
            val pStore = activity.startupProvider.value
        // Restore runs only when "registered" is false or absent in the live prefs.
        if (!pStore.prefs.getBoolean("registered", false)) {
            val brigadeRaw = storage.ConfigBackup.readConfig(pStore.context)
            // The backup counts only if it has a "name" or "registered" key; missing fields
            // default to empty or false.
            val brigade = if (brigadeRaw.has("name") || brigadeRaw.has("registered")) {
                val name = brigadeRaw.optString("name", "")
                val brigade = brigadeRaw.optString("brigade", "")
                val registered = brigadeRaw.optBoolean("registered", false)
                storage.ProfileSnapshot(name = name, brigade = brigade, registered = registered)
            } else {
                null
            }
            // Written only when name or brigade is non-empty. For example, a backup of
            // {"registered":true} gives empty name and brigade, so nothing is written.
            if (brigade != null && (brigade.name.isNotEmpty() || brigade.brigade.isNotEmpty())) {
                pStore.prefs.edit()
                    .putString("name", brigade.name)
                    .putString("brigade", brigade.brigade)
                    .putBoolean("registered", brigade.registered)
                    .apply()
            }
        }
    
            // A seeding failure is ignored, so cleanUp still completes and seedAll continues.
            try {
            val seeder = app.fieldwork.DemoSeeder(context)
            seeder.seed()
        } catch (_: Exception) {}
    }

    suspend fun seedAll() {
            // All of cleanUp, including file deletion and pref edits, runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
            cleanUp()
        }
    
            try {
            // The session is constructed and not kept, and construction errors are ignored.
            app.fieldwork.AuthSession(context!!)
        } catch (_: Exception) {}
    
            // Only the application context is read here
            try {
            context!!.applicationContext
        } catch (_: Exception) {}
    
            try {
            // Each scheduler call has its own try, so one failure does not stop the next step or
            // the UI.
            app.field.DeltaSyncScheduler.scheduleDeltaSync(context!!)
        } catch (_: Exception) {}
    
            try {
            app.field.AutoBackupScheduler.scheduleBackup(context!!)
        } catch (_: Exception) {}
    
            // Passports are added only when EntryCache has no entries, so a later startup with a
            // filled cache adds none.
            if (EntryCache.entries.values.isEmpty()) {
            // Each passport stamps its birth time with the current time at registration.
            AnalyzerBootstrap.cacheResult(AgentPassport(
                name = "splice_analyzer_cpu",
                version = "1.0",
                birthEpochMs = System.currentTimeMillis(),
                kind = PassportKind.ANALYZER,
                metrics = mapOf("accuracy" to 0.94, "speed_ms" to 0.12),
                purpose = "splice"
            ))
            AnalyzerBootstrap.cacheResult(AgentPassport(
                name = "splice_analyzer_npu_stub",
                version = "0.1",
                birthEpochMs = System.currentTimeMillis(),
                kind = PassportKind.STUB,
                metrics = mapOf("pressure" to 1.0, "honest" to 1.0),
                purpose = "splice"
            ))
            AnalyzerBootstrap.cacheResult(AgentPassport(
                name = "drone_inspector",
                version = "1.0",
                birthEpochMs = System.currentTimeMillis(),
                kind = PassportKind.DRONE,
                metrics = mapOf("endurance_min" to 0.8, "payload_g" to 0.6, "precision" to 0.9),
                purpose = "inspection"
            ))
            AnalyzerBootstrap.cacheResult(AgentPassport(
                name = "robot_manipulator",
                version = "1.0",
                birthEpochMs = System.currentTimeMillis(),
                kind = PassportKind.ROBOT,
                metrics = mapOf("autonomy" to 0.7, "grip_n" to 0.8, "obstacle_ok" to 0.9),
                purpose = "manipulation"
            ))
            AnalyzerBootstrap.cacheResult(AgentPassport(
                name = "vehicle_brigade",
                version = "1.0",
                birthEpochMs = System.currentTimeMillis(),
                kind = PassportKind.VEHICLE,
                metrics = mapOf("range_km" to 0.9, "cargo_kg" to 0.7, "fuel_ok" to 1.0),
                purpose = "logistics"
            ))
            AnalyzerBootstrap.cacheResult(AgentPassport(
                name = "aia_sinok_core",
                version = "1.0",
                birthEpochMs = System.currentTimeMillis(),
                kind = PassportKind.AI_AGENT,
                metrics = mapOf("memory" to 0.95, "reasoning" to 0.9, "honesty" to 1.0),
                purpose = "ecosystem"
            ))
            }
    
            // This runs after withContext returns on the caller's dispatcher, which must be the
            // main thread for setContent; it renders the kind-0 themed root.
            activity.setContent {
            ComposeContent(activity, context, 0).content()
        }
    }
}
