/*
 * Holds a fixed catalog of fault codes for fiber-access field visits, in two languages. Each code
 * is paired with a short title, a likely-cause text and recommended steps for the engineer. Both
 * lists are built once during class initialization from array literals passed to
 * ListFactory.listOf. They are exposed as public static fields, so readers use FaultCatalog.RU or
 * FaultCatalog.NO directly with no setup call. INSTANCE offers a shared object reference, but all
 * catalog data lives in static fields, not instance state. The class has no methods, so choosing a
 * language and finding an entry by its key are left to the readers of these lists.
 */
package app.fieldwork;

import java.util.List;

import collect.ListFactory;

// Справочник кодов неисправностей с расшифровкой и рекомендациями:
// RU — на русском, NO — на норвежском.
public final class FaultCatalog {

    /**
     * Static fields are initialized top to bottom, so this instance is constructed before RU and
     * NO are assigned. The implicit constructor touches neither list, but constructor code that
     * read them would see null at this point. The class declares no constructor, so Java supplies
     * a public no-argument one and this field is not the only way to obtain an instance.
     */
    public static final FaultCatalog INSTANCE = new FaultCatalog();

    /**
     * Fourteen entries, each built from four strings in the order key, short title, cause text and
     * recommended actions. The key is an upper-case ASCII token, and each key appears exactly once
     * in this list. The entries run roughly from optical-line faults such as LOS and FIBER_BREAK,
     * through service and equipment issues, to the site-access case NO_ACCESS. For example, the
     * OPTICAL_LOW entry has the key OPTICAL_LOW, a title about a low optical budget, a cause
     * citing a receive level below -27 dBm, and steps for cleaning ferrules and measuring with an
     * OPM. The figures quoted in the texts, such as -27 dBm, the 0.1 dB splice loss or the 30 mm
     * bend radius, are display text for the engineer. No code in this class compares anything
     * against them.
     */
    public static final List<ErrorCodeInfo> RU = ListFactory.listOf(new ErrorCodeInfo[] {
        new ErrorCodeInfo("LOS", "Нет сигнала (Loss of Signal)",
            "На оптическом порту ONT не принимается сигнал с OLT: либо "
            + "повреждение волокна на последней миле, либо неисправность OLT-порта, "
            + "либо обрыв патч-корда/некорректный коннектор.",
            "Проверить индикатор PON/LOS на ONT; переподключить SC/APC-коннекторы; "
            + "замерить затухание OPM на абонентском кабеле; при обрыве — найти излом "
            + "в промежуточных муфтах."),
        new ErrorCodeInfo("LAN", "Нет связи по локальной сети",
            "Оптический аплинк в норме (индикатор PON горит), но между портами LAN "
            + "ONT и компьютером/роутером нет связи: неисправен кабель UTP, "
            + "порт ONT, или клиентское устройство выключено.",
            "Проверить физическое подключение патч-корда, индикатор LAN-порта; "
            + "перезагрузить ONT; заменить кабель; проверить настройки DHCP."),
        new ErrorCodeInfo("PON", "Проблема с подключением PON",
            "ONT не может зарегистрироваться на OLT: неверный serial/логин, "
            + "ошибочная конфигурация профиля трафика, либо аппаратная неисправность модуля.",
            "Сверить serial/плановые данные в CRM; перезарегистрировать ONT на OLT "
            + "(добавить по SN); если PON мигает — замер оптики в сторону OLT и "
            + "проверка платы."),
        new ErrorCodeInfo("PPP", "Не поднимается PPPoE-сессия",
            "Авторизация по PPPoE не проходит: неверный логин/пароль, неоплаченная "
            + "услуга, или политика OLT не пропускает сессию (висящие сессии на старом порту).",
            "Проверить учётные данные; сбросить сессию на BRAS/OLT; убедиться в "
            + "отсутствии задолженности; перезагрузить ONT."),
        new ErrorCodeInfo("DBA", "Проблема динамической полосы",
            "Станция не выдаёт полосу в аплинке (Dynamic Bandwidth Allocation): "
            + "неверная услуга/профиль на порту, либо конфликт регистрации нескольких "
            + "ONT в одном ответвлении — 'битая' бригада.",
            "Сверить профиль полосы в CRM; перерегистрировать ONT; проверить "
            + "отсутствие второго ONT на ответвлении без сплиттера."),
        new ErrorCodeInfo("OPTICAL_LOW", "Низкий оптический бюджет",
            "Затухание в линии выше нормы: уровень сигнала на ONT ниже -27 дБм (B+): "
            + "скопление пыли на коннекторах, изломы волокна, пережатый/согнутый кабель.",
            "Очистить феррулы IBC-палочками; проверить радиусы изгиба; замерить OPM "
            + "в точках; при необходимости переварить муфту."),
        new ErrorCodeInfo("ONT_OVERHEAT", "Перегрев ONT",
            "Термодатчик ONT фиксирует превышение температуры: прибор в закрытой нише "
            + "без вентиляции, летом на солнце, блок питания вплотную к корпусу.",
            "Обеспечить вентиляцию: отодвинуть от стен, не ставить в закрытые короба; "
            + "при критическом перегреве — временно отключить до остывания."),
        new ErrorCodeInfo("RSSI", "Плохой уровень сигнала Wi-Fi",
            "Индикация низкого уровня радиоканала между роутером и клиентом: "
            + "дальность, стены, интерференция от соседних сетей на том же канале.",
            "Провести замер скорости; переключить канал/частоту в роутере; предложить "
            + "установку доп.точки доступа или репитера."),
        new ErrorCodeInfo("EVENT_REFL", "Френелевское отражение (коннектор)",
            "На трассе зафиксирован скачок уровня отражённого сигнала — коннектор, "
            + "стык с зазором или плохо зачищенный феррул.",
            "Проверить коннекторное соединение, протереть феррулы, при необходимости "
            + "заменить патч-корд; для сварки ожидается отражение ниже -45 дБ."),
        new ErrorCodeInfo("EVENT_LOSS", "Потери на событии (сварка/изгиб)",
            "Затухание на конкретной точке трассы превышает норму: плохая сварка "
            + "(>0.1 дБ), макроизгиб, деформация волокна в кассете.",
            "Переварить соединение; проверить укладку в кассете (радиус ≥30 мм); "
            + "замерить отдельно каждую муфту."),
        new ErrorCodeInfo("FIBER_BREAK", "Обрыв волокна",
            "Сигнал обрывается: большое затухание и потеря отражения в конце трассы "
            + "(мертвая точка) — физический обрыв волокна.",
            "Локализовать по OTDR расстояние до обрыва; выехать на участок, найти "
            + "механическое повреждение (грызуны, стройка, обрыв подвеса); переварить."),
        new ErrorCodeInfo("ACCOUNT_DEBT", "Задолженность / тарифный блок",
            "Услуга приостановлена из-за неоплаты либо блокировки тарифа. "
            + "Связь есть, но доступ в интернет ограничен на BRAS.",
            "Сообщить клиенту о статусе; предложить проверить оплату/договор; "
            + "оформить отказ в приёмке при неустранении."),
        new ErrorCodeInfo("DEVICE_FAULT", "Аппаратная неисправность ONT",
            "Модуль ONT неработоспособен: не включается, нет индикации питающего "
            + "адаптера, зависание при регистрации.",
            "Проверить блок питания; при неисправности заменить ONT; оформить акт "
            + "возврата оборудования."),
        new ErrorCodeInfo("NO_ACCESS", "Нет доступа к объекту",
            "Инженер не может попасть на объект (закрытая дверь, нет доступа в "
            + "охраняемое помещение, отсутствие собственника).",
            "Зафиксировать отказ по 3-сценарной схеме; согласовать доступ с "
            + "диспетчером; перевести заявку в статус ожидания.")
    });

