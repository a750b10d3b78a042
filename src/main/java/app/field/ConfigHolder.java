/*
 * Holds one eagerly created shared instance and no other state.
 */
package app.field;

public final class ConfigHolder {
    public static final int $stable = 0;
    public static final ConfigHolder INSTANCE = new ConfigHolder();
}
