/*
 * Shows which device-to-device transport is available and whether there is any, with a refresh
 * button. A status holding a supported flag and a transport key is derived from three capability
 * flags in the store. It is derived once when the screen enters composition and again on each
 * refresh, and two cards render it through shared card content.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fieldwork.AppContainer
import app.fieldwork.D2DStatus
import ru.prrsi.montazhnik.R

/**
 * Device-to-device (D2D) screen.
 * Checks device capabilities (Wi-Fi Direct, Wi-Fi Aware, BLE) and shows
 * which transport is available.
 */
@Composable
fun D2DScreen(
    onBack: () -> Unit,
) {
    val context = LocalContext.current.applicationContext
    // A new container is built on each recomposition, because it is not remembered.
    val container = AppContainer(context)
    val scope = rememberCoroutineScope()
    // With no keys, this initial status is computed once while the screen stays in composition, so
    // later flag changes appear only after Refresh.
    val state = remember {
        mutableStateOf(
            run {
                val wifiDirect = container.store.wifiDirect
                val wifiAware = container.store.wifiAware
                val bleLong = container.store.bleLongRange
                // Supported is true when any one of the three flags is set.
                val supported = wifiDirect || wifiAware || bleLong
                D2DStatus(
                    supported,
                    when {
                        wifiAware -> "nan"
                        wifiDirect -> "wifi_direct"
                        bleLong -> "ble_long_range"
                        else -> "ble"
                    },
                )
            },
        )
    }

    Scaffold(
        topBar = { MontazhnikTopBar(stringResource(R.string.d2d_title), onBack) },
    ) { padding ->
        Column(
            Modifier
                .padding(padding)
                .padding(MontazhnikSpacing.gutter),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The transport key is upper-cased before it is formatted into the capability text, so
            // wifi_direct shows as WIFI_DIRECT.
            D2DCard(
                title = stringResource(R.string.d2d_capability_title),
                body = stringResource(
                    R.string.d2d_capability_value,
                    state.value.transport.uppercase(),
                ),
                label = stringResource(R.string.d2d_capability_body),
            )

            // The enabled text shows when any transport flag was set at the last read, and the
            // disabled text shows otherwise.
            D2DCard(
                title = stringResource(R.string.d2d_permission_title),
                body = if (state.value.supported) {
                    stringResource(R.string.d2d_permission_value_enabled)
                } else {
                    stringResource(R.string.d2d_permission_value_disabled)
                },
                label = stringResource(R.string.d2d_permission_body),
            )

            // Refresh re-reads the same three flags with the same priority as the initial state,
            // so both places must change together.
            MontazhnikButton(
                text = stringResource(R.string.d2d_refresh_button),
                onClick = {
                    state.value = D2DStatus(
                        container.store.wifiDirect || container.store.wifiAware || container.store.bleLongRange,
                        when {
                            container.store.wifiAware -> "nan"
                            container.store.wifiDirect -> "wifi_direct"
                            container.store.bleLongRange -> "ble_long_range"
                            else -> "ble"
                        },
                    )
                },
                style = MontazhnikButtonStyle.Tonal,
                enabled = true,
            )
        }
    }
}

/**
 * A full-width, surface-coloured card with 14dp corners and 1dp elevation. Its title, body and
 * label go to the shared info content in that order.
 */
@Composable
fun D2DCard(
    title: String,
    body: String,
    label: String,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        InfoCardContent(title, body, label)
    }
}
