/*
 * Holds forty-one process-wide composable lambdas, each created once when the class loads and
 * shared by every reader of its static field. Each pairs a fixed integer key with a numbered
 * block: twenty-eight come from WarehouseScreenLambda and thirteen from ButtonLabelLambda. The
 * fields run from blockA to blockZ and then from blockUpperA to blockUpperO, and neither their
 * names nor their order follow the block numbers.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScreenLambdas2 {

    /**
     * Static initializers run in declaration order, so INSTANCE exists before any block field.
     * Reading any field builds all forty-one lambdas at once.
     */
    public static final ScreenLambdas2 INSTANCE = new ScreenLambdas2();

    /**
     * The warehouse top bar's title. (It was kind 29 of ComposableLambdaDispatcher, a relay of
     * thirty labels from all areas that no file holds; WarehouseScreenLambda 27 draws it.)
     *
     * Every block here is untracked and has its own key. Changing a key changes the identity the
     * runtime sees for that lambda.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockA = ComposableLambdaKt.composableLambdaInstance(469029124, false, new WarehouseScreenLambda(27));

    /**
     * WarehouseScreenLambda takes each value from 0 to 26 exactly once across this class, not in
     * field order, and 27 is blockA. The next free value is 28.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockB = ComposableLambdaKt.composableLambdaInstance(1367966116, false, new WarehouseScreenLambda(0));

    /**
     * blockC to blockE take WarehouseScreenLambda 5, 15 and 17. The numbers jump because the
     * fields are not ordered by block number, so find a block by its field, not by counting.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockC = ComposableLambdaKt.composableLambdaInstance(263140049, false, new WarehouseScreenLambda(5));

    public static final androidx.compose.runtime.internal.ComposableLambda blockD = ComposableLambdaKt.composableLambdaInstance(869713156, false, new WarehouseScreenLambda(15));

    public static final androidx.compose.runtime.internal.ComposableLambda blockE = ComposableLambdaKt.composableLambdaInstance(1528096035, false, new WarehouseScreenLambda(17));

    /**
     * ButtonLabelLambda takes each value from 6 to 18 once in this class. blockF to blockH use the
     * top three, 16 to 18, ahead of the lower values further down.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockF = ComposableLambdaKt.composableLambdaInstance(1494806335, false, new ButtonLabelLambda(16));

    public static final androidx.compose.runtime.internal.ComposableLambda blockG = ComposableLambdaKt.composableLambdaInstance(-1461476700, false, new ButtonLabelLambda(17));

    public static final androidx.compose.runtime.internal.ComposableLambda blockH = ComposableLambdaKt.composableLambdaInstance(1483080486, false, new ButtonLabelLambda(18));

    /**
     * blockI and blockJ return to WarehouseScreenLambda with 18 and 20, while 19 waits until
     * blockM.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockI = ComposableLambdaKt.composableLambdaInstance(1981234108, false, new WarehouseScreenLambda(18));

    public static final androidx.compose.runtime.internal.ComposableLambda blockJ = ComposableLambdaKt.composableLambdaInstance(1227209819, false, new WarehouseScreenLambda(20));

    /**
     * Number 2 appears at blockK, but 1 does not come until blockUpperB.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockK = ComposableLambdaKt.composableLambdaInstance(-2132195689, false, new WarehouseScreenLambda(2));

    public static final androidx.compose.runtime.internal.ComposableLambda blockL = ComposableLambdaKt.composableLambdaInstance(769838198, false, new WarehouseScreenLambda(11));

    /**
     * blockM to blockS run WarehouseScreenLambda 19 and then 21 to 26 in unbroken sequence, seven
     * fields in a row.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockM = ComposableLambdaKt.composableLambdaInstance(-230320498, false, new WarehouseScreenLambda(19));

    public static final androidx.compose.runtime.internal.ComposableLambda blockN = ComposableLambdaKt.composableLambdaInstance(1409057934, false, new WarehouseScreenLambda(21));

    public static final androidx.compose.runtime.internal.ComposableLambda blockO = ComposableLambdaKt.composableLambdaInstance(-1465119059, false, new WarehouseScreenLambda(22));

    public static final androidx.compose.runtime.internal.ComposableLambda blockP = ComposableLambdaKt.composableLambdaInstance(-544951611, false, new WarehouseScreenLambda(23));

    public static final androidx.compose.runtime.internal.ComposableLambda blockQ = ComposableLambdaKt.composableLambdaInstance(-965070556, false, new WarehouseScreenLambda(24));

    public static final androidx.compose.runtime.internal.ComposableLambda blockR = ComposableLambdaKt.composableLambdaInstance(-442474618, false, new WarehouseScreenLambda(25));

    public static final androidx.compose.runtime.internal.ComposableLambda blockS = ComposableLambdaKt.composableLambdaInstance(1085049551, false, new WarehouseScreenLambda(26));

    /**
     * blockT to blockUpperA take ButtonLabelLambda 6 to 13 in field order, eight consecutive
     * values.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockT = ComposableLambdaKt.composableLambdaInstance(1014211133, false, new ButtonLabelLambda(6));

    public static final androidx.compose.runtime.internal.ComposableLambda blockU = ComposableLambdaKt.composableLambdaInstance(330701892, false, new ButtonLabelLambda(7));

    public static final androidx.compose.runtime.internal.ComposableLambda blockV = ComposableLambdaKt.composableLambdaInstance(-973030469, false, new ButtonLabelLambda(8));

    public static final androidx.compose.runtime.internal.ComposableLambda blockW = ComposableLambdaKt.composableLambdaInstance(249572156, false, new ButtonLabelLambda(9));

    public static final androidx.compose.runtime.internal.ComposableLambda blockX = ComposableLambdaKt.composableLambdaInstance(1386516457, false, new ButtonLabelLambda(10));

    public static final androidx.compose.runtime.internal.ComposableLambda blockY = ComposableLambdaKt.composableLambdaInstance(-1584490144, false, new ButtonLabelLambda(11));

    public static final androidx.compose.runtime.internal.ComposableLambda blockZ = ComposableLambdaKt.composableLambdaInstance(-1220551315, false, new ButtonLabelLambda(12));

    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperA = ComposableLambdaKt.composableLambdaInstance(993832303, false, new ButtonLabelLambda(13));

    /**
     * blockUpperB to blockUpperG fill WarehouseScreenLambda 1, 3, 4, 6, 7 and 8, the low gaps left
     * by the earlier fields.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperB = ComposableLambdaKt.composableLambdaInstance(1570775540, false, new WarehouseScreenLambda(1));

    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperC = ComposableLambdaKt.composableLambdaInstance(1187246213, false, new WarehouseScreenLambda(3));

    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperD = ComposableLambdaKt.composableLambdaInstance(575718268, false, new WarehouseScreenLambda(4));

    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperE = ComposableLambdaKt.composableLambdaInstance(-1068230501, false, new WarehouseScreenLambda(6));

    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperF = ComposableLambdaKt.composableLambdaInstance(1673036157, false, new WarehouseScreenLambda(7));

    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperG = ComposableLambdaKt.composableLambdaInstance(-1524613250, false, new WarehouseScreenLambda(8));

    /**
     * blockUpperH and blockUpperI take ButtonLabelLambda 14 and 15, which completes that class's
     * run from 6 to 18.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperH = ComposableLambdaKt.composableLambdaInstance(1063052041, false, new ButtonLabelLambda(14));

    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperI = ComposableLambdaKt.composableLambdaInstance(-211871605, false, new ButtonLabelLambda(15));

    /**
     * blockUpperJ to blockUpperO supply WarehouseScreenLambda 9, 10, 12, 13, 14 and 16, the last
     * values still missing below 27.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperJ = ComposableLambdaKt.composableLambdaInstance(-1311610160, false, new WarehouseScreenLambda(9));

    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperK = ComposableLambdaKt.composableLambdaInstance(680917025, false, new WarehouseScreenLambda(10));

    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperL = ComposableLambdaKt.composableLambdaInstance(-1061306816, false, new WarehouseScreenLambda(12));

    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperM = ComposableLambdaKt.composableLambdaInstance(1215087192, false, new WarehouseScreenLambda(13));

    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperN = ComposableLambdaKt.composableLambdaInstance(-2036092135, false, new WarehouseScreenLambda(14));

    public static final androidx.compose.runtime.internal.ComposableLambda blockUpperO = ComposableLambdaKt.composableLambdaInstance(-992304166, false, new WarehouseScreenLambda(16));
}
