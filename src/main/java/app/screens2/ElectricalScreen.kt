package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.data.ApiClient
import app.data.AuthRepository
import app.data.InstrumentViewModel

@Composable
fun ElectCard(title: String, content: @Composable () -> Unit) {
    // The whole card spans the available width; the title and content are drawn by
    // ElectCardLambda.
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface), elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) { ElectCardLambda(title, content).lambdaInvoke() }
}

@Composable
fun ElectricalScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // remember keeps these instances across recompositions, so the client, repository and view
    // model are created once per time this screen enters composition.
    val apiClient = remember { ApiClient() }
    val authRepository = remember { AuthRepository() }
    val instrumentViewModel = remember { InstrumentViewModel() }
    // These holders start empty (null or false) and survive recomposition but not configuration
    // changes, since they use remember rather than rememberSaveable.
    val selectedClasses = remember { mutableStateOf(null as String?) }
    val selectedInstrument = remember { mutableStateOf(null as String?) }
    val loggedIn = remember { mutableStateOf(false) }
    val showAddCard = remember { mutableStateOf(null as String?) }
    val activeCards = remember { mutableStateOf(null as String?) }
    val existingCards = remember { mutableStateOf(null as String?) }
    val equipmentModels = remember { mutableStateOf(null as String?) }
    val showWelcome = remember { mutableStateOf(null as String?) }
    val accountPlates = remember { mutableStateOf(null as String?) }
    val selectedClassesPerTab = remember { mutableStateOf(null as String?) }
    val equipmentForClasses = remember { mutableStateOf(null as String?) }
    val plateConfigs = remember { mutableStateOf(null as String?) }
    // ScreenContent4 gets every state holder so it can read and update screen state; onBack
    // reaches only the top bar.
    Scaffold(topBar = { ScreenBarLambda(13, onBack) }, content = { innerPadding -> ScreenContent4(innerPadding, apiClient, selectedClasses, selectedInstrument, loggedIn, showAddCard, authRepository, activeCards, existingCards, equipmentModels, instrumentViewModel, showWelcome, accountPlates, selectedClassesPerTab, equipmentForClasses, plateConfigs) })
}
