/*
 * Holds the Compose state of the defect check and builds its texts. loadModel picks one analysis
 * model and caches it: MediaPipeLlm on the device's model file, or RuleEngine. It also records the
 * model's file, name and hint. buildPrompt turns a damage analysis and an assessment into the
 * request text for the model. buildReport lays out the act from the same figures, reading
 * damageResult for the dark-area share and the crack count. saveAct hands the stored assessment
 * and photo path to exportDefectReport.
 */
package app.defect.ui

import android.content.Context
import android.text.format.DateFormat
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import llm.AnalysisModel
import llm.AssessmentResult
import llm.DamageAnalysis
import llm.DeviceCapabilities
import llm.MediaPipeLlm
import llm.RuleEngine

class DefectReportViewModel(internal val context: Context) : ViewModel() {
    /**
     * Null until the first loadModel call; after that, every call returns this same instance.
     */
    private var model: AnalysisModel? = null

    val photoPath: MutableState<String?> = mutableStateOf(null)
    val damageResult: MutableState<DamageAnalysis?> = mutableStateOf(null)
    val geoState: MutableState<Boolean?> = mutableStateOf(null)
    val loading: MutableState<Boolean> = mutableStateOf(false)
    val message: MutableState<String?> = mutableStateOf(null)
    val hint: MutableState<String> = mutableStateOf("")
    val resultText: MutableState<String?> = mutableStateOf(null)
    val lastState: MutableState<Any?> = mutableStateOf(null)
    /** The photo assessment of the last check (set by runDefectCheck before the act draft). */
    val assessment: MutableState<AssessmentResult?> = mutableStateOf(null)
    /** The on-device model's file and name once loadModel built MediaPipeLlm (DegradationScreenContent's act line); null with the rules. */
    val llmModelPath: MutableState<String?> = mutableStateOf(null)
    val llmModelName: MutableState<String?> = mutableStateOf(null)

    // Picks the on-device LLM when available, otherwise the rule-based engine; cached after the first call.
    internal suspend fun loadModel(): AnalysisModel {
        model?.let { return it }

        val status = DeviceCapabilities.getDeviceStatus(context)
        val m: AnalysisModel = if (status.available) {
            try {
                // modelPath is asserted non-null when the status reports available. The path and
                // name states are set only after construction succeeds, so if it throws they stay
                // unchanged and RuleEngine is used.
                MediaPipeLlm(context, status.modelPath!!).also { llmModelPath.value = status.modelPath; llmModelName.value = it.name }
            } catch (e: Exception) {
                Log.w("LLM", "MediaPipe failed: ${e.message}, fallback to rules")
                RuleEngine()
            }
        } else {
            RuleEngine()
        }

        model = m
        // The prefix depends on which model was built.
        hint.value = if (m is MediaPipeLlm) m.name else "Правила (${m.name})"
        return m
    }

    /**
     * "Save act" (DegradationScreenContent's and the defect check's button): the act of the last
     * assessment through exportDefectReport; its path, or null with no assessment or a failed write.
     */
    fun saveAct(): String? {
        // With no assessment, nothing is exported and null is returned; a missing photo path is
        // passed as a dash.
        val decision = assessment.value ?: return null
        return app.miriza.exportDefectReport(this, photoPath.value ?: "—", decision)
    }

    fun setMessage(actionDescription: String) {
        message.value = actionDescription
    }

    internal fun buildPrompt(c: DamageAnalysis, d: AssessmentResult): String {
        val photoStr = photoPath.value ?: "—"
        // Formats to one decimal in the default locale, so 12.34 becomes "12.3", or "12,3" where a
        // comma is the decimal mark.
        val degreeStr = String.format("%.1f", d.degreePercent)
        // darkAreaRatio is a fraction, so 0.125 prints as 12.5.
        val darkStr = String.format("%.1f", c.darkAreaRatio * 100)
        val cracksVal = c.cracks
        val warrantyStr = if (d.isWarranty) "ДА" else "НЕТ"

        return "Напиши акт дефектации оборудования на русском языке.\n" +
                "Фото: " + photoStr + "\n" +
                "Степень повреждения: " + degreeStr + "%\n" +
                "Тёмные/обгоревшие области: " + darkStr + "%\n" +
                "Трещин: " + cracksVal + "\n" +
                "Гарантийный случай: " + warrantyStr + "\n\n" +
                "Составь заключение и рекомендацию."
    }

    /**
     * The photoPath parameter shadows the photoPath state, so the report prints the caller's
     * value.
     */
    internal fun buildReport(
        photoPath: String,
        d: AssessmentResult
    ): String {
        val report = StringBuilder()
        report.append("АКТ ДЕФЕКТАЦИИ ОБОРУДОВАНИЯ\n")
        report.append("=".repeat(40))
        report.append("\n")
        report.append("Фото: " + photoPath + "\n")
        // Stamps the current time at the moment the report is built, not the time the photo was
        // taken.
        report.append("Дата: " + DateFormat.format("dd.MM.yyyy HH:mm", System.currentTimeMillis()))
        report.append("\n\n")
        report.append("Степень повреждения: " + String.format("%.1f", d.degreePercent) + "%\n")
        // With no damageResult, the dark share prints as 0.0 and the cracks as 0.
        report.append("Тёмные/обгоревшие области: " + String.format("%.1f", damageResult.value?.darkAreaRatio?.times(100) ?: 0.0) + "%\n")
        report.append("Трещин: " + (damageResult.value?.cracks ?: 0) + "\n")
        report.append("Гарантийный случай: " + (if (d.isWarranty) "ДА" else "НЕТ") + "\n")
        report.append("\n")
        report.append("Заключение: " + d.text + "\n")
        return report.toString()
    }
}
