/*
 * Static holder for one volatile cached string, so a write on one thread is visible to readers on
 * others.
 */
package app.screens2;

public final class ConfigHolder {
    public static final int $stable = 8;
    public static volatile String cachedValue;
    public static final ConfigHolder INSTANCE = new ConfigHolder();
}
