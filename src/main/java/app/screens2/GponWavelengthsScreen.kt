package app.screens2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

/** GPON wavelengths (routes calc_gpon and gpon_wavelengths, NavScreenContent): the wavelengths card under a top bar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GponWavelengthsScreen(onBack: () -> Unit) {
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.calc_gpon_title)) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back_nav)) } },
        )
    }) { innerPadding ->
        androidx.compose.foundation.layout.Column(Modifier.padding(innerPadding).padding(16.dp)) { GponWavelengthsCard() }
    }
}
