/*
 * Shares one static, raw-typed LinkedHashMap across the process; it keeps insertion order and is
 * unsynchronized.
 */
package app.miriza;

import java.util.LinkedHashMap;

public final class EntryCache {
    public static final int $stable = 8;
    public static final EntryCache INSTANCE = new EntryCache();
    public static final LinkedHashMap entries = new LinkedHashMap();
}
