/*
 * Encodes a Map.Entry by handing its key and then its value to the supplied e_2, under
 * EntryFieldKeys.KEY and EntryFieldKeys.VALUE.
 */
package app.parcel;

import java.io.IOException;
import java.util.Map;
import q6.d_2;
import q6.e_2;

public final class MapEntryEncoder implements d_2 {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void a(Object object, Object context) throws IOException {
        // If the arguments are not a Map.Entry and an e_2, these casts throw ClassCastException
        // before anything is written.
        Map.Entry obj = (Map.Entry) object;
        e_2 delegate = (e_2) context;
        delegate.b(EntryFieldKeys.KEY, obj.getKey());
        delegate.b(EntryFieldKeys.VALUE, obj.getValue());
    }
}
