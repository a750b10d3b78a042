/*
 * Holds the route strings of the navigation host as constants, including patterns whose brace
 * segments are filled with values when a route is opened. For example, ArticleNavAction kind 0
 * with sectionIndex 2 and a clicked index of 5 builds reference/2/article/5, which matches
 * REFERENCE_ARTICLE. TopicNavAction, ToolNavAction and NavActionRunner pass literal strings
 * instead of reading these fields, so a changed value must also be changed at each literal.
 */
package app.navigation;

/* Route names used by the navigation host. */
public final class NavRoutes {
    public static final int $stable = 0;
    public static final String ACOUSTIC = "acoustic";
    public static final String ACTIVATION = "activation";
    /**
     * The only upper-case value. TopicNavAction kind 25 passes the same upper-case literal, so the
     * two spellings must stay identical.
     */
    public static final String AGENT_RULES = "AGENT_RULES";
    public static final String AR_ASSISTANT = "ar_assistant";
    public static final String BAGGAGE = "baggage";
    public static final String BARCODE_SCANNER = "barcode_scanner";
    public static final String BIM_SLAM = "bim_slam";
    public static final String BIOMETRIC = "biometric";
    public static final String BI_DASHBOARD = "bi_dashboard";
    public static final String BOOK = "book";
    public static final String BRIGADE = "brigade";
    public static final String CALC = "calc";
    public static final String CALC_GPON = "calc_gpon";
    public static final String CALC_HELP = "calc_help";
    public static final String CAMERA = "camera";
    public static final String CHECKLISTS = "checklists";
    /**
     * Uses the singular checklist prefix, unlike CHECKLISTS, plus one checklistId segment. So
     * checklist/7 fits this pattern, while checklists is the separate list route.
     */
    public static final String CHECKLIST_DETAIL = "checklist/{checklistId}";
    public static final String CLIENT_CARD = "client_card";
    public static final String D2D = "d2d";
    public static final String DAILY_LOG = "daily_log";
    public static final String DASHBOARD = "dashboard";
    public static final String DATA_PROTECTION = "data_protection";
    public static final String DECISION_TREE = "decision_tree";
    public static final String DEFECT_CHECK = "defect_check";
    public static final String DISPATCH_REPORT = "dispatch_report";
    public static final String DOCUMENTS = "documents";
    public static final String DRONE = "drone";
    public static final String ELECTRICAL = "electrical";
    public static final String FIELD_PROTOCOL = "field_protocol";
    public static final String FIELD_TOOLS = "field_tools";
    public static final String FUEL = "fuel";
    public static final String GATE = "gate";
    public static final String GIS = "gis";
    public static final String GLOSSARY = "glossary";
    public static final String GPON_WAVELENGTHS = "gpon_wavelengths";
    public static final String HARDWARE = "hardware";
    public static final String HARDWARE_EXT = "hardware_ext";
    public static final String HOME = "home";
    public static final String HYBRID = "hybrid";
    public static final String INVENTORY = "inventory";
    public static final String JOB_STACK = "job_stack";
    public static final String LAUNCH = "launch";
    public static final String LOCK = "lock";
    public static final String LOGIN = "login";
    public static final String MAINTENANCE = "maintenance";
    public static final String MANUAL_GUIDE = "manual_guide";
    /**
     * ArticleNavAction with any kind but 0 fills this pattern; for example, section 3 and item 0
     * give manual_guide/3/article/0.
     */
    public static final String MANUAL_GUIDE_ARTICLE = "manual_guide/{sectionId}/article/{itemIndex}";
    /**
     * Shares the manual_guide prefix with MANUAL_GUIDE and MANUAL_GUIDE_ARTICLE and differs from
     * them only in segment count. So manual_guide, manual_guide/3 and manual_guide/3/article/0
     * each fit exactly one of the three.
     */
    public static final String MANUAL_GUIDE_SECTION = "manual_guide/{sectionId}";
    public static final String MENTOR = "mentor";
    public static final String MESH_POWER = "mesh_power";
    public static final String NEW_FEATURES = "new_features";
    public static final String OBD = "obd";
    public static final String OCR = "ocr";
    public static final String OFFLINE_QUEUE = "offline_queue";
    public static final String OTDR_IMPORT = "otdr_import";
    public static final String OTDR_SIM = "otdr_sim";
    public static final String PAYMENT = "payment";
    public static final String PIN_SETUP = "pin_setup";
    public static final String PREDICTIVE = "predictive";
    public static final String PRESENTATION = "presentation";
    public static final String REFERENCE = "reference";
    public static final String REFERENCE_ARTICLE = "reference/{sectionId}/article/{itemIndex}";
    /**
     * Same layout as the manual guide routes under the reference prefix: reference, reference/2
     * and reference/2/article/5.
     */
    public static final String REFERENCE_DETAIL = "reference/{sectionId}";
    public static final String REWARDS_STORE = "rewards_store";
    public static final String ROAD = "road";
    public static final String ROBOTICS_LAB = "robotics_lab";
    public static final String SAFETY_CHECK = "safety_check";
    public static final String SECURE_PACKET_SCANNER = "secure_packet_scanner";
    public static final String SETTINGS = "settings";
    public static final String SPLICE_CHECK = "splice_check";
    public static final String SPLICE_GRAPH = "splice_graph";
    public static final String SPLIT_VIEW = "split_view";
    public static final String STP_HISTORY = "stp_history";
    public static final String SWARM = "swarm";
    public static final String TETHERED = "tethered";
    public static final String THERMAL = "thermal";
    public static final String WAREHOUSE = "warehouse";
    /**
     * Single shared instance. The class has only static constants, so the instance carries no
     * state.
     */
    public static final NavRoutes INSTANCE = new NavRoutes();
}
