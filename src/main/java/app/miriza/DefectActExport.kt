package app.miriza

import app.defect.ui.DefectReportViewModel
import app.field.ContentSigner
import llm.AssessmentResult
import java.io.File

/**
 * The defect act (moved here from SpliceCoroutine.kt, whose other functions wait for other
 * areas): the report text to externalFiles/АКТ_дефектации_<ts>.txt with its signature
 * (ContentSigner) after a "Подпись УКЭП" line; the path goes to the view model's hint.
 */
fun exportDefectReport(vm: DefectReportViewModel, description: String, decision: AssessmentResult): String? {
    return try {
        // A previously built report takes precedence over building a new one from the arguments.
        val content = vm.lastState.value as String?
            ?: vm.buildReport(description, decision)

        val ts = System.currentTimeMillis()
        // The millisecond timestamp gives each export its own file.
        val file = File(vm.context.getExternalFilesDir(null), "АКТ_дефектации_$ts.txt")

        val signer = ContentSigner()
        // Only the report bytes are signed, not the separator line that follows them.
        val output = "$content\n\n--- Подпись УКЭП ---\n" + signer.sign(content.toByteArray())
        file.writeText(output)

        vm.hint.value = file.absolutePath
        file.absolutePath
    } catch (e: Exception) {
        vm.setMessage("Не удалось сохранить акт: ${e.message}")
        null
    }
}
