/*
 * Maps a MAC address to a known tool by comparing the address's first eight characters with each
 * entry's OUI, in list order. Entries with a blank OUI can never be found this way.
 */
package app.miriza

// Catalog of known tools, matched by the OUI prefix of their MAC address
object DeviceCatalog {

    /**
     * Order decides ties: the five splicers all share 00:1E:C0, and Yokogawa and Fluke share
     * 00:26:3E, so findByMac always returns the earliest of them.
     */
    val entries: List<CatalogTool> = listOf(
        CatalogTool(85, "OTDR EXFO MaxTester 730C", "00:0B:FD", "otdr", "OTDR EXFO {mac}"),
        CatalogTool(80, "OTDR Viavi T-BERD/MTS-2000", "00:1A:75", "otdr", "OTDR Viavi {mac}"),
        CatalogTool(70, "OTDR Anritsu MT9090A", "00:20:D2", "otdr", "OTDR Anritsu {mac}"),
        CatalogTool(75, "OTDR Yokogawa AQ1200", "00:26:3E", "otdr", "OTDR Yokogawa {mac}"),

        CatalogTool(90, "Fujikura FSM-90R", "00:1E:C0", "splicer", "Fujikura FSM-90R {mac}"),
        CatalogTool(90, "Fujikura FSM-100", "00:1E:C0", "splicer", "Fujikura FSM-100 {mac}"),
        CatalogTool(85, "Fujikura FSM-70S", "00:1E:C0", "splicer", "Fujikura FSM-70S {mac}"),
        CatalogTool(80, "Fitel S179", "00:1E:C0", "splicer", "Fitel S179 {mac}"),
        CatalogTool(80, "Fitel S178", "00:1E:C0", "splicer", "Fitel S178 {mac}"),

        CatalogTool(-1, "Мультиметр Fluke 117", "00:26:3E", "meter", "Мультиметр Fluke {mac}"),
        CatalogTool(-1, "Мультиметр APPA 109N", "", "meter", "Мультиметр APPA {mac}"),
        CatalogTool(-1, "Тестер VFL / Оптический коннектор-тестер", "", "meter", "VFL {mac}"),

        CatalogTool(95, "Налобный фонарь (связной)", "", "ppe", "Фонарь {mac}"),

        CatalogTool(90, "Радиостанция / Рация", "00:0B:0E", "radio", "Рация {mac}"),
    )

    // Returns first matching CatalogTool for the given MAC or null
    @JvmStatic
    fun findByMac(mac: String): CatalogTool? {
        // Trimming and upper-casing let input such as " 00:1e:c0:12:34:56 " match the upper-case
        // OUIs.
        val mu = mac.trim().uppercase()
        if (mu.isBlank()) return null
        // Eight characters fit the colon form "00:1E:C0". A MAC without colons, such as 001EC012,
        // matches no entry.
        val prefix = mu.take(8)
        for (e in entries) {
            // Any prefix starts with a blank string, so without this skip every MAC would match
            // the first entry with no OUI.
            if (e.oui.isBlank()) continue
            if (prefix.startsWith(e.oui)) return e
        }
        return null
    }
}
