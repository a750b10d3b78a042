package app.screens2

import androidx.compose.material3.Scaffold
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
            objectName = "Демо",
            task = "RBAC",
            status = OrderStatus.OPEN,
            createdAt = System.currentTimeMillis(),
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
