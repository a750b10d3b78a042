/*
 * Empty class whose only member is its single shared INSTANCE field.
 */
package app.screens2;

public final class PlaceholderHolder {
    public static final PlaceholderHolder INSTANCE = new PlaceholderHolder();
}
