/*
 * Turns one EcuSnapshot of live readings and trouble codes into a list of Verdicts, each with a
 * category, a severity and a message in the language chosen by the english flag. buildDiagnostics
 * checks the readings one after another in a fixed order, then resolves every trouble code through
 * DtcCatalog.byCode or a generic description, then adds a brakes summary built from the codes. A
 * missing reading usually adds nothing, but a missing oil temperature adds a warning. The error
 * and brakes sections always add at least one entry each, so the result never has fewer than three
 * entries. No state is kept between calls.
 */
package app.diagnostics

import java.util.Locale

/**
 * Has no fields, so calls from any thread share nothing but the catalog they read.
 */
object DiagnosticBuilder {

    /**
     * Returns a new list in check order: engine, oil, cooling, intake, fuel supply, fuel level,
     * electrics, error codes, brakes. english true picks the English text, and false picks the
     * Russian text.
     */
    fun buildDiagnostics(snapshot: EcuSnapshot, english: Boolean): ArrayList<Verdict> {
        // Read once and used twice: each code is listed under Errors, and C codes are listed again
        // under Brakes.
        val dtc = snapshot.dtcCodes
        val out = ArrayList<Verdict>()

        // Kept as nullable because the throttle and MAF checks below reuse it with different
        // defaults when it is missing.
        val rpm = snapshot.rpm
        if (rpm != null) {
            val category = if (english) "Engine" else "Двигатель"
            when {
                // Zero or negative counts as off. The upper bound is strict, so exactly 4000 is
                // still reported as normal.
                rpm <= 0 -> out.add(
                    Verdict(
                        category,
                        Severity.WARNING,
                        if (english) "RPM is 0 — the engine is off or ECU is sleeping" else "Обороты 0 — двигатель не работает или ЭБУ в спящем режиме",
                    ),
                )
                rpm > 4000 -> out.add(
                    Verdict(
                        category,
                        Severity.WARNING,
                        if (english) "High RPM ($rpm) — check the gearbox and clutch" else "Высокие обороты ($rpm об/мин) — проверьте коробку и сцепление",
                    ),
                )
                else -> out.add(
                    Verdict(
                        category,
                        Severity.INFO,
                        if (english) "RPM is normal ($rpm)" else "Обороты в норме ($rpm об/мин)",
                    ),
                )
            }
        }

        // If the reading is fractional, toInt truncates it before the threshold test. For example,
        // 85.9 becomes 85 and is reported as normal.
        val load = snapshot.engineLoadPercent?.toInt()
        if (load != null) {
            val category = if (english) "Engine" else "Двигатель"
            when {
                // Only strictly above 85 warns, so 85 itself is normal.
                load > 85 -> out.add(
                    Verdict(
                        category,
                        Severity.WARNING,
                        if (english) "Load $load% — possible overload, dirty air filter or injector fault" else "Нагрузка $load% — возможен перегруз, забитый воздушный фильтр или неисправность форсунок",
                    ),
                )
                else -> out.add(
                    Verdict(
                        category,
                        Severity.INFO,
                        if (english) "Load is normal ($load%)" else "Нагрузка в норме ($load%)",
                    ),
                )
            }
        }

        val throttle = snapshot.throttlePercent?.toInt()
        // A missing RPM counts as 0, so a throttle above 90% with no RPM reading still warns.
        // Nothing is added when this condition is false.
        if (throttle != null && throttle > 90 && (rpm ?: 0) < 1500) {
            val category = if (english) "Engine" else "Двигатель"
            out.add(
                Verdict(
                    category,
                    Severity.WARNING,
                    if (english) "Throttle is $throttle% open but RPM is low — check for air leaks and MAF" else "Дроссель открыт на $throttle%, но обороты низкие — проверьте подсос воздуха и ДМРВ",
                ),
            )
        }

        val adv = snapshot.ignitionTimingDeg?.toInt()
        // The range is inclusive: -10 and 30 pass, while 31 or -11 warn. No info entry is written
        // for a normal advance.
        if (adv != null && adv !in -10..30) {
            val category = if (english) "Engine" else "Двигатель"
            out.add(
                Verdict(
                    category,
                    Severity.WARNING,
                    if (english) "Unusual ignition timing ($adv°) — possible detonation / wrong timing" else "Необычный угол опережения зажигания ($adv°) — возможна детонация/неправильный УОЗ",
                ),
            )
        }

        // Used as it is, with no conversion, so the message shows the raw value.
        val oil = snapshot.oilTempC
        // The only reading whose absence produces a verdict, and it names the PID it could not
        // read.
        if (oil == null) {
            out.add(
                Verdict(
                    if (english) "Oil" else "Масло",
                    Severity.WARNING,
                    if (english) "Oil temperature sensor is not supported by this car (PID 015C)" else "Датчик температуры масла не поддерживается данным авто (PID 015C)",
                ),
            )
        } else {
            // Branch order matters because the first match wins. 130 gives only the ERROR, 115
            // gives the WARNING, and both 110 and 40 fall to normal.
            when {
                oil > 125 -> out.add(
                    Verdict(
                        if (english) "Oil" else "Масло",
                        Severity.ERROR,
                        if (english) "Oil overheated ($oil°C) — risk of seizure, stop immediately" else "Перегрев масла $oil°C — риск заклинивания, срочно остановиться",
                    ),
                )
                oil > 110 -> out.add(
                    Verdict(
                        if (english) "Oil" else "Масло",
                        Severity.WARNING,
                        if (english) "Oil heated to $oil°C — check the level and oil cooling" else "Масло нагрето до $oil°C — проверьте уровень и систему охлаждения масла",
                    ),
                )
                oil < 40 -> out.add(
                    Verdict(
                        if (english) "Oil" else "Масло",
                        Severity.WARNING,
                        if (english) "Oil is cold ($oil°C) — warm up the engine before load" else "Масло холодное ($oil°C) — прогрейте двигатель перед нагрузкой",
                    ),
                )
                else -> out.add(
                    Verdict(
                        if (english) "Oil" else "Масло",
                        Severity.INFO,
                        if (english) "Oil temperature is normal ($oil°C)" else "Температура масла в норме ($oil°C)",
                    ),
                )
            }
        }

        val cool = snapshot.coolantTempC?.toInt()
        if (cool != null) {
            when {
                // Bands: above 108 is ERROR, 101 to 108 is WARNING, 70 to 100 is normal, and below
                // 70 is the cold WARNING.
                cool > 108 -> out.add(
                    Verdict(
                        if (english) "Cooling" else "Охлаждение",
                        Severity.ERROR,
                        if (english) "Coolant overheated ($cool°C) — stop, risk of cylinder head damage" else "Перегрев ОЖ $cool°C — остановитесь, риск повреждения ГБЦ",
                    ),
                )
                cool > 100 -> out.add(
                    Verdict(
                        if (english) "Cooling" else "Охлаждение",
                        Severity.WARNING,
                        if (english) "Coolant $cool°C — watch it, possible boiling" else "ОЖ $cool°C — контролируйте, возможен вскипание",
                    ),
                )
                cool < 70 -> out.add(
                    Verdict(
                        if (english) "Cooling" else "Охлаждение",
                        Severity.WARNING,
                        if (english) "Coolant cold ($cool°C) — thermostat opens early or warm-up isn't done" else "ОЖ холодная ($cool°C) — термостат открыт рано или прогрев не завершён",
                    ),
                )
                else -> out.add(
                    Verdict(
                        if (english) "Cooling" else "Охлаждение",
                        Severity.INFO,
                        if (english) "Coolant temperature is normal ($cool°C)" else "Температура ОЖ в норме ($cool°C)",
                    ),
                )
            }
        }

        val intakeT = snapshot.intakeAirTempC?.toInt()
        // Only a warning above 60°C. Lower or missing values add nothing.
        if (intakeT != null && intakeT > 60) {
            out.add(
                Verdict(
                    if (english) "Intake" else "Воздухозабор",
                    Severity.WARNING,
                    if (english) "Intake air temperature $intakeT°C — high, power loss" else "Температура впуска $intakeT°C — высокая, теряется мощность",
                ),
            )
        }

        val iPress = snapshot.intakePressureKpa?.toInt()
        // Only a warning above 110 kPa. There is no normal entry for manifold pressure.
        if (iPress != null && iPress > 110) {
            out.add(
                Verdict(
                    if (english) "Intake" else "Воздухозабор",
                    Severity.WARNING,
                    if (english) "Manifold pressure $iPress kPa — possible bad turbo or clogged catalyst" else "Давление в коллекторе $iPress кПа — возможен наддув неисправен или закрыт катализатор",
                ),
            )
        }

        val maf = snapshot.mafGps?.toDouble()
        if (maf != null) {
            // A missing RPM defaults to 800 here, which fails the >1200 test, so a low MAF without
            // RPM adds nothing. A low MAF at 1200 rpm or less also adds nothing, because the
            // else-if only fires above 200 g/s.
            if (maf < 2.0 && (rpm ?: 800) > 1200) {
                out.add(
                    Verdict(
                        if (english) "Fuel" else "Топливоподача",
                        Severity.WARNING,
                        if (english) "MAF $maf g/s at high RPM — clogged filter or MAF sensor" else "MAF $maf г/с при высоких оборотах — забит фильтр/ДМРВ",
                    ),
                )
            } else if (maf > 200.0) {
                out.add(
                    Verdict(
                        if (english) "Fuel" else "Топливоподача",
                        Severity.WARNING,
                        if (english) "Air flow $maf g/s — abnormally high" else "Расход воздуха $maf г/с — аномально высокий",
                    ),
                )
            }
        }

        val fuelPress = snapshot.fuelPressureKpa?.toInt()
        if (fuelPress != null) {
            when {
                // Below 200 is ERROR, above 450 is WARNING, and 200 to 450 inclusive is normal.
                fuelPress < 200 -> out.add(
                    Verdict(
                        if (english) "Fuel" else "Топливоподача",
                        Severity.ERROR,
                        if (english) "Fuel pressure $fuelPress kPa — low, rough running" else "Давление топлива $fuelPress кПа — низкое, сбои в работе",
                    ),
                )
                fuelPress > 450 -> out.add(
                    Verdict(
                        if (english) "Fuel" else "Топливоподача",
                        Severity.WARNING,
                        if (english) "Fuel pressure $fuelPress kPa — above normal" else "Давление топлива $fuelPress кПа — выше нормы",
                    ),
                )
                else -> out.add(
                    Verdict(
                        if (english) "Fuel" else "Топливоподача",
                        Severity.INFO,
                        if (english) "Fuel pressure is normal ($fuelPress kPa)" else "Давление топлива в норме ($fuelPress кПа)",
                    ),
                )
            }
        }

        val fuel = snapshot.fuelLevelPercent?.toInt()
        if (fuel != null) {
            when {
                // The ≤5 test comes first, so 5% is ERROR and not WARNING. 6 to 15 warns, and 16
                // and up is normal.
                fuel <= 5 -> out.add(
                    Verdict(
                        if (english) "Fuel" else "Топливо",
                        Severity.ERROR,
                        if (english) "Fuel level $fuel% — the engine may stall" else "Уровень топлива $fuel% — двигатель может заглохнуть",
                    ),
                )
                fuel <= 15 -> out.add(
                    Verdict(
                        if (english) "Fuel" else "Топливо",
                        Severity.WARNING,
                        if (english) "$fuel% fuel left — refuel" else "Осталось $fuel% топлива — заправьтесь",
                    ),
                )
                else -> out.add(
                    Verdict(
                        if (english) "Fuel" else "Топливо",
                        Severity.INFO,
                        if (english) "Fuel level is normal ($fuel%)" else "Уровень топлива в норме ($fuel%)",
                    ),
                )
            }
        }

        val v = snapshot.batteryVoltageV?.toFloat()
        if (v != null) {
            when {
                // Compared as Float. 11.5 is low (WARNING), while 12.5 and 14.8 both count as
                // normal because the bounds are strict.
                v < 11.5f -> out.add(
                    Verdict(
                        if (english) "Electric" else "Электроника",
                        Severity.ERROR,
                        if (english) "Voltage $v V — battery discharged or alternator not working" else "Напряжение $v В — АКБ разряжена или генератор не работает",
                    ),
                )
                v < 12.5f -> out.add(
                    Verdict(
                        if (english) "Electric" else "Электроника",
                        Severity.WARNING,
                        if (english) "Voltage $v V — low, check the battery" else "Напряжение $v В — низкое, проверьте АКБ",
                    ),
                )
                v > 14.8f -> out.add(
                    Verdict(
                        if (english) "Electric" else "Электроника",
                        Severity.WARNING,
                        if (english) "Voltage $v V — overcharge, check the regulator" else "Напряжение $v В — перезаряд, проверьте регулятор генератора",
                    ),
                )
                else -> out.add(
                    Verdict(
                        if (english) "Electric" else "Электроника",
                        Severity.INFO,
                        if (english) "Electrical system is normal ($v V)" else "Бортсеть в норме ($v В)",
                    ),
                )
            }
        }

        // With no codes, one info entry stands in for the whole error section.
        if (dtc.isEmpty()) {
            out.add(
                Verdict(
                    if (english) "Errors" else "Ошибки",
                    Severity.INFO,
                    if (english) "No fault codes found" else "Коды неисправностей не обнаружены",
                ),
            )
        } else {
            // Each raw code gives exactly one verdict, in input order. Repeated codes give
            // repeated verdicts.
            for (code in dtc) {
                // Normalize to a system letter followed by four characters, padded with zeros
                val cleaned = code.trim().uppercase(Locale.ROOT).replace(Regex("[^A-Z0-9]"), "")
                // Needs at least four cleaned characters and a leading P, C, B or U. "P030" pads
                // to "P0300", "P03011" is cut to "P0301", and "X1234" becomes null.
                val normalized = if (cleaned.length >= 4) {
                    cleaned.firstOrNull()?.takeIf { it in "PCBU" }?.let { letter ->
                        "$letter${cleaned.drop(1).take(4).padEnd(4, '0')}"
                    }
                } else {
                    null
                }
                // An unparseable code gets a placeholder with code "?" and CAUTION, which the
                // mapping below shows as ERROR.
                val info = if (normalized == null) {
                    ObdDtcInfo(
                        "?",
                        "Unknown code / Неизвестный код",
                        "Не удалось разобрать код: $code. Формат: PXXXX/CXXXX/BXXXX/UXXXX.",
                        "Проверьте формат кода и повторите запрос.",
                        ActionLevel.CAUTION,
                    )
                } else {
                    // A catalog hit is used as it is. A miss, or a null entry, falls through to
                    // the generic description.
                    DtcCatalog.byCode[normalized] as ObdDtcInfo? ?: run {
                        // Code not in the catalog: describe it generically from its system letter and second digit
                        val letter = normalized.firstOrNull() ?: 'P'
                        // This is the second character of the normalized code. After cleaning it
                        // may be a letter as well as a digit.
                        val digit = normalized.getOrNull(1) ?: '0'
                        // The letter chooses a system label and a list of nine areas. Only P
                        // reaches the else branch, because normalized always starts with P, C, B
                        // or U.
                        val (system, areas) = when (letter) {
                            'B' -> Pair(
                                "Кузов / свет, замки, климат, подушки",
                                listOf(
                                    "исполнительный элемент кузова",
                                    "датчик/выключатель кузова",
                                    "жгут проводки",
                                    "блок климата/света",
                                    "разъём/контакт",
                                    "цель питания",
                                    "внутренний модуль кузова",
                                    "конфигурация",
                                    "связь по шине",
                                ),
                            )
                            'C' -> Pair(
                                "Шасси / ABS, тормоза, подвеска",
                                listOf(
                                    "датчик ABS или торец",
                                    "клапан/модулятор ABS",
                                    "датчик положения/давления",
                                    "регулятор/клапан",
                                    "датчик высоты/скорости",
                                    "исполнительный элемент",
                                    "цепь/питание",
                                    "внутренний модуль",
                                    "прошивка/калибровка",
                                ),
                            )
                            'U' -> Pair(
                                "Сети / CAN-шина и связь блоков",
                                listOf(
                                    "потеря связи по CAN",
                                    "обрыв/КЗ шины",
                                    "разъём сети",
                                    "не отвечает модуль",
                                    "конфликт адресов",
                                    "питание блока",
                                    "импеданс шины",
                                    "ведущий блок",
                                    "прошивка сети",
                                ),
                            )
                            else -> Pair(
                                "Силовой агрегат / двигатель и трансмиссия",
                                listOf(
                                    "цепь датчика/исполнителя",
                                    "диапазон сигнала",
                                    "пропуски/смесь",
                                    "зажигание/впрыск",
                                    "топливная система",
                                    "выпуск/катализатор",
                                    "охлаждение/смазка",
                                    "внутренний сбой ЭБУ",
                                    "трансмиссия",
                                ),
                            )
                        }
                        // The character is turned into an offset from '0', clamped to 1..size,
                        // then made zero-based. '0' and '1' both give index 0, '3' gives 2, and a
                        // letter such as 'A' (offset 17) clamps to the last area.
                        val index = (digit - '0').coerceIn(1, areas.size) - 1
                        val area = areas[index]
                        // The title wording depends only on whether the area index is 2 or higher.
                        val title = if (index >= 2) {
                            "Проблема: $area (по коду $normalized)"
                        } else {
                            "Неисправность $area (код $normalized)"
                        }
                        // The generic title, description and action are always in Russian,
                        // whatever the english flag.
                        val description = "По коду $normalized: неисправность в системе «$system», область «$area». Для точной причины требуется консультация с моделью ИИ по базе (обычно: датчик, проводка, разъём или сам модуль)."
                        val action = "Подключить к сервисному сканеру для детализации; проверить разъём и проводку области «$area»; при практике пропусков — проверить свечи/катушки."
                        // Network (U) codes get STOP, and every other generic code gets CAUTION.
                        ObdDtcInfo(
                            normalized,
                            title,
                            description,
                            action,
                            if (letter == 'U') ActionLevel.STOP else ActionLevel.CAUTION,
                        )
                    }
                }
                // Catalog risk is raised by one step for display: NORMAL shows as WARNING, and
                // both CAUTION and STOP show as ERROR.
                val level = when (info.riskLevel) {
                    ActionLevel.NORMAL -> Severity.WARNING
                    ActionLevel.CAUTION -> Severity.ERROR
                    ActionLevel.STOP -> Severity.ERROR
                }
                // The message starts with the raw input code, not the normalized one. English
                // messages add the description between title and action, and Russian ones leave it
                // out.
                val message = if (english) {
                    // A null or blank description becomes empty text, which leaves two spaces
                    // between the title and the action.
                    val desc = info.description.takeIf { !it.isNullOrBlank() }.orEmpty()
                    "$code — ${info.title}. $desc ${info.action}"
                } else {
                    "$code — ${info.title}. ${info.action}"
                }
                out.add(
                    Verdict(
                        if (english) "Errors" else "Ошибки",
                        level,
                        message,
                    ),
                )
            }
        }

        // Matches raw codes that start with an uppercase C, with no trimming. For example, "c0035"
        // or " C0035" is listed under Errors but not here.
        val abs = dtc.filter { it.startsWith("C") && it.isNotBlank() }
        if (abs.isEmpty()) {
            out.add(
                Verdict(
                    if (english) "Brakes" else "Тормоза",
                    Severity.INFO,
                    if (english) "No ABS / brake system errors on the bus" else "Ошибок ABS/тормозной системы по шине нет",
                ),
            )
        } else {
            // Each matching code gets its own ERROR entry, added to the one it already received in
            // the error section.
            for (code in abs) {
                out.add(
                    Verdict(
                        if (english) "Brakes" else "Тормоза",
                        Severity.ERROR,
                        if (english) "Brake system code $code — ABS service check required" else "Код тормозной системы $code — требуется диагностика ABS в сервисе",
                    ),
                )
            }
        }

        // The caller receives the list in the order the checks ran.
        return out
    }
}
