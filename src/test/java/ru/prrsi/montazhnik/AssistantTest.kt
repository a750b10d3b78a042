/*
 * Robolectric tests that drive MainActivity through the shared helpers (say, pumpUntil, settle,
 * tapScrolling, typeInto, answerGallery) and check what it shows, with screen() joining every
 * visible text with " | ". They also call Advisor, AssistantViewModel, DeviceCapabilities,
 * RuleEngine, AnalyzerBootstrap and NpuBenchmark directly. Each screen test goes through start(),
 * and some first write a session token into SecurePrefs so the app opens at home.
 * EntryCache.entries is held by an object and outlives a single test, so passports cached by one
 * test are cleared after it and never reach the next.
 */
package ru.prrsi.montazhnik

import android.app.ActivityManager
import android.content.Context
import app.advisor.Advisor
import app.field.SecurePrefs
import app.miriza.AgentPassport
import app.miriza.AnalyzerBootstrap
import app.miriza.EntryCache
import app.miriza.NpuBenchmark
import app.miriza.PassportKind
import kotlinx.coroutines.runBlocking
import llm.AssistantViewModel
import llm.DefectLoaded
import llm.DeviceCapabilities
import llm.IdleState
import llm.MediaPipeLlm
import llm.ModelLoadJob
import llm.RuleEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile

