/*
 * Prints one date or time conversion into the StringBuilder held by the printer. The constructor
 * keeps the suffix object; a() builds a pattern from '%', the flag text, 't' or 'T' and the suffix
 * letter, formats Date, Calendar and Long values with String.format, and hands other values to
 * r_2.a.
 */
package app.format;

import f4.k_2;
import g2.r_2;
import g6.c_2;
import app.format.a_2;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeConversion extends k_2 {

    public final a_2 spec;

    public DateTimeConversion(c_2 flags, int width, a_2 suffix) {
        super(flags, width);
        spec = suffix;
        // Builds the printf form of this conversion; the result is not kept.
        StringBuilder builder = new StringBuilder("%");
        flags.a(builder);
        builder.append(flags.d() ? 'T' : 't').append(suffix.a);
    }

    @Override
    public final void a(r_2 printer, Object value) {
        c_2 flags = (c_2) b;
        StringBuilder sb = (StringBuilder) printer.f;

        // A %t pattern makes String.format throw IllegalFormatConversionException for unsupported
        // argument types, so only these three take this path.
        if (value instanceof Date || value instanceof Calendar || value instanceof Long) {
            StringBuilder builder = new StringBuilder("%");
            flags.a(builder);
            String spec = builder.append(flags.d() ? 'T' : 't').append(this.spec.a).toString();
            sb.append(String.format(g6.k_2.a, spec, value));
        } else {
            // This path always uses lowercase t and omits the flag text.
            r_2.a(sb, value, "%t" + this.spec.a);
        }
    }
}
