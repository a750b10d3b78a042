/*
 * Answers a free-text question offline by scoring each topic from FieldGuideTopics.topicsFor
 * against the question and rendering the best topic as labelled sections. Blank questions and weak
 * matches get fallbackMessage instead, which lists every topic title. formatAnswer fixes lang to
 * "ru", so it fetches the "ru" topics and every label check inside it takes the Russian text,
 * while fallbackMessage itself also handles "nb".
 */
package app.advisor

import app.fieldwork.FieldGuideTopics
import java.util.Locale

/**
 * Офлайн-советчик по ремонту сетей.
 * Без LLM: выбирает тему с наибольшим совпадением ключевых слов и собирает ответ по блокам
 * (цель / инструменты / алгоритм / на что смотреть / нормативы / частые ошибки / документирование).
 */
object Advisor {

    fun formatAnswer(answer: String): String {
        val lang = "ru"
        val normalized = answer.trim()
        if (normalized.isEmpty()) return fallbackMessage(lang)

        // The text is lowercased but keywords are compared case-sensitively as substrings, so only
        // lowercase keywords can match, and a keyword also matches inside a longer word.
        val keywordTrigger = normalized.lowercase(Locale.ROOT)
        // Оценка: сумма длин совпавших ключевых слов плюс 2 за каждое; меньше 4 — тема не найдена
        val best = FieldGuideTopics.topicsFor(lang)
            .map { topic ->
                var matchedKeywords = 0
                // Example: matched keywords of length 3 and 9 give 3 + 9 + 2 × 2 = 16; a lone
                // two-letter match gives 2 + 2 = 4 and just passes, while a lone one-letter match
                // gives 3 and falls back.
                val score = topic.keywords.fold(0) { acc, keyword ->
                    if (keywordTrigger.contains(keyword, ignoreCase = false)) {
                        // The counter is read only after fold finishes, because the left operand
                        // of the plus below is evaluated first; each keyword counts once however
                        // often it occurs in the text.
                        matchedKeywords++
                        acc + keyword.length
                    } else acc
                } + matchedKeywords * 2
                topic to score
            }
            .maxByOrNull { it.second }
            ?.takeIf { it.second >= 4 }
            ?.first
            ?: return fallbackMessage(lang)

        // Each section is written only when its content is present, followed by a blank line;
        // trimEnd drops the trailing newlines left by the last section written.
        return buildString {
            appendLine(best.title)
            appendLine()
            val secondLabel = if (lang == "nb") "🎯 Mål: " else "🎯 Цель: "
            if (best.goal.isNotBlank()) {
                appendLine("$secondLabel${best.goal}")
                appendLine()
            }
            val toolsLabel = if (lang == "nb") "🧰 Verktøy:" else "🧰 Инструменты:"
            if (best.tools.isNotEmpty()) {
                appendLine(toolsLabel)
                best.tools.forEach { appendLine("  • $it") }
                appendLine()
            }
            val stepsLabel = if (lang == "nb") "📋 Algoritme:" else "📋 Алгоритм:"
            if (best.steps.isNotEmpty()) {
                appendLine(stepsLabel)
                // Steps are numbered from 1.
                best.steps.forEachIndexed { i, s -> appendLine("  ${i + 1}. $s") }
                appendLine()
            }
            val watchLabel = if (lang == "nb") "🔍 Hva du skal se etter:" else "🔍 На что смотреть:"
            if (best.watchFor.isNotEmpty()) {
                appendLine(watchLabel)
                best.watchFor.forEach { appendLine("  • $it") }
                appendLine()
            }
            val normsLabel = if (lang == "nb") "📏 Normer og toleranser:" else "📏 Нормативы и допуски:"
            if (best.norms.isNotEmpty()) {
                appendLine(normsLabel)
                best.norms.forEach { appendLine("  • $it") }
                appendLine()
            }
            val mistakesLabel = if (lang == "nb") "⚠️ Vanlige feil:" else "⚠️ Частые ошибки:"
            if (best.mistakes.isNotEmpty()) {
                appendLine(mistakesLabel)
                best.mistakes.forEach { appendLine("  • $it") }
                appendLine()
            }
            val docsLabel = if (lang == "nb") "📄 Dokumentasjon av resultatet:" else "📄 Документирование результата:"
            if (best.docs.isNotEmpty()) {
                appendLine(docsLabel)
                best.docs.forEach { appendLine("  • $it") }
            }
        }.trimEnd()
    }

    fun fallbackMessage(lang: String): String {
        // Titles come from the topic list for the given lang; any lang other than "nb" gets the
        // Russian message.
        val topicsStr = FieldGuideTopics.topicsFor(lang).joinToString("\n") {
            "  • " + it.title
        }
        return if (lang == "nb") {
            "Fant ingen ferdig instruks for dette spørsmålet.\n\n" +
            "Jeg er en offline-mentor for reparasjon av internettnettverk (GPON/FTTx, optiske kabler, kobberlinjer, HMS). " +
            "Jeg kjenner disse emnene:\n" +
            "$topicsStr\n\n" +
            "Formuler spørsmålet annerledes eller velg et eksempelspørsmål på skjermen."
        } else {
            "Не нашёл готовой инструкции по этому вопросу.\n\n" +
            "Я офлайн-наставник по ремонту интернет-сетей (GPON/FTTx, ВОЛС, медные линии, ОТ). Знаю такие темы:\n" +
            "$topicsStr\n\n" +
            "Сформулируйте вопрос иначе или выберите пример вопроса на экране."
        }
    }
}
