/*
 * Shared d_2 instance whose static block builds two EncodedFieldImpl values, numbered 1 and 2,
 * each with FieldEncoding.DEFAULT. It passes each with EncodedField.class to b1.c_2.r and the
 * result to b1.c_2.z. Its method a throws on every call.
 */
package app.parcel;

import q6.d_2;
import q6.e_2;

public final class SchemaEncoderA implements d_2 {
    public static final SchemaEncoderA INSTANCE = new SchemaEncoderA();

    static {
        // Runs once at class initialisation, after INSTANCE is assigned, because static
        // initializers run in textual order.
        Class<EncodedField> type = EncodedField.class;
        FieldEncoding de = FieldEncoding.DEFAULT;
        b1.c_2.z(b1.c_2.r(type, new EncodedFieldImpl(1, de)));
        Class<EncodedField> type2 = EncodedField.class;
        FieldEncoding de2 = FieldEncoding.DEFAULT;
        b1.c_2.z(b1.c_2.r(type2, new EncodedFieldImpl(2, de2)));
    }

    @Override
    public final void a(Object resource, Object props) {
        // Every call fails: null throws NullPointerException, anything else ClassCastException.
        if (resource == null) {
            // props is cast before the throw, so a null resource with a props that is not an e_2
            // gets ClassCastException instead.
            e_2 delegate = (e_2) props;
            throw null;
        }
        throw new ClassCastException();
    }
}
