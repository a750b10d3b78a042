/*
 * Holds four process-wide composable lambdas. Each is created once at class load, is untracked,
 * has its own integer key and wraps a numbered block of ComposableLambda2 or ScreenPartLambdas.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * ComposableLambda2 takes 1–3 here after 0 in ContextMenuLambdas. ScreenPartLambdas takes 5 here after 3 and 4
 * there.
 */
public final class DialogLambdas2 {

  public static final DialogLambdas2 INSTANCE = new DialogLambdas2();

  public static final ComposableLambda blockA =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          1849253505, false, new ComposableLambda2(1));

  public static final ComposableLambda blockB =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          -1417457887, false, new ComposableLambda2(2));

  public static final ComposableLambda blockC =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          -1331948218, false, new androidx.compose.foundation.contextmenu.ScreenPartLambdas(5));

  /**
   * blockD comes back to ComposableLambda2 after blockC uses ScreenPartLambdas, so the field order
   * does not follow either class's numbering.
   */
  public static final ComposableLambda blockD =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          748248193, false, new ComposableLambda2(3));
}
