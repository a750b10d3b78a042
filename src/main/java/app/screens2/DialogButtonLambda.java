/*
 * Composable bodies for dialog and screen buttons that share one click action, chosen by variant.
 * Variants 0 to 4 each draw a text button whose label comes from a different lambda in
 * ScreenLambdas2. Any other variant draws an icon button with blockB as its content. Each branch
 * first asks the composer whether it may skip. When it runs, it wraps the drawing in trace calls
 * that fire only while tracing is active.
 */
package app.screens2;

import app.compose.ComposeJvmNames;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogButtonLambda implements Function2 {
  /**
   * Picks one of six branches in invoke; values outside 0 to 4 fall to the icon button.
   */
  public final int variant;

  /**
   * Passed unchanged to whichever button the variant draws, so every branch triggers the same
   * action.
   */
  public final Function0 onClick;

  public DialogButtonLambda(int i, Function0 action) {
    this.variant = i;
    this.onClick = action;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (variant) {
      case 0:
        {
          Composer composer = (Composer) obj;
          int changed = ((Number) obj2).intValue();
          // Low bits 2 mean no argument changed, and the body may then be skipped unless bit 1
          // forces it. For example, 2 can skip and 3 runs.
          if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                  1238237132,
                  changed,
                  -1,
                  "ru.prrsi.montazhnik.ui.screens.WarrantyDialog.<anonymous> (WarehouseScreen.kt:567)");
            }
            // The five text-button branches differ only in this label lambda and their trace key;
            // the click action and masks are identical.
            ComposableLambda content = ScreenLambdas2.blockUpperH;
            ComposeJvmNames.TextButton(
                this.onClick, null, false, null, null, null, null, null, null, content, composer,
                805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
            // Skipped, so the composer keeps the button emitted last time.
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 1:
        {
          Composer composer = (Composer) obj;
          int changed = ((Number) obj2).intValue();
          if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                  -36686514,
                  changed,
                  -1,
                  "ru.prrsi.montazhnik.ui.screens.WarrantyDialog.<anonymous> (WarehouseScreen.kt:568)");
            }
            // Same call as variant 0, with a different label lambda.
            ComposableLambda content = ScreenLambdas2.blockUpperI;
            ComposeJvmNames.TextButton(
                this.onClick, null, false, null, null, null, null, null, null, content, composer,
                805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 2:
        {
          Composer composer = (Composer) obj;
          int changed = ((Number) obj2).intValue();
          if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                  -643608078,
                  changed,
                  -1,
                  "ru.prrsi.montazhnik.ui.screens.AddItemDialog.<anonymous> (WarehouseScreen.kt:515)");
            }
            // Same text-button call, with a label from blockUpperA.
            ComposableLambda content = ScreenLambdas2.blockUpperA;
            ComposeJvmNames.TextButton(
                this.onClick, null, false, null, null, null, null, null, null, content, composer,
                805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 3:
        {
          Composer composer = (Composer) obj;
          int changed = ((Number) obj2).intValue();
          if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                  1680981991,
                  changed,
                  -1,
                  "ru.prrsi.montazhnik.ui.screens.MovementDialog.<anonymous> (WarehouseScreen.kt:415)");
            }
            // Same text-button call, with a label from blockG.
            ComposableLambda content = ScreenLambdas2.blockG;
            ComposeJvmNames.TextButton(
                this.onClick, null, false, null, null, null, null, null, null, content, composer,
                805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 4:
        {
          Composer composer = (Composer) obj;
          int changed = ((Number) obj2).intValue();
          if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                  330571881,
                  changed,
                  -1,
                  "ru.prrsi.montazhnik.ui.screens.MovementDialog.<anonymous> (WarehouseScreen.kt:416)");
            }
            // Same text-button call, with a label from blockH.
            ComposableLambda content = ScreenLambdas2.blockH;
            ComposeJvmNames.TextButton(
                this.onClick, null, false, null, null, null, null, null, null, content, composer,
                805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      default:
        {
          Composer composer = (Composer) obj;
          int changed = ((Number) obj2).intValue();
          if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                  461030150,
                  changed,
                  -1,
                  "ru.prrsi.montazhnik.ui.screens.WarehouseScreen.<anonymous>.<anonymous> (WarehouseScreen.kt:147)");
            }
            ComposableLambda content = ScreenLambdas2.blockB;
            // Default mask 62 sets bits 1 to 5, leaving the five middle arguments at their
            // defaults. The set bits of 1572864 fall in the group of the seventh argument, the
            // content lambda.
            ComposeJvmNames.IconButton(
                this.onClick, null, false, null, null, null, content, composer, 1572864, 62);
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
