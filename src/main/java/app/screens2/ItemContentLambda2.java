/*
 * Lets Compose re-run ItemContentHelper.ItemContent for a tool item when its recomposition scope
 * restarts. The constructor captures the item, both flags, the click action and the changed mask.
 * invoke replays them with the given Composer.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.fieldwork.ToolItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemContentLambda2 implements Function2 {
  public final ToolItem item;

  public final boolean firstFlag;

  public final boolean secondFlag;

  public final Function0 onClick;

  public final int changedFlags;

  public ItemContentLambda2(
      ToolItem item, boolean firstFlag, boolean secondFlag, Function0 onClick, int changedFlags) {
    this.item = item;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // OR-ing in 1 marks the replay as forced for ItemContent's skip check. For example, 4 becomes
    // 5 before updateChangedFlags adjusts it.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    ItemContentHelper.ItemContent(item, firstFlag, secondFlag, onClick, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
