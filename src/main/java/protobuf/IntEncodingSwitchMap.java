/*
 * Fixed table from ordinal to case, read by ProtoDataEncoder's integer writers. DEFAULT gives 1,
 * SIGNED 2 and FIXED 3, so their branches do not depend on enum declaration order.
 */
package protobuf;

public abstract class IntEncodingSwitchMap
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        final int[] $enumSwitchMapping$0 = new int[IntEncoding.values().length];
        $enumSwitchMapping$0[IntEncoding.DEFAULT.ordinal()] = 1;
        $enumSwitchMapping$0[IntEncoding.SIGNED.ordinal()] = 2;
        $enumSwitchMapping$0[IntEncoding.FIXED.ordinal()] = 3;
        $EnumSwitchMapping$0 = $enumSwitchMapping$0;
    }
}
