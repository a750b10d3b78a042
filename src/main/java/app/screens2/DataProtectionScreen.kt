package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.field.RemoteWipeManager
import ru.prrsi.montazhnik.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.field.FiberAccess
import app.field.SpareHolder
import app.fieldwork.OrderStatus
import app.fieldwork.WorkOrder

@Composable
fun DataProtectionScreen(onBack: () -> Unit) {
    val context = LocalContext.current

    val spareSection = remember { SpareHolder() }

    // Демо-наряд на 12 волокон, часть из них разрешена
    val order = remember {
        // Kept by remember, so createdAt is set once and does not change on recomposition.
        WorkOrder(
            id = "WO-RBAC",
            address = "Демо",
            workType = "RBAC",
            status = OrderStatus.OPEN,
            createdAtMs = System.currentTimeMillis(),
            allowedFibers = listOf(3, 7, 12)
        )
    }

    // Builds 12 entries, one per fiber numbered 1 to 12. With allowedFibers = [3, 7, 12], only
    // fibers 3, 7 and 12 are marked true.
    val access = remember {
        (1..12).map { FiberAccess(it, order.allowedFibers.contains(it)) }
    }

    val editLocked = remember { mutableStateOf(false) }
    val lastAction = remember { mutableStateOf(false) }

    Scaffold(
        topBar = { DataProtectionTopBar(onBack) }
    ) { p1 ->
        DataProtectionContent(p1, access, editLocked, context, lastAction)
    }
}

@Composable
fun DataProtectionTopBar(onBack: () -> Unit) = CommonTopBar(stringResource(R.string.dp_rbac_title), onBack)

/**
 * The fibre access grid of the demo order (CardContentRenderer, FiberAccess kind) and the button
 * that wipes the local data (RemoteWipeManager.wipeLocal); after a wipe the button stays locked.
 */
@Composable
fun DataProtectionContent(
    padding: PaddingValues,
    access: List<FiberAccess>,
    editLocked: MutableState<Boolean>,
    context: Context,
    lastAction: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Card(Modifier.fillMaxWidth()) { CardContentRenderer(access, 1)(this) }
        Button(
            onClick = {
                RemoteWipeManager(context).wipeLocal()
                lastAction.value = true
                editLocked.value = true
            },
            enabled = !editLocked.value,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.dp_wipe_button)) }
    }
}
