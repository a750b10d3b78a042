package reflect;

/**
 * Setter reference that declares no members beyond its two parent types.
 */
public interface PropertySetterRef extends SetterBase, kotlin.jvm.functions.Function1
{
}
