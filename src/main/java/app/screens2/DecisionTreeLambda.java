/*
 * Composable bodies for a decision-tree top app bar, chosen by variant. The default branch draws a
 * TopAppBar whose navigation slot holds a remembered lambda wrapping a variant-0 instance of this
 * class. That instance draws the icon button. Both branches share the captured click action and
 * three MutableStates, which the default branch hands on unchanged. The button's click handler is
 * built from these four values and cached in the composition.
 */
package app.screens2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DecisionTreeLambda implements Function2 {
  /**
   * 0 draws the navigation icon button; any other value draws the whole app bar.
   */
  public final int variant;

  public final Function0 onClick;

  public final MutableState valueState;

  public final MutableState secondState;

  public final MutableState thirdState;

  public DecisionTreeLambda(
      Function0 action, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
    this.variant = i;
    this.onClick = action;
    this.valueState = mutableState;
    this.secondState = mutableState2;
    this.thirdState = mutableState3;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (variant) {
      case 0:
        {
          Composer composer = (Composer) obj;
          int changedFlags = ((Number) obj2).intValue();
          // Low two bits equal to 2 mean no argument changed, and the body may then be skipped
          // unless bit 1 is set. For example, mask 2 can skip, while mask 3 runs.
          if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                  1836555771,
                  changedFlags,
                  -1,
                  "ru.prrsi.montazhnik.ui.screens.DecisionTreeScreen.<anonymous>.<anonymous>"
                      + " (DecisionTreeScreen.kt:69)");
            }
            Function0 action = this.onClick;
            // Only the action is compared. If new state objects arrive with the same action, the
            // cached handler built from the old ones is kept.
            boolean onClickChanged = composer.changed(action);
            Object rememberedValue = composer.rememberedValue();
            // Empty marks a slot with nothing cached yet, as on the first composition.
            if (onClickChanged || rememberedValue == Composer.Companion.getEmpty()) {
              androidx.compose.material3.internal.n_2 rememberedAction =
                  new androidx.compose.material3.internal.n_2(
                      action, this.valueState, secondState, thirdState, 6);
              composer.updateRememberedValue(rememberedAction);
              rememberedValue = rememberedAction;
            }
            Function0 iconClick = (Function0) rememberedValue;
            // Default mask 62 sets bits 1 to 5, so the five arguments between the click handler
            // and the icon content keep their defaults.
            IconButtonKt.IconButton(
                iconClick, null, false, null, null, null, SectionLambdas.navigationIconContent,
                composer, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
            // Nothing changed, so the composer keeps this group's earlier output.
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      default:
        {
          Composer composer = (Composer) obj;
          int changedFlags = ((Number) obj2).intValue();
          if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                  -2087929727,
                  changedFlags,
                  -1,
                  "ru.prrsi.montazhnik.ui.screens.DecisionTreeScreen.<anonymous>"
                      + " (DecisionTreeScreen.kt:66)");
            }
            // The navigation slot gets a variant-0 instance under key 1836555771, the same key
            // that branch traces with. Default mask 250 sets bits 1 and 3 to 7, so only the title
            // and navigation arguments are supplied.
            AppBarKt.TopAppBar_GHTll3U(
                SectionLambdas.titleContent,
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    1836555771,
                    true,
                    new DecisionTreeLambda(this.onClick, this.valueState, secondState, thirdState, 0),
                    composer,
                    54),
                null,
                0.0F,
                null,
                null,
                null,
                composer,
                390,
                250);
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
    }
  }
}
