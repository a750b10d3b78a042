/*
 * Covers the rewards store against the in-process Backend, along with several extras screens
 * reached by their routes. The rewards tests seed the catalog, the auction and the leaderboard
 * through console posts and set the TechPoints balance in the user_profile prefs. They then check
 * that points are deducted only after the server accepts a purchase or a bid. The other tests
 * either open screens with activity.say and read their text, or call the screen helpers directly
 * with mutable state holders and check what those helpers write. tearDown puts the Backend back
 * online and clears CachedUrl after each test, because both are shared static state.
 */
package ru.prrsi.montazhnik

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.field.SecurePrefs
import app.fieldwork.AuctionLot
import app.fieldwork.BidResult
import app.fieldwork.CachedUrl
import app.fieldwork.LeaderRow
import app.fieldwork.RewardItem
import app.fieldwork.RewardStore
import app.fieldwork.RewardsRemoteSource
import app.navigation2.ComputeMode
import app.navigation2.OccupancyGrid
import app.navigation2.Pose2D
import app.screens2.MultiActionTask
import app.screens2.planPath
import app.screens2.PlaceBidAction
import app.screens2.loadRewards
import app.screens2.purchaseReward
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.prrsi.montazhnik.backend.Backend
import storage.UserProfileStore

/** Rewards store (K1-K3) and the extras screens (K12, K13, K15, K16). */
@RunWith(RobolectricTestRunner::class)
class ExtrasTest {
    private val app = RuntimeEnvironment.getApplication()
    private val base = "https://backend.example/api/v1/rewards"
    /**
     * Reads the balance straight from the prefs; -1 means that nothing was stored.
     */
    private val points get() = app.getSharedPreferences("user_profile", Context.MODE_PRIVATE).getInt("tech_points", -1)

    @After
    fun tearDown() {
        Backend.offline(false)
        CachedUrl.cachedUrl = null
    }

    /**
     * The seeded flag is set first, so the demo seed does not write its own figures over the
     * balance set here.
     */
    private fun setPoints(tp: Int) {
        app.getSharedPreferences("demo_seed", Context.MODE_PRIVATE).edit().putBoolean("seeded", true).commit()
        app.getSharedPreferences("user_profile", Context.MODE_PRIVATE).edit().putInt("tech_points", tp).commit()
    }

    /**
     * Posts without a token to a rewards sub-path to set up catalog, auction or leaderboard
     * entries, and returns the JSON body of the answer.
     */
    private fun console(path: String, body: JSONObject): JSONObject = Backend.send("POST", "$base/$path", body).second

    @Test
    fun storeBuysARewardBidsOnALotAndRanksBrigadesFromTheServer() {
        Backend.start()
        console("catalog", JSONObject().put("id", "k1-thermos").put("name", "Термос К1").put("cost", 900).put("min_level", 1))
        console("catalog", JSONObject().put("id", "k1-helmet").put("name", "Каска К1").put("cost", 500).put("min_level", 3))
        // The lot id is kept so that the lot can be found in the server's list at the end.
        val lot = console("auction", JSONObject().put("title", "Лот К2").put("start_bid", 100)).getString("id")
        console("leaderboard", JSONObject().put("brigade", "Бригада К3-а").put("points", 5000).put("quality", 97))
        console("leaderboard", JSONObject().put("brigade", "Бригада К3-б").put("points", 90000).put("quality", 91))
        setPoints(1250)
        AndroidKeyStoreStandIn.install()
        SecurePrefs(app, "auth_session").writeValue("token", "extras-token")
        val activity = startMainActivity(behindChecks = true)
        activity.say("rewards_store")
        val host = activity.composeHost!!
        // Waiting for the second brigade means the leaderboard has loaded.
        host.pumpUntil { host.allText().any { it.contains("Бригада К3-б") } }
        val screen = host.allText()
        // Ranked by points on the server: К3-б (90000) above К3-а (5000).
        assertTrue(screen.toString(), screen.indexOfFirst { it.contains("Бригада К3-б") } < screen.indexOfFirst { it.contains("Бригада К3-а") })
        assertTrue(screen.contains("Баланс: 1250 TechPoints"))

        // The first "Обменять" is the thermos: the server confirms, 900 TP are deducted.
        assertTrue(host.tapScrolling("Обменять"))
        host.pumpUntil { host.allText().any { it.contains("«Термос К1» куплен за 900 TP") } }
        // 1250 − 900 = 350, in the prefs as well as on screen.
        assertEquals(350, points)
        assertTrue(host.allText().contains("Баланс: 350 TechPoints"))

        // A bid that is not a number launches nothing; 200 beats the start bid and costs 200 TP.
        assertTrue(host.typeInto("Ставка в баллах", "2x0"))
        assertTrue(host.tapScrolling("Сделать ставку"))
        // Twenty frames give a bid time to land; the balance staying at 350 shows that none was
        // sent.
        host.pump(20)
        assertEquals(350, points)
        assertTrue(host.typeInto("Ставка в баллах", "200"))
        assertTrue(host.tapScrolling("Сделать ставку"))
        host.pumpUntil { host.allText().any { it.contains("Ставка принята (200 TP)") } }
        // 350 − 200 = 150.
        assertEquals(150, points)
        assertTrue(host.allText().contains("Баланс: 150 TechPoints"))
        // The server's list shows both the lot's current bid and this user's bid at 200.
        val lots = Backend.send("GET", "$base/auction", null, "extras-token").second.getJSONArray("lots")
        val mine = (0 until lots.length()).map { lots.getJSONObject(it) }.single { it.getString("id") == lot }
        assertEquals(200, mine.getInt("current_bid"))
        assertEquals(200, mine.getInt("my_bid"))
    }

