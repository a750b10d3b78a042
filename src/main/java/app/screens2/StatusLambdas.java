/*
 * Holds eight process-wide composable lambdas, each created untracked with its own integer key
 * when the class loads. They wrap numbered blocks from four classes: ComposableLambdaHolder 28 and
 * 29, ScreenComposableLambda 29, ScreenComposables 0 to 2, and ScreenLambda 0 and 1.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class StatusLambdas {

  public static final StatusLambdas INSTANCE = new StatusLambdas();

  public static final ComposableLambda blockA =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          98796925, false, new ComposableLambdaHolder(28));

  public static final ComposableLambda blockB =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          1482805469, false, new ComposableLambdaHolder(29));

  public static final ComposableLambda blockC =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          1602688614, false, new ScreenComposableLambda(29));

  /**
   * ScreenComposables 0 to 2 sit in blockD, blockF and blockH, alternating with ScreenLambda 0 and
   * 1. ScreenComposables 3 and ScreenLambda 2 and 3 are held by CardLambdas2.
   */
  public static final ComposableLambda blockD =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          -159048796, false, new ScreenComposables(0));

  public static final ComposableLambda blockE =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          248969111, false, new ScreenLambda(0));

  public static final ComposableLambda blockF =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          492790670, false, new ScreenComposables(1));

  public static final ComposableLambda blockG =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          1046956729, false, new ScreenLambda(1));

  public static final ComposableLambda blockH =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          1242972067, false, new ScreenComposables(2));
}
