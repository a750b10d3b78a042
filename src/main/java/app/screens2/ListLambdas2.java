/*
 * Holds five untracked composable lambdas created when the class loads, each under its own fixed
 * key. One wraps ComposableLambdaDispatcher variant 22. The rest wrap ScreenComposables variants
 * 25 to 28, so those variant numbers select the content each one draws.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ListLambdas2 {
  public static final ListLambdas2 INSTANCE = new ListLambdas2();

  /**
   * Only entry backed by ComposableLambdaDispatcher rather than ScreenComposables.
   */
  public static final ComposableLambda firstLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -2135020899, false, new ComposableLambdaDispatcher(22));

  public static final ComposableLambda secondLambda =
      ComposableLambdaKt.composableLambdaInstance(
          707463230, false, new ScreenComposables(25));

  public static final ComposableLambda thirdLambda =
      ComposableLambdaKt.composableLambdaInstance(
          1984182729, false, new ScreenComposables(26));

  public static final ComposableLambda fourthLambda =
      ComposableLambdaKt.composableLambdaInstance(
          1984095872, false, new ScreenComposables(27));

  public static final ComposableLambda fifthLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -409584763, false, new ScreenComposables(28));
}
