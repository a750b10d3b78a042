/*
 * Builds the field-guide course content as an ordered list of eleven numbered sections, each
 * holding titled text items, in one of three languages picked by a language code.
 * getLocalizedModules appends the sections to a growable list in order 1 to 11, then hands the
 * result as an array to ListFactory.listOf. Every call constructs fresh section and item objects,
 * and nothing is cached between calls. The static method reads no state from the INSTANCE field.
 * Section numbers and the Unicode-escaped third constructor argument are identical across
 * languages, so a section number identifies the same topic whichever language is served.
 */
package app.fieldwork;

import java.util.List;
import collect.ListFactory;

/**
 * Course content catalog — stores all 11 modules for each supported language.
 */
public final class CourseCatalog {
  /**
   * Created once during class initialization. The class declares no other fields and the catalog
   * method is static, so this instance holds no state of its own and the content can be reached
   * without it.
   */
  public static final CourseCatalog INSTANCE = new CourseCatalog();

  /**
   * Selects the language with exact, case-sensitive String.equals. "nb" gives Norwegian and "en"
   * gives English. Any other value, such as "ru", "EN" or an empty string, falls through to the
   * Russian content. A null code throws NullPointerException at the first equals call, before
   * anything is built. Each branch adds exactly eleven sections, numbered 1 to 11 in ascending
   * order. The item count per section varies, though: Norwegian and English sections carry two
   * items each, while Russian sections carry two to four. Callers must not index items at a fixed
   * position across languages.
   */
  public static List<GuideSection> getLocalizedModules(String language) {
    // Mutable accumulator. The position of a section in the returned list follows the order of the
    // add calls, not the number passed to each GuideSection, so reordering the calls reorders the
    // output even though the numbers stay the same.
    java.util.List<GuideSection> sections = new java.util.ArrayList<>();

    // Switch between different string blocks depending on language
    if (language.equals("nb")) {
      // Norwegian modules
      sections.add(new GuideSection(1, "Elektroteknikk grunnleggende", "\u26a1", "Spenning, strøm, motstand, Ohms lov, effekt, DC/AC, kretser", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Ohms lov", "Strøm (I) — amperes (A). Spenning (U) — volts (V). Motstand (R) — ohms (Ω).\n\nOhms lov: U = I × R. Spenningsfall på kabel ≤ 5 % av nominell.\n\nMer strøm = tykkere ledning nødvendig."),
        new GuideItem("DC vs AC", "DC: én retning, polaritet har betydning. 48 V telekom, PoE, 12 V kameraer.\n\nAC: 50 Hz, 220 V (RMS), topp ≈ 311 V. Fase (L) og nøytral (N).\n\nFarger: L — brun, N — blå, PE — gul-grønn.")
      })));
      // Each GuideSection takes, in order: the section number, a name string, a string written as
      // Unicode escapes, a line of subtopics, and its items wrapped by ListFactory.listOf from an
      // explicit GuideItem array. Each GuideItem takes a heading and one body string. Some bodies
      // split paragraphs with "\n\n" inside that single string.
      sections.add(new GuideSection(2, "Elektrisk sikkerhet", "\ud83d\udee1\ufe0f", "Farer, beskyttelsesklasser, PVU, førstehjelp", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Farlige strømstyrker", "AC 50 Hz: 0,5–1,5 mA — merkbar; 10–15 mA — slipp-terskel; 50–100 mA — fibrillering (dødelig).\n\n220 V — dødelig. 48 V DC — trygg spenning, men lysbue ved kortslutning er farlig."),
        new GuideItem("PVU", "Dielektriske hansker (6 kV/6 mnd.), matte, isolerte verktøy opptil 1000 V, vernebriller, spenningstester. For 48 V DC — ta av armbåndsur og ringer.")
      })));
      // Numbers in the body text are fixed per branch, not formatted at run time. Norwegian and
      // Russian bodies write decimals with a comma (0,5 MΩ), while the English ones use a point
      // (0.5 MΩ).
      sections.add(new GuideSection(3, "Målinger", "\ud83d\udccf", "Multimeter, megohmmeter, finne fase/nøytral", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Multimeter", "CAT III (600 V), auto-område, summer. DCV for 48/12/5 V. ACV for 220 V. Sonde: svart COM, rød V/Ω. Aldri bytt modus under spenning!"),
        new GuideItem("Megohmmeter", "Måler isolasjon under høy spenning (250–5000 V). Strømkabel (1000 V) ≥ 0,5 MΩ. Tvunnet par (250–500 V) ≥ 20 MΩ. Koble fra utstyret før måling!")
      })));
      // The cable list pairs each cross-section with a continuous current and then a breaker
      // rating. For example, 2.5 mm² pairs 27 A with a 16 A breaker. The same four pairs appear in
      // all three branches, so changing one figure means editing three strings.
      sections.add(new GuideSection(4, "Kabler og ledninger", "\ud83d\udd0c", "Strøm, svakstrøm, optikk, legging, avmanting", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Strømkabler", "VVGng-LS — ikke-brennbar, lav røyk. Tverrsnitt: 1,5 mm² (19 A, 10 A sikring), 2,5 mm² (27 A, 16 A), 4 mm² (35 A, 25 A), 6 mm² (42 A, 32 A)."),
        new GuideItem("Tvunnet par", "Cat 5e (1 Gbps, 100 m), Cat 6 (10G opptil 55 m), Cat 6A (10G, 100 m). T568B krymping: 1-hvit/orange, 2-orange, 3-hvit/grønn, 4-blå, 5-hvit/blå, 6-grønn, 7-hvit/brun, 8-brun.")
      })));
      // The ≤ 4 Ω building limit in the second item is also answer 8 in the self-test of section
      // 11. Both places hold the figure as separate literals in each language.
      sections.add(new GuideSection(5, "Jording og lynvern", "\u26d3\ufe0f", "Systemer, jordingssløyfe, overspenningsvern, avledere", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Jordingssystemer", "TN-C (PEN, gammel). TN-S (N+PE separate, moderne). TN-C-S (PEN ved inntak, delt i tavlen). TT (egen jordingssløyfe)."),
        new GuideItem("Jordingsmotstand", "Norm: ≤ 4 Ω (bygning), ≤ 1 Ω (datasenter). PE-leder: hovedjordskinne → sløyfe ≥ 16 mm² Cu. Farge — gul-grønn.")
      })));
      // Worked example of the runtime formula in the battery item: with U = 48 V, C = 100 Ah and P
      // = 1000 W, t = 48 × 100 × 0,85 / 1000 = 4,08 hours.
      sections.add(new GuideSection(6, "Strømforsyning", "\ud83d\udd0b", "UPS, batterier, sikringer, jordfeilbryter", ListFactory.listOf(new GuideItem[]{
        new GuideItem("UPS", "On-line (dobbel konvertering) — 0 ms, ren sinus, eneste type for telekom. Off-line (4–12 ms) — ikke for servere."),
        new GuideItem("Batterier", "AGM (200–500 sykluser), OPzV (400–800), LiFePO4 (3000–6000, 90–120 Wh/kg). Driftstid: t = (U·C·0,85) / P. Sikringsklasse C for telekomutstyr.")
      })));
      // The SCS item shows the cable chain as a single arrow-separated string. The link order is
      // carried by the text alone, not by separate items.
      sections.add(new GuideSection(7, "Svakstrømsanlegg", "\ud83d\udd17", "SKC, fiberoptikk, felles legging", ListFactory.listOf(new GuideItem[]{
        new GuideItem("SKC", "Struktur: uttak → kabel (opptil 90 m) → patchpanel → krysskobling. Patch-kabler — bare fabrikklagd."),
        new GuideItem("Fiberoptikk", "SM (9/125, opptil 40+ km), MM (50/125, opptil 550 m). Kontakter SC/LC/FC. Skjøtetap 0,01–0,05 dB. Aldri se inn i fiberenden!")
      })));
      // The first Norwegian regulations item gives the ground-loop, spacing and colour-marking
      // rules without the chapter references that the English and Russian versions of this section
      // include.
      sections.add(new GuideSection(8, "Regelverk", "\ud83d\udcdc", "Forskrifter, elfukunnskaper, utførelsesdokumentasjon", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Sikkerhetsforskrifter", "Elsikkerhetsnormer: jordingssløyfe ≤ 4 Ω. Avstand ≥ 50 mm. Fargemerking obligatorisk."),
        new GuideItem("Elfugrupper", "Gruppe II (72 t, teamarbeid), III (3 mnd., selvstendig), IV (6 mnd., ansvarlig). For 220 V — minimum gruppe II.")
      })));
      // The fault-finding steps in the second item are numbered inline, 1) to 6), inside one body
      // string. Splitting or reordering them means editing the text, and doing so in every
      // language.
      sections.add(new GuideSection(9, "Praktiske tilfeller", "\ud83d\udee0\ufe0f", "Vanlige feil, feilsøking, sikringsskap", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Vanlige feil", "Delt nøytral på flere sikringer — ved brudd blir kassen 220 V holdbar. Jordfeilbryter bare ved inntak — beskytter ikke personer. N-PE-kobling etter tavlen — kassen under spenning."),
        new GuideItem("Jordfeilbryter utløser", "1) Ikke tilbakestill umiddelbart. 2) Slå av alle sikringer etter jordfeilbryteren. 3) Slå jordfeilbryteren på. 4) Slå på sikringer én om gangen. 5) På den feilende linjen, koble fra enheter. 6) Hvis den fortsatt utløses — megohmmeter-test.")
      })));
      // Calibration intervals are one year for meters and insulated tools and six months for
      // gloves. The one-year figure reappears as answer 13 in section 11.
      sections.add(new GuideSection(10, "Verktøy", "\ud83e\uddf0", "Kontroll, kalibrering, lagring", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Daglig kontroll", "Multimeter: sjekk batteri, ledninger, kontroller mot kjent kilde. Spenningstester: test på kjent strømuttak. Isolerte verktøy: sjekk kappen for sprekker."),
        new GuideItem("Kalibreringsfrist", "Multimeter (for offisielle rapporter) — 1 år. Megohmmeter — 1 år. Dielektriske hansker — 6 måneder. Isolerte verktøy — 1 år.")
      })));
      // The first item packs all 15 answers into one numbered string, matching the count of 15
      // given in the subtitle. The score bands in the second item (14–15, 11–13, 8–10 and below 8)
      // cover every score from 0 to 15 with no gap or overlap. For example, 10 correct lands in
      // the 8–10 band.
      sections.add(new GuideSection(11, "Selvtest-eksamen", "\ud83d\udcdd", "15 spørsmål med svar", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Spørsmål", "1) 48 V DC — telekomstandard. 2) I = U/R. 3) Jordfeilbryter type A, 30 mA. 4) 100 m. 5) N — blå. 6) 20 Ω. 7) Gruppe II. 8) ≤ 4 Ω. 9) On-line UPS. 10) ≥ 50 mm. 11) Megohmmeter. 12) VVGng-LS. 13) 1 år. 14) 16 mm². 15) 2 personer."),
        new GuideItem("Vurdering", "14–15 riktig — utmerket. 11–13 — bra. 8–10 — repetisjon nødvendig. Under 8 — ta kurset på nytt.")
      })));
      
    } else if (language.equals("en")) {
      // English modules
      sections.add(new GuideSection(1, "Electrical Basics", "\u26a1", "Voltage, current, resistance, Ohm's law, power, DC/AC, circuits", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Ohm's Law", "Current (I) — amperes (A). Voltage (U) — volts (V). Resistance (R) — ohms (Ω).\n\nOhm's Law: U = I × R. Voltage drop on cable ≤ 5% of nominal.\n\nMore current = thicker wire needed."),
        new GuideItem("DC vs AC", "DC: one direction, polarity matters. 48 V telecom, PoE, 12 V cameras.\n\nAC: 50 Hz, 220 V (RMS), peak ≈ 311 V. Phase (L) and neutral (N).\n\nColors: L — brown, N — blue, PE — yellow-green.")
      })));
      // The English branch matches the Norwegian one section for section: the same numbers, escape
      // strings, order, and two items per section. The preceding DC vs AC item gives peak ≈ 311 V,
      // which is 220 × √2 ≈ 311.1.
      sections.add(new GuideSection(2, "Electrical Safety", "\ud83d\udee1\ufe0f", "Hazards, protection classes, PPE, first aid", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Hazardous Currents", "AC 50 Hz: 0.5–1.5 mA — perceptible; 10–15 mA — let-go threshold; 50–100 mA — fibrillation (fatal).\n\n220 V — deadly. 48 V DC — safe voltage but arc flash is dangerous."),
        new GuideItem("PPE", "Dielectric gloves (6 kV/6 mo.), mat, insulated tools up to 1000 V, goggles, voltage tester. For 48 V DC — remove watches and rings.")
      })));
      // The megohmmeter thresholds, 0.5 MΩ for power cable and 20 MΩ for twisted pair, are plain
      // text here. They are not derived from any value shared with the other branches.
      sections.add(new GuideSection(3, "Measurements", "\ud83d\udccf", "Multimeter, megohmmeter, phase/neutral finding", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Multimeter", "CAT III (600 V), auto-range, continuity beep. DCV for 48/12/5 V. ACV for 220 V. Probes: black COM, red V/Ω. Never switch mode under voltage!"),
        new GuideItem("Megohmmeter", "Measures insulation under high voltage (250–5000 V). Power cable (1000 V) ≥ 0.5 MΩ. Twisted pair (250–500 V) ≥ 20 MΩ. Disconnect equipment before testing!")
      })));
      // The T568B crimp order, pins 1 to 8, is spelled out identically in all three branches. Only
      // the colour words are localized.
      sections.add(new GuideSection(4, "Cables & Wires", "\ud83d\udd0c", "Power, low-current, fiber, routing, stripping", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Power Cables", "VVGng-LS — non-flammable, low smoke. Cross-sections: 1.5 mm² (19 A, 10 A breaker), 2.5 mm² (27 A, 16 A), 4 mm² (35 A, 25 A), 6 mm² (42 A, 32 A)."),
        new GuideItem("Twisted Pair", "Cat 5e (1 Gbps, 100 m), Cat 6 (10G up to 55 m), Cat 6A (10G, 100 m). T568B crimp: 1-white/orange, 2-orange, 3-white/green, 4-blue, 5-white/blue, 6-green, 7-white/brown, 8-brown.")
      })));
      // The 16 mm² copper minimum in the second item is also answer 14 in the English self-test.
      sections.add(new GuideSection(5, "Grounding & Lightning", "\u26d3\ufe0f", "Systems, ground loop, SPD, arresters", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Grounding Systems", "TN-C (PEN, old). TN-S (N+PE separate, modern). TN-C-S (PEN at entry, split in panel). TT (own ground loop)."),
        new GuideItem("Ground Resistance", "Norm: ≤ 4 Ω (building), ≤ 1 Ω (data center). PE conductor: GZB → loop ≥ 16 mm² Cu. Color — yellow-green.")
      })));
      // "On-line" UPS, described here as the only type for telecom, is also answer 9 in section
      // 11.
      sections.add(new GuideSection(6, "Power Supply", "\ud83d\udd0b", "UPS, batteries, circuit breakers, RCD", ListFactory.listOf(new GuideItem[]{
        new GuideItem("UPS", "On-line (double conversion) — 0 ms, pure sine wave, only type for telecom. Off-line (4–12 ms) — not for servers."),
        new GuideItem("Batteries", "AGM (200–500 cycles), OPzV (400–800), LiFePO4 (3000–6000, 90–120 Wh/kg). Runtime: t = (U·C·0.85) / P. Breaker class C for telecom equipment.")
      })));
      // As in the other branches, both items of this section close with a warning sentence inside
      // the body string.
      sections.add(new GuideSection(7, "Low-Current Systems", "\ud83d\udd17", "SCS, fiber optics, joint routing", ListFactory.listOf(new GuideItem[]{
        new GuideItem("SCS", "Structure: outlet → cable (up to 90 m) → patch panel → cross-connect. Patch cords — factory made only."),
        new GuideItem("Fiber Optics", "SM (9/125, up to 40+ km), MM (50/125, up to 550 m). Connectors SC/LC/FC. Splice loss 0.01–0.05 dB. Never look into the fiber end!")
      })));
      // Only this English section tags an item heading with a region, "(RU)". The Group II minimum
      // for 220 V stated here is also answer 7 in the self-test.
      sections.add(new GuideSection(8, "Regulations", "\ud83d\udcdc", "PUE, POTEU, as-built documentation", ListFactory.listOf(new GuideItem[]{
        new GuideItem("PUE 7 (RU)", "Ch. 1.7 (grounding), ch. 2.1 (wiring), ch. 2.3 (cables). Ground loop ≤ 4 Ω. Distance ≥ 50 mm. Color coding mandatory."),
        new GuideItem("Electrical Safety Groups", "Group II (72 h, team work), III (3 mo., independent), IV (6 mo., responsible). For 220 V — minimum Group II.")
      })));
      // The step list for RCD tripping repeats the inline 1) to 6) numbering used in the other
      // branches. Each language words step 6 in its own way.
      sections.add(new GuideSection(9, "Practical Cases", "\ud83d\udee0\ufe0f", "Common mistakes, troubleshooting, circuit breaker panel", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Common Mistakes", "Shared neutral on multiple breakers — if it breaks, the body becomes 220 V live. RCD only at the input — doesn't protect people. N-PE jumper after the panel — body under voltage."),
        new GuideItem("RCD Tripping", "1) Don't reset immediately. 2) Switch off all breakers after the RCD. 3) Turn RCD on. 4) Switch breakers on one by one. 5) On the faulty line, disconnect devices. 6) If it still trips — megohmmeter test.")
      })));
      // The daily-check item lists three tools, each followed by a colon and its checks, all in
      // one body string.
      sections.add(new GuideSection(10, "Tools", "\ud83e\uddf0", "Inspection, calibration, storage", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Daily Check", "Multimeter: check battery, leads, verify on known source. Voltage tester: test on known live outlet. Insulated tools: check coating for cracks."),
        new GuideItem("Calibration Schedule", "Multimeter (for official reports) — 1 year. Megohmmeter — 1 year. Dielectric gloves — 6 months. Insulated tools — 1 year.")
      })));
      // The English score bands use the same boundaries as the Norwegian and Russian ones, so any
      // change to the cut-offs must be made in all three strings.
      sections.add(new GuideSection(11, "Self-Test Exam", "\ud83d\udcdd", "15 questions with answers", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Questions", "1) 48 V DC — telecom standard. 2) I = U/R. 3) RCD type A, 30 mA. 4) 100 m. 5) N — blue. 6) 20 Ω. 7) Group II. 8) ≤ 4 Ω. 9) On-line UPS. 10) ≥ 50 mm. 11) Megohmmeter. 12) VVGng-LS. 13) 1 year. 14) 16 mm². 15) 2 people."),
        new GuideItem("Score", "14–15 correct — excellent. 11–13 — good. 8–10 — review needed. Less than 8 — retake the course.")
      })));
      
    } else {
      // Russian modules
      sections.add(new GuideSection(1, "Основы электротехники", "\u26a1", "Напряжение, ток, сопротивление, закон Ома, мощность, DC/AC, цепи", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Напряжение, ток, сопротивление (закон Ома)", "Ток (I) — направленное движение заряженных частиц, Амперы (А). Напряжение (U) — разность потенциалов, Вольты (В). Сопротивление (R) — препятствие току, Омы (Ом).\n\nЗакон Ома: U = I × R. Падение напряжения на кабеле не должно превышать 5% от номинала.\n\nПравило: чем больше ток, тем толще нужен провод."),
        new GuideItem("Мощность, энергия", "Мощность (P) = U × I (Вт). Для AC: P = U × I × cos φ. cos φ = 0,7–0,95 для импульсных БП.\n\nЭнергия (E) = P × t (кВт·ч). Ёмкость АКБ в Вт·ч = U × А·ч.\n\n1 А (220 В) ≈ 220 Вт. 1 кВт ≈ 4,5 А (220 В) / 20 А (48 В)."),
        new GuideItem("Постоянный и переменный ток", "DC — ток в одном направлении. Полярность важна! 48 В телеком, PoE, 12 В камеры.\n\nAC — меняет направление 50 раз/с (50 Гц). 220 В (действующее), пиковое ≈ 311 В. Фаза (L) и ноль (N).\n\nЦвета: L — коричневый, N — синий, PE — жёлто-зелёный."),
        new GuideItem("Последовательное и параллельное соединение", "Последовательно: I = const, U = U₁+U₂+U₃, R = R₁+R₂+R₃. Один выходит — все не работают.\n\nПараллельно: U = const, I = I₁+I₂+I₃, 1/R = 1/R₁+1/R₂+1/R₃. Один выходит — остальные работают.")
      })));
      // The Russian branch serves every code other than "nb" and "en". It carries 32 items in
      // total against 22 in each other branch. Sections 1 and 2 hold four items each: section 1
      // adds power/energy and series/parallel circuits, and this section adds protection classes
      // and first aid.
      sections.add(new GuideSection(2, "Электробезопасность", "\ud83d\udee1\ufe0f", "Опасные факторы, классы защиты, СИЗ, первая помощь", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Опасные факторы", "AC 50 Гц: 0,5–1,5 мА — ощутимо; 10–15 мА — неотпускающий; 50–100 мА — фибрилляция сердца (смертельно).\n\n220 В — смертельно. 48 В DC — условно безопасно по напряжению, но дуга при КЗ опасна."),
        new GuideItem("Классы защиты", "Класс I — заземление обязательно (ИБП, стойки). Класс II — двойная изоляция (дрель). Класс III — SELV ≤ 42 В (48 В телеком)."),
        new GuideItem("СИЗ", "Перчатки диэлектрические (6 кВ/6 мес.), коврик, инструмент до 1000 В, очки, пробник, спецобувь. При 48 В DC — снять часы и кольца."),
        new GuideItem("Первая помощь", "1) Освободить от тока. 2) Вызвать 103/112. 3) Без сознания + нет дыхания → СЛР 30:2 (100–120/мин, 5–6 см). 4) Ожоги — сухая повязка.")
      })));
      // This branch adds a third measurement item on locating phase and neutral, which has no
      // counterpart in the other two branches.
      sections.add(new GuideSection(3, "Измерения", "\ud83d\udccf", "Мультиметр, мегаомметр, поиск фазы/нуля", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Мультиметр", "CAT III (600 В), авторанж, прозвонка. DCV — для 48/12/5 В. ACV — для 220 В. Щупы: чёрный COM, красный V/Ω. Не переключать под напряжением!"),
        new GuideItem("Мегаомметр", "Измеряет изоляцию под высоким напряжением (250–5000 В). Силовой кабель (1000 В) ≥ 0,5 МОм. Витая пара (250–500 В) ≥ 20 МОм. Перед измерением — отключить оборудование!"),
        new GuideItem("Поиск фазы и нуля", "Однополюсный пробник: светится на фазе. Двухполюсный: точнее, показывает напряжение. Не светится на нуле и земле.")
      })));
      // The extra routing item states the ≥ 50 mm separation that also appears as answer 10 in
      // section 11.
      sections.add(new GuideSection(4, "Кабели и провода", "\ud83d\udd0c", "Силовые, слаботочные, оптика, разделька, прокладка", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Силовые кабели", "ВВГнг-LS — негорючий, для офисов. Сечения: 1,5 мм² (19 А, 10 А автомат), 2,5 мм² (27 А, 16 А), 4 мм² (35 А, 25 А), 6 мм² (42 А, 32 А)."),
        new GuideItem("Витая пара", "Cat 5e (1 Gbps, 100 м), Cat 6 (10G до 55 м), Cat 6A (10G, 100 м). Обжим T568B: 1-б/оранж, 2-оранж, 3-б/зел, 4-синий, 5-б/синий, 6-зел, 7-б/кор, 8-кор."),
        new GuideItem("Прокладка", "Силовые и слаботочные — раздельно (≥ 50 мм). В одном коробе — запрещено. Пересечение — 90°. Радиус изгиба ≥ 8–10 диаметров.")
      })));
      // The third item lists three protection classes by current rating: 25–50 kA at the entry,
      // 10–20 kA in panels, and 1–5 kA at equipment.
      sections.add(new GuideSection(5, "Заземление и молниезащита", "\u26d3\ufe0f", "Системы, контур, УЗИП, грозоразрядники", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Системы заземления", "TN-C (PEN, старый). TN-S (N+PE раздельные, современный). TN-C-S (PEN на вводе, разделение в щите). TT (свой контур)."),
        new GuideItem("Контур заземления", "Норма: ≤ 4 Ом (здание), ≤ 1 Ом (ЦОД). PE-проводник: ГЗШ → контур ≥ 16 мм² медь. Цвет — жёлто-зелёный."),
        new GuideItem("УЗИП", "I класс (25–50 кА) — на вводе. II класс (10–20 кА) — в щитах. III класс (1–5 кА) — у оборудования.")
      })));
      // The breaker and RCD item gives 30 mA and type A, both of which also appear in answer 3 of
      // the Russian self-test.
      sections.add(new GuideSection(6, "Электропитание", "\ud83d\udd0b", "ИБП, АКБ, автоматы, УЗО, ДИФ", ListFactory.listOf(new GuideItem[]{
        new GuideItem("ИБП", "On-line (двойное преобразование) — 0 мс, чистая синусоида, единственный для телекома. Off-line (4–12 мс) — не для серверов."),
        new GuideItem("Аккумуляторы", "AGM (200–500 циклов), OPzV (400–800), LiFePO4 (3000–6000, 90–120 Вт·ч/кг). Расчёт: t = (U·C·0,85) / P."),
        new GuideItem("Автоматы и УЗО", "Класс C — для оборудования связи. УЗО 30 мА — защита человека. Тип A — для электроники (ИБП, компьютеры).")
      })));
      // The third item on shared routing repeats the ≥ 50 mm spacing rule from section 4 of this
      // branch.
      sections.add(new GuideSection(7, "Слаботочные системы", "\ud83d\udd17", "СКС, оптика, совместная прокладка", ListFactory.listOf(new GuideItem[]{
        new GuideItem("СКС", "Структура: розетка → кабель (до 90 м) → патч-панель → кросс. Патч-корды — только заводские."),
        new GuideItem("Оптика", "SM (9/125, до 40+ км), MM (50/125, до 550 м). Коннекторы SC/LC/FC. Сварка 0,01–0,05 дБ. Не смотреть в торец волокна!"),
        new GuideItem("Совместная прокладка", "Силовые + слаботочные в одном коробе — запрещено. Параллельно ≥ 50 мм. Оптика без ограничений по помехам.")
      })));
      // Section 8 carries three items here, the last listing the as-built documents in one
      // comma-separated string.
      sections.add(new GuideSection(8, "Нормативная база", "\ud83d\udcdc", "ПУЭ, ПОТЭУ, СНиП, исполнительная документация", ListFactory.listOf(new GuideItem[]{
        new GuideItem("ПУЭ 7", "Гл. 1.7 (заземление), гл. 2.1 (проводки), гл. 2.3 (кабельные линии). Сопротивление контура ≤ 4 Ом. Расстояние ≥ 50 мм. Цветовая маркировка."),
        new GuideItem("ПОТЭУ", "Группы: II (72 ч, работа в бригаде), III (3 мес., самостоятельно), IV (6 мес., ответственный). Для 220 В — минимум II группа."),
        new GuideItem("Исполнительная документация", "Акт скрытых работ, протокол изоляции, протокол заземления, кабельный журнал, схема трасс, акт приёмки.")
      })));
      // The subtitle names more topics than the two items cover, so it is not derived from the
      // item headings.
      sections.add(new GuideSection(9, "Практические кейсы", "\ud83d\udee0\ufe0f", "Ошибки, сращивание, сборка щита, PoE, УЗО", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Типовые ошибки", "Общий ноль на несколько автоматов — при отгорании на корпусе 220 В. УЗО только на вводе — не защитит. N и PE после разделения — корпус под напряжением."),
        new GuideItem("Что делать при срабатывании УЗО", "1) Не взводить сразу. 2) Отключить все автоматы после УЗО. 3) Включить УЗО. 4) Поочерёдно включать автоматы. 5) На проблемной линии отключить устройства. 6) Если сработало без нагрузки — мегаомметр.")
      })));
      // The Russian tools section keeps two items, like the other branches, with the same one-year
      // and six-month intervals.
      sections.add(new GuideSection(10, "Инструменты", "\ud83e\uddf0", "Проверка, поверка, сроки, хранение", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Проверка перед работой", "Мультиметр: проверить батарею, щупы, сверить с эталоном. Индикатор: проверить на фазе. Инструмент: осмотреть изоляцию."),
        new GuideItem("Сроки поверки", "Мультиметр (для протоколов) — 1 год. Мегаомметр — 1 год. Перчатки — 6 мес. Изолированный инструмент — 1 год.")
      })));
      // The fifteen answers and the four score bands match those of the English and Norwegian
      // self-tests number for number.
      sections.add(new GuideSection(11, "Экзамен / тест", "\ud83d\udcdd", "15 вопросов для самопроверки", ListFactory.listOf(new GuideItem[]{
        new GuideItem("Вопросы", "1) 48 В DC — телеком. 2) I = U/R. 3) УЗО тип A, 30 мА. 4) 100 м. 5) N — синий. 6) 20 Ом. 7) II группа. 8) ≤ 4 Ом. 9) On-line. 10) ≥ 50 мм. 11) Мегаомметр. 12) ВВГнг-LS. 13) 1 год. 14) 16 мм². 15) 2 человека."),
        new GuideItem("Оценка", "14–15 правильных — отлично. 11–13 — хорошо. 8–10 — повторить. Менее 8 — пройти курс заново.")
      })));
    }

    // Passing a zero-length array lets toArray allocate one of the exact size, eleven here.
    // ListFactory.listOf then builds the returned list, so callers receive whatever list that
    // factory produces rather than the ArrayList used for assembly.
    return ListFactory.listOf(sections.toArray(new GuideSection[0]));
  }
}
