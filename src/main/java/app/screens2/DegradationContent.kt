/*
 * Builds the degradation screen as one vertically scrolling column: the asset list with a label
 * naming the data source, then the degradation block, then the maintenance section, with 16 dp
 * gaps between them. The same resourceRows and resourceTotals go to both the degradation block and
 * the maintenance section, and only the maintenance section gets the report.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.maintenance.Asset
import app.maintenance.DegradationItem2 as ResourceRow
import app.maintenance.DegradationReport
import app.maintenance.DepletionNotice as ResourceTotal
import ru.prrsi.montazhnik.R

/** Scrollable body of the degradation screen. */
@Composable
internal fun DegradationContent(
    innerPadding: PaddingValues,
    assets: ArrayList<Asset>,
    isRealSource: Boolean,
    resourceRows: List<ResourceRow>,
    resourceTotals: List<ResourceTotal>,
    report: DegradationReport,
) {
    // verticalScroll comes before both paddings, so the scaffold inset plus 16 dp sits inside the
    // scrolling content and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(innerPadding)
            .padding(16.dp),
    ) {
        // When isRealSource is true the label is the real-source string, otherwise the demo one.
        // It is resolved during composition, so it follows the current locale.
        val resourceLabel = stringResource(
            if (isRealSource) R.string.resource_forecast_source_real else R.string.resource_forecast_source_demo
        )
        AssetResourceList(assets, resourceLabel)
        Spacer(Modifier.height(16.dp))
        DegradationBlock(resourceRows, resourceTotals)
        Spacer(Modifier.height(16.dp))
        MaintenanceScreen(report, resourceRows, resourceTotals)
    }
}
