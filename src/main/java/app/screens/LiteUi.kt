@file:JvmName("LiteUi")

package app.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.prrsi.montazhnik.R

/**
 * Lite mode: the web app's sections as five cards, each opening its page of crew.example in the
 * browser. The first commit holds only its parts (the body in ScreenLambda kind 0, the cards'
 * restart lambda VectorIconContent kind 0, its own restart lambda ComposeLambda2 kind 0); no
 * route or menu opens it.
 */
@Composable
fun LiteScreen() {
    val context = LocalContext.current
    Scaffold { innerPadding -> LiteContent(innerPadding, context) }
}

/** Body of the lite screen (moved here from ScreenLambda kind 0, which calls it). */
@Composable
fun LiteContent(innerPadding: PaddingValues, context: Context) {
  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .padding(innerPadding)
        .padding(20.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    Text(
      text = stringResource(R.string.lite_subtitle),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(Modifier.height(8.dp))
    // Each card opens its page through the same openUrl helper that ActionLambda kinds 0 to 4
    // use.
    LiteCard(
      Icons.Filled.AccountBalance,
      stringResource(R.string.lite_accounting_title),
      stringResource(R.string.lite_accounting_desc),
      Color(4281236786L),
      { openUrl(context, "https://crew.example") },
    )
    LiteCard(
      Icons.Filled.Inventory2,
      stringResource(R.string.lite_warehouse_title),
      stringResource(R.string.lite_warehouse_desc),
      Color(4279592384L),
      { openUrl(context, "https://crew.example/#/warehouse") },
    )
    LiteCard(
      Icons.Filled.Assignment,
      stringResource(R.string.lite_orders_title),
      stringResource(R.string.lite_orders_desc),
      Color(4293284096L),
      { openUrl(context, "https://crew.example/#/orders") },
    )
    LiteCard(
      Icons.Filled.Groups,
      stringResource(R.string.lite_teams_title),
      stringResource(R.string.lite_teams_desc),
      Color(4285143962L),
      { openUrl(context, "https://crew.example/#/teams") },
    )
    LiteCard(
      Icons.Filled.CalendarMonth,
      stringResource(R.string.lite_calendar_title),
      stringResource(R.string.lite_calendar_desc),
      Color(4278217052L),
      { openUrl(context, "https://crew.example/#/calendar") },
    )
  }
}

/** One section card: the icon on a [tint]ed box, the title and the description; a tap runs [onClick]. */
@Composable
@JvmName("LiteCard")
fun LiteCard(icon: ImageVector, title: String, description: String, tint: Color, onClick: () -> Any?) {
  Card(onClick = { onClick() }, modifier = Modifier.fillMaxWidth()) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
      Box(Modifier.size(48.dp).background(tint.copy(alpha = 0.15f), RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
        Icon(icon, null, Modifier.size(28.dp), tint = tint)
      }
      Column(Modifier.weight(1f).padding(start = 16.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
      }
    }
  }
}

/**
 * Opens [url] in the browser (ACTION_VIEW). A context that is not an activity starts it in a new
 * task; with no browser the tap does nothing, as the launch screen's website link does.
 */
fun openUrl(context: Context, url: String) {
  val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
  if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  try {
    context.startActivity(intent)
  } catch (e: ActivityNotFoundException) {
    // No browser on the device.
  }
}
