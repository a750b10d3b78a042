/*
 * A mutable property setter that can also be called with one argument, as a Function1.
 */
package reflect;

public interface PropertySetterRef extends kotlin.reflect.KMutableProperty.Setter, kotlin.jvm.functions.Function1
{
}
