/*
 * Holds three process-wide composable lambdas. Each is built once at class load, is untracked, has
 * its own integer key and wraps ScreenLambda block 2 or 3 or ScreenComposables block 3.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class CardLambdas2 {

  public static final CardLambdas2 INSTANCE = new CardLambdas2();

  public static final ComposableLambda blockA =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          -1880692063, false, new ScreenLambda(2));

  public static final ComposableLambda blockB =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          -1989337599, false, new ScreenLambda(3));

  public static final ComposableLambda blockC =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          -304516278, false, new ScreenComposables(3));
}
