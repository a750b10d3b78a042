/*
 * Keeps the shared ToneGenerator in a mutable static field that starts out null.
 */
package app.miriza;

import android.media.ToneGenerator;

public final class ToneHolder {
    public static final int $stable = 8;
    public static final ToneHolder INSTANCE = new ToneHolder();
    public static ToneGenerator toneGenerator = null;
}
