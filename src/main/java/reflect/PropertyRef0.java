/*
 * A property read with no receiver: get, getDelegate and a Function0 getter.
 */
package reflect;

public interface PropertyRef0 extends kotlin.reflect.KProperty, kotlin.jvm.functions.Function0
{
    Object get();

    Object getDelegate();

    PropertyGetterRef0 getGetter();
}
