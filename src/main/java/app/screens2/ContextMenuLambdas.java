/*
 * Holds four process-wide composable lambdas. Each is created once when the class loads, is
 * untracked, has its own integer key and wraps a block chosen by the number passed to one of three
 * block classes.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ContextMenuLambdas {

  public static final ContextMenuLambdas INSTANCE = new ContextMenuLambdas();

  public static final ComposableLambda blockA =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          -1533347813, false, new androidx.compose.ui.text.d_2(29));

  public static final ComposableLambda blockB =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          -1641993349, false, new ComposableLambda2(0));

  /**
   * blockC and blockD share ScreenPartLambdas and differ only in their keys and in the numbers 3
   * and 4.
   */
  public static final ComposableLambda blockC =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          -592154423, false, new androidx.compose.foundation.contextmenu.ScreenPartLambdas(3));

  public static final ComposableLambda blockD =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
          521231520, false, new androidx.compose.foundation.contextmenu.ScreenPartLambdas(4));
}
