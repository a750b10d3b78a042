/*
 * A property read from one receiver: get, getDelegate and a getter typed PropertySetterRef0.
 */
package reflect;

public interface PropertyRef1 extends kotlin.reflect.KProperty, kotlin.jvm.functions.Function1
{
    Object get(final Object receiver);

    Object getDelegate(final Object receiver);

    PropertySetterRef0 getGetter();
}
