/*
 * Holds one app-wide SharedPreferences reference in a volatile static field, so a write on one
 * thread is visible to reads on others. The field stays null until something assigns it.
 */
package app.field;

import android.content.SharedPreferences;

/**
 * Simple singleton to store [SharedPreferences].
 */
public final class PreferencesHolder {
    public static final int $stable = 8;
    public static final PreferencesHolder INSTANCE = new PreferencesHolder();

    public static volatile SharedPreferences prefs;
}
