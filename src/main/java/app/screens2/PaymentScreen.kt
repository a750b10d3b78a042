/*
 * Runs a two-step payment. "Create order" asks PaymentClient for a fixed 199.0 payment and keeps
 * the response and its amount in state. "Pay" confirms that payment using the stored payment_id,
 * idempotence_key and amount. The status, error and amount states feed the card text. busy
 * disables both buttons while a request is running. The order must be created first; until then
 * "Pay" only shows an error and sends nothing.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.fieldwork.PaymentClient
import app.fieldwork.PaymentResponse
import kotlinx.coroutines.launch

@Composable
fun PaymentScreen(
    onBack: () -> Unit,
    onCancel: () -> Unit = {}
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one client for the whole time the screen is in composition, not a new one on
    // each recomposition.
    val client = remember { PaymentClient() }
    // Stays null until an order is created, and the card shows "-" in that case.
    val amount = remember { mutableStateOf<Double?>(null) }
    val payment = remember { mutableStateOf<PaymentResponse?>(null) }
    val busy = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = {
            CommonTopBar(
                title = "Диагностика/ремонт",
                onBack = onBack
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(TechSpacing.pagePadding),
            verticalArrangement = Arrangement.spacedBy(TechSpacing.sectionSpacing)
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.large
            ) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(text = "Мобильная видеосвязь", fontWeight = FontWeight.SemiBold)
                    Text(text = "После успешной оплаты запускаем диагностику и оцениваем стоимость работ.")
                    if (status.value != null) {
                        Text(text = status.value.orEmpty())
                    }
                    if (error.value != null) {
                        Text(text = error.value.orEmpty(), color = DangerRed)
                    }
                    // For example, an amount of 199.0 is shown as "199.0 RUB".
                    val amountValue = if (amount.value != null) "${amount.value} RUB" else "-"
                    Text(text = "Сумма: $amountValue")
                }
            }

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        scope.launch {
                            busy.value = true
                            error.value = null
                            // The status is set before the suspending call, so the progress text
                            // shows while the request is running.
                            status.value = "Создаем заказ..."
                            val response = client.createPayment(
                                user_id = "TEST_USER",
                                amount = 199.0,
                                order_id = "DIAG-FEE-" + System.currentTimeMillis(),
                                idempotence_key_opt = null
                            )
                            // A null response and a response carrying an error both show the same
                            // status; only the error text differs.
                            if (response == null) {
                                status.value = "Заказ не создан"
                                error.value = "Ошибка создания заказа"
                            } else if (response.error != null) {
                                status.value = "Заказ не создан"
                                error.value = response.error.orEmpty()
                            } else {
                                payment.value = response
                                // A non-numeric amount in the response leaves amount null, and
                                // "Pay" then refuses to run.
                                amount.value = (response.amount as? Number)?.toDouble()
                                status.value = "Заказ создан"
                            }
                            // Re-enables both buttons after either outcome.
                            busy.value = false
                        }
                    },
                    enabled = !busy.value
                ) { Text("Создать заказ") }

                Button(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        scope.launch {
                            // The payment state is read when the button is tapped, so it uses the
                            // latest created order.
                            val current = payment.value
                            val id = current?.payment_id
                            val key = current?.idempotence_key
                            val total = amount.value
                            // The check runs before busy is set, so a missing field neither
                            // disables the buttons nor reaches the server.
                            if (id == null || key == null || total == null) {
                                error.value = "Нет данных для оплаты"
                                return@launch
                            }
                            busy.value = true
                            error.value = null
                            status.value = "Оплата..."
                            // The call reuses the idempotence key returned when the order was
                            // created.
                            val result = client.confirmPayment(
                                payment_method_id = null,
                                amount = total,
                                payment_id = id,
                                idempotence_key_opt = key
                            )
                            if (result == null) {
                                status.value = "Оплата не выполнена"
                                error.value = "Ошибка подтверждения"
                            } else if (result.error != null) {
                                status.value = "Оплата отклонена"
                                error.value = result.error.orEmpty()
                            } else {
                                // The payment state is kept after confirmation, so a second tap
                                // sends the same id and key again.
                                status.value = "Оплата подтверждена"
                            }
                            busy.value = false
                        }
                    },
                    enabled = !busy.value
                ) { Text("Оплатить") }
            }
        }
    }
}
