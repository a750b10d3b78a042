package reflect;

/**
 * Property that is read without a receiver argument.
 */
public interface PropertyRef0 extends PropertyBase, n7.a_2
{
    Object get();

    Object getDelegate();

    PropertyGetterRef0 getGetter();
}
