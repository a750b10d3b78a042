/*
 * Holds four composable lambdas built once when the class loads, each under a fixed key. The false
 * argument creates them untracked, so they act as constant content that never changes. Two wrap
 * ComposableSingletonLambda variants and two wrap ComposableButtonContent variants.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DialogLambdas3 {
  public static final DialogLambdas3 INSTANCE = new DialogLambdas3();

  public static final ComposableLambda firstLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -700252995, false, new ComposableSingletonLambda(20));

  public static final ComposableLambda secondLambda =
      ComposableLambdaKt.composableLambdaInstance(
          801847325, false, new ComposableSingletonLambda(21));

  public static final ComposableLambda thirdLambda =
      ComposableLambdaKt.composableLambdaInstance(
          1580307277, false, new ComposableButtonContent(7));

  public static final ComposableLambda fourthLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -1003381652, false, new ComposableButtonContent(8));
}
