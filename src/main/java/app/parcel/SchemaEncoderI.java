/*
 * Shared d_2 instance whose static block builds nine EncodedFieldImpl values, numbered 1 to 9,
 * each with FieldEncoding.DEFAULT. It passes each with EncodedField.class to b1.c_2.r and the
 * result to b1.c_2.z. Of the encoders here it builds the most values. Its method a throws on every
 * call.
 */
package app.parcel;

import q6.d_2;
import q6.e_2;

public final class SchemaEncoderI implements d_2 {
    public static final SchemaEncoderI INSTANCE = new SchemaEncoderI();

    static {
        // Runs once at class initialisation, after INSTANCE is assigned, because static
        // initializers run in textual order. Each step repeats the same three lines, with the
        // number rising by one up to 9. Any exception from r or z here becomes an
        // ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
        Class<EncodedField> type = EncodedField.class;
        FieldEncoding de = FieldEncoding.DEFAULT;
        b1.c_2.z(b1.c_2.r(type, new EncodedFieldImpl(1, de)));
        Class<EncodedField> type2 = EncodedField.class;
        FieldEncoding de2 = FieldEncoding.DEFAULT;
        b1.c_2.z(b1.c_2.r(type2, new EncodedFieldImpl(2, de2)));
        Class<EncodedField> type3 = EncodedField.class;
        FieldEncoding de3 = FieldEncoding.DEFAULT;
        b1.c_2.z(b1.c_2.r(type3, new EncodedFieldImpl(3, de3)));
        Class<EncodedField> type4 = EncodedField.class;
        FieldEncoding de4 = FieldEncoding.DEFAULT;
        b1.c_2.z(b1.c_2.r(type4, new EncodedFieldImpl(4, de4)));
        Class<EncodedField> type5 = EncodedField.class;
        FieldEncoding de5 = FieldEncoding.DEFAULT;
        b1.c_2.z(b1.c_2.r(type5, new EncodedFieldImpl(5, de5)));
        Class<EncodedField> type6 = EncodedField.class;
        FieldEncoding de6 = FieldEncoding.DEFAULT;
        b1.c_2.z(b1.c_2.r(type6, new EncodedFieldImpl(6, de6)));
        Class<EncodedField> type7 = EncodedField.class;
        FieldEncoding de7 = FieldEncoding.DEFAULT;
        b1.c_2.z(b1.c_2.r(type7, new EncodedFieldImpl(7, de7)));
        Class<EncodedField> type8 = EncodedField.class;
        FieldEncoding de8 = FieldEncoding.DEFAULT;
        b1.c_2.z(b1.c_2.r(type8, new EncodedFieldImpl(8, de8)));
        Class<EncodedField> type9 = EncodedField.class;
        FieldEncoding de9 = FieldEncoding.DEFAULT;
        b1.c_2.z(b1.c_2.r(type9, new EncodedFieldImpl(9, de9)));
    }

    @Override
    public final void a(Object resource, Object props) {
        // Every call fails: null throws NullPointerException, anything else ClassCastException.
        if (resource == null) {
            // props is cast before the throw, so a null resource with a props that is not an e_2
            // gets ClassCastException instead of NullPointerException.
            e_2 delegate = (e_2) props;
            throw null;
        }
        throw new ClassCastException();
    }
}
