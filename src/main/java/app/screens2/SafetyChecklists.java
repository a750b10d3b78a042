/*
 * Provides two static read-only lists of six SafetyCheckItem entries, each entry a short title and
 * a detail line, built once when the class loads. Screens can pick the list for the current
 * language from the shared constants.
 */
package app.screens2;



import java.util.List;

/*
 * Pre-descent safety checklist items, in Russian and in English.
 */
public final class SafetyChecklists {

    public static final SafetyChecklists INSTANCE = new SafetyChecklists();

    /**
     * Russian safety checklist.
     */
    public static final List russianChecklist = kotlin.collections.CollectionsKt.listOf(new SafetyCheckItem[]{new SafetyCheckItem("Каска пристёгнута", "Проверьте фиксацию каски перед спуском"), new SafetyCheckItem("Газоанализатор включён", "Датчик в рабочем режиме, показания в норме"), new SafetyCheckItem("Диэлектрические перчатки проверены", "Отсутствуют проколы, срок годности актуален"), new SafetyCheckItem("Страховочная система", "Карабины защёлкнуты, стропы без повреждений"), new SafetyCheckItem("Сигнальный жилет", "Надет, светоотражатели видны"), new SafetyCheckItem("Инструмент закреплён", "Нет незакреплённого оборудования на поясе/в руках")});

    /**
     * The English entries are in the same order as the Russian ones, from helmet through tools, so
     * an index names the same check in both languages. Add or remove items in both lists together.
     */
    public static final List englishChecklist = kotlin.collections.CollectionsKt.listOf(new SafetyCheckItem[]{new SafetyCheckItem("Helmet fastened", "Check helmet fixation before descent"), new SafetyCheckItem("Gas analyser on", "Sensor in working mode, readings normal"), new SafetyCheckItem("Dielectric gloves checked", "No punctures, expiry date valid"), new SafetyCheckItem("Fall protection system", "Carabiners closed, slings undamaged"), new SafetyCheckItem("High-visibility vest", "Worn, reflectors visible"), new SafetyCheckItem("Tools secured", "No unsecured equipment on belt/hands")});

    public static final int $stable = 8;
}
