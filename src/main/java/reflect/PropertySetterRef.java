package reflect;

/**
 * Setter reference that declares no members beyond its two parent types.
 */
public interface PropertySetterRef extends SetterBase, n7.c_2
{
}
