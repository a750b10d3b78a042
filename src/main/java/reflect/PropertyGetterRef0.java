/*
 * A property getter that can also be called with no arguments, as a Function0.
 */
package reflect;

public interface PropertyGetterRef0 extends kotlin.reflect.KProperty.Getter, kotlin.jvm.functions.Function0
{
}
