/*
 * Shared d_2 instance whose static block builds a single EncodedFieldImpl, numbered 1 with
 * FieldEncoding.DEFAULT, and passes it with EncodedField.class through b1.c_2.r and then b1.c_2.z.
 * Its method a throws on every call.
 */
package app.parcel;

import q6.d_2;
import q6.e_2;

public final class SchemaEncoderC implements d_2 {
    public static final SchemaEncoderC INSTANCE = new SchemaEncoderC();

    static {
        Class<EncodedField> type = EncodedField.class;
        FieldEncoding de = FieldEncoding.DEFAULT;
        b1.c_2.z(b1.c_2.r(type, new EncodedFieldImpl(1, de)));
    }

    @Override
    public final void a(Object resource, Object props) {
        // Every call fails: null throws NullPointerException, anything else ClassCastException.
        if (resource == null) {
            // The cast runs first, so a props that is not an e_2 turns the null case into
            // ClassCastException.
            e_2 delegate = (e_2) props;
            throw null;
        }
        throw new ClassCastException();
    }
}
