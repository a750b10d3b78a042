/*
 * Singleton sentinel that LazyValue compares by identity to mean not computed.
 */
package app.common;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