    @Test
    fun aPurchaseIsChargedOnlyWhenTheServerConfirmsAndThePointsCoverIt() {
        Backend.start()
        CachedUrl.cachedUrl = "extras-buyer"
        setPoints(1000)
        val store = UserProfileStore(app)
        console("catalog", JSONObject().put("id", "k1-jacket").put("name", "Куртка").put("cost", 1500))
        val remote = RewardsRemoteSource()
        // Confirmed by the server, but 1000 TP do not cover 1500.
        assertEquals("Недостаточно TechPoints", runBlocking { purchaseReward(remote, RewardItem(1500, 1, "k1-jacket", "Куртка", ""), store) })
        // A stale price (the server answers 409 price_changed) and an unknown reward are refused.
        assertEquals("Сервер не подтвердил покупку", runBlocking { purchaseReward(remote, RewardItem(900, 1, "k1-jacket", "Куртка", ""), store) })
        assertEquals("Сервер не подтвердил покупку", runBlocking { purchaseReward(remote, RewardItem(10, 1, "k1-none", "Нет", ""), store) })
        // None of the three refusals changed the 1000 TP balance.
        assertEquals(1000, points)
        // Offline the purchase is not confirmed either.
        Backend.offline(true)
        assertEquals("Сервер не подтвердил покупку", runBlocking { purchaseReward(remote, RewardItem(1500, 1, "k1-jacket", "Куртка", ""), store) })
        assertEquals(1000, points)
    }

    @Test
    fun aBidIsChargedOnlyWhenAcceptedAndByTheRaiseOverTheOwnBid() {
        Backend.start()
        CachedUrl.cachedUrl = "extras-bidder"
        setPoints(300)
        val store = UserProfileStore(app)
        val remote = RewardsRemoteSource()
        val id = console("auction", JSONObject().put("title", "Палатка").put("start_bid", 250)).getString("id")
        val input = mutableStateOf<String?>("x")
        val bids = mutableStateOf<List<AuctionLot>?>(null)
        val status = mutableStateOf<String?>(null)
        // Not above the current bid: the server's message, nothing charged.
        runBlocking { PlaceBidAction(AuctionLot(id, "Палатка", 250, 0), 250, remote, store, input, bids, status).placeBid() }
        // The status text is the server's refusal, with the current bid in brackets.
        assertEquals("Ставка должна быть выше текущей (250)", status.value)
        assertEquals(300, points)
        // Accepted at 280: charged 280 - own bid 0.
        runBlocking { PlaceBidAction(AuctionLot(id, "Палатка", 250, 0), 280, remote, store, input, bids, status).placeBid() }
        assertEquals("Ставка принята (280 TP)", status.value)
        assertEquals(20, points)
        // The refreshed list of lots written into bids records 280 as this user's bid.
        assertEquals(280, bids.value!!.single { it.id == id }.myBid)
        // Raising the own bid to 290 charges only the 10 difference.
        runBlocking { PlaceBidAction(AuctionLot(id, "Палатка", 280, 280), 290, remote, store, input, bids, status).placeBid() }
        // 20 − 10 = 10.
        assertEquals(10, points)
        // 500 - 290 = 210 is more than 10 TP left: refused before the server, whose bid stays 290.
        runBlocking { PlaceBidAction(AuctionLot(id, "Палатка", 290, 290), 500, remote, store, input, bids, status).placeBid() }
        assertEquals("Недостаточно TechPoints", status.value)
        assertEquals(10, points)
        assertEquals(290, remote.warehouseItems.single { it.id == id }.myBid)
        // Offline: the generic error.
        Backend.offline(true)
        runBlocking { PlaceBidAction(AuctionLot(id, "Палатка", 290, 290), 295, remote, store, input, bids, status).placeBid() }
        assertEquals("Ошибка ставки", status.value)
    }

