/*
 * A property read through one receiver; it adds no members of its own.
 */
package reflect;

public interface PropertyDelegateRef extends PropertyRef1, kotlin.reflect.KProperty
{
}
