package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.field.SafetyState
import app.field.ShiftManager
import app.license.LicenseManager
import app.license.SubscriptionStatus
import app.screens2.HomeContent
import storage.WorkMode

/**
 * Body of the "home" route inside MainScaffold (ContentNavDestination builds it with its fields in
 * the same order): the home screen with its menu actions bound to [navController]. Topic and tool
 * tiles go through navigateUnlessSuppressed, so a blocked subscription ([subscriptionBlocked])
 * leaves them inert; the NavActionRunner kinds 15-28 navigate as that class does.
 */
class ContentBodyLambda(
    private val currentRole: String,
    private val subscriptionBlocked: Boolean,
    private val navController: NavHostController,
    private val isEnglish: Boolean,
    private val onMic: () -> Unit,
    private val subscriptionStatus: SubscriptionStatus,
    private val workMode: WorkMode?,
    private val onModeChange: (Any?) -> Any?,
    private val licenseManager: LicenseManager?,
    private val onLanguage: () -> Unit,
    private val onOledToggle: () -> Unit,
    private val isOled: Boolean,
    private val onExit: () -> Unit,
    private val safetyState: SafetyState,
) : (Composer, Int) -> Unit {

    @Composable
    fun Content() {
        val nav = navController
        val blocked = subscriptionBlocked
        val topics = remember(nav, blocked) { (0..29).map { TopicNavAction(blocked, nav, it) } }
        val tools = remember(nav, blocked) { (0..10).map { ToolNavAction(blocked, nav, it) } }
        val runners = remember(nav) { (15..28).associateWith { NavActionRunner(nav, it) } }
        val modeNavigators = remember(nav, blocked) { (0..2).map { ModeNavigator(blocked, nav, it) } }
        // ReferenceArticleNav kind 1 opens a reference article unless the subscription blocks.
        val openArticle: (Int, Int) -> Unit = remember(nav, blocked) {
            val open = ReferenceArticleNav(blocked, nav);
            { section, item -> open.invoke(section, item) }
        }
        // Dispatchers and admins also get the dispatch report (the server answers 403 to others).
        val isDispatcher = currentRole == "dispatcher" || currentRole == "admin"
        HomeContent(
            onMic, onLanguage, isEnglish,
            topics[0], topics[1], topics[2], topics[3], topics[4], topics[5], topics[6], topics[7], topics[8], topics[9],
            topics[10], topics[11], topics[12], topics[13], topics[14], topics[15], topics[16], topics[17], topics[18], topics[19],
            topics[20], topics[21], topics[22], topics[23], topics[24], topics[25], topics[26], topics[27], topics[28], topics[29],
            tools[0], tools[1], tools[2], tools[3], tools[4], tools[5], tools[6], tools[7], tools[8], tools[9], tools[10],
            runners.getValue(15), runners.getValue(16), runners.getValue(17), runners.getValue(18), runners.getValue(19),
            runners.getValue(20), runners.getValue(21), runners.getValue(22), runners.getValue(23), runners.getValue(24),
            { mode -> onModeChange(mode) }, openArticle, modeNavigators[0], runners.getValue(25),
            subscriptionStatus, workMode, modeNavigators[1], modeNavigators[2], licenseManager,
            runners.getValue(26), runners.getValue(27), isOled, onOledToggle, runners.getValue(28),
            safetyState, ShiftManager.instance, isDispatcher, onExit,
        )
    }

    override fun invoke(composer: Composer, changed: Int) {
        // A compiled composable lambda takes (Composer, Int), so the content is run through that shape.
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
