/*
 * Holds three process-wide, untracked composable lambdas, each keyed by its own integer and built
 * once at class load. They wrap ComposableSingletonLambda blocks 28 and 29 and
 * ScreenContentLambda3 block 0, and every reader shares them.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ObdMenuLambdas {

  public static final ObdMenuLambdas INSTANCE = new ObdMenuLambdas();

  public static final ComposableLambda blockA =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          1635744551, false, new ComposableSingletonLambda(28));

  public static final ComposableLambda blockB =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          -1594341753, false, new ComposableSingletonLambda(29));

  public static final ComposableLambda blockC =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          594096186, false, new ScreenContentLambda3(0));
}
