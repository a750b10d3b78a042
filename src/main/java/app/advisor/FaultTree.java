/*
 * Builds two fixed troubleshooting trees of DecisionNode objects once, when the class is
 * initialised: one for GPON subscriber equipment and one for fibre line faults. It publishes their
 * roots as static fields next to a singleton instance. Each tree is assembled bottom-up: leaves
 * are created first and then passed into the question node that refers to them, so every reference
 * points to an object that already exists and the graph has no cycles. A walk starts at a root
 * and, by answering each question, ends at a leaf that carries advice text, a code and an action
 * string.
 */
package app.advisor;

public final class FaultTree {

    public static final int $stable;
    public static final FaultTree INSTANCE;
    public static final DecisionNode fiberTree;
    public static final DecisionNode gponTree;

    static {
        FaultTree faultTree = new FaultTree();
        INSTANCE = faultTree;
        // Leaf nodes pass null for the question and both children and instead carry advice text,
        // an upper-case code and an action name; question nodes pass null for those three and
        // supply a question with two children.
        DecisionNode gpon_ok = new DecisionNode("gpon_ok", null, null, null, "Связь есть. Проверьте Wi-Fi-роутер и кабель клиента.", "OK", "CLOSE", 14);
        DecisionNode gpon_dns = new DecisionNode("gpon_dns", null, null, null, "Проверьте DNS-настройки. Пропишите 8.8.8.8 / 77.88.8.8. Если не помогло — биллинг (заблокирован по задолженности).", "ERR_GPON_DNS", "ESCALATE_BILLING", 14);
        // The first child follows a positive answer: here a yes to "does the internet open?" leads
        // to gpon_ok, and a no leads to the DNS advice leaf.
        DecisionNode gpon_dhcp_ok = new DecisionNode("gpon_dhcp_ok", "Интернет открывается?", gpon_ok, gpon_dns, null, null, null, 112);
        DecisionNode gpon_no_dhcp = new DecisionNode("gpon_no_dhcp", null, null, null, "Сбросьте ONT до заводских настроек (кнопка Reset 10 с). Если не помогло — замена ONT (неисправен DHCP-клиент).", "ERR_GPON_DHCP", "REPLACE_ONT", 14);
        DecisionNode gpon_lan_on = new DecisionNode("gpon_lan_on", "IP-адрес получен (DHCP)?", gpon_dhcp_ok, gpon_no_dhcp, null, null, null, 112);
        DecisionNode gpon_no_lan = new DecisionNode("gpon_no_lan", null, null, null, "Проверьте патч-корд LAN, переподключите. Если LAN по-прежнему не горит — неисправен порт ONT, замена.", "ERR_GPON_LAN", "REPLACE_ONT", 14);
        DecisionNode gpon_lan = new DecisionNode("gpon_lan", "Индикатор LAN горит?", gpon_lan_on, gpon_no_lan, null, null, null, 112);
        DecisionNode gpon_pon_blink = new DecisionNode("gpon_pon_blink", null, null, null, "PON мигает — проблема на порту OLT (авторизация). Проверьте LOID/SN. Если данные верны — эскалация на OLT.", "ERR_PON_AUTH", "ESCALATE_OLT", 14);
        DecisionNode gpon_power_ok = new DecisionNode("gpon_power_ok", null, null, null, "Уровень в норме, но PON не горит — ONT не регистрируется. Проверьте LOID. Если не помогло — замена ONT.", "ERR_PON_REGISTER", "REPLACE_ONT", 14);
        DecisionNode gpon_power_low = new DecisionNode("gpon_power_low", null, null, null, "Уровень ниже −28 дБм. Проверьте оптический тракт: коннекторы, сварки, сплиттер. OTDR покажет обрыв/изгиб.", "ERR_OPT_POWER", "DISPATCH_OTDR", 14);
        // The −28 dBm threshold splits the dark-PON case: a level above it points to ONT
        // registration trouble in gpon_power_ok, otherwise to the optical path and an OTDR
        // dispatch.
        DecisionNode gpon_pon_off = new DecisionNode("gpon_pon_off", "PON не горит. Уровень сигнала OPT превышает −28 дБм?", gpon_power_ok, gpon_power_low, null, null, null, 112);
        // A lit PON goes on to the LAN checks only when it is steady; a blinking PON ends at the
        // OLT authorisation leaf.
        DecisionNode gpon_pon_on = new DecisionNode("gpon_pon_on", "Индикатор PON горит ровно (не мигает)?", gpon_lan, gpon_pon_blink, null, null, null, 112);
        // The root is built last because it needs both finished subtrees, gpon_pon_on and
        // gpon_pon_off.
        gponTree = new DecisionNode("gpon_start", "Индикатор PON на ONT горит?", gpon_pon_on, gpon_pon_off, null, null, null, 112);
        DecisionNode fiber_break = new DecisionNode("fiber_break", null, null, null, "Обрыв на расстоянии X м. Выезд на трассу, поиск по GPS-метке.", "ERR_FIBER_BREAK", "DISPATCH_TEAM", 14);
        DecisionNode fiber_bend = new DecisionNode("fiber_bend", null, null, null, "Макроизгиб / плохая сварка. Проверьте муфту, осмотрите кабель на изгибы.", "ERR_FIBER_BEND", "INSPECT_MUFF", 14);
        DecisionNode fiber_otdr_event = new DecisionNode("fiber_otdr_event", "Событие — обрыв (резкий пик)?", fiber_break, fiber_bend, null, null, null, 112);
        DecisionNode fiber_no_event = new DecisionNode("fiber_no_event", null, null, null, "OTDR не показывает событий, но связи нет. Проверьте ONT и оптический патч-корд у абонента.", "ERR_ONT_PATCH", "REPLACE_ONT", 14);
        DecisionNode fiber_single = new DecisionNode("fiber_single", "OTDR показывает событие?", fiber_otdr_event, fiber_no_event, null, null, null, 112);
        DecisionNode fiber_massive = new DecisionNode("fiber_massive", null, null, null, "Массовый обрыв — выезд бригады на трассу. Проверьте магистральный кабель и муфты.", "ERR_FIBER_MASS", "DISPATCH_TEAM", 14);
        DecisionNode fiber_olt_port = new DecisionNode("fiber_olt_port", null, null, null, "Перезагрузите порт OLT. Если не помогло — замена SFP-модуля.", "ERR_OLT_PORT", "REPLACE_SFP", 14);
        DecisionNode fiber_olt_other = new DecisionNode("fiber_olt_other", null, null, null, "Эскалация на вышестоящий узел связи.", "ERR_OLT_UPSTREAM", "ESCALATE_NOC", 14);
        DecisionNode fiber_olt = new DecisionNode("fiber_olt", "Проблема на порту OLT?", fiber_olt_port, fiber_olt_other, null, null, null, 112);
        // The question is answered as a two-way choice: the first branch reaches the mass-break
        // leaf, the second goes on to the OLT port question.
        DecisionNode fiber_group = new DecisionNode("fiber_group", "Массовый обрыв. Сколько абонентов без связи?", fiber_massive, fiber_olt, null, null, null, 112);
        // The first branch is the single-subscriber case, which is decided by what OTDR shows; the
        // second is the group case.
        fiberTree = new DecisionNode("fiber_start", "Потеря связи на одном абоненте или на группе?", fiber_single, fiber_group, null, null, null, 112);
        $stable = 8;
    }
}
