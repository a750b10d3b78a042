/*
 * Draws small pieces of screen UI (button labels, info cards, a payment summary and an adaptive
 * two-panel layout), chosen by the integer `variant` fixed when the instance is built. Each call
 * to `invoke` runs `draw` under the Composer it is handed, and `draw` switches on `variant`.
 * Variants 0 to 14 are written inline, 15 to 28 go to private helpers, and any other value draws a
 * back arrow. Branches that use or cast `arg1` need it to match the scope they expect, or a
 * ClassCastException is thrown before anything is drawn. Variants 21 and 22 share one layout: 22
 * builds its own constraints box and passes that scope on.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.field.CableMarkingParser
import ru.prrsi.montazhnik.R

/**
 * One instance per screen fragment: `variant` picks what `invoke` draws. `arg1` carries the
 * caller's receiver scope or `PaddingValues`; called as a compiled composable lambda, `arg2` is
 * the Composer and `arg3` the changed flags.
 */
class ScreenComposables(@JvmField val variant: Int) : Function3<kotlin.Any?, kotlin.Any?, kotlin.Any?, kotlin.Any?> {

  /**
   * Wraps `draw` in a composable lambda so that the Composer in arg2 and the flags in arg3 are the
   * ones that run it. If arg2 is not a Composer or arg3 is not an Int, the casts throw. It returns
   * Unit for every variant.
   */
  override fun invoke(arg1: kotlin.Any?, arg2: kotlin.Any?, arg3: kotlin.Any?): kotlin.Any? {
    val content: @Composable () -> Unit = { draw(arg1) }
    // The unchecked cast depends on a composable lambda being callable at runtime as a function of
    // a Composer and an Int. That is how `draw` ends up recorded in the caller's composition.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(arg2 as Composer, arg3 as Int)
    return Unit
  }

