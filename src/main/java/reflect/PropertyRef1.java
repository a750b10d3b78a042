package reflect;

public interface PropertyRef1 extends PropertyBase, n7.c_2
{
    /**
     * Reads the property against the given receiver object.
     */
    Object get(final Object receiver);

    Object getDelegate(final Object receiver);

    PropertySetterRef0 getGetter();
}
