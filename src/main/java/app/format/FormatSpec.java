/*
 * Caches and applies single-letter format conversions: a static table holds ten instances per b_2
 * constant, and a() passes the value, the conversion and the flags to the printer's d method.
 */
package app.format;

import f4.k_2;
import g2.r_2;
import g6.b_2;
import g6.c_2;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import p5.w8_2;

public final class FormatSpec extends k_2 {

    public static final Map FORMATS;

    public final b_2 conversion;

    static {
        Map formats = new EnumMap(b_2.class);
        for (b_2 conv : b_2.values()) {
            FormatSpec[] specs = new FormatSpec[10];
            // Index i is the width, so specs[3] is the instance with width 3 and flags c_2.e.
            for (int i = 0; i < 10; i++) {
                specs[i] = new FormatSpec(i, conv, c_2.e);
            }
            formats.put(conv, specs);
        }
        // The map is unmodifiable, but each stored array can still be written.
        FORMATS = Collections.unmodifiableMap(formats);
    }

    public FormatSpec(int width, b_2 conversion, c_2 flags) {
        super(flags, width);
        w8_2.a(conversion, "format char");
        this.conversion = conversion;
        // When flags.b() is true the constructor returns right after storing the conversion,
        // skipping the pattern build.
        if (flags.b()) {
            return;
        }

        // Builds the printf form of this conversion; the result is not kept.
        char c = conversion.a;
        if (flags.d()) {
            // Clearing bit 0x20 upper-cases an ASCII letter: 'x' (0x78) becomes 'X' (0x58).
            c = (char) (c & ~0x20);
        }
        StringBuilder builder = new StringBuilder("%");
        flags.a(builder);
        builder.append(c);
    }

    @Override
    public final void a(r_2 printer, Object value) {
        c_2 flags = (c_2) b;
        printer.d(value, conversion, flags);
    }
}
