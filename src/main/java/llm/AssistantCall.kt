/*
 * Answers or routes an assistant request through one shared function chosen by variant. Variant 0
 * produces a text answer, either from the view model's loaded LlmEngine or from
 * Advisor.formatAnswer. Any other variant turns the message into an Intent by keyword matching and
 * navigates the NavHostController to the matching route. AssistantCall wraps variant 0 as a
 * suspend lambda so it can be passed straight to withContext. The answer path needs a non-null
 * view model and the dispatch path a non-null controller, since each casts its argument.
 */
package llm

import app.advisor.Advisor
import command.Classifier
import command.Intent
import command.IntentKind
import app.navigation.navigateUnlessSuppressed
import androidx.navigation.NavHostController
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The answer as a coroutine body (withContext(Dispatchers.IO, AssistantCall(...))): variant 0 of
 * [assistantInvoke] for [viewModel]; [presentation] lets a loaded model answer.
 */
class AssistantCall(
    private val viewModel: AssistantViewModel,
    private val presentation: Boolean,
    private val message: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> String {
    /**
     * Passes no controller, which only the dispatch path reads, and casts the variant 0 result to
     * String.
     */
    override suspend fun invoke(scope: CoroutineScope): String =
        assistantInvoke(viewModel, null, message, presentation, 0) as String
}

internal fun assistantInvoke(
    viewModel: AssistantViewModel?,
    navController: NavHostController?,
    message: String?,
    presentation: Boolean,
    variant: Int,
): Any {
    // Variant 0 is the answer path; every other value takes the dispatch path.
    return when (variant) {
        // ── answer (LLM with offline fallback) ───────────────────────────
        0 -> run {
            val engine = (viewModel as AssistantViewModel).engine
            // The model is tried only when presentation is true and an engine is already stored.
            // An exception from generate falls back to the offline Advisor, and a null message
            // reaches Advisor as an empty string.
            if (presentation && engine != null) {
                try {
                    // Prompt layout is the system prompt, a blank line, then the question after a
                    // label and a trailing answer label for the model to continue from.
                    engine.generate(AssistantViewModel.SYSTEM_PROMPT + "\n\nВопрос: $message\n\nОтвет:")
                } catch (e: Exception) {
                    Advisor.formatAnswer(message.orEmpty())
                }
            } else {
                Advisor.formatAnswer(message.orEmpty())
            }
        }
        // ── dispatch (intent/navigation path) ────────────────────────────
        else -> run {
            val ctrl = navController as NavHostController
            // Lowercasing with Locale.ROOT and trimming makes matching case-insensitive; a null or
            // blank message becomes empty and yields UNKNOWN.
            val lower = message?.lowercase(Locale.ROOT)?.trim().orEmpty()
            // Conditions are tested top to bottom and the first match wins, so a message holding
            // both a stop word and a reference word gives STOP. Matching is by substring, so a
            // keyword inside a longer word also matches.
            val intent = when {
                lower.isEmpty() ->
                    Intent(IntentKind.UNKNOWN, 0)
                lower.contains("стоп") || lower.contains("останови") ->
                    Intent(IntentKind.STOP, 0)
                lower.contains("справочник") ->
                    Intent(IntentKind.REFERENCE, Classifier.extractNumber(lower))
                lower.contains("глоссарий") || lower.contains("термин") ->
                    Intent(IntentKind.GLOSSARY, 0)
                lower.contains("калькулятор") || lower.contains("расчёт") || lower.contains("расчет") ->
                    Intent(IntentKind.CALC, 0)
                lower.contains("чек-лист") || lower.contains("чек лист") || lower.contains("чеклист") ->
                    Intent(IntentKind.CHECKLIST, Classifier.extractNumber(lower))
                lower.contains("дороги") || lower.contains("маршрут") || lower.contains("обстановка") ->
                    Intent(IntentKind.ROAD, 0)
                lower.contains("главная") || lower.contains("домой") || lower.contains("меню") ->
                    Intent(IntentKind.HOME, 0)
                else ->
                    Intent(IntentKind.UNKNOWN, 0)
            }
            when (intent.kind) {
                // A numbered route is used only for an extracted arg above 0. For example, arg 3
                // gives reference/3, while 0 or less opens the plain reference route.
                IntentKind.REFERENCE -> if (intent.arg > 0) {
                    navigateUnlessSuppressed("reference/${intent.arg}", ctrl, presentation)
                } else {
                    navigateUnlessSuppressed("reference", ctrl, presentation)
                }
                IntentKind.GLOSSARY -> navigateUnlessSuppressed("glossary", ctrl, presentation)
                IntentKind.CALC -> navigateUnlessSuppressed("calc", ctrl, presentation)
                IntentKind.CHECKLIST -> if (intent.arg > 0) {
                    navigateUnlessSuppressed("checklist/${intent.arg}", ctrl, presentation)
                } else {
                    navigateUnlessSuppressed("checklists", ctrl, presentation)
                }
                IntentKind.ROAD -> navigateUnlessSuppressed("road", ctrl, presentation)
                // HOME calls navigate directly, so presentation is not passed for it.
                IntentKind.HOME -> ctrl.navigate("home")
                IntentKind.STOP, IntentKind.UNKNOWN -> { /* no-op */ }
            }
        }
    }
}
