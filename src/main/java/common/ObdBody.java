package common;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A one-line list where a table entry holds a single note (Kotlin's listOf(element)).
 */
public final class ObdBody {
    private ObdBody() {
    }

    public static List<String> note(String text) {
        return CollectionsKt.listOf(text);
    }
}
