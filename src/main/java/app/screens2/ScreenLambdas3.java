/*
 * Holds nine composable lambdas created once when the class loads, each under its own fixed key
 * and each untracked, so none of them changes after creation. Six wrap ComposableLambdaHolder
 * variants 17 to 22. Three wrap ScreenComposableLambda variants 26 to 28. The variant number
 * passed to each wrapper decides which content that entry draws, and entries from the two wrappers
 * alternate in declaration order.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScreenLambdas3 {
  public static final ScreenLambdas3 INSTANCE = new ScreenLambdas3();

  public static final ComposableLambda firstLambda =
      ComposableLambdaKt.composableLambdaInstance(
          2077455305, false, new ComposableLambdaHolder(17));

  public static final ComposableLambda secondLambda =
      ComposableLambdaKt.composableLambdaInstance(
          146024233, false, new ComposableLambdaHolder(18));

  /**
   * First of three entries backed by ScreenComposableLambda; the others are sixthLambda and
   * ninthLambda.
   */
  public static final ComposableLambda thirdLambda =
      ComposableLambdaKt.composableLambdaInstance(
          351425635, false, new ScreenComposableLambda(26));

  public static final ComposableLambda fourthLambda =
      ComposableLambdaKt.composableLambdaInstance(
          289430310, false, new ComposableLambdaHolder(19));

  public static final ComposableLambda fifthLambda =
      ComposableLambdaKt.composableLambdaInstance(
          1141081030, false, new ComposableLambdaHolder(20));

  public static final ComposableLambda sixthLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -1584174793, false, new ScreenComposableLambda(27));

  public static final ComposableLambda seventhLambda =
      ComposableLambdaKt.composableLambdaInstance(
          1568325569, false, new ComposableLambdaHolder(21));

  public static final ComposableLambda eighthLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -635533272, false, new ComposableLambdaHolder(22));

  public static final ComposableLambda ninthLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -2014093102, false, new ScreenComposableLambda(28));
}
