/*
 * A property getter that can be called with one argument, as a Function1.
 */
package reflect;

public interface PropertySetterRef0 extends kotlin.reflect.KProperty.Getter, kotlin.jvm.functions.Function1
{
}