    /**
     * Mirrors RU entry for entry: the same fourteen keys appear in the same order, LOS first and
     * NO_ACCESS last. Position i therefore names the same fault in both lists, and matching a key
     * in either list finds the translated counterpart. Only the title, cause and action strings
     * are translated; the keys are identical, so a key stored or logged from one language still
     * identifies the fault in the other. When adding or removing a code, change both lists at the
     * same position to keep them parallel. Nothing in this class checks that, and a key present in
     * only one list simply has no entry in the other language.
     */
    public static final List<ErrorCodeInfo> NO = ListFactory.listOf(new ErrorCodeInfo[] {
        new ErrorCodeInfo("LOS", "Ingen signal (Loss of Signal)",
            "På den optiske ONT-porten mottas ikke signal fra OLT: enten skade på "
            + "fiberen på siste strekning, eller feil på OLT-porten, eller brudd på "
            + "patchkabelen/feil kontakt.",
            "Sjekk PON/LOS-indikatoren på ONT; koble SC/APC-kontakter om; mål demping "
            + "med OPM på abonnentkabelen; ved brudd — finn knekken i mellomliggende koblinger."),
        new ErrorCodeInfo("LAN", "Ingen tilkobling på lokalnettet",
            "Optisk uplink er i orden (PON-lampen lyser), men det er ingen tilkobling "
            + "mellom LAN-portene på ONT og datamaskin/ruter: defekt UTP-kabel, "
            + "ONT-port, eller klientenheten er av.",
            "Sjekk den fysiske patchkabel-tilkoblingen og LAN-portindikatoren; "
            + "start ONT på nytt; bytt kabel; sjekk DHCP-innstillingene."),
        new ErrorCodeInfo("PON", "Problem med PON-tilkobling",
            "ONT kan ikke registrere seg på OLT: feil serial/innlogging, "
            + "feil konfigurasjon av trafikkprofil, eller maskinvarefeil i modulen.",
            "Sammenlign serial/planleggingsdata i CRM; re-registrer ONT på OLT "
            + "(legg til etter SN); hvis PON blinker — mål optikk mot OLT og "
            + "sjekk kortet."),
        new ErrorCodeInfo("PPP", "PPPoE-økten starter ikke",
            "Autorisasjon via PPPoE mislykkes: feil innlogging/passord, ubetalt "
            + "tjeneste, eller OLT-policyen slipper ikke økten gjennom (hengende "
            + "økter på den gamle porten).",
            "Sjekk innloggingsdata; tilbakestill økten på BRAS/OLT; kontroller at "
            + "det ikke er restanse; start ONT på nytt."),
        new ErrorCodeInfo("DBA", "Problem med dynamisk båndbredde",
            "Stasjonen tildeler ikke båndbredde i uplinken "
            + "(Dynamic Bandwidth Allocation): feil tjeneste/profil på porten, "
            + "eller konflikt ved registrering av flere ONT i samme forgrening — "
            + "«ødelagt» mannskap.",
            "Sammenlign båndbreddeprofilen i CRM; re-registrer ONT; sjekk at det "
            + "ikke finnes en andre ONT i forgreningen uten splitter."),
        new ErrorCodeInfo("OPTICAL_LOW", "Lavt optisk budsjett",
            "Dempingen i linjen er over normen: signalnivået på ONT er under "
            + "-27 dBm (B+): støv på kontakter, fiberknekk, klemt/bøyd kabel.",
            "Rens ferrulene med IBC-pinner; sjekk bøyeradier; mål OPM på punkter; "
            + "sveis eventuelt om koblingen."),
        new ErrorCodeInfo("ONT_OVERHEAT", "Overoppheting av ONT",
            "Temperatursensoren på ONT registrerer overtemperatur: enheten i en lukket "
            + "nisje uten ventilasjon, i solen om sommeren, strømforsyningen tett "
            + "inntil kassen.",
            "Sørg for ventilasjon: flytt fra veggen, ikke sett i lukkede bokser; "
            + "ved kritisk overoppheting — slå av midlertidig til den er avkjølt."),
        new ErrorCodeInfo("RSSI", "Dårlig Wi-Fi-signalnivå",
            "Indikasjon på lavt radionivå mellom ruteren og klienten: avstand, "
            + "vegger, interferens fra nabonettverk på samme kanal.",
            "Utfør en hastighetsmåling; bytt kanal/frekvens i ruteren; foreslå "
            + "installasjon av ekstra tilgangspunkt eller repeater."),
        new ErrorCodeInfo("EVENT_REFL", "Fresnel-refleksjon (kontakt)",
            "På traseen registreres et hopp i reflektert signalnivå — kontakt, skjøt "
            + "med gap eller dårlig rengjort ferrule.",
            "Sjekk kontakttilkoblingen, tørk av ferrulene, bytt eventuelt patchkabelen; "
            + "for sveis forventes refleksjon under -45 dB."),
        new ErrorCodeInfo("EVENT_LOSS", "Tap på hendelsen (sveis/bøy)",
            "Dempingen på et bestemt punkt i traseen overstiger normen: dårlig sveis "
            + "(>0,1 dB), makrobøy, deformering av fiber i kassetten.",
            "Sveis om forbindelsen; sjekk leggingen i kassetten (radius ≥30 mm); "
            + "mål hver kobling separat."),
        new ErrorCodeInfo("FIBER_BREAK", "Fiberbrudd",
            "Signalet bryter: stor demping og tap av refleksjon ved enden av traseen "
            + "(dødt punkt) — fysisk brudd på fiberen.",
            "Lokaliser avstanden til bruddet med OTDR; dra til stedet, finn den "
            + "mekaniske skaden (gnagere, byggeplass, hengende brudd); sveis om."),
        new ErrorCodeInfo("ACCOUNT_DEBT", "Restanse / tariffblokkering",
            "Tjenesten er stanset på grunn av manglende betaling eller tariffblokkering. "
            + "Tilkoblingen finnes, men internettilgangen er begrenset på BRAS.",
            "Informer kunden om statusen; foreslå å sjekke betaling/avtale; opprett "
            + "avslag ved manglende utbedring."),
        new ErrorCodeInfo("DEVICE_FAULT", "Maskinvarefeil på ONT",
            "ONT-modulen er ubrukelig: slår seg ikke på, ingen indikasjon på strøm"
            + "adapteren, frysing under registrering.",
            "Sjekk strømforsyningen; bytt ONT ved feil; opprett returakt for utstyret."),
        new ErrorCodeInfo("NO_ACCESS", "Ingen tilgang til objektet",
            "Montøren kommer ikke inn på objektet (lukket dør, ingen tilgang til "
            + "et voktet rom, eieren er fraværende).",
            "Registrer avslaget etter 3-scenarier-modellen; avtal tilgang med "
            + "dispatcheren; sett oppdraget til ventestatus.")
    });

    /**
     * A public static final int with a constant initializer is a compile-time constant. Java
     * copies its value into any class that reads it, so those readers keep seeing the old value
     * after a change here until they are recompiled as well. Nothing inside this class reads the
     * field, and the catalog lists do not depend on it.
     */
    public static final int $stable = 8;
}
