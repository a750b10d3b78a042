/*
 * A property read with no receiver that also exposes a setter, typed PropertySetterRef.
 */
package reflect;

public interface MutablePropertyRef extends PropertyRef0, kotlin.reflect.KProperty
{
    PropertySetterRef getSetter();
}