    @Test
    fun localSourceAndOfflineRemoteSource() {
        // The local store (prefs "rewards"): a bid must be strictly above the stored one.
        val local = RewardStore(app)
        // The local store starts with six alerts.
        assertEquals(6, (local.alerts as List<*>).size)
        // A first bid of 5000 on "drone" is accepted. The same amount again is refused, and the
        // stored current bid stays 5000.
        assertEquals(BidResult("Ставка принята", 5000, true), local.placeBid(5000, "drone"))
        assertEquals(BidResult("Ставка должна быть выше текущей", 5000, false), local.placeBid(5000, "drone"))
        assertEquals(5000, local.warehouseItems.first { it.id == "drone" }.currentBid)
        // The first leaderboard row of the local store.
        assertEquals(LeaderRow(1, 12400, 98, "Бригада №3"), local.dispatchReport.first())
        // Offline, the remote catalog fails and the lots and leaderboard come back empty.
        Backend.start()
        Backend.offline(true)
        val rewards = mutableStateOf(listOf(RewardItem(1, 1, "old", "old", "")))
        val lots = mutableStateOf(listOf(AuctionLot("old", "old", 1, 1)))
        val rows = mutableStateOf(listOf(LeaderRow(1, 1, 1, "old")))
        val loading = mutableStateOf(true)
        // loadRewards replaces whatever the holders held. Offline, every list becomes empty and
        // loading turns false, so the screen stops waiting.
        runBlocking { loadRewards(RewardsRemoteSource(), rewards, lots, rows, loading) }
        assertTrue(rewards.value.isEmpty() && lots.value.isEmpty() && rows.value.isEmpty())
        assertEquals(false, loading.value)
    }

    @Test
    fun extrasScreensOpenFromTheirRoutes() {
        val activity = startMainActivity(behindChecks = true)
        val host = activity.composeHost!!
        // Opens a route, waits for its marker text and snapshots the screen, then goes back so the
        // next route opens from home.
        fun open(route: String, expect: String): String {
            activity.say(route)
            host.pumpUntil { host.allText().any { it.contains(expect) } }
            val text = host.allText().joinToString(" | ")
            activity.onBackPressed()
            host.pump(10)
            return text
        }
        // The split view shows the map pane's title and its caption side by side.
        assertTrue(open("split_view", "Чат").contains("Карта | Объекты и заявки на карте."))
        val hybrid = open("hybrid", "Гибридная архитектура")
        assertTrue(hybrid, hybrid.contains("Вход без сети") && hybrid.contains("Доступно") && hybrid.contains("Нужна сеть"))
        val mesh = open("mesh_power", "Mesh-сеть и питание")
        // The mesh and power screen shows memory as a whole-number percentage.
        assertTrue(mesh, Regex("Память \\| \\d+ %").containsMatchIn(mesh))
        val ext = open("hardware_ext", "Внешнее оборудование")
        assertTrue(ext, ext.contains("NPU/NNAPI: да") && ext.contains("opencl_dummy"))
        // The shipped presentation.html shows in the WebView: neither the loading text nor a read error.
        activity.say("presentation")
        // The screen text must be exactly the title, with no loading text or error left.
        host.pumpUntil { host.allText() == listOf("Презентация") }
        // Task kind 1 vibrates the 500/200/500 ms pattern.
        MultiActionTask(1, app).run()
        val vibrator = (app.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as android.os.VibratorManager).defaultVibrator
        // The default vibrator must be running right after the task.
        assertTrue(org.robolectric.Shadows.shadowOf(vibrator).isVibrating)
    }

    @Test
    fun predictiveScreenScoresTheRiskAndFitsTheOtdrLossTrend() {
        val activity = startMainActivity(behindChecks = true)
        activity.say("predictive")
        val host = activity.composeHost!!
        host.pumpUntil { host.allText().contains("Прогноз рисков") }
        // Load 0.4 × 0.6 + age 3/10 years × 0.4 = 36 %.
        assertTrue(host.tapScrolling("Рассчитать прогноз"))
        host.pumpUntil { host.allText().any { it.startsWith("Прогноз: ") } }
        // A dd.MM.yyyy date and a probability of 36.0, accepted with either decimal separator.
        assertTrue(host.allText().toString(), host.allText().any { Regex("Прогноз: \\d\\d\\.\\d\\d\\.\\d{4} — вероятность 36[.,]0%").matches(it) })
        // Five losses 0.8..1.28 dB 30 days apart: 0.004 dB/day, 2.0 dB in ~180 days, so medium risk.
        assertTrue(host.tapScrolling("Рассчитать тренд"))
        host.pumpUntil { host.allText().any { it.startsWith("Риск: ") } }
        val text = host.allText().joinToString(" | ")
        // Both 179 and 180 days are accepted, so the estimate may round either way.
        assertTrue(text, Regex("Потери сейчас: 1[.,]28 дБ \\| Рост: 0[.,]0040 дБ/сут \\| Порог 2[.,]0 дБ через 1(79|80) дн. \\| Риск: средний").containsMatchIn(text))
    }

