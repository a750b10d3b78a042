package app.field;

public final class PlaceholderObject {
    /**
     * Holds one eagerly created shared instance and otherwise no state.
     */
    public static final PlaceholderObject INSTANCE = new PlaceholderObject();
    public static final int $stable = 0;
}
