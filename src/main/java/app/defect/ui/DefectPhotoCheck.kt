package app.defect.ui

import android.graphics.BitmapFactory
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import llm.AssessmentResult
import llm.DamageAnalysis
import llm.DefectFormat

/**
 * The defect check's photo assessment: DefectSuspendTask's kind 0, moved out here because the
 * other kinds of that dispatcher stay out of the build (GUIDE pattern 6). Metrics on IO, then the
 * assessment, then the act draft through the view model's model (LLM or rules).
 */
suspend fun runDefectCheck(viewModel: DefectReportViewModel, imagePath: String) {
    viewModel.photoPath.value = imagePath
    viewModel.loading.value = true
    val metrics = withContext(Dispatchers.IO) { photoMetrics(imagePath) }
    if (metrics == null) {
        viewModel.setMessage("Не удалось открыть фото")
        viewModel.loading.value = false
        return
    }
    viewModel.damageResult.value = metrics
    val cracks = metrics.cracks
    val darkRatio = metrics.darkAreaRatio
    val damage = metrics.damagePercent
    // Damage above 45 gives WARRANTY with the flag set, above 15 up to 45 gives WATCH,
    // and 15 or less gives OK. The bounds are exclusive: exactly 45.0 is WATCH and
    // exactly 15.0 is OK.
    val assessment = if (damage > 45.0) {
        AssessmentResult(
            damage, true, "WARRANTY",
            "\u0417\u043d\u0430\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e\u0435 \u043f\u043e\u0432\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0435 (" +
                DefectFormat.format(damage) +
                "%). \u041e\u0431\u043d\u0430\u0440\u0443\u0436\u0435\u043d\u043e \u0442\u0451\u043c\u043d\u044b\u0445 \u043e\u0431\u043b\u0430\u0441\u0442\u0435\u0439: " +
                DefectFormat.format(darkRatio * 100) + "%, \u0442\u0440\u0435\u0449\u0438\u043d: " + cracks +
                ". \u0413\u0430\u0440\u0430\u043d\u0442\u0438\u0439\u043d\u044b\u0439 \u0441\u043b\u0443\u0447\u0430\u0439: \u0414\u0410. \u041d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c \u0430\u043a\u0442 \u0434\u0435\u0444\u0435\u043a\u0442\u0430\u0446\u0438\u0438 \u0438 \u0437\u0430\u043c\u0435\u043d\u0430.",
        )
    } else if (damage > 15.0) {
        AssessmentResult(
            damage, false, "WATCH",
            "\u041f\u043e\u0432\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0435 (" +
                DefectFormat.format(damage) +
                "%). \u0421\u043b\u0435\u0434\u044b \u0442\u0435\u0440\u043c\u0438\u0447\u0435\u0441\u043a\u043e\u0433\u043e/\u043c\u0435\u0445\u0430\u043d\u0438\u0447\u0435\u0441\u043a\u043e\u0433\u043e \u0432\u043e\u0437\u0434\u0435\u0439\u0441\u0442\u0432\u0438\u044f: " +
                DefectFormat.format(100 * darkRatio) +
                "% \u0442\u0451\u043c\u043d\u044b\u0445 \u043e\u0431\u043b\u0430\u0441\u0442\u0435\u0439, " + cracks +
                " \u0442\u0440\u0435\u0449\u0438\u043d. \u041d\u0430\u0431\u043b\u044e\u0434\u0435\u043d\u0438\u0435 \u2014 \u043f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u044c \u0434\u0438\u0430\u0433\u043d\u043e\u0441\u0442\u0438\u043a\u0443 \u0447\u0435\u0440\u0435\u0437 30 \u0434\u043d\u0435\u0439.",
        )
    } else {
        AssessmentResult(
            damage, false, "OK",
            "\u0421\u043b\u0435\u0434\u043e\u0432 \u043f\u043e\u0432\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u044f \u043d\u0435 \u0432\u044b\u044f\u0432\u043b\u0435\u043d\u043e (" +
                DefectFormat.format(damage) +
                "%). \u0422\u0451\u043c\u043d\u044b\u0445 \u043e\u0431\u043b\u0430\u0441\u0442\u0435\u0439: " +
                DefectFormat.format(100 * darkRatio) + "%, \u0442\u0440\u0435\u0449\u0438\u043d: " + cracks +
                ". \u0413\u0430\u0440\u0430\u043d\u0442\u0438\u0439\u043d\u044b\u0439 \u0441\u043b\u0443\u0447\u0430\u0439: \u041d\u0415\u0422.",
        )
    }
    // The assessment is published before the draft request, so it is shown even when
    // the draft fails.
    viewModel.assessment.value = assessment
    // A failed draft only logs and clears the draft. The assessment and metrics stay
    // as set.
    try {
        val client = viewModel.loadModel()
        val prompt = viewModel.buildPrompt(metrics, assessment)
        val draft = withContext(Dispatchers.IO) { client.generateResponse(prompt) }
        viewModel.resultText.value = draft
    } catch (e: Exception) {
        Log.e("DefectVM", "LLM draft failed: " + e.message)
        viewModel.resultText.value = null
    }
    // Loading is cleared after either draft outcome.
    viewModel.loading.value = false
}

/**
 * The photo metrics (the first commit's lifecycle.t_2 kind 4 is not in the tree; written from its
 * callers): pixels darker than luminance 60 count as dark/burnt; a dark run of 1-3 pixels between
 * light ones on a row counts toward a crack (one crack per 8 such runs). The degree is the dark
 * share in percent plus 2 points per crack, at most 100. Null when the file is not an image.
 */
fun photoMetrics(path: String): DamageAnalysis? {
    val bitmap = BitmapFactory.decodeFile(path) ?: return null
    val w = bitmap.width
    val h = bitmap.height
    if (w == 0 || h == 0) return null
    var dark = 0
    var thinRuns = 0
    val row = IntArray(w)
    for (y in 0 until h) {
        bitmap.getPixels(row, 0, w, 0, y, w, 1)
        var run = 0
        for (x in 0 until w) {
            val p = row[x]
            val lum = (0.299 * ((p shr 16) and 0xff) + 0.587 * ((p shr 8) and 0xff) + 0.114 * (p and 0xff))
            if (lum < 60) {
                dark++
                run++
            } else {
                if (run in 1..3 && x - run > 0) thinRuns++
                run = 0
            }
        }
    }
    val ratio = dark.toDouble() / (w.toLong() * h)
    val cracks = thinRuns / 8
    return DamageAnalysis(ratio, cracks, minOf(100.0, ratio * 100 + cracks * 2.0))
}

