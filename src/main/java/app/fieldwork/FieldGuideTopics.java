/*
 * Picks the field-guide topics shown to a fiber-optic installer by language code. For "nb" it
 * builds sixteen MentorTopic entries inline, numbered 1 to 16, whose Norwegian text covers GPON
 * fault finding, splicing, manhole work, FTTB vs GPON repair, OTDR and loss measurement, copper
 * repair, terminal equipment, safety, waste, materials, practice drills, paperwork and onboarding.
 * Each entry carries a title, a keyword list, a goal sentence, then lists of equipment, ordered
 * steps, norms, common mistakes and records to keep. Every other code takes the list from
 * getTopics(). The method keeps no state between calls, and each "nb" call constructs new
 * MentorTopic objects.
 */
package app.fieldwork;

import java.util.List;

import collect.ListFactory;
import common.ObdBody;

/**
 * Field guide topics for a fiber-optic installer.
 */
public final class FieldGuideTopics {

    /** Localized topic list; languages without their own list get the default one. */
    public static List<MentorTopic> topicsFor(String lang) {
        // The caller must pass a non-null lang, because lang.equals(...) is called on it directly
        // and a null reference throws NullPointerException before any branch runs. The match is
        // exact and case-sensitive against the bare code. For example, "nb-NO" or "NB" does not
        // equal "nb", so it skips the Norwegian list and falls through to getTopics().
        if (lang.equals("nb")) {
            // Topic order in the returned list follows the argument order here, ids 1 to 16. The
            // constructor is called in several shapes. Topic 1 passes one extra list of OTDR trace
            // signatures before its norms and has no trailing number. Topics 4 to 13, 15 and 16
            // end with 64, topics 14 and 15 end with 80, and topic 7 has none. Topics 14 and 15
            // pass null where the others pass an equipment list. Several topics pass a single
            // ObdBody.note(...) string as the last text item instead of a list.
            return ListFactory.of(
                new MentorTopic(1,
                    "Diagnostikk av GPON-brudd «stolpe — hus»",
                    ListFactory.of("diagnostikk", "brudd", "gpon", "stolpe", "hus", "lokaliser",
                        "ingen tilkobling", "virker ikke", "internett", "lenke", "los", "brudd"),
                    "Lokalisere et brudd eller en skade på strekningen «stolpe — hus» så raskt som mulig, for å gjenopprette tjenesten eller overføre feilen til planavdelingen på riktig måte.",
                    ListFactory.of(
                        "OTDR (optisk reflektometer) — bølgelengder 1310/1490/1550 nm, autoanalyse av hendelser",
                        "OPM + OLS (effektmåler + stabilisert kilde)",
                        "Vide\u043e\u0434oskop (fiberskop) for inspeksjon av SC/APC-ferruler",
                        "Optisk rengjøringssett: lofrie kluter, isopropanol 99 %, rengjøringspinner",
                        "Kabelfinner med generator — hvis det finnes kobberlinjer på strekningen",
                        "Tvunnet-par-tester — for reserve-/intercom-par"
                    ),
                    ListFactory.of(
                        "Sjekk fra abonnenten: koble OPM til ONT-porten (eller patchkabelen) og vurder nivået. Signal er til stede, men lenken kommer ikke opp — problemet ligger i ONT/ruter/innstillinger. Ingen signal — gå videre.",
                        "Inspiser abonnentens patchkabel og kontakt: rengjør ferrulene, sjekk med fiberskop for skår og riper, koble om. Dette eliminerer 30–40 % av «bruddene» uten utrykning til traseen.",
                        "Sjekk fordelingsboks/skjøtekobling ved huset: ta et reflektogram fra splittersporten eller koblingen, finn hendelsen (brudd, makrobøy, dårlig sveis). OTDR viser avstanden til hendelsen.",
                        "Sammenlign resultatet med prosjektdokumentasjonen: fiberfordelingsskjema, svitsjekart, logg over tidligere reparasjoner — hvilken port/fiber som er i bruk.",
                        "Utrykning til mellompunkt (stolpe/kum): hvis hendelsen ligger langt borte — sjekk koblingen eller splittren på veien. Vanlig årsak — dårlig sveis eller utetting av koblingen på grunn av fukt.",
                        "Endelig sjekk: etter utbedring, ta et kontrollreflektogram, sjekk OPM-nivået og test lenken hos abonnenten."
                    ),
                    ListFactory.of(
                        "Brudd: skarp topp med etterfølgende «støyhale» — avstanden til toppen av piken er skadestedet.",
                        "Makrobøy: jevn demping med karakteristisk «fall» — innføringer i bygninger, kabelopphengspunkter.",
                        "Dårlig sveis/kontakt: «trappetrinn» på grafen, tap over normen.",
                        "Refleksjon (Fresnel): høy topp — skår eller skitten kontakt."
                    ),
                    ListFactory.of(
                        "Tap på sveis ≤ 0,1 dB (for GPON anbefales ≤ 0,05 dB).",
                        "Tap på kontakt ≤ 0,3 dB.",
                        "Demping av fiber G.657.A2: ~0,36 dB/km på 1310 nm, ~0,22 dB/km på 1550 nm.",
                        "Bøyeradius: minst 30 mm ved montering, minst 15 mm ved drift (G.657).",
                        "Mål på alle tre bølgelengdene — mikrobøy viser seg bare på 1550 nm."
                    ),
                    ListFactory.of(
                        "Måling bare på én bølgelengde — en mikrobøy kan overses.",
                        "Ignorerer rengjøring av optikk: en mikroskopisk støvpartikkel gir demping på 1–3 dB, og lenken kommer ikke opp.",
                        "Forveksler makrobøy med dårlig sveis — sammenlign hendelsesformen og prosjektets trasélengde."
                    ),
                    ListFactory.of(
                        "Lagre reflektogrammet (i CRM/skyen).",
                        "Registrer tap på sveiser og kontakter.",
                        "I arbeidsordren skal du angi: skadested, defekttype, brukte materialer, resultatet av sjekken hos abonnenten."
                    )
                ),
                new MentorTopic(2,
                    "Sveising av fibre med minimalt tap",
                    ListFactory.of("sveis", "sveise", "fiber", "fibre", "sveisbar", "splice", "sammenkopling",
                        "kdzs", "hylse", "skjæreverktøy", "ovn"),
                    "Sveise enfaset fiber G.657.A2 med minimalt tap — kontroll < 0,05 dB på sveiseapparatets innebygde monitor.",
                    ListFactory.of(
                        "Automatisk sveiseapparat (kjernesamlingsprosedyre ARC)",
                        "Skjæreverktøy (skarpt blad, revolverhode)",
                        "Beskyttelseshylser KDZS",
                        "Isopropanol 99 %, lofrie kluter",
                        "Beholder/synål for fiberavklipp"
                    ),
                    ListFactory.of(
                        "Forberedelse: sett KDZS-hylsen på fiberen FØR skjæringen — hylsens trinn vris mot sveisepunktet.",
                        "Rens fiberen til riktig lengde (vanligvis 30–40 mm med stripper eller blad), tørk med lofri klut og sprit.",
                        "Skjær enden: ett jevnt pass med skjæreverktøyet, uten ny skjæring. Inspiser enden i lupe/mikroskop — skrå eller ujevn kutt betyr at du må omskjære.",
                        "Legg begge fibrene i V-formede spor: endene i samlingssonen, ingen støv på fibrene eller i sporene.",
                        "Start den automatiske syklusen: apparatet utfører bue-rengjøring, kjernesamling, sveising og tapkontroll.",
                        "Sjekk tapvurderingen på skjermen: over 0,05–0,1 dB — sveis om på nytt (med ny hylse).",
                        "Krymping: legg hylsen i ovnen, etter avkjøling plasser den i splice-kassetten uten strekk, bøyeradius ≥ 30 mm."
                    ),
                    ListFactory.of(
                        "Tap på sveis ≤ 0,1 dB; for GPON anbefales ≤ 0,05 dB.",
                        "Én sveis = én ny KDZS-hylse.",
                        "Fiberavklipp — bare i beholderen, ikke i vanlige søppelkasser."
                    ),
                    ListFactory.of(
                        "Hylsen satt på etter sveising — du må sveise om med ny hylse.",
                        "Støv og skitt på endene — hovedårsaken til tap (1–3 dB).",
                        "Andre skjæring på samme ende — forringet kvalitet på kutten.",
                        "Overtrekking av montert fiber i kassetten — mikrobøy og fremtidig brudd."
                    ),
                    ListFactory.of(
                        "Sveiseprotokoll: hylsens serienummer, tap, koordinater for punktet.",
                        "For endelig godkjenning — protokoller for hver sveis fra sveiseapparatet."
                    ), 64
                ),
                new MentorTopic(3,
                    "Arbeid i kum i kabellegging",
                    ListFactory.of("kum", "rørkanal", "gassanalysator", "ventilasjon", "arbeidstillatelse",
                        "luke", "nedstigning", "dybde"),
                    "Utføre arbeid i kummen trygt: gassanalyse, tvungen ventilasjon, arbeidstillatelse, personlig verneutstyr — i henhold til gjeldende HMS-regler.",
                    ListFactory.of(
                        "Gassanalysator (oksygen, brennbare gasser, giftige forurensninger)",
                        "Tvungen ventilasjon: luftblåser/kompressor, slange ned til bunnen",
                        "Sikkerhetssele med wire, stige, hjelm",
                        "Lykt, varselvest, dielektriske hansker",
                        "Sperring og varselskilt rundt luken"
                    ),
                    ListFactory.of(
                        "Utsted arbeidstillatelse for arbeid med økt fare, utfør instruksjon. Minst 2 personer: én arbeider nede, den andre er sikkerhetsovervåker oppe.",
                        "Sett opp sperring og skilt rundt luken, åpne lokket og la kummen ventilere (minst 10–15 minutter, lenger ved lukt).",
                        "Mål med gassanalysator: oksygen 19–23 % vol., ingen brennbare gasser og giftige forurensninger. Gjenta måling — rett før nedstigning og jevnlig under arbeidet.",
                        "Sørg for tvungen ventilasjon med slange ned til bunnen i hele arbeidsperioden, ikke slå av før arbeidet er ferdig.",
                        "Nedstigning: sikkerhetssele med wire, overvåkeren observerer kontinuerlig, stigen er festet.",
                        "Nede: arbeid forsiktig med kablene, ikke skad nabolinjer; ved lukt eller ubehag — umiddelbar oppstigning og evakuering.",
                        "Lukking: samle inn verktøy og avfall (fiberavklipp — bare i beholderen), lukk luken, fjern sperringen, rapporter."
                    ),
                    ListFactory.of(
                        "Oksygen i kummen: 19–23 % vol.",
                        "Tillatelse: arbeidstillatelse + mannskap på minst 2 personer.",
                        "PVU: hjelm, varselvest, sikkerhetssele, lykt.",
                        "Ventilasjon: tvungen, slange til bunnen, kontinuerlig."
                    ),
                    ListFactory.of(
                        "Nedstigning uten gassmåling — kategorisk forbudt.",
                        "Å arbeide alene — overvåker er obligatorisk.",
                        "Manglende kommunikasjon og observasjon — tap av kontroll over arbeideren.",
                        "Å kaste verktøy ovenfra og ned i kummen."
                    ),
                    ListFactory.of(
                        "Registrering i arbeidstillatelsen om gassmålinger med mannskapets signaturer.",
                        "Fotodokumentasjon av arbeidsstedet og resultatene."
                    ), 64
                ),
                new MentorTopic(4,
                    "Reparasjon FTTB vs GPON",
                    ListFactory.of("fttb", "gpon", "forskjell", "hvordan skiller", "kobber", "til huset",
                        "til bygningen", "mediakonverter", "svitsj"),
                    "Forstå forskjellen i reparasjon av FTTB og GPON: verktøy, diagnostikktrinn, normer.",
                    ListFactory.of(
                        "GPON: OTDR, OPM + OLS, fiberskop, optisk rengjøringssett",
                        "FTTB: tvunnet-par-tester, kabelfinner, PSU/PoE-sjekk",
                        "Begge arkitekturer: svitsjer, SFP-moduler, portmerking"
                    ),
                    ListFactory.of(
                        "Bestem arkitekturen: GPON — optikk til huset/abonnenten (ONT hos kunden, passivt tre med splittere); FTTB — optikk til bygningen, deretter tvunnet par til leiligheten (svitsj/mediakonverter i sentralen).",
                        "Diagnostisk GPON: lyskilde fra OLT, sjekk den optiske veien (OTDR/OPM), SC/APC-kontakter, ONT-autorisasjon på OLT-porten (PON-indikator, LOID/SN).",
                        "Diagnostisk FTTB: først kobbersegmentet — tvunnet-par-tester (brudd, byttede par), deretter den optiske delen til noden, svitsjporten og strømforsyningen (PoE).",
                        "Bytte av abonnentutstyr: GPON — kopier autorisasjonen (LOID eller SN) til den nye ONT-en; FTTB — koble til en ledig svitsjport, ved utbrent port omalloker den.",
                        "Normer: GPON — sveis ≤ 0,1 dB, kontakt ≤ 0,3 dB; FTTB — tvunnet par 5e/6, segment opptil 100 m."
                    ),
                    ListFactory.of(
                        "GPON: bølgelengder 1310 (uplink) / 1490 (downlink) / 1550 (TV).",
                        "FTTB: kobbersegment til abonnenten ≤ 100 m i kat. 5e/6.",
                        "Skrutting tillatt bare som midlertidig tiltak for 5e; kategori 6+ — forbudt."
                    ),
                    ListFactory.of(
                        "Kan ikke kjøre OTDR gjennom splittren — mål før splittren eller på ONT-pigtailen.",
                        "I FTTB sjekkes bare optikken, og svitsjporten og PoE glemmes.",
                        "Kopierte ikke LOID/SN ved ONT-utskifting — terminalen registreres ikke."
                    ),
                    ObdBody.note("Registrer feiltype (optikk/kobber/port) og serienumre på utstyret."), 64
                ),
                new MentorTopic(5,
                    "Montering av optisk skjøtekobling",
                    ListFactory.of("skjøtekobling", "mtok", "splice-kassett", "spor", "avmanting",
                        "hydrofob", "legging", "krymping", "tetting"),
                    "Montere en optisk skjøtekobling: klargjøring av kabelender, sveising, legging i kassett, tetting og kontroll med reflektogram.",
                    ListFactory.of(
                        "Verktøykasse: stripper, skjæreverktøy, sveiseapparat, sprit, kluter",
                        "KDZS-hylser, skjøtekoblingens splice-kassett",
                        "Midler for fjerning av hydrofob, fiberdistribusjonsskjema",
                        "Sperring og varselskilt"
                    ),
                    ListFactory.of(
                        "Organiser arbeidsplassen: skilt, sperringer, verktøykasse; alt slik at du ikke støver ned endene eller mister fibre.",
                        "Før kabelen inn i koblingen, rens endene: fjern beskyttelsesdekselet, fjern den hydrofobe gelen (rester samles separat).",
                        "Legg modulene eller enkeltfibrene etter fargeskjemaet (TIA/EIA-598), fest og merk.",
                        "Sett på KDZS-hylsene, skjær og sveis fibrene (se emnet «Sveising av fibre»), kontroller tapet på apparatets skjerm.",
                        "Legg hylsene i splise-kassettens spor uten strekk, bøyeradius ≥ 30 mm, lukk kassetten.",
                        "Tett koblingen med den medfølgende tetningssystemen, monter festet (oppheng/brakett).",
                        "Kontroller den monterte koblingen med reflektogram: sveisene i orden, ingen makrobøy; dokumenter."
                    ),
                    ListFactory.of(
                        "Sveis ≤ 0,1 dB, kontakt ≤ 0,3 dB.",
                        "Fiberens bøyeradius i kassetten ≥ 30 mm.",
                        "Hver sveis — sin egen KDZS-hylse med full krymping."
                    ),
                    ListFactory.of(
                        "Hydrofoben smurt utover fibrene — støv og dårlig sveis.",
                        "Overtrekking av fibre i kassetten — mikrobøy og bruddrisiko.",
                        "Hoppet over reflektogramkontrollen før tetting av koblingen.",
                        "Forvekslet fiberrekkefølge — brudd på fargekodingen."
                    ),
                    ObdBody.note("Skjema for fiberlegging, hylsenumre, sveiseprotokoll, kontrollreflektogram."), 64
                ),
                new MentorTopic(6,
                    "Midlertidig gjenoppretting av tjenesten (omkjøring)",
                    ListFactory.of("omkjøring", "midlertidig", "gjenoppretting", "nød", "innsetting",
                        "patchkabel", "tyverisikker", "ring"),
                    "Gjenopprette tjenesten raskt for abonnentene under en langvarig reparasjon: midlertidig optisk ring (omkjøring) eller midlertidig innsetting.",
                    ListFactory.of(
                        "SC/APC-patchkabler, gjennomføringsadaptere",
                        "Tyverisikker boks (fordelingsboks)",
                        "OPM for nivåkontroll, markør for merking",
                        "Kabelens fiberpass (svitsjeskjema)"
                    ),
                    ListFactory.of(
                        "Vurder omfanget: hvor mange abonnenter, finnes det reservefibre i denne kabelen eller en nærliggende rute.",
                        "Hvis det finnes ledige fibre — bytt trafikken over på dem i begge koblingene etter fiberpasset.",
                        "Midlertidig innsetting: koble den skadede strekningen med patchkabler i den tyverisikre boksen gjennom SC/APC-gjennomføringsadapteren.",
                        "Etter hvert bytte, kontroller OPM-nivået og lenken hos abonnentene — tjenesten må være gjenopprettet.",
                        "Dokumenter den midlertidige løsningen (sted, fibre, innsettingslengde) for å planlegge permanent reparasjon."
                    ),
                    ListFactory.of(
                        "Midlertidige tilkoblinger innenfor normene: sveis ≤ 0,1 dB, kontakt ≤ 0,3 dB; linjebudsjettet for tap må ikke overskrides.",
                        "Midlertidige innsettinger må merkes."
                    ),
                    ListFactory.of(
                        "Brukte en annens fiber uten å sjekke med passet.",
                        "Merket ikke den midlertidige innsettingen — de finner den ikke senere.",
                        "Svak festing av innsettingen — nytt brudd."
                    ),
                    ObdBody.note("Skisse av innsettingen, lengder og kontaktyper, tidspunkt for gjenoppretting."), 64
                ),
                new MentorTopic(7,
                    "OTDR: opptak og lesing av reflektogram",
                    ListFactory.of("otdr", "reflektogram", "reflektometer", "hendelse", "refleksjon",
                        "død sone", "puls", "avstand til brudd"),
                    "Ta opp og lese et reflektogram: finne hendelser (brudd, makrobøy, dårlig sveis) og bestemme avstanden til hver av dem.",
                    ListFactory.of(
                        "OTDR med sett av pigtailer/lukkere",
                        "Kluter og sprit for rengjøring av kontakter",
                        "Prosjektdokumentasjon: traséskjema, strekningslengder",
                        "Fiberskop for inspeksjon av ender før måling"
                    ),
                    ListFactory.of(
                        "Parametere: bølgelengde 1310/1550 (for GPON også 1490), rekkevidde — 1,5–2× trasélengden, pulsvarighet — etter avstand (kortere — bedre oppløsning, lengre — rekkevidde).",
                        "Tilkobling til testfiberen i ODF via ren pigtail (endre rengjøres og inspiseres).",
                        "Opptak: automatisk måling; ved mistanke om mikrobøy, gjenta på den andre bølgelengden.",
                        "Analyse av hendelser: brudd — skarp topp + «støyhale»; makrobøy — jevn «nedgang»; dårlig sveis/kontakt — «trappetrinn»; Fresnel-refleksjon — høy topp (skår/smuss).",
                        "Sammenlign med prosjektets lengde og skjema: nøyaktig lokalisering på traseen (stolpe/kum)."
                    ),
                    ListFactory.of(
                        "Brudd: skarp topp med støyhale — avstanden til toppen = skadestedet.",
                        "Makrobøy: jevn demping med nedgang.",
                        "Sveis/kontakt: trappetrinn, tap over 0,1/0,3 dB.",
                        "Fresnel: høy topp — skår eller skitten kontakt."
                    ),
                    ListFactory.of(
                        "Sveis ≤ 0,1 dB, kontakt ≤ 0,3 dB.",
                        "Sjekk på 1310/1490/1550 nm for GPON.",
                        "Død sone bak den første kontakten tas med i betraktning ved nære hendelser."
                    ),
                    ListFactory.of(
                        "Skitten eller skåret kontakt ved inngangen — falsk hendelse.",
                        "Nære hendelser skjules av død sone — bruk pigtail.",
                        "Feil rekkevidde/puls — feil avstand til hendelsen."
                    ),
                    ObdBody.note("Lagre reflektogrammet i CRM, merk hendelsen og koordinatene.")
                ),
                new MentorTopic(8,
                    "Måling av demping med sløyfemetoden (OPM + OLS)",
                    ListFactory.of("demping", "opm", "effektmåler", "lyskilde", "ols", "sløyfe", "tap",
                        "nivå"),
                    "Måle totaldempingen på en strekning med sløyfemetoden og sammenligne resultatet med tapsbudsjettet.",
                    ListFactory.of(
                        "Stabilisert lyskilde (OLS)",
                        "Effektmåler (OPM)",
                        "Sløyfe-patchkabel, rene SC/APC-adaptere",
                        "Rengjøringssett for ender"
                    ),
                    ListFactory.of(
                        "Still inn OLS-kilden på riktig bølgelengde (1310/1550), koble til starten av traseen gjennom en ren kontakt.",
                        "Koble OPM på den fjerne enden og noter mottatt nivå.",
                        "Koble traseens ender sammen med en sløyfe (patchkabel) ved abonnenten og mål nivået ved retur i starten av traseen.",
                        "Strekningens demping ≈ (kildenivå − sløyfenivå) / 2 — signalet gikk traseen to ganger; trekk fra sløyfe-patchkabelens tap.",
                        "Sammenlign med tapsbudsjettet: sveiser ≤ 0,1 dB, kontakter ≤ 0,3 dB, fiber ~0,36 dB/km (1310 nm).",
                        "Ved overskridelse — lokaliser den defekte strekningen med halvdelingsmetoden (mellomliggende koblinger)."
                    ),
                    ListFactory.of(
                        "Sveis ≤ 0,1 dB; kontakt ≤ 0,3 dB.",
                        "Fiber G.657: ~0,36 dB/km (1310 nm), ~0,22 dB/km (1550 nm)."
                    ),
                    ListFactory.of(
                        "Skitne kontakter — systematisk målefeil.",
                        "Måling på én bølgelengde — mikrobøy på 1550 nm ser du ikke.",
                        "Tok ikke hensyn til sløyfe-patchkabelens tap i beregningen."
                    ),
                    ObdBody.note("Protokoll: bølgelengder, nivåer, beregnet demping, sammenligning med normen."), 64
                ),
                new MentorTopic(9,
                    "Reparasjon av tvunnet par (kobberlinjer)",
                    ListFactory.of("tvunnet par", "skrutting", "kategori 5e", "kategori 6", "t568", "krymping",
                        "rj-45", "Scotchlok", "tetting", "kobber", "kabelfinner"),
                    "Finne og reparere en skade på tvunnet par: sporing med kabelfinner, kopling av ledere, tetting av utendørs kobling.",
                    ListFactory.of(
                        "Kabelfinner (generator + mottaker) for å finne traseen og bruddet uten å grave",
                        "Armaturlokaliserer for å bestemme nedgravningsdybden",
                        "Tvunnet-par-test (integritet, par, kryss-tale)",
                        "Scotchlok 3M UR2/gel-fylte koblinger, loddebolt, isolertape",
                        "Hydrofob og selvulkaniserende tape, koblingsboks for tetting"
                    ),
                    ListFactory.of(
                        "Sporing: med kabelfinneren finn traseen og det omtrentlige bruddpunktet uten å grave; med lokalisereren — armeringen og dybden.",
                        "Åpne strekningen og inspiser: overkuttet kabel, fuktige eller korroderte ledere, skadet isolasjon.",
                        "Rens lederne, tvinn parene fra hverandre til minimalt nødvendig lengde, behold tvinnen til naboparene.",
                        "Koble lederne sammen: Scotchlok 3M UR2 er mer pålitelig enn lodding i felt; skrutting er bare tillatt som midlertidig tiltak for kategori 5e, for kategori 6+ forbudt.",
                        "Følg fargeskjemaet T568B: hvit-orange/orange, hvit-grønn/blå, hvit-blå/gjennom, hvit-brun/brun.",
                        "Sjekk med tester: integritet for alle 4 par, parenes identifikasjon, ingen byttede par; ved kryss-tale — gjør om.",
                        "Tett utendørskoblingen: hydrofob tape → selvulkaniserende tape → elektrisk koblingsboks/muffe med pakninger."
                    ),
                    ListFactory.of(
                        "Skrutting: midlertidig tiltak for kat. 5e; for kat. 6/6a forbudt etter standardene.",
                        "Krympeskjema T568B; avtvinningslengde — minimal.",
                        "Etter reparasjon — sjekk alle 4 par med tester."
                    ),
                    ListFactory.of(
                        "Skrutting på kategori 6+ — standardbrudd og fremtidige feil.",
                        "Tvinnet parene fra hverandre på stor lengde — økte kryss-forstyrrelser.",
                        "Dårlig tetting — fukt og korrosjon allerede etter en sesong."
                    ),
                    ObdBody.note("Reparasjonsreferat: skadested, koplingsmetode, testresultater."), 64
                ),
                new MentorTopic(10,
                    "Terminalutstyr: SFP, porter, ONT",
                    ListFactory.of("sfp", "port", "svitsj", "ont", "terminal", "bytte", "oppsett",
                        "omallokering", "ruter", "poe", "autorisasjon", "loid"),
                    "Bytte SFP-modul, omallokere svitsjport ved utbrenning, utføre grunnleggende utskifting og oppsett av ONT.",
                    ListFactory.of(
                        "Reserve-SFP-moduler av riktig type (SM/bølgelengde), SFP+ for 10G",
                        "Access-svitsj, patchkabler, portmerking",
                        "OPM for nivåkontroll, instruks for ONT-autorisasjon (LOID/SN)",
                        "Bærbar/tablet for grunnleggende oppsett"
                    ),
                    ListFactory.of(
                        "SFP: løsne klipsen, ta ut modulen, inspiser kontakten (renhet!), sett inn den nye til et klikk, sjekk lenkeindikatoren og signalnivået.",
                        "Utbrent svitsjport: omalloker tjenesten til en ledig port (re-svitsjing i krysskoblingen/tavlen), overfør VLAN/portprofilen.",
                        "ONT-utskifting: kopier autorisasjonen — LOID/passord eller SN (avhenger av OLT). Etter påslåing må PON-indikatoren lyse jevnt.",
                        "Hvis PON blinker — problem med registrering på OLT-porten (fakturering/port). Start terminalen på nytt; hvis det ikke hjelper — eskalering med skjermbilde.",
                        "Sjekk tjenesten: Wi-Fi- og LAN-porter, hastighet, DHCP, rutertilkobling."
                    ),
                    ListFactory.of(
                        "SFP samsvarer med nettets optikk: enfaset, bølgelengde 1310/1490 nm.",
                        "Tap på kontakter ≤ 0,3 dB.",
                        "ONT-autorisasjon: LOID eller SN — uten den er det ingen registrering."
                    ),
                    ListFactory.of(
                        "Satt inn SFP av feil type (MM/SM, feil bølgelengde) — lenken kommer ikke opp.",
                        "Mistet ONT-autorisasjonsdata — terminalen kan ikke registreres.",
                        "Etter porteomallokering sjekket ikke lenken og tjenesten."
                    ),
                    ObdBody.note("Serienumre på gammelt og nytt utstyr, tidspunkt og årsak til utskiftingen."), 64
                ),
                new MentorTopic(11,
                    "HMS: arbeid i høyden og elektrosikkerhet",
                    ListFactory.of("høyde", "elektrosikkerhet", "sikkerhetsline", "sele", "tillatelse",
                        "gruppe", "pvu", "stolpe", "beskyttelse", "hansker", "hjelm"),
                    "Overholde HMS-kravene ved arbeid i høyden og nær elektriske installasjoner: tillatelser, PVU, fremgangsmåte.",
                    ListFactory.of(
                        "Sikkerhetssele med demper, dobbel sikring",
                        "Hjelm, vernebriller, dielektriske hansker, varselvest",
                        "Klatreutstyr etter instruks, sjekk av stolpen før klatring",
                        "Arbeidstillatelse og sertifikat for elektrosikkerhetsgruppe"
                    ),
                    ListFactory.of(
                        "Arbeid i høyden (fiberstolper): sjekk stolpen før klatring — råte, helling, festepålitelighet; sele med demper er obligatorisk.",
                        "Klatring bare med sikring; arbeid på én sele uten dobbel sikring er forbudt; overvåker på bakken er obligatorisk.",
                        "Elektrosikkerhet: første gruppe — grunnleggende kunnskap; ikke nærm deg strømkabler og elektriske installasjoner nærmere enn normen.",
                        "Sjekk at det ikke er spenning på stolpens og utstyrets metallelementer.",
                        "PVU: hjelm, dielektriske hansker (ved elektriske installasjoner), vernebriller ved skjæring og sveising, varselvest på veien.",
                        "Ved elektrisk støt — stopp arbeidet, tilkall hjelp, gi førstehjelp uten å berøre den skadde med bare hender."
                    ),
                    ListFactory.of(
                        "Arbeid i høyden > 1,8 m — tillatelse og sele (etter HMS-regler).",
                        "Elektrosikkerhet: I-gruppe — årlig kunnskapstest.",
                        "Forbudt å arbeide i høyden alene uten overvåker."
                    ),
                    ListFactory.of(
                        "«Raskt uten sele» — årsaken til de fleste skader.",
                        "Arbeid under kraftledning uten koordinering.",
                        "Fjernet briller/hansker «fordi det er upraktisk» — risiko for øye- og håndskader."
                    ),
                    ObdBody.note("Arbeidstillatelse, instruksjonsmerknader, registrering av PVU-utdeling."), 64
                ),
                new MentorTopic(12,
                    "Avfallshåndtering og miljøvern",
                    ListFactory.of("avfallshåndtering", "avfall", "avklipp", "synål", "beholder",
                        "hydrofob", "miljø", "avfall"),
                    "Avfallshåndtere reparasjonsavfallet riktig: fiberavklipp, hydrofob gel, emballasje.",
                    ListFactory.of(
                        "Beholder/synål for optisk fiberavklipp",
                        "Egen pose/beholder for kluter med hydrofob",
                        "Beholdere for sortert emballasje"
                    ),
                    ListFactory.of(
                        "Optisk fiberavklipp — bare i beholderen. Kategorisk forbudt å kaste i vanlige søppelkasser: fiberen er nesten usynlig og skader.",
                        "Rester av hydrofob gel og kluter samles i egen pose, leveres etter kundens normer.",
                        "Emballasje (papp, plast) — sortert avfall hvis det er lagt opp på basen/objektet.",
                        "Ikke hell gel og løsemidler i avløp eller grunn."
                    ),
                    ListFactory.of(
                        "Fiberavklipp — bare i beholderen.",
                        "Avfallslevering — etter kundens miljønormer."
                    ),
                    ListFactory.of(
                        "Fiberavklipp i vanlig avfall — skadefarlig for personale og rengjøringspersonell.",
                        "Hydrofob i grunn/avløp — miljøforurensning."
                    ),
                    ObdBody.note("Avfallsleveringsreferat ved behov."), 64
                ),
                new MentorTopic(13,
                    "Materialer og forbruksvarer FTTx",
                    ListFactory.of("pigtail", "patchkabel", "kdzs", "odf", "krysskobling", "splitter", "drop",
                        "klemme", "tettemasse", "forbruksvare", "materiale", "adapter"),
                    "Velge riktige materialer for reparasjon: pigtailer, patchkabler, hylser, krysskoblinger, festemateriell.",
                    ListFactory.of(
                        "Fiberskop for inspeksjon av ferruler på nye patchkabler",
                        "Merketikker, kluter med sprit",
                        "Lagets ZI-sjekkliste (vedlegg D i håndboken)"
                    ),
                    ListFactory.of(
                        "Pigtailer: enfasede SM, type SC/APC (vinkel 8°) for GPON; lengde etter sted, kvalitetspolering.",
                        "Patchkabler: forveksle ikke SM og MM; for GPON — SC/APC–SC/APC. Sjekk ferrulene med fiberskop før bruk.",
                        "KDZS-hylser: type/str i henhold til fiberen (900 µm/250 µm), full krymping, ikke spar på kvaliteten.",
                        "Krysskoblinger/ODF: ledige SC/APC-adaptere, spor; sjekk at adapterne er rene.",
                        "Drop-kabel og festemateriell: anker-/spiralklemmer etter stolpetype, tettemasse og plomber."
                    ),
                    ListFactory.of(
                        "GPON: SC/APC (vinkel 8°) — APC er obligatorisk; UPC tillatt bare på målelinjer.",
                        "Tap på kontakt ≤ 0,3 dB.",
                        "Blanding av SC/UPC og SC/APC er ikke tillatt — økte refleksjoner og tap."
                    ),
                    ListFactory.of(
                        "SC/UPC i stedet for SC/APC — «blå/grønn» skjøt gir refleksjon og tap.",
                        "Skitten ferrule på ny patchkabel — kommer «med støv» fra fabrikken.",
                        "Feil type/str KDZS-hylse."
                    ),
                    ObdBody.note("Avskrivning av ZI etter arbeidsordren: navn, antall, serienumre."), 64
                ),
                new MentorTopic(14,
                    "Praktikum: ferdighetstrening",
                    ListFactory.of("praktikum", "øvelse", "trening", "opplæring", "trainee",
                        "sertifisering", "bord", "halvdeling", "simulering", "øvelsesområde"),
                    "Øve på ferdigheter på et opplæringsbord: reflektogram med defekter, serie med sveiser, MTOK-skjøtekobling, simulering av feil.",
                    null,
                    ListFactory.of(
                        "Øvelse 1. Ta opp og les et undervisningsreflektogram: finn de tre defektene læreren har lagt inn på et 500 meters bord.",
                        "Øvelse 2. 10 feilfrie sveiser av G.657.A2 på rad med kontroll på spleisens skjerm (tap < 0,05 dB).",
                        "Øvelse 3. Montering av en gjennomgående MTOK-skjøtekobling i et begrenset rom (opplæringskum).",
                        "Øvelse 4. Fellsimulering: totalt fravær av tilkobling for en gruppe abonnenter. Søk med halvdelingsmetoden, lokalisering av den skadede strekningen, midlertidig innsetting med patchkabler i en tyverisikker boks.",
                        "Endelig sertifisering: treningssveisere med lagring av protokoller for hver sveis."
                    ),
                    ListFactory.of(
                        "Sveisekontroll på bordet: < 0,05 dB.",
                        "Feilsøk — med halvdelingsmetoden gjennom mellomliggende koblinger."
                    ),
                    ListFactory.of(
                        "Søk tilfeldig i stedet for halvdelingsmetoden — tid går tapt.",
                        "Registrerer ikke sveiseprotokollene — ingen kvalitetsbekreftelse for sertifiseringen."
                    ),
                    ObdBody.note("Sveiseprotokoller, rapporter for hver øvelse."), 80
                ),
                new MentorTopic(15,
                    "Dokumenthåndtering: arbeidsordrer, referater, KS-2",
                    ListFactory.of("arbeidsordre", "referat", "ks-2", "dokument", "utførelse", "skjema",
                        "journal", "bestilling", "utførelse", "skjulte arbeider"),
                    "Dokumenthåndtere riktig ved reparasjon: arbeidsordre, referater for skjulte arbeider, utførelsestegning, KS-2/KS-3-skjemaer.",
                    null,
                    ListFactory.of(
                        "Arbeidsordre for reparasjon: fyll ut før start (mannskaper, objekt, arbeidstype, tillatelse), samle signaturer.",
                        "Referater for skjulte arbeider: lag umiddelbart etter hver fase (skjøtekobling, gjenfylling, avretting) med fotodokumentasjon og koordinater.",
                        "Utførelsestegning: trasé, sveisepunkter, installert utstyr, fibernumre.",
                        "KS-2-skjema (mottaksreferat) og KS-3 (kostnadsattest) — etter kontraktens krav; vedlegg: reflektogrammer, måleprotokoller.",
                        "Reparasjons-/bestillingslogg: dato, årsak, løsning, brukte materialer."
                    ),
                    ListFactory.of(
                        "KS-2 — mottaksreferat for utførte arbeider; KS-3 — kostnadsattest.",
                        "Fotodokumentasjon er obligatorisk for skjulte arbeider.",
                        "KS-2/KS-3-skjemaer brukes etter kontraktens krav."
                    ),
                    ListFactory.of(
                        "Referater i etterkant uten fotodokumentasjon — tvister med kunden.",
                        "Mistede måleprotokoller og reflektogrammer.",
                        "Arbeidsordre uten tillatelsesmerknad — HMS-brudd og risiko for mannskapet."
                    ),
                    ObdBody.note("Pakke: arbeidsordre + referater + anbud + vedlegg (reflektogrammer, testresultater)."), 80
                ),
                new MentorTopic(16,
                    "Opplæring av nybegynner: hvor du starter",
                    ListFactory.of("nybegynner", "trainee", "opplæring", "læring", "første",
                        "starte", "hvor", "elev", "forberedelse"),
                    "Gjennomføre grunnleggende opplæring av en ny montør: HMS, grunnleggende terminologi, verktøy, fremgangsmåte på en enkel oppgave.",
                    ListFactory.of(
                        "Arbeidstillatelse og opplæringsjournal (innledende og grunnleggende på arbeidsstedet)",
                        "Mannskapets minimumssett: hjelm, vest, sele, verktøy (se vedlegg D)",
                        "Grunnleggende begreper: GPON/ONT/OTDR/skjøtekobling/splitter (se ordlisten)",
                        "Mentor (erfaren spesialist) for praksis på de første utrykningene"
                    ),
                    ListFactory.of(
                        "Gjennomfør innledende opplæring: HMS-regler, arbeid i høyden, elektrosikkerhet (I-gruppe), forbud mot nedstigning i kummer uten gassanalysator og arbeidstillatelse.",
                        "Sjekk nybegynnerens PVU: hjelm, varselvest, sikkerhetssele, vernebriller; uten dem — ikke slipp på objektet.",
                        "Gi grunnleggende terminologi: OLT/ONT, PON, splitter, skjøtekobling, patchkabel, pigtail, OTDR/OPM, reflektogram, SC/APC.",
                        "Vis hvordan du holder og rengjør optikken: kluter, sprit 99 %, fiberskop; forbud — se inn i fiberenden mot lys.",
                        "De første utrykningene — bare sammen med mentor: observasjon, deretter enkle operasjoner under kontroll (bytte patchkabel, rengjøre kontakter, sjekke OPM-nivå).",
                        "Lær å registrere resultatet: arbeidsordre, bilder, måleprotokoller, reflektogrammer.",
                        "Gjennomfør en sjekk: test på begreper, fremgangsmåte ved brudd, regler for arbeid i kum; før inn i opplæringsjournalen."
                    ),
                    ListFactory.of(
                        "Innledende opplæring — før arbeidet starter; grunnleggende på arbeidsstedet — før første utrykning.",
                        "I-gruppe for elektrosikkerhet — årlig kunnskapstest.",
                        "Arbeid i høyden > 1,8 m — bare med sele og tillatelse.",
                        "I kum — bare etter gassmåling og med arbeidstillatelse, ikke alene."
                    ),
                    ListFactory.of(
                        "Sende nybegynneren alene på utrykning før praksis.",
                        "Forsømme opplæringen — skader og feil utførelse av arbeider.",
                        "Ikke sjekke at nybegynneren forsto reglene for kummer/høyder.",
                        "Ikke registrere opplæringen i journalen — krav ved HMS-kontroll."
                    ),
                    ListFactory.of(
                        "Opplæringsjournal (innledende + grunnleggende) med signaturer.",
                        "Vurderingsskjema etter praksis (utførelse av enkle operasjoner)."
                    ), 64
                )
            );
        }
        // The English code is matched only after the Norwegian check has failed. The same exact,
        // case-sensitive comparison applies, so "EN" or "en-GB" skips this branch.
        if (lang.equals("en")) {
            // Returns the same getTopics() result that the final fallback returns, so for now "en"
            // behaves like any unlisted language. Keeping the explicit branch marks where an
            // English-specific list would be returned without changing the default path.
            return getTopics();
        }
        // Reached for every code other than "nb" and "en", for example "de" or "NB". These callers
        // get the getTopics() list instead of an empty result or an error. This is the fallback
        // that the method's doc comment describes for languages without their own list.
        return getTopics();
    }

