/*
 * Lets Compose re-run CarStatusComposables.drawCarDiagram when its recomposition scope restarts.
 * The constructor captures each argument of the original call: five content slots, the extent, the
 * flag and the changed mask. invoke replays those arguments with the Composer it is given.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.diagnostics.ContentSlot;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes CarStatusComposables.drawCarDiagram with the five slots, the extent and the flag captured at
 * creation.
 */
public final class ContentLayoutLambda implements Function2 {
  public final ContentSlot firstContent;

  public final ContentSlot secondContent;

  public final ContentSlot thirdContent;

  public final ContentSlot fourthContent;

  public final ContentSlot fifthContent;

  /**
   * Changed mask of the original call. invoke forwards this value, not the mask it receives.
   */
  public final int changedFlags;

  public final boolean flag;

  public final float extent;

  public ContentLayoutLambda(ContentSlot contentSlot, ContentSlot contentSlot2, ContentSlot contentSlot3, ContentSlot contentSlot4, ContentSlot contentSlot5, float extent, boolean flag, int i) {
    this.firstContent = contentSlot;
    this.secondContent = contentSlot2;
    this.thirdContent = contentSlot3;
    this.fourthContent = contentSlot4;
    this.fifthContent = contentSlot5;
    this.extent = extent;
    this.flag = flag;
    this.changedFlags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    ContentSlot firstSlot = this.firstContent;
    ContentSlot secondSlot = this.secondContent;
    ContentSlot thirdSlot = this.thirdContent;
    ContentSlot fourthSlot = this.fourthContent;
    ContentSlot fifthSlot = this.fifthContent;
    float extentVal = this.extent;
    boolean flagVal = this.flag;
    // OR-ing in 1 sets the bit that composables pass to shouldExecute as changed & 1, so the
    // replay counts as forced. For example, a stored mask of 6 becomes 7 before updateChangedFlags
    // adjusts it.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    CarStatusComposables.drawCarDiagram(firstSlot, secondSlot, thirdSlot, fourthSlot, fifthSlot, extentVal, flagVal, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
