/*
 * Exposes one shared Implementations, a DefaultImplementations created when the class loads.
 */
package registry;

import impl.DefaultImplementations;

public abstract class ServiceRegistry {
    public static final Implementations IMPLEMENTATIONS = new DefaultImplementations();
}
