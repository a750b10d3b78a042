package llm

import app.advisor.Advisor
import command.Classifier
import command.Intent
import command.IntentKind
import app.navigation.AppNavHost
import androidx.navigation.NavHostController
import java.util.Locale

/**
 * Variant 0 produces an answer string; any other variant maps the message to a screen.
 */
internal fun assistantInvoke(
    viewModel: AssistantViewModel?,
    navController: NavHostController?,
    message: String?,
    presentation: Boolean,
    variant: Int,
): Any {
    return when (variant) {
        // ── answer (LLM with offline fallback) ───────────────────────────
        0 -> run {
            // The cast is unconditional, so variant 0 throws if viewModel is null.
            val engine = (viewModel as AssistantViewModel).engine
            // Only a presentation call with a loaded engine uses the model; otherwise the offline
            // formatter answers.
            if (presentation && engine != null) {
                try {
                    engine.generate(AssistantViewModel.SYSTEM_PROMPT + "\n\nВопрос: $message\n\nОтвет:")
                } catch (e: Exception) {
                    Advisor.formatAnswer(message)
                }
            } else {
                Advisor.formatAnswer(message)
            }
        }
        // ── dispatch (intent/navigation path) ────────────────────────────
        else -> run {
            val ctrl = navController as NavHostController
            // Locale.ROOT keeps matching independent of the device locale; a null message becomes
            // empty.
            val lower = message?.lowercase(Locale.ROOT)?.trim().orEmpty()
            // Checks run top to bottom and the first match wins, so "стоп, главная" yields STOP,
            // not HOME.
            val intent = when {
                lower.isEmpty() ->
                    Intent(IntentKind.UNKNOWN, 0)
                lower.contains("стоп") || lower.contains("останови") ->
                    Intent(IntentKind.STOP, 0)
                lower.contains("справочник") ->
                    Intent(IntentKind.REFERENCE, Classifier.extractNumber(lower))
                lower.contains("глоссарий") || lower.contains("термин") ->
                    Intent(IntentKind.GLOSSARY, 0)
                // Spellings with and without ё are both matched.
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
                // A positive number opens that entry; zero or less opens the general screen.
                IntentKind.REFERENCE -> if (intent.arg > 0) {
                    AppNavHost.navigateUnlessSuppressed("reference/${intent.arg}", ctrl, presentation)
                } else {
                    AppNavHost.navigateUnlessSuppressed("reference", ctrl, presentation)
                }
                IntentKind.GLOSSARY -> AppNavHost.navigateUnlessSuppressed("glossary", ctrl, presentation)
                IntentKind.CALC -> AppNavHost.navigateUnlessSuppressed("calc", ctrl, presentation)
                IntentKind.CHECKLIST -> if (intent.arg > 0) {
                    AppNavHost.navigateUnlessSuppressed("checklist/${intent.arg}", ctrl, presentation)
                } else {
                    AppNavHost.navigateUnlessSuppressed("checklists", ctrl, presentation)
                }
                IntentKind.ROAD -> AppNavHost.navigateUnlessSuppressed("road", ctrl, presentation)
                // Home is the only target that skips navigateUnlessSuppressed, so presentation
                // does not affect it.
                IntentKind.HOME -> t2.o_2.b(ctrl, "home")
                IntentKind.STOP, IntentKind.UNKNOWN -> { /* no-op */ }
            }
        }
    }
}