/** Assistant and AI: voice routing (J1), mentor chat (J2, G10), model lifecycle (J3), rules (J5), AR (J8), agents (J9). */
@RunWith(RobolectricTestRunner::class)
class AssistantTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clearPassports() = EntryCache.entries.clear()

    private fun start(): MainActivity {
        // commit() writes synchronously, so the flag is stored before startMainActivity builds the
        // activity.
        app.getSharedPreferences("demo_seed", Context.MODE_PRIVATE).edit().putBoolean("seeded", true).commit()
        return startMainActivity(behindChecks = true)
    }

    @Test
    fun spokenWordsOpenTheScreenTheyName() {
        val activity = start()
        val host = activity.composeHost!!
        // say() answers the recognizer the activity starts with these words as its only result,
        // and pumpUntil waits for the glossary screen to show.
        activity.say("открой глоссарий")
        host.pumpUntil { host.screen().contains("Глоссарий") }
        // "стоп" wins over "главная" (checked first) and does nothing; words with no command do nothing.
        activity.say("стоп, главная")
        activity.say("какая погода")
        // settle() pumps until nothing is left to recompose, so any navigation the two phrases
        // caused would already be on screen for the assert below.
        host.settle()
        assertTrue(host.screen().contains("Глоссарий"))
        activity.say("калькулятор")
        // Requiring both the glossary text gone and the budget text present keeps a frame that
        // still holds both screens from passing.
        host.pumpUntil { !host.screen().contains("Термины") && host.screen().contains("Бюджет") }
    }

    @Test
    fun mentorAnswersFromTheOfflineAdvisorWithoutAModel() {
        // Signed in, the app starts at home; the mentor tile is found through the home search.
        AndroidKeyStoreStandIn.install()
        SecurePrefs(app, "auth_session").writeValue("token", "T")
        val activity = start()
        val host = activity.composeHost!!
        // typeInto returns false until the search field exists, so pumpUntil retries it on every
        // frame.
        host.pumpUntil { host.typeInto("Поиск по разделам", "Наставник") }
        host.tapText("НаставникВопросы")
        host.pumpUntil { host.screen().contains("Примеры вопросов:") }
        host.typeInto("Ваш вопрос…", "Большие потери на сварке, что делать?")
        host.tapText("➤")
        // The expected answer starts with the topic title, a blank line and the goal heading.
        host.pumpUntil { host.screen().contains("Сварка волокон с минимальными потерями\n\n🎯 Цель:") }
        // A suggestion chip asks its topic title.
        host.tapText("Работа в колодце кабельной канализации")
        // The answer is appended below the first one: scroll the chat to it.
        host.pumpUntil { host.tapScrolling("Кислород в колодце") }
        // Blank input is not sent.
        val before = host.screen()
        host.typeInto("Ваш вопрос…", "   ")
        host.tapText("➤")
        host.settle()
        // This counts the screen segments that start with the first question before and after
        // sending; equal counts mean the blank input added no chat entry.
        assertEquals(before.split(" | ").count { it.startsWith("Большие потери") }, host.screen().split(" | ").count { it.startsWith("Большие потери") })
    }

    @Test
    fun advisorFallsBackToTheTopicListForUnknownOrEmptyQuestions() {
        assertTrue(Advisor.formatAnswer("").startsWith("Не нашёл готовой инструкции"))
        val unknown = Advisor.formatAnswer("какая завтра погода")
        assertTrue(unknown.startsWith("Не нашёл готовой инструкции"))
        // The fallback lists each known topic on its own line, indented with two spaces and a
        // bullet.
        assertTrue(unknown.contains("  • Диагностика обрыва GPON «столб — дом»"))
        assertTrue(Advisor.formatAnswer("OTDR рефлектограмма").startsWith("OTDR: съёмка и чтение рефлектограммы"))
    }

    @Test
    fun modelLifecycleLoadsAPresentModelAndStaysIdleWithout() = runBlocking {
        // The view model is built with no model file in filesDir.
        val vm = AssistantViewModel(app)
        // No model anywhere and none bundled: idle, and a load attempt stays idle.
        waitFor { vm.uiState.value == IdleState }
        ModelLoadJob(0, vm)()
        assertEquals(IdleState, vm.uiState.value)
        // While idle, ask() answers from the advisor text for the welding topic.
        assertTrue(vm.ask("потери на сварке", emptyList(), vm.uiState.value).startsWith("Сварка волокон"))
        // A model file of 500 MiB or more counts as present (sparse file) and loads into the engine.
        RandomAccessFile(File(app.filesDir, "qwen2.5-0.5b.task"), "rw").use { it.setLength(524_288_000L) }
        ModelLoadJob(1, vm)()
        assertEquals(DefectLoaded, vm.uiState.value)
        assertNotNull(vm.engine)
        // A file under 500 MiB is skipped: the initial check reports idle.
        RandomAccessFile(File(app.filesDir, "qwen2.5-0.5b.task"), "rw").use { it.setLength(1_000_000L) }
        // A fresh view model starts in UnloadedState. waitFor idles the main looper until the
        // initial check leaves that state, and the state it settled on is then compared with
        // IdleState.
        assertEquals(IdleState, AssistantViewModel(app).let { v -> waitFor { v.uiState.value != llm.UnloadedState }; v.uiState.value })
    }

    @Test
    fun defectModelNeedsModelFileAndFourGigabytesElseRules() {
        // Nothing exists at llm/model.bin yet.
        assertFalse(DeviceCapabilities.getDeviceStatus(app).available)
        File(app.filesDir, "llm").mkdirs()
        File(app.filesDir, "llm/model.bin").writeBytes(ByteArray(1024))
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 3 GiB of total memory is below the four gigabytes needed, so the present model file
        // alone does not make the status available.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 3L * 1024 * 1024 * 1024 })
        assertFalse(DeviceCapabilities.getDeviceStatus(app).available)
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 6L * 1024 * 1024 * 1024 })
        val status = DeviceCapabilities.getDeviceStatus(app)
        assertTrue(status.available)
        // The name reports the file size in MB, and a 1024-byte file is well under one MB, so it
        // shows 0.
        assertEquals("MediaPipe LLM (0 МБ)", MediaPipeLlm(app, status.modelPath!!).name)
        val rules = RuleEngine()
        assertTrue(rules.generateResponse("Напиши акт дефектации").startsWith("Заключение по акту дефектации"))
        assertTrue(rules.generateResponse("порядок ремонта").startsWith("Порядок действий"))
        // Text with no known keyword gets the reply that holds the not-found phrase.
        assertTrue(rules.generateResponse("что-то").contains("данные не найдены"))
    }

    @Test
    fun agentScreenShowsPassportStatusesRulesAndArticles() {
        val activity = start()
        val host = activity.composeHost!!
        // Milliseconds in one day, used to date the second passport 400 days back.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        AnalyzerBootstrap.cacheResult(AgentPassport("new_drone", "1.0", now, PassportKind.DRONE, mapOf("endurance_min" to 0.0, "payload_g" to 1.0, "precision" to 1.0), "inspection"))
        AnalyzerBootstrap.cacheResult(AgentPassport("old_robot", "2.0", now - 400 * day, PassportKind.ROBOT, mapOf("autonomy" to 0.5, "grip_n" to 1.0, "obstacle_ok" to 1.0), "pull"))
        // No passport, or no metric its kind needs: not admitted.
        assertFalse(AnalyzerBootstrap.cacheResult(AgentPassport(" ", "1.0", now, PassportKind.TOOL, mapOf("mac" to 1.0, "bound" to 1.0), "x")))
        assertFalse(AnalyzerBootstrap.cacheResult(AgentPassport("tag", "1.0", now, PassportKind.TOOL, mapOf("mac" to 1.0), "x")))
        activity.say("AGENT_RULES")
        host.pumpUntil { host.screen().contains("Контроль ИИ-агентов") }
        val text = host.screen()
        // Each passport line reads: id, version, kind, metrics in map order, age in days and
        // status.
        assertTrue(text.contains("new_drone v1.0 · вид: DRONE · endurance_min=0.0 · payload_g=1.0 · precision=1.0 · возраст 0дн · статус PROVISIONAL"))
        assertTrue(text.contains("old_robot v2.0 · вид: ROBOT · autonomy=0.5 · grip_n=1.0 · obstacle_ok=1.0 · возраст 400дн · статус STALE"))
        // The passport refused above is absent from the list.
        assertFalse(text.contains("tag v1.0"))
        assertTrue(text.contains("Правила агентов (12)"))
        // This scrolls to the articles heading, taps it to open the list and asserts nothing about
        // the tap itself.
        host.tapScrolling("Статьи базы знаний (300)")
        assertTrue(host.screen().contains("8. [Безопасность и доверие] количество статей правил ядра для ИИ — ровно 300"))
    }

    @Test
    fun arDemoListGrowsToItsTwoItemsAndPreviewsTheSelected() {
        val activity = start()
        val host = activity.composeHost!!
        activity.say("ar_assistant")
        host.pumpUntil { host.screen().contains("Ремонт/Диагностика") }
        assertFalse(host.screen().contains("Стеллаж A2"))
        // Three taps on "Далее" still leave exactly one line for the second item, so the list
        // stops growing once both items are shown.
        repeat(3) { host.tapText("Далее"); host.settle() }
        assertEquals(1, host.screen().split(" | ").count { it.startsWith("Стеллаж A2 ·") })
        host.tapText("Стеллаж A2 ·")
        host.settle()
        // The preview may render as its own segment or joined to the item title, so either form
        // passes.
        assertTrue(host.screen().contains("Стеллаж A2 | СТ-08 · доп") || host.screen().contains("СТ-08 · доп"))
        // "Recognise" starts the demo list over.
        host.tapText("Распознать маркировку")
        host.settle()
        assertFalse(host.screen().contains("Стеллаж A2 · СТ-08"))
    }

    @Test
    fun hardwareQualificationJudgesTheProbesAndFallsBackWithoutTheBenchmarkModel() {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 8L * 1024 * 1024 * 1024 })
        // The hardware string is what the SoC estimate is read from once the benchmark fails.
        org.robolectric.shadows.ShadowBuild.setHardware("qcom sm8650")
        // 256 GB as sold: 62.5 million blocks of 4096 bytes.
        org.robolectric.shadows.ShadowStatFs.registerStats(app.filesDir, 62_500_000, 0, 0)
        val activity = start()
        val host = activity.composeHost!!
        activity.say("hardware")
        host.pumpUntil { host.screen().contains("Проверка устройства") }
        // 8 GiB of total memory shows as 8.0 ГБ and passes.
        assertTrue(host.screen().contains("Оперативная память | 8.0 ГБ | ОК"))
        // 62_500_000 blocks × 4096 bytes = 256,000,000,000 bytes, which shows as 256 ГБ in decimal
        // units.
        assertTrue(host.screen().contains("Накопитель | 256 ГБ (UFS/eMMC не определяется) | ОК"))
        host.tapText("Запустить тест")
        // No MobileNet asset here: the measurement fails and the SoC name gives the estimate.
        host.pumpUntil { host.screen().contains("Замер не удался (benchmark/mobilenet_v1_1.0_224_quant.tflite) · SoC: NPU ≥ 10 TOPS (оценка)") }
    }

    @Test
    fun littleMemoryFailsAndAnUnknownSocIsEstimatedSlow() {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 6 GiB fails the memory row where 8 GiB passed in the test above.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 6L * 1024 * 1024 * 1024 })
        val activity = start()
        val host = activity.composeHost!!
        activity.say("hardware")
        host.pumpUntil { host.screen().contains("Оперативная память | 6.0 ГБ | НЕТ") }
        // No hardware name is set in this test, so the direct benchmark call fails its
        // measurement, stays unjudged and falls back to the slow estimate.
        val npu = NpuBenchmark.benchmarkNpu(app)
        assertFalse(npu.ok)
        assertFalse(npu.judged)
        assertTrue(npu.label.endsWith("SoC: NPU < 10 TOPS (оценка)"))
    }

    @Test
    fun defectCheckTileAssessesAPickedPhotoAndNeedsOne() {
        AndroidKeyStoreStandIn.install()
        SecurePrefs(app, "auth_session").writeValue("token", "T")
        val activity = start()
        val host = activity.composeHost!!
        host.pumpUntil { host.typeInto("Поиск по разделам", "дефект") }
        host.pumpUntil { host.tapScrolling("AI-дефектацияОценка повреждений по фото") }
        // "Выбрать фото" starts the GET_CONTENT pick that answerGallery answers.
        host.pumpUntil { host.tapScrolling("Выбрать фото") }
        // A photo whose left half is burnt black: half of it dark, so the degree is over 45 (warranty).
        val photo = File(app.filesDir, "burnt.png")
        val bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
        // Columns 0 to 23 are near-black and the rest light. That is 24 of 40 columns, or 960 of
        // 1600 pixels, which gives the 60% dark area asserted below.
        for (x in 0 until 40) for (y in 0 until 40) bitmap.setPixel(x, y, if (x < 24) 0xFF101010.toInt() else 0xFFE0E0E0.toInt())
        // PNG is lossless, so every pixel keeps its exact value.
        photo.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(activity.answerGallery(photo.readBytes()))
        host.pumpUntil { host.screen().contains("Гарантийный случай: ДА") }
        // The percentage may be formatted with either decimal separator.
        assertTrue(host.screen().contains("Тёмные области | 60.0%") || host.screen().contains("Тёмные области | 60,0%"))
        // The act draft comes from the rules (no model file here).
        host.pumpUntil { host.screen().contains("Правила") }
        // The gallery closed without a photo: nothing to check.
        host.pumpUntil { host.tapScrolling("Выбрать фото") }
        // A null photo returns RESULT_CANCELED with no data Uri.
        assertTrue(activity.answerGallery(null))
        host.pumpUntil { host.screen().contains("Фото не выбрано") }
    }

    /**
     * Joining the texts lets one contains() match adjacent nodes such as a table row's label,
     * value and verdict.
     */
    private fun androidx.activity.compose.ComposeHost.screen() = allText().joinToString(" | ")

    private fun waitFor(condition: () -> Boolean) {
        // The loop gives up after 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Idling the paused main looper runs work posted to it, and the sleep lets work on
            // other threads go on.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
