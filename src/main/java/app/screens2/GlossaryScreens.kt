/*
 * Shows a searchable glossary. GlossaryScreen keeps the query in remembered state and calls
 * Glossary.search with it during composition. It passes the text and an updater to
 * GlossarySearchBar, whose edits write back into that state and so bring on a new search. Each
 * match is drawn by GlossaryCard as one row of a LazyColumn under the shared top bar. The
 * placeholder, the leading icon and the top-bar slots come from prebuilt composable lambdas.
 */
@file:JvmName("GlossaryScreens")
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.Glossary
import app.navigation.ComposeSlotLambda
import app.fieldwork.ReferenceItem

/** Glossary (route glossary, NavScreenContent kind 0): a search bar over the terms, one card per match. */
@Composable
fun GlossaryScreen(onBack: () -> Unit) {
    // Held with remember rather than rememberSaveable, so the query goes back to empty after a
    // configuration change or when the screen leaves the composition.
    val query = remember { mutableStateOf("") }
    // Called during composition, so every keystroke that changes query.value runs the search again
    // over the glossary.
    val terms = Glossary.search(query.value)
    Scaffold(topBar = {
        CommonTopBar(ComposeLambdaCacheO4.cardLambdaO, ComposeLambdaCacheO4.rowLambda, onBack)
    }) { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding)) {
            // Writing the state here recomposes the screen, which repeats the search with the new
            // text.
            GlossarySearchBar(query.value) { query.value = it }
            LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // One card per returned ReferenceItem; no key is given, so rows are tracked by
                // their position.
                items(terms) { GlossaryCard(it) }
            }
        }
    }
}

/** The search field; its clear button (ComposeSlotLambda) shows only while there is a query. */
@Composable
fun GlossarySearchBar(query: String, onQueryChange: (String) -> Unit) {
    // A null trailingIcon leaves out the trailing slot altogether. Each recomposition builds a new
    // ComposeSlotLambda with the current query and onQueryChange.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        placeholder = { ComposeLambdaCacheO4.columnLambda.invoke(currentComposer, 0) },
        leadingIcon = { ComposeLambdaCacheO4.sheetLambda.invoke(currentComposer, 0) },
        trailingIcon = if (query.isEmpty()) null else {
            { ComposeSlotLambda(1, query, onQueryChange).invoke(currentComposer, 0) }
        },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/** One term: the term in bold, its definition below. */
@Composable
fun GlossaryCard(item: ReferenceItem) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Column(Modifier.padding(14.dp)) {
            Text(item.title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            Text(item.body, style = MaterialTheme.typography.bodySmall)
        }
    }
}
