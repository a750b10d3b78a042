package app.fieldwork

/** The glossary's terms (title = term, body = definition), in alphabetical order, and its search. */
object Glossary {
    val terms: List<ReferenceItem> = listOf(
        ReferenceItem("APC", "Коннектор с угловой (8°) полировкой торца; зелёный корпус. Меньше обратное отражение."),
        ReferenceItem("GPON", "Гигабитная пассивная оптическая сеть: OLT, пассивные сплиттеры и абонентские ONT."),
        ReferenceItem("OLT", "Станционный терминал PON у оператора; обслуживает до 128 абонентов на порт."),
        ReferenceItem("ONT", "Абонентский оптический терминал сети PON."),
        ReferenceItem("OTDR", "Рефлектометр: находит события и обрывы на трассе по отражённому сигналу."),
        ReferenceItem("Затухание", "Потеря мощности сигнала в линии, дБ. Нормируется на километр волокна, сварку и разъём."),
        ReferenceItem("Муфта", "Герметичный корпус, в котором сращивают и укладывают волокна кабелей."),
        ReferenceItem("Сплиттер", "Пассивный делитель оптического сигнала: 1:8 — около 10,5 дБ, 1:32 — около 17 дБ."),
    )

    /** Terms whose term or definition holds [query], ignoring case; a blank query gives all terms. */
    fun search(query: String): List<ReferenceItem> {
        val q = query.trim()
        if (q.isEmpty()) return terms
        return terms.filter { it.title.contains(q, ignoreCase = true) || it.body.contains(q, ignoreCase = true) }
    }
}