    @Test
    fun personalDashboardShowsLevelAndFiguresFromTheProfile() {
        // A balance of 2500 TP; the brigade below is only spaces and counts as blank.
        setPoints(2500)
        app.getSharedPreferences("user_profile", Context.MODE_PRIVATE).edit()
            .putInt("quality_score", 85).putInt("aht", 42).putInt("completed", 7).putInt("repeat", 1).putInt("mileage", 340)
            .putString("brigade", "  ").commit()
        val activity = startMainActivity(behindChecks = true)
        activity.say("dashboard")
        val host = activity.composeHost!!
        host.pumpUntil { host.allText().contains("Статистика") }
        val text = host.allText().joinToString(" | ")
        // 2500 TP: level 2500 / 1000 + 1 = 3; a blank brigade shows as a dash.
        assertTrue(text, text.contains("3 | Уровень | 2500 | TechPoints | 85% | Quality Score | 42 мин"))
        assertTrue(text, text.contains("Выполнено заявок | 7 | Повторные выезды | 1 | Пробег | 340 км | Бригада | —"))
    }

    @Test
    fun roboticsLabOpensTheBimDemoWhichPlansAroundTheModel() {
        val activity = startMainActivity(behindChecks = true)
        activity.say("robotics_lab")
        val host = activity.composeHost!!
        host.pumpUntil { host.allText().contains("Лаборатория робототехники") }
        // The tile is matched by its title and its description run together.
        assertTrue(host.tapScrolling("BIM-навигация (демо)Демонстрация навигации внутри здания по BIM-модели с уточнением позиции (SLAM)."))
        host.pumpUntil { host.allText().contains("Цель: угол") }
        // From (1.5; 1.5) to the corner (6.5; 6.5): 100 four-connected steps of 0.1 m.
        assertTrue(host.tapScrolling("Цель: угол"))
        host.pumpUntil { host.allText().any { it.startsWith("Маршрут найден") } }
        // 50 steps in x plus 50 in y make 100 moves and 101 points, the start included. Each step
        // costs one.
        assertTrue(host.allText().toString(), host.allText().containsAll(listOf("Маршрут найден: 101 точек, стоимость 100.0", "Path len: 101")))
        assertTrue(host.tapScrolling("Сброс"))
        host.pumpUntil { host.allText().contains("Модель сброшена") }
        // After Сброс the path is empty.
        assertTrue(host.allText().contains("Path len: 0"))
    }

    @Test
    fun bimPlanningRefusesMarkedGoalsAndTheWorkloadTierFollowsTheCells() {
        // A grid with a circle of radius 0.3 m marked around (2.0; 2.0) and the robot at (0.5;
        // 0.5).
        val grid = OccupancyGrid().apply { markCircle(2.0, 2.0, 0.3); pose = Pose2D(0.5, 0.5, 0.0) }
        val target = mutableStateOf<Pose2D?>(null)
        val path = mutableStateOf<List<Pose2D>>(emptyList())
        val status = mutableStateOf("")
        // The goal inside the obstacle is refused; one beside it is reached.
        planPath(grid, app, target, path, status, Pose2D(2.0, 2.0, 0.0))
        // The goal lies inside the marked circle.
        assertEquals("Маршрут не найден", status.value)
        assertTrue(path.value.isEmpty())
        planPath(grid, app, target, path, status, Pose2D(0.5, 0.8, 0.0))
        // From y 0.5 to y 0.8 in 0.1 m cells, y × 10 gives 5, 6, 7 and 8. That is four points and
        // three steps, so the cost is 3.0.
        assertEquals(listOf(5, 6, 7, 8), path.value.map { Math.round(it.y * 10).toInt() })
        assertEquals("Маршрут найден: 4 точек, стоимость 3.0", status.value)
        // Up to 5000 cells is light, above is medium, above 100000 needs a GPU.
        assertEquals(ComputeMode.CPU_LIGHT, grid.estimateWorkload().level)
        (0 until 5001).forEach { grid.obstacleCells.add(OccupancyGrid.cellKey(it, 500)) }
        // 5001 added cells pass 5000 whatever the circle marked.
        assertEquals(ComputeMode.CPU_MEDIUM, grid.estimateWorkload().level)
        (0 until 100000).forEach { grid.obstacleCells.add(OccupancyGrid.cellKey(it, 600)) }
        // 100000 more cells push the count past 100000.
        assertEquals(ComputeMode.GPU_REQUIRED, grid.estimateWorkload().level)
    }
}
