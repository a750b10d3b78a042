/*
 * Supplies one piece of Compose UI as a plain three-argument function, so callers can treat each
 * screen part the same way. The constructor picks a composable lambda from kind and wraps it once.
 * invoke then forwards the argument, composer and change flags to that wrapper. Every lambda
 * captures the same context, which it uses to draw content or to handle top bar clicks.
 */
package app.screens

import app.screens2.ToolsContextCardContent
import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.common.handleTopBarAction
import app.field.CacheFolder
import app.field.EquipmentCatalog
import app.field.EquipmentItem
import app.ui.screens.BrigadeScreenIcons
import app.ui.screens.RoadScreenIcons

import org.json.JSONArray

import ru.prrsi.montazhnik.R

/**
 * Composable content bound to a [Context]; [kind] selects which screen part is drawn:
 * 0 the lite screen body, 1 the brigade top bar action, 2 the equipment card,
 * anything else the road top bar action.
 */
class ScreenLambda(
  private val context: Context,
  private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {

  /**
   * The lambda is chosen once, at construction, and is wrapped with kind as its key and tracking
   * turned on. So an instance always draws the same part; for example, kind 5 and kind -1 both
   * fall through to the road actions.
   */
  private val content: ComposableLambda =
    composableLambdaInstance(
      kind,
      true,
      when (kind) {
        0 -> liteContent()
        1 -> brigadeTopBarActions()
        2 -> equipmentCardContent()
        else -> roadTopBarActions()
      },
    )

  /**
   * p1 must fit the chosen lambda: PaddingValues for kind 0, and the RowScope or ColumnScope
   * receiver for the other kinds. p2 and p3 are the composer and change flags that Compose passes.
   */
  override fun invoke(
    p1: Any?,
    p2: Composer,
    p3: Int,
  ) {
    content.invoke(p1, p2, p3)
  }

  private fun liteContent(): @Composable (PaddingValues) -> Unit = { innerPadding -> LiteContent(innerPadding, context) }

  /**
   * The brigade and road actions differ only in their icon; both send the click to
   * handleTopBarAction with the captured context.
   */
  private fun brigadeTopBarActions(): @Composable RowScope.() -> Unit = {
    IconButton(
      onClick = { handleTopBarAction(context) },
      content = BrigadeScreenIcons.actionIcon,
    )
  }

  private fun equipmentCardContent(): @Composable ColumnScope.() -> Unit = { ToolsContextCardContent(context) }

  private fun roadTopBarActions(): @Composable RowScope.() -> Unit = {
    IconButton(
      onClick = { handleTopBarAction(context) },
      content = RoadScreenIcons.actionIcon,
    )
  }
}
