package collect;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Read-only lists for the static tables (the minifier's name for Kotlin's listOf).
 */
public final class ListFactory {
    private ListFactory() {
    }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return CollectionsKt.listOf(items);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return CollectionsKt.listOf(items);
    }
}