  /**
   * The same instance always takes the same branch, because `variant` never changes. The Unit it
   * returns carries no data.
   */
  @Composable
  private fun draw(arg1: kotlin.Any?): kotlin.Any? {
    when (variant) {
      // For variants 15 to 28, the cast runs before the helper is called. A mismatched arg1
      // therefore fails here rather than inside the helper.
      15 -> backToMainButton(arg1 as RowScope)
      16 -> pickPhotoButton(arg1 as RowScope)
      17 -> importFromWelderButton(arg1 as RowScope)
      18 -> emptyGraphCard(arg1 as ColumnScope)
      19 -> saveButton(arg1 as RowScope)
      20 -> cancelButton(arg1 as RowScope)
      21 -> splitViewLayout(arg1 as BoxWithConstraintsScope)
      22 -> splitViewPaddedBox(arg1 as PaddingValues)
      23 -> searchButton(arg1 as RowScope)
      24 -> scanDemoButton(arg1 as RowScope)
      25 -> backArrowButton(arg1 as RowScope)
      26 -> obstacleButton(arg1 as RowScope)
      27 -> clearButton(arg1 as RowScope)
      28 -> resetButton(arg1 as RowScope)
      // Ignores arg1, so any value, even null, may be passed. The description's format argument is
      // every entry of CableMarkingParser.knownMarkings joined by comma and space; for example,
      // entries X and Y become "X, Y".
      0 -> {
        Column(
          modifier = Modifier.padding(12.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {

          Text(
            text = stringResource(R.string.ocr_active_model),
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold,
          )
          Text(
            text = stringResource(
              R.string.ocr_active_model_desc,
              CableMarkingParser.knownMarkings.joinToString(", "),
            ),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
          )
        }
      }
      1 -> {
        // The bare cast only checks the type and throws on a mismatch. The label does not use the
        // scope. The same holds for the other one-line label variants below.
        arg1 as RowScope

        Text(stringResource(R.string.ocr_recognize_btn))
      }
      2 -> {
        arg1 as RowScope

        // The icon is decorative because the text beside it names the action, so it has no content
        // description.
        Icon(
          imageVector = Icons.Filled.Search,
          contentDescription = null,
        )
        Spacer(Modifier.width(6.dp))
        Text(stringResource(R.string.ocr_decode_btn))
      }
      3 -> {
        arg1 as RowScope
        Text(stringResource(R.string.offline_queue_sync_button))
      }
      4 -> {
        arg1 as RowScope
        Text(stringResource(R.string.otdr_import_analyze_btn))
      }
      5 -> {
        // The cast smart-casts arg1 to PaddingValues, which is what lets `padding(arg1)` below
        // accept it.
        arg1 as PaddingValues

        // Modifier order matters here. The caller's insets sit outside the scroll container, so
        // they stay fixed. The 20dp padding sits inside it, so it scrolls along with the three
        // cards.
        Column(
          modifier = Modifier.fillMaxSize().padding(arg1).verticalScroll(rememberScrollState()).padding(20.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {

          simCard(
            title = stringResource(R.string.otdr_sim_trace_title),
            body = stringResource(R.string.otdr_sim_trace_body),
            action = stringResource(R.string.otdr_sim_trace_value),
          )
          Spacer(Modifier.height(12.dp))
          simCard(
            title = stringResource(R.string.otdr_sim_whatif_title),
            body = stringResource(R.string.otdr_sim_whatif_body),
            action = stringResource(R.string.otdr_sim_whatif_value),
          )
          Spacer(Modifier.height(12.dp))
          simCard(
            title = stringResource(R.string.otdr_sim_vault_title),
            body = stringResource(R.string.otdr_sim_vault_body),
            action = stringResource(R.string.otdr_sim_vault_value),
          )
        }
      }
      6 -> {
        Column(
          modifier = Modifier.padding(16.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {

          Text(
            text = stringResource(R.string.pay_partner_title),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
          )
          Spacer(Modifier.height(6.dp))
          Text(
            text = stringResource(R.string.pay_referee_discount),
            style = MaterialTheme.typography.bodySmall,
          )
          Spacer(Modifier.height(4.dp))
          Text(
            text = stringResource(R.string.pay_referrer_earn),
            style = MaterialTheme.typography.bodySmall,
          )
          Spacer(Modifier.height(4.dp))
          Text(
            text = stringResource(R.string.pay_ref_link),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
          )
        }
      }
      // Ignores arg1. The amounts and the note are fixed literals, not resources or computed
      // values. The base line and the total both read 3000 ₽, so changing the price means editing
      // both Texts and the note under the base line.
      7 -> {
        Column(
          modifier = Modifier.padding(16.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {

          // SpaceBetween combined with fillMaxWidth pins the label to the start of the row and the
          // amount to its end.
          Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
          ) {

            Text(
              text = stringResource(R.string.pay_base_cost),
              style = MaterialTheme.typography.bodyMedium,
            )
            Text(
              text = "3000 ₽",
              style = MaterialTheme.typography.bodyMedium,
              fontWeight = FontWeight.Bold,
            )
          }
          Spacer(Modifier.height(4.dp))
          Text(
            text = "за 1 месяц · при реферальном коде — 2100 ₽ (скидка 30%)",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
          )
          // The vertical padding puts 12dp above and below the divider, separating the base-cost
          // block from the total.
          HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
          )
          Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
          ) {

            Text(
              text = stringResource(R.string.pay_total),
              style = MaterialTheme.typography.titleMedium,
              fontWeight = FontWeight.Bold,
            )
            Text(
              text = "3000 ₽",
              style = MaterialTheme.typography.titleMedium,
              fontWeight = FontWeight.Bold,
              color = MaterialTheme.colorScheme.primary,
            )
          }
          Text(
            text = stringResource(R.string.pay_no_vat),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
          )
        }
      }
      8 -> {
        arg1 as RowScope
        Text(
          stringResource(R.string.pay_open_page),
          fontWeight = FontWeight.Bold,
        )
      }
      9 -> {
        arg1 as RowScope

        Text(stringResource(R.string.predictive_button))
      }
      10 -> {
        arg1 as RowScope
        Text(stringResource(R.string.pred_analyze_demo))
      }
      // The caller's insets are applied first and then 16dp of its own, so the message clears the
      // bars and still keeps a margin.
      11 -> {
        arg1 as PaddingValues

        Text(
          text = stringResource(R.string.reference_section_not_found),
          modifier = Modifier.padding(arg1).padding(16.dp),
        )
      }
      12 -> {
        arg1 as RowScope
        Text(stringResource(R.string.rewards_exchange_btn))
      }
      13 -> {
        arg1 as RowScope
        Text(stringResource(R.string.rewards_bid_btn))
      }
      // Ignores arg1. Icon and text use onErrorContainer, but no background is set here, so the
      // matching error-container surface must come from the enclosing layout.
      14 -> {
        Row(
          modifier = Modifier.fillMaxWidth().padding(12.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {

          Icon(
            imageVector = Icons.Filled.CloudOff,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onErrorContainer,
          )
          Spacer(Modifier.width(8.dp))
          Text(
            text = stringResource(R.string.road_offline),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onErrorContainer,
          )
        }
      }
      else -> {
        // Any variant outside 0 to 28, including negative values, lands here. It draws the same
        // arrow as variant 25 and still requires a RowScope.
        arg1 as RowScope
        Text("←")
      }
    }
    return Unit
  }

  /**
   * The RowScope parameter in this and the other button helpers is never read. It only fixes the
   * type that `draw` casts arg1 to before calling.
   */
  @Composable
  private fun backToMainButton(/* $this$Button: RowScope */ arg1: RowScope) {

    Text(stringResource(R.string.road_back_to_main))
  }

  @Composable
  private fun pickPhotoButton(/* $this$OutlinedButton: RowScope */ arg1: RowScope) {

    Icon(
      imageVector = Icons.Filled.AddAPhoto,
      contentDescription = null,
    )
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.splice_check_pick_photo))
  }

  /**
   * Unlike its neighbours, the label is a literal rather than a string resource.
   */
  @Composable
  private fun importFromWelderButton(/* $this$Button: RowScope */ arg1: RowScope) {

    Text("Импортировать со сварочника")
  }

  /**
   * Takes a ColumnScope because it fills a card's content slot. The inner Column centres both
   * lines horizontally with 4dp between them.
   */
  @Composable
  private fun emptyGraphCard(/* $this$Card: ColumnScope */ arg1: ColumnScope) {

    Column(
      modifier = Modifier.padding(20.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {

      Text(
        stringResource(R.string.splice_graph_empty),
        style = MaterialTheme.typography.titleSmall,
      )
      Spacer(Modifier.height(4.dp))
      Text(
        stringResource(R.string.splice_graph_empty_hint),
        style = MaterialTheme.typography.bodySmall,
      )
    }
  }

  @Composable
  private fun saveButton(/* $this$Button: RowScope */ arg1: RowScope) {

    Text(stringResource(R.string.splice_node_save))
  }

  @Composable
  private fun cancelButton(/* $this$TextButton: RowScope */ arg1: RowScope) {

    Text(stringResource(R.string.common_cancel))
  }

  /**
   * Chooses side-by-side or stacked panels from the width the scope reports, and exactly 600dp
   * counts as wide. Example: at a maxWidth of 720dp, 680dp remains after the 20dp row padding, and
   * weight 1f gives each panel slot 340dp, 10dp of which is gap padding. At 400dp the cards stack
   * in a scrolling column instead.
   */
  @Composable
  private fun splitViewLayout(/* $this$BoxWithConstraints: BoxWithConstraintsScope */ arg1: BoxWithConstraintsScope) {

    val wide: Boolean = arg1.maxWidth >= 600.dp
    if (wide) {
      Row(
        modifier = Modifier.fillMaxSize().padding(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
      ) {

        // Each panel pads only its inner side, so the two 10dp paddings together form a 20dp gap
        // between the panels.
        PanelCard(
          title = stringResource(R.string.split_map_title),
          description = stringResource(R.string.split_map_body),
          modifier = Modifier.weight(1f).padding(end = 10.dp),
        )

        PanelCard(
          title = stringResource(R.string.split_chat_title),
          description = stringResource(R.string.split_chat_body),
          modifier = Modifier.weight(1f).padding(start = 10.dp),
        )
      }
    } else {

      // Only the narrow layout scrolls, since two full-width cards stacked may exceed the height.
      // The wide row has no scroll.
      Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {

        PanelCard(
          title = stringResource(R.string.split_map_title),
          description = stringResource(R.string.split_map_body),
          modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(12.dp))
        PanelCard(
          title = stringResource(R.string.split_chat_title),
          description = stringResource(R.string.split_chat_body),
          modifier = Modifier.fillMaxWidth(),
        )
      }
    }
  }

  /**
   * The caller's insets are applied before measuring, so the 600dp test in splitViewLayout sees
   * only the width left after them. Passing `this` hands the box's own scope on, giving the same
   * layout that variant 21 draws from a caller-supplied scope.
   */
  @Composable
  private fun splitViewPaddedBox(arg1: PaddingValues) {

    BoxWithConstraints(
      modifier = Modifier.fillMaxSize().padding(arg1),
    ) {

      splitViewLayout(this)
    }
  }

  @Composable
  private fun searchButton(/* $this$Button: RowScope */ arg1: RowScope) {

    // The icon is decorative next to its label, and a 4dp gap separates them here, compared with
    // 6dp in variant 2.
    Icon(
      imageVector = Icons.Filled.Search,
      contentDescription = null,
    )
    Spacer(Modifier.width(4.dp))
    Text(stringResource(R.string.stp_find))
  }

  @Composable
  private fun scanDemoButton(/* $this$TextButton: RowScope */ arg1: RowScope) {

    // The icon carries no description, because the label beside it names the action.
    Icon(
      imageVector = Icons.Filled.QrCodeScanner,
      contentDescription = null,
    )
    Spacer(Modifier.width(4.dp))
    Text(stringResource(R.string.stp_scan_demo))
  }

  @Composable
  private fun backArrowButton(/* $this$TextButton: RowScope */ arg1: RowScope) {

    // Draws the same arrow text as the fallback branch of `draw`.
    Text("←")
  }

  /**
   * Variants 26 to 28 are plain resource labels, each filling a button's row content.
   */
  @Composable
  private fun obstacleButton(/* $this$Button: RowScope */ arg1: RowScope) {

    Text(stringResource(R.string.swarm_obstacle_btn))
  }

  @Composable
  private fun clearButton(/* $this$Button: RowScope */ arg1: RowScope) {

    Text(stringResource(R.string.swarm_clear_btn))
  }

  @Composable
  private fun resetButton(/* $this$Button: RowScope */ arg1: RowScope) {

    Text(stringResource(R.string.swarm_reset_btn))
  }
}