    /** The Russian topics: every language without its own table gets these. */
    private static List<MentorTopic> getTopics() {
        return ListFactory.of(
            new MentorTopic(1, "Диагностика обрыва GPON «столб — дом»",
                ListFactory.of("диагностик", "обрыв", "gpon", "столб", "дом", "нет связи", "не работает", "интернет", "los"),
                "Быстро найти место обрыва или повреждения на участке «столб — дом» и восстановить услугу.",
                ListFactory.of("OTDR 1310/1490/1550 нм", "OPM + OLS", "Видеоскоп для осмотра коннекторов SC/APC", "Набор для чистки оптики"),
                ListFactory.of("Проверьте уровень у абонента: OPM к порту ONT. Сигнал есть — проблема в ONT/роутере.", "Очистите и осмотрите патч-корд и коннектор абонента.", "Снимите рефлектограмму от сплиттера или муфты, найдите событие и расстояние до него.", "Сверьте с проектной документацией и выезжайте к найденной точке.", "После ремонта снимите контрольную рефлектограмму и проверьте линк у абонента."),
                ListFactory.of("Потери на сварке ≤ 0,1 дБ (для GPON ≤ 0,05 дБ).", "Потери на коннекторе ≤ 0,3 дБ."),
                ListFactory.of("Измерение только на одной длине волны — микроизгиб можно пропустить.", "Не чистят оптику: пылинка даёт 1–3 дБ."),
                ListFactory.of("Сохраните рефлектограмму.", "В наряде укажите место повреждения, тип дефекта, материалы, результат проверки."), 64),
            new MentorTopic(2, "Сварка волокон с минимальными потерями",
                ListFactory.of("сварк", "свар", "скол", "волокн", "сварочн", "потери на сварке", "кдзс"),
                "Выполнить сварку с потерями не выше нормы и надёжной защитой места сварки.",
                ListFactory.of("Сварочный аппарат", "Скалыватель", "Стриппер", "КДЗС", "Спирт и безворсовые салфетки"),
                ListFactory.of("Снимите защитные покрытия и очистите волокно.", "Сделайте скол, проверьте угол скола (≤ 1°).", "Сварите и проверьте оценку потерь аппарата.", "Наденьте КДЗС и усадите в печке.", "Уложите волокно в кассету без изгибов."),
                ListFactory.of("Потери на сварке ≤ 0,1 дБ.", "Угол скола ≤ 1°."),
                ListFactory.of("Грязный скалыватель или электроды.", "Резкие изгибы в кассете."),
                ListFactory.of("Запишите потери по каждой сварке."), 64),
            new MentorTopic(3, "Работа в колодце кабельной канализации",
                ListFactory.of("колодц", "колодец", "канализац", "газ", "люк", "загазованн"),
                "Безопасно выполнить работы в колодце.",
                ListFactory.of("Газоанализатор", "Вентилятор", "Страховочная привязь", "Ограждение и знаки"),
                ListFactory.of("Оградите место работ.", "Проверьте воздух газоанализатором до спуска.", "Проветрите колодец.", "Работайте бригадой не менее 2 человек, наблюдающий наверху."),
                ListFactory.of("Кислород в колодце 19–23 % об.", "Наряд-допуск и бригада не менее 2 человек."),
                ListFactory.of("Спуск без замера газа — категорически запрещён.", "Работа в одиночку."),
                ListFactory.of("Запись в наряде-допуске о замерах газа."), 64),
            new MentorTopic(4, "Ремонт FTTB и GPON: в чём разница",
                ListFactory.of("fttb", "gpon", "разниц", "медь", "витая пара", "коммутатор", "медиаконвертер"),
                "Понять разницу в ремонте FTTB и GPON: инструменты, шаги диагностики, нормы.",
                ListFactory.of("GPON: OTDR, OPM + OLS, видеоскоп", "FTTB: тестер витой пары, кабелеискатель, проверка PoE"),
                ListFactory.of("Определите архитектуру: GPON — оптика до абонента; FTTB — оптика до дома, дальше витая пара.", "GPON: проверьте оптический путь и авторизацию ONT на порту OLT.", "FTTB: сначала медный сегмент, затем оптика до узла, порт коммутатора и питание."),
                ListFactory.of("GPON — сварка ≤ 0,1 дБ, коннектор ≤ 0,3 дБ.", "FTTB — витая пара 5e/6, сегмент до 100 м."),
                ListFactory.of("Ищут обрыв оптики, когда неисправна витая пара."),
                ListFactory.of("Укажите в наряде архитектуру и найденную неисправность."), 64),
            new MentorTopic(5, "Монтаж оптической муфты",
                ListFactory.of("муфт", "кассет", "монтаж муфты", "герметизац"),
                "Смонтировать муфту с надёжной герметизацией и правильной укладкой волокон.",
                ListFactory.of("Муфта с комплектом", "Сварочный аппарат", "Термофен"),
                ListFactory.of("Разделайте кабель по инструкции муфты.", "Закрепите силовые элементы.", "Сварите и уложите волокна в кассеты.", "Загерметизируйте ввод и закройте муфту."),
                ListFactory.of("Радиус изгиба волокна в кассете не меньше 30 мм."),
                ListFactory.of("Плохая герметизация — вода в муфте."),
                ListFactory.of("Схема разварки муфты."), 64),
            new MentorTopic(6, "Временное восстановление связи (обход)",
                ListFactory.of("временн", "обход", "восстановлени", "авари"),
                "Быстро вернуть услугу временной вставкой до планового ремонта.",
                ListFactory.of("Кабель для вставки", "Механические соединители или сварочный аппарат"),
                ListFactory.of("Определите повреждённый участок.", "Проложите временную вставку.", "Соедините волокна и проверьте линк.", "Передайте участок на плановый ремонт."),
                ListFactory.of("Временная вставка — не дольше срока, согласованного с диспетчером."),
                ListFactory.of("Оставляют временную вставку навсегда."),
                ListFactory.of("Эскиз вставки, длины и типы соединений, время восстановления."), 64),
            new MentorTopic(7, "OTDR: съёмка и чтение рефлектограммы",
                ListFactory.of("otdr", "рефлектограм", "рефлектометр", "событи"),
                "Снять рефлектограмму и правильно прочитать события.",
                ListFactory.of("OTDR", "Нормализующая катушка"),
                ListFactory.of("Подключите через нормализующую катушку.", "Выберите диапазон и длительность импульса по длине линии.", "Снимите на 1310 и 1550 нм.", "Разберите события: сварки, коннекторы, изгибы, конец линии."),
                ListFactory.of("Обрыв — пик с шумовым хвостом; макроизгиб — ступень, сильнее на 1550 нм."),
                ListFactory.of("Съёмка без катушки — не видно первого коннектора."),
                ListFactory.of("Сохраните файлы трасс."), 64),
            new MentorTopic(8, "Измерение затухания методом OPM + OLS",
                ListFactory.of("затухани", "opm", "ols", "измерени", "бюджет", "мощност"),
                "Измерить затухание линии источником и измерителем мощности.",
                ListFactory.of("OLS (источник)", "OPM (измеритель)", "Эталонные шнуры"),
                ListFactory.of("Обнулите измеритель с эталонным шнуром.", "Подключите источник и измеритель к концам линии.", "Измерьте на рабочих длинах волн.", "Сравните с расчётным бюджетом."),
                ListFactory.of("Затухание волокна G.657.A2: ~0,36 дБ/км на 1310 нм, ~0,22 дБ/км на 1550 нм."),
                ListFactory.of("Не обнулили измеритель перед замером."),
                ListFactory.of("Протокол измерений."), 64),
            new MentorTopic(9, "Ремонт витой пары (медные линии)",
                ListFactory.of("витая пар", "медн", "кабелеискател", "тестер", "rj45", "обжим"),
                "Найти и устранить неисправность медной линии.",
                ListFactory.of("Тестер витой пары", "Кабелеискатель", "Обжимной инструмент"),
                ListFactory.of("Проверьте линию тестером: обрыв, перепутанные пары.", "Найдите место кабелеискателем.", "Переобожмите или замените участок.", "Проверьте линк."),
                ListFactory.of("Сегмент витой пары до 100 м."),
                ListFactory.of("Неверная схема обжима."),
                ListFactory.of("Отметка в наряде о заменённом участке."), 64),
            new MentorTopic(10, "Оконечное оборудование: SFP, порты, ONT",
                ListFactory.of("sfp", "порт", "ont", "роутер", "авторизац", "терминал"),
                "Проверить и заменить оконечное оборудование.",
                ListFactory.of("Запасной ONT", "SFP-модули", "Ноутбук"),
                ListFactory.of("Проверьте индикацию ONT (PON, LOS).", "При замене ONT перенесите авторизацию (LOID или SN).", "Проверьте SFP-модуль и порт."),
                ListFactory.of("Уровень на ONT — в пределах паспорта ONT."),
                ListFactory.of("Забыли перенести авторизацию на новый ONT."),
                ListFactory.of("Серийные номера снятого и установленного оборудования."), 64),
            new MentorTopic(11, "Охрана труда: высота и электробезопасность",
                ListFactory.of("охран", "безопасн", "высот", "электробезопасн", "лестниц", "опор"),
                "Работать на высоте и рядом с электроустановками без травм.",
                ListFactory.of("Страховочная привязь", "Каска", "Диэлектрические перчатки"),
                ListFactory.of("Проверьте допуск и СИЗ.", "Закрепите лестницу или используйте вышку.", "Проверьте отсутствие напряжения."),
                ListFactory.of("Работа на высоте — с допуском и страховкой."),
                ListFactory.of("Работа на опоре без страховки."),
                ListFactory.of("Инструктаж и наряд-допуск."), 64),
            new MentorTopic(12, "Отходы и охрана окружающей среды",
                ListFactory.of("отход", "мусор", "экологи", "окружающ"),
                "Правильно собрать и сдать отходы после работ.",
                ListFactory.of("Контейнер для обрезков волокна", "Мешки"),
                ListFactory.of("Собирайте обрезки волокна в отдельный контейнер.", "Увозите остатки кабеля и упаковку.", "Сдавайте отходы по правилам предприятия."),
                ListFactory.of("Обрезки волокна — только в закрытый контейнер."),
                ListFactory.of("Обрезки волокна на земле."),
                ListFactory.of("Отметка о вывозе отходов."), 64),
            new MentorTopic(13, "Материалы и расходники FTTx",
                ListFactory.of("материал", "расходник", "кабель", "коннектор", "сплиттер", "патч-корд"),
                "Собрать нужные материалы и расходники перед выездом.",
                ListFactory.of("Кабель", "Коннекторы SC/APC", "КДЗС", "Сплиттеры", "Патч-корды"),
                ListFactory.of("Сверьте материалы с нарядом.", "Возьмите запас расходников.", "Отметьте расход в приложении."),
                ListFactory.of("Расход материалов — по наряду."),
                ListFactory.of("Выезд без запаса КДЗС и коннекторов."),
                ListFactory.of("Учёт израсходованных материалов."), 64),
            new MentorTopic(14, "Практикум: отработка навыков",
                ListFactory.of("практикум", "трениров", "навык", "обучени"),
                "Отработать основные операции до выезда на объект.",
                ListFactory.of("Учебные отрезки кабеля", "Сварочный аппарат"),
                ListFactory.of("Потренируйтесь в разделке и сварке.", "Снимите учебную рефлектограмму.", "Разберите типичные ошибки с наставником."),
                ListFactory.of("Оценка по практике — выполнение простых операций."),
                ListFactory.of("Пропуск практики перед первым выездом."),
                ListFactory.of("Лист оценки по практике."), 64),
            new MentorTopic(15, "Документооборот: наряды, акты, КС-2",
                ListFactory.of("документ", "наряд", "акт", "кс-2", "отчёт", "отчет"),
                "Правильно оформить документы по выполненным работам.",
                ListFactory.of("Приложение", "Бланки актов"),
                ListFactory.of("Заполните наряд: место, работы, материалы.", "Приложите фото и измерения.", "Подпишите акт и передайте диспетчеру."),
                ListFactory.of("Акт — с подписью ответственного."),
                ListFactory.of("Нет фото и протоколов измерений."),
                ListFactory.of("Наряд, акт, протоколы, фото."), 64),
            new MentorTopic(16, "Обучение новичка: с чего начать",
                ListFactory.of("новичок", "начать", "с чего", "стажёр", "стажер", "первый день"),
                "Быстро войти в работу монтажника.",
                ListFactory.of("Наставник", "Справочник в приложении"),
                ListFactory.of("Изучите охрану труда и получите допуски.", "Освойте разделку, сварку и измерения.", "Выезжайте сначала с наставником."),
                ListFactory.of("Самостоятельная работа — после проверки навыков."),
                ListFactory.of("Работа без допуска."),
                ListFactory.of("Записи об инструктажах и допусках."), 64)
        );
    }
}
