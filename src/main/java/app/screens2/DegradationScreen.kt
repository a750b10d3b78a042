/*
 * Builds the degradation and total-cost screen from three remembered computations and passes them
 * to DegradationScreenContent inside a Scaffold. Wear profiles and near-term depletion notices
 * come from WearPredictor over one DegradationState. Asset cards are loaded once from the auction
 * and route stores through AppServices and grouped by DegradationPlanner, with fixed sample assets
 * used when nothing usable is stored. The vehicle maintenance report is derived from the stored
 * odometer readings, or from sample readings, and is recomputed only when those readings change.
 */
package app.screens2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.fieldwork.AppServices
import app.fieldwork.AssetData
import app.maintenance.DegradationPlanner
import app.maintenance.DegradationReport
import app.maintenance.DegradationState
import app.maintenance.DepletionNotice
import app.maintenance.ItemUnit
import app.maintenance.RouteResult
import app.maintenance.Threshold
import app.maintenance.WearAsset
import app.maintenance.WearPredictor
import java.util.concurrent.TimeUnit

/**
 * Degradation and TCO screen. The wear cards are built from the stored vehicle
 * and warranty items when there are any; otherwise built-in sample values are used.
 */
@Composable
fun DegradationScreen(onBack: () -> Unit) {
    // The state is remembered, so both predict calls below work on the same instance across
    // recompositions.
    val state = remember { DegradationState() }
    val profiles = remember { WearPredictor.predict(state) }
    // Profiles with less than 168 hours of life left, soonest first.
    val wearOut = remember {
        // A null life estimate is removed by the filter, so sortedBy only compares present values,
        // and equal estimates keep the order predict returned.
        WearPredictor.predict(state)
            .filter { it.estimatedLifeHours != null && it.estimatedLifeHours < 168 }
            .sortedBy { it.estimatedLifeHours }
            .map { DepletionNotice(it.title, it.metricLower(), it.daysUntilEnd) }
    }

    // Real data: the vehicle odometer and the warranty periods of stored items.
    val ctx = LocalContext.current
    // Remembered without keys, so the stores are read only once while this screen stays in
    // composition, and later changes to the stored vehicle or items are not picked up until it
    // re-enters composition.
    val asset = remember {
        val s = AppServices(ctx)
        val auction = s.auctionStore.loadVehicle()
        val serviceTs = auction.lastServiceDateMs
        val routes = s.routeStore.loadItems()
        val assets = ArrayList<WearAsset>()
        var vehicleKm: Double? = null
        var vehicleLastServiceKm: Double? = null
        val fleet = LinkedHashMap<String, RouteResult>()
        // The vehicle card and its usage entry are added only when a positive odometer is stored;
        // otherwise vehicleKm and vehicleLastServiceKm stay null and the report below falls back
        // to its sample readings.
        if (auction.odometerKm > 0.0) {
            vehicleKm = auction.odometerKm.toDouble()
            vehicleLastServiceKm = auction.lastServiceOdometerKm
            assets.add(WearAsset(
                id = "Vehicle", name = "Служебный автомобиль", unit = ItemUnit.KM,
                currentValue = auction.serviceIntervalKm,
                recommendedValue = 150000.0, thresholdValue = 180L, termicDestruction = 0.0003))
            // Keyed by the same name as the card, so the planner's lookup finds it;
            // termicDestruction holds whole days since the last service, or 0 when no service
            // timestamp is stored.
            fleet["Служебный автомобиль"] = RouteResult(
                km = auction.odometerKm,
                fuelRatePer100Km = auction.lastServiceOdometerKm,
                termicDestruction = if (serviceTs > 0)
                    TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - serviceTs) else 0L)
        }
        val nowMs = System.currentTimeMillis()
        for (r in routes) {
            // Items without a commissioning time are skipped, as are items whose warranty plus
            // extension is missing or not positive; a missing extension counts as 0.
            val commissioned = r.commissionedAtMs ?: continue
            val total = if (r.warrantyMonths != null) r.warrantyMonths + (r.warrantyExtensionMonths ?: 0) else null
            if (total == null || total <= 0) continue
            // Months are converted at 30 days each, e.g. 24 months plus a 6-month extension gives
            // 30 × 30 = 900 days, used as the current, recommended and threshold value alike.
            val mkDays = total * 30L
            val elapsedMs = nowMs - commissioned
            // A commissioning time in the future would give a negative span, so the elapsed days
            // are clamped to 0.
            val elapsedDays = TimeUnit.MILLISECONDS.toDays(elapsedMs).let { if (it < 0) 0L else it }
            assets.add(WearAsset(
                id = "WarrantyItem", name = r.name, unit = ItemUnit.CALENDAR_DAYS,
                currentValue = mkDays.toDouble(), recommendedValue = mkDays.toDouble(),
                thresholdValue = mkDays, termicDestruction = 0.0))
            // A later item with the same name replaces the earlier usage entry, while both cards
            // stay in the assets list.
            fleet[r.name] = RouteResult(
                km = elapsedDays.toDouble(), termicDestruction = elapsedDays)
        }
        // The data counts as real as soon as one card was built, whether from the vehicle or from
        // a warranty item.
        AssetData(assets, fleet, assets.isNotEmpty(), vehicleKm, vehicleLastServiceKm)
    }

    val isReal = asset.real
    // Not remembered, so the grouping is rebuilt on every recomposition.
    val groups =
        if (asset.real) {
            // The planner gets each asset's usage by a lookup in the usage map, and a key missing
            // from the map gives null.
            DegradationPlanner.plan(asset.profiles) { asset.usage[it] }
        } else {
            // Sample values shown while no real data is stored.
            val estimatedOfSpareParts: List<WearAsset> = buildList {
                add(WearAsset(
                    id = "Fusion Splicer", name = "Сварочный аппарат", unit = ItemUnit.HOURS,
                    currentValue = 500.0, recommendedValue = 2000.0,
                    thresholdValue = 365L, termicDestruction = 0.0))
                add(WearAsset(
                    id = "Reflectometer", name = "Рефлектометр OTDR", unit = ItemUnit.HOURS,
                    currentValue = 400.0, recommendedValue = 1600.0,
                    thresholdValue = 365L, termicDestruction = 0.0))
                add(WearAsset(
                    id = "Instrument", name = "Измеритель мощности", unit = ItemUnit.HOURS,
                    currentValue = 400.0, recommendedValue = 1600.0,
                    thresholdValue = 365L, termicDestruction = 0.0))
                add(WearAsset(
                    id = "Tool", name = "Кримпер/кабельный инструмент", unit = ItemUnit.CYCLES,
                    currentValue = 2000.0, recommendedValue = 10000.0,
                    thresholdValue = 365L, termicDestruction = 0.001))
                add(WearAsset(
                    id = "Vehicle", name = "Служебный автомобиль", unit = ItemUnit.KM,
                    currentValue = 15000.0, recommendedValue = 150000.0,
                    thresholdValue = 180L, termicDestruction = 0.0003))
            }
            // The keys match the sample card names, so each lookup below finds its usage entry.
            val fleet = mapOf(
                "Сварочный аппарат" to RouteResult(
                    km = 1240.0, totalFuelUsedLiters = 12, termicDestruction = 120L),
                "Рефлектометр OTDR" to RouteResult(
                    km = 350.0, termicDestruction = 90L),
                "Измеритель мощности" to RouteResult(
                    km = 300.0, termicDestruction = 200L),
                "Кримпер/кабельный инструмент" to RouteResult(
                    km = 8500.0, totalFuelUsedLiters = 40, termicDestruction = 340L),
                "Служебный автомобиль" to RouteResult(130L, 78400.0, 70000.0, 300),
            )
            DegradationPlanner.plan(estimatedOfSpareParts) { fleet[it] }
        }
    // Readings are taken only from real data and truncated to whole kilometres; on the sample path
    // they are null, so pm uses its defaults.
    val predictiveOdometer = if (asset.real) asset.vehicleOdometerKm?.toInt() else null
    val predictiveLastService = if (asset.real) asset.vehicleLastServiceKm?.toInt() else null

    // Predictive maintenance for the vehicle; sample odometer readings are used when none are stored.
    val pm = remember(predictiveOdometer, predictiveLastService) {
        // With the defaults, 78400 − 70000 = 8400 km have passed since service, leaving 15000 −
        // 8400 = 6600 km.
        val currentOdometer = predictiveOdometer ?: 78400
        val lastService = predictiveLastService ?: 70000
        // A fixed value that does not depend on stored data: it evaluates to 79.8, which makes
        // fuelServiceCost 50 / 79.8 × 100 ≈ 62.7.
        val fuelPer100 = 9.975 * 3600 / 1000.0 / 0.75 / 60.0 * 100.0
        val fuelServiceCost = 50.0 / fuelPer100 * 100.0
        val serviceInterval = 15000
        val past = currentOdometer - lastService
        // An overdue service clamps to 0, e.g. 90000 against 70000 gives 20000 km past and 0
        // remaining, which in turn sets the 90-day flag.
        val remaining = (serviceInterval - past).let { if (it < 0) 0 else it }
        // The constant 300 × 0.0003 = 0.09 stays under the 1.0 cap, so health is 0.91 and the
        // threshold taken is Threshold(null, false).
        val maximum = 300 * 0.0003
        val clippedMax = if (maximum > 1.0) 1.0 else maximum
        val healthPercent = 1.0 - clippedMax
        val failureProb = if (healthPercent <= 0.0) Threshold(0, true) else Threshold(null, false)
        val failureIn90Days = remaining <= 0

        // failureProb passes on the threshold's daysLeft and totalStiffness its exhausted flag,
        // while serviceInDays is fixed at 180.
        DegradationReport(
            fuelPer100 = fuelPer100, fuelServiceCostRub = fuelServiceCost,
            serviceInKm = remaining, serviceInDays = 180L,
            wearFraction = clippedMax, failureProb = failureProb.daysLeft,
            needsServiceIn90Days = failureIn90Days, totalStiffness = failureProb.exhausted)
    }

    Scaffold(topBar = { TopBar("Деградация и TCO", onBack = onBack) }) { inner ->
        DegradationScreenContent(
            inner = inner, isReal = isReal,
            groups = groups, profiles = profiles, wearOut = wearOut, pm = pm,
        )
    }
}
