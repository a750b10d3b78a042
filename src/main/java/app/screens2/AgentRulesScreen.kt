package app.screens2

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.contextmenu.ScreenPartLambdas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.miriza.AgentPassport
import app.miriza.AgentRules
import app.miriza.EntryCache

/**
 * Control of the AI agents (route AGENT_RULES): the passports held in EntryCache (CardContentRenderer
 * kind 0), the core rules (AgentRulesContent) and the knowledge-base articles, each in a card.
 */
@Composable
fun AgentRulesScreen(onBack: () -> Unit) {
    // Read once per visit: StartupTask and the hardware screens add passports to the cache.
    val passports = remember { EntryCache.entries.values.filterIsInstance<AgentPassport>() }
    Scaffold(
        topBar = { CommonTopBar(ObdComposables.obdGaugesLambda, ObdComposables.obdMetricsLambda, onBack) },
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            Card(Modifier.fillMaxWidth().padding(12.dp)) { CardContentRenderer(passports, 0)(this) }
            Card(Modifier.fillMaxWidth().padding(12.dp)) { AgentRulesContent(AgentRules.rules.size, AgentRules.rules as List<String>) }
            // The articles card (ScreenPartLambdas kind 6): the title counts all 300 articles, the
            // first twelve are listed.
            Card(Modifier.fillMaxWidth().padding(12.dp)) { ScreenPartLambdas(6).invoke(this, currentComposer, 0) }
        }
    }
}
