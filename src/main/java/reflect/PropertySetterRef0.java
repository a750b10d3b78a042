package reflect;

/**
 * Accessor type returned by PropertyRef1.getGetter. It adds no members.
 */
public interface PropertySetterRef0 extends AccessorBase, kotlin.jvm.functions.Function1
{
}
