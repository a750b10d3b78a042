package ru.prrsi.montazhnik

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import app.alerts.AlertPollingJob
import app.field.AntiTheftMonitor
import app.field.CrashReporter
import app.field.CriticalAlertManager
import app.field.DeviceBinding
import app.field.FallDetector
import app.field.GeofenceManager
import app.field.SafetyState
import androidx.compose.animation.core.b_2
import app.field.KnowledgeBase
import app.field.SignatureUtils
import app.license.LicenseManager
import app.fieldwork.ToolApi
import app.screens.ActivityActions
import app.screens.ActivityCallbacks
import app.screens.ErrorDialogContent
import app.screens.LocaleHelper
import app.screens.SafetyStateAction
import app.screens.StartupTask
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.screens2.PermissionConstants
import app.screens2.PermissionConstants2
import storage.PinManager
import storage.UserProfileStore
import storage.WorkMode
import storage.WorkModeStore

/**
 * Launcher activity. onCreate runs the four startup checks (signature, integrity, device binding,
 * licence); the first that fails shows its blocking error screen. Once all pass, StartupTask
 * seeds the app and sets the content: AppTheme around the navigation host.
 */
class MainActivity : FragmentActivity() {
    val oledModeState: MutableState<Boolean> = mutableStateOf(false)
    private val speechState = mutableStateOf("")
    val speechResult: State<String> get() = speechState
    val startupState: Lazy<LicenseManager> = lazy { ActivityCallbacks(this, 0).invoke() as LicenseManager }
    val renderModeProvider: Lazy<WorkModeStore> = lazy { ActivityCallbacks(this, 2).invoke() as WorkModeStore }
    val startupProvider: Lazy<UserProfileStore> = lazy { ActivityCallbacks(this, 3).invoke() as UserProfileStore }
    val shiftProvider: Lazy<PinManager> = lazy { ActivityCallbacks(this, 4).invoke() as PinManager }
    val renderModeState: MutableState<WorkMode> by lazy { mutableStateOf(renderModeProvider.value.workMode) }
    val micPermissionRequestCode = 1001
    private val speechRequestCode = 1002

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val useEnglish = LocaleHelper.loadSavedLanguage(this) != "ru"
        // Each check throws on failure; kind is the ErrorDialogContent message of that check.
        val checks = listOf(
            { SignatureUtils.checkSignature(this).let { if (!it.ok) throw SecurityException(it.message) } },
            {
                val kb = KnowledgeBase(this)
                kb.copyAssetsToFiles()
                kb.verifyHashes().let { if (!it.ok) throw SecurityException(it.failures.joinToString()) }
            },
            { DeviceBinding(this).checkBinding().let { if (!it.ok) throw SecurityException(it.message) } },
            { startupState.value.licenseState.value },
        )
        checks.forEachIndexed { kind, check ->
            try {
                check()
            } catch (e: Exception) {
                setContent { ErrorDialogContent(useEnglish, e, kind).invoke(currentComposer, 0) }
                return
            }
        }
        startApp()
    }

    /** What onCreate goes on with once every startup check has passed. */
    internal fun startApp() {
        lifecycleScope.launch { StartupTask(this@MainActivity, this@MainActivity).seedAll() }
        CrashReporter.install(this)
        fallDetector = FallDetector(this, ActivityCallbacks(this, 1)).apply { start() }
        val safety = SafetyState.DEFAULT
        // On exit: the hard block of TaskDispatcher (b_2) kind 10.
        geofence = GeofenceManager(this, SafetyStateAction(safety, 0), SafetyStateAction(safety, 1), b_2(10, safety, this))
            .apply { startMonitoring() }
        // Tool anti-theft: a tool gone missing raises the hard block (ActivityActions kind 0).
        antiTheft = AntiTheftMonitor(ToolApi(), ActivityActions(this, 0)).apply { start(lifecycleScope) }
        // Critical alerts: the poll loop runs while the activity lives (its HTTP calls block, so on IO).
        alerts = CriticalAlertManager(applicationContext).also { m ->
            m.job = lifecycleScope.launch(Dispatchers.IO) { AlertPollingJob().pollCriticalAlerts(m) }
        }
    }

    private var alerts: CriticalAlertManager? = null
    internal var antiTheft: AntiTheftMonitor? = null

    private var fallDetector: FallDetector? = null
    private var geofence: GeofenceManager? = null

    override fun onDestroy() {
        fallDetector?.let { it.sensorManager.unregisterListener(it.listener) }
        geofence?.stopMonitoring()
        alerts?.job?.cancel()
        super.onDestroy()
    }

    fun requestMicAndListen() {
        ActivityCallbacks(this, 5).invoke()
    }

    fun startSpeechRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, LocaleHelper.loadSavedLanguage(this))
        try {
            startActivityForResult(intent, speechRequestCode)
        } catch (e: Exception) {
            val message = if (LocaleHelper.loadSavedLanguage(this) == "ru") "Распознавание речи недоступно" else "Speech recognition is not available"
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == speechRequestCode && resultCode == RESULT_OK) {
            data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { speechState.value = it }
        }
        // The camera app's answer to CameraLaunchAction (1007): the pending capture gets its Uri, or null when cancelled.
        if (requestCode == app.screens2.PhotoCaptureState.REQ_PHOTO_CAPTURE) {
            val callback = app.screens2.PhotoCaptureState.photoLauncher
            app.screens2.PhotoCaptureState.photoLauncher = null
            callback?.invoke(if (resultCode == RESULT_OK) app.screens2.PhotoCaptureState.photoUri else null)
        }
        // The camera app's answer to the refusal video (1006): the recorded Uri goes to its handler (a copy to refusals/videos).
        if (requestCode == app.screens2.VideoPickerState.REQ_VIDEO) {
            val callback = app.screens2.VideoPickerState.launcher
            app.screens2.VideoPickerState.launcher = null
            if (resultCode == RESULT_OK) callback?.invoke(data?.data ?: app.screens2.VideoPickerState.videoUri)
        }
        // The gallery's answer to the defect check's photo pick (1005): its Uri, or null when cancelled.
        if (requestCode == app.screens2.DefectPhotoConfig.REQ_DEFECT_PHOTO) {
            val callback = app.screens2.DefectPhotoConfig.pendingCallback
            app.screens2.DefectPhotoConfig.pendingCallback = null
            callback?.invoke(if (resultCode == RESULT_OK) data?.data else null)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == micPermissionRequestCode && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startSpeechRecognition()
        }
        // The acoustic screen's microphone request: its parked start runs with the answer.
        if (requestCode == PermissionConstants.REQ_MIC_PERMISSION) {
            PermissionConstants.pendingAction?.invoke(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
        }
        // The camera's location request (PermissionLambda kind 0): its parked handler takes the answer.
        if (requestCode == PermissionConstants2.REQ_GEO_PERMISSION) PermissionConstants2.permissionHandler?.invoke(grantResults.any { it == PackageManager.PERMISSION_GRANTED })
    }

    fun toggleLanguage() {
        LocaleHelper.saveLanguage(this, if (LocaleHelper.loadSavedLanguage(this) == "ru") "en" else "ru")
        recreate()
    }

    fun toggleOled() {
        oledModeState.value = !oledModeState.value
    }
}
