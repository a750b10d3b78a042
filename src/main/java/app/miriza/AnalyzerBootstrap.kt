/*
 * Sets up a single StabilityMarker and checks agent passports before storing them in
 * EntryCache.entries by name. seedDefaults creates the marker on its first call, then caches two
 * built-in passports; later calls return at once.
 */
package app.miriza

import android.content.Context

object AnalyzerBootstrap {
    @Volatile
    private var analyzer: StabilityMarker? = null

    fun cacheResult(card: AgentPassport): Boolean {
        val cache = EntryCache.entries
        // The cap counts existing entries, so once 128 are stored even a passport whose name is
        // already cached is refused.
        if (cache.size >= 128) return false
        if (card.name.isBlank() || card.birthEpochMs <= 0 || card.version.isBlank()) return false
        // Every metric the kind requires must be present; extra metric keys are allowed.
        for (m in card.kind.requiredMetrics) if (!card.metrics.containsKey(m)) return false
        // A passport with an already-cached name replaces the earlier one.
        cache[card.name] = card
        return true
    }

    fun seedDefaults(context: Context) {
        if (analyzer != null) return
        analyzer = StabilityMarker()
        if (analyzer != null) {
            cacheResult(
                AgentPassport(
                    name = "opencl_dummy",
                    version = "1.0",
                    birthEpochMs = System.currentTimeMillis(),
                    kind = PassportKind.ANALYZER,
                    metrics = mapOf(
                        "accuracy" to 0.94,
                        "speed_ms" to 0.12
                    ),
                    purpose = "splice"
                )
            )
            cacheResult(
                AgentPassport(
                    name = "npu_placeholder",
                    version = "0.1",
                    birthEpochMs = System.currentTimeMillis(),
                    kind = PassportKind.STUB,
                    metrics = mapOf(
                        "pressure" to 1.0,
                        "honest" to 1.0
                    ),
                    purpose = "splice"
                )
            )
        }
    }
}
