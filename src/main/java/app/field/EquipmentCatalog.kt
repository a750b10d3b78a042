/*
 * Holds a StorageManager built from the given context and a fixed list of seven default equipment
 * and safety-gear names written in Russian.
 */
package app.field

import android.content.Context

/** Каталог оборудования и снаряжения. */
class EquipmentCatalog(context: Context) {

    internal val cache = StorageManager(context)

    /** Предзаполненный список оборудования. */
    internal val defaultNames = listOf(
        "Сварочный аппарат (Fujikura/INNO)",
        "OTDR-рефлектометр",
        "Скалыватель",
        "КМТ (контрольный образец)",
        "Палочки IBC для чистки феррул",
        "Газоанализатор",
        "Каска и страховочная привязь",
    )
}
