/*
 * Builds a chat screen in which questions go to an assistant and its replies appear as bubbles.
 * MentorScreen keeps the message list, input text and loading flag as remembered state.
 * ChatInputBar and SuggestionChips both feed its local send function, which first appends the
 * user's message and then, in a coroutine, waits for the view model's answer and appends it.
 * MentorTopBar shows a spinner from the loading flag, and ChatBubble styles each message by its
 * sender.
 */
@file:JvmName("MentorScreenComponents")
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.fieldwork.FieldGuideTopics
import llm.AssistantViewModel
import kotlinx.coroutines.launch

@Composable
fun ChatBubble(message: ChatMessage) {
    // Colours are chosen as a container/content pair, so text contrast follows the theme for each
    // sender.
    val bg = if (message.fromUser) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
    val fg = if (message.fromUser) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant
    // The arrangement puts user messages on the right and assistant messages on the left.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = if (message.fromUser) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 4dp bottom corner on the speaker's side forms the bubble's tail; the other three
        // corners stay round.
        Surface(
            shape = RoundedCornerShape(
                topStart = 14.dp, topEnd = 14.dp,
                bottomStart = if (message.fromUser) 14.dp else 4.dp,
                bottomEnd = if (message.fromUser) 4.dp else 14.dp
            ),
            color = bg
        ) {
            Text(message.text, color = fg)
        }
    }
}

@Composable
fun ChatInputBar(
    text: String,
    onTextChange: (String) -> Unit,
    onSend: () -> Unit,
    onVoice: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // weight(1f) gives the field all width left over after the two buttons, and it grows up to
        // four lines before scrolling.
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.weight(1f),
            placeholder = { Text("Ваш вопрос…") },
            maxLines = 4,
            shape = RoundedCornerShape(24.dp),
        )
        Spacer(Modifier.width(8.dp))
        IconButton(onClick = onVoice) { Text("") }
        Spacer(Modifier.width(4.dp))
        // Sending is disabled for blank or whitespace-only input, which matches the early return
        // in send.
        IconButton(onClick = onSend, enabled = text.isNotBlank()) { Text("➤") }
    }
}

@Composable
fun MentorScreen(onBack: () -> Unit, topic: String, onAsk: () -> Unit, query: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one instance across recompositions but makes a new one when the screen leaves
    // and re-enters composition; it is not tied to a lifecycle ViewModel store.
    val vm = remember { AssistantViewModel(context) }
    val ui by vm.uiState.collectAsState()
    var messages by remember { mutableStateOf(listOf<ChatMessage>()) }
    var input by remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    // Keyed on topic, so titles are recomputed only when the topic changes; take(3) caps them at
    // three, and fewer topics give fewer chips.
    val suggestions = remember(topic) {
        FieldGuideTopics.topicsFor(topic).take(3).map { it.title }
    }

    var loading by remember { mutableStateOf(false) }
    // Runs again each time query changes and overwrites whatever the user has typed with it.
    LaunchedEffect(query) {
        input = query
    }
    // Runs once, on the first composition; the emptiness check keeps the seed message from being
    // added a second time.
    LaunchedEffect(Unit) {
        if (messages.isEmpty()) messages = listOf(ChatMessage("", false))
    }

    // Adds the trimmed question to the chat and asks the assistant in the background
    fun send(text: String) {
        val clean = text.trim()
        if (clean.isEmpty()) return
        input = ""
        messages = messages + ChatMessage(clean, fromUser = true)
        scope.launch {
            loading = true
            // messages is read here after the user's message was appended, so the history passed
            // to ask already ends with the question.
            val reply = vm.ask(clean, messages, ui)
            // messages is read again after ask returns, so anything appended while waiting is kept
            // and the reply goes last.
            messages = messages + ChatMessage(reply, fromUser = false)
            loading = false
        }
    }

    Scaffold(
        topBar = { MentorTopBar(loading, onBack) },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // weight(1f) lets the list fill the height that the chips and input bar leave free.
            LazyColumn(Modifier.weight(1f), state = listState) {
                items(messages) { ChatBubble(it) }
            }
            // A tapped suggestion is sent directly without going through the input field, though
            // send still clears that field.
            SuggestionChips(suggestions) { send(it) }
            // The voice button is wired to onAsk. Send reads input when tapped, so it uses the
            // latest typed text.
            ChatInputBar(input, { input = it }, { send(input) }, onAsk)
        }
    }
}

/** Top bar of the chat (TopAppBarContent kind 1 in the Java twin): title, back, a spinner while an answer is awaited. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MentorTopBar(loading: Boolean, onBack: () -> Unit) {
    // The spinner is shown only while loading is true, that is, between the launch and the arrival
    // of a reply.
    TopAppBar(
        title = { Text("Наставник") },
        navigationIcon = { IconButton(onClick = onBack) { Text("←") } },
        actions = { if (loading) CircularProgressIndicator(Modifier.padding(end = 12.dp).width(24.dp).height(24.dp)) },
    )
}

@Composable
fun SuggestionChips(items: List<String>, onClick: (String) -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Примеры вопросов:", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        Spacer(Modifier.height(6.dp))
        // One full-width button per item. With an empty list, only the header label is drawn.
        items.forEach { t ->
            TextButton(
                onClick = { onClick(t) },
                modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp)
            ) { androidx.compose.material3.Text(t) }
        }
    }
}
