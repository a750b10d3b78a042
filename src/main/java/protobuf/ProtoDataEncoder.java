/*
 * Writes objects as protobuf wire-format bytes into an output stream that can be swapped.
 * encodeObject dispatches on the value's runtime type. Strings, byte arrays, numbers, booleans and
 * enums are written directly, collections repeat the field, and maps become nested entries. Other
 * classes go to an encoder looked up by class in encoders, then in valueEncoders, and otherwise to
 * the fallback. Integers are written by encodeInt or encodeLong, which read the tag and
 * IntEncoding from the descriptor's ProtobufConfig. Nested values go through encodeNested, which
 * measures the value before writing it; while it measures, the shared output field points at a
 * counting stream.
 */
package protobuf;

import b5.c0_2;
import p5.b0_2;
import p5.t_2;
import protobuf.c_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtoDataEncoder implements q6.e_2
{
    public static final Charset UTF8;
    public static final q6.c_2 KEY_DESCRIPTOR;
    public static final q6.c_2 VALUE_DESCRIPTOR;
    /**
     * Serves as the object encoder for each Map.Entry in encodeObject, so every entry becomes a
     * length-delimited nested record under the map's field.
     */
    public static final s6.a_2 MAP_ENTRY_CONTEXT;
    /**
     * One context reused for every value encoder. encodeObject overwrites its fields before each
     * use, so it holds state only for the current call.
     */
    public final b0_2 contextEncoder;
    /**
     * Not final because encodeNested swaps in a counting stream for its measuring pass and then
     * restores this one.
     */
    public OutputStream output;
    public final HashMap encoders;
    public final HashMap valueEncoders;
    public final q6.d_2 fallbackEncoder;

    static {
        UTF8 = Charset.forName("UTF-8");
        // The key and value descriptors get configs from builders set to 1 and 2. The configs are
        // stored under c_2.class, the same key that fieldNumber and the integer writers look up.
        final c0_2 keyBuilder = c0_2.b();
        keyBuilder.a = 1;
        final ProtobufConfig keyConfig = keyBuilder.a();
        final HashMap keyProperties = new HashMap<>();
        keyProperties.put(c_2.class, keyConfig);
        KEY_DESCRIPTOR = new q6.c_2("key", b1.c_2.t(keyProperties));
        final c0_2 valueBuilder = c0_2.b();
        valueBuilder.a = 2;
        final ProtobufConfig valueConfig = valueBuilder.a();
        final HashMap valueProperties = new HashMap<>();
        valueProperties.put(c_2.class, valueConfig);
        VALUE_DESCRIPTOR = new q6.c_2("value", b1.c_2.t(valueProperties));
        MAP_ENTRY_CONTEXT = new s6.a_2(1);
    }

    public ProtoDataEncoder(final ByteArrayOutputStream output, final HashMap encoders, final HashMap valueEncoders, final q6.d_2 fallbackEncoder) {
        this.contextEncoder = new b0_2(this, 3);
        this.output = output;
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the tag from the descriptor's config stored under c_2.class. A descriptor without a
     * config throws q6.b_2 instead of producing a field number.
     */
    public static int fieldNumber(final q6.c_2 fieldDescriptor) {
        final c_2 protobuf = (c_2) fieldDescriptor.a(c_2.class);
        if (protobuf == null) {
            throw new q6.b_2("Field has no @Protobuf config");
        }
        return ((ProtobufConfig) protobuf).tag;
    }

    @Override
    public final q6.e_2 a(final q6.c_2 fieldDescriptor, final long value) throws IOException {
        encodeLong(fieldDescriptor, value, true);
        return this;
    }

    @Override
    public final q6.e_2 b(final q6.c_2 fieldDescriptor, final Object o) throws IOException {
        encodeObject(fieldDescriptor, o, true);
        return this;
    }

    /**
     * The zero check runs before the config lookup, so with skipDefault a zero on a descriptor
     * that has no config returns quietly instead of throwing.
     */
    public final void encodeInt(final q6.c_2 fieldDescriptor, final int value, final boolean skipDefault) throws IOException {
        if (skipDefault) {
            if (value == 0) {
                return;
            }
        }
        final c_2 protobuf = (c_2) fieldDescriptor.a(c_2.class);
        if (protobuf != null) {
            final ProtobufConfig config = (ProtobufConfig) protobuf;
            final int tag = config.tag;
            final int n = IntEncodingSwitchMap.$EnumSwitchMapping$0[config.intEncoding.ordinal()];
            if (n == 1) {
                // Wire type 0 leaves the low three bits zero: tag 3 with value 5 writes 0x18 then
                // 0x05. A negative value takes five bytes, since writeVarint32 shifts the 32 bits
                // unsigned.
                this.writeVarint32(tag << 3);
                this.writeVarint32(value);
            }
            else if (n == 2) {
                // Zigzag maps small magnitudes to small varints: -1 becomes 1, 1 becomes 2 and -2
                // becomes 3, so each fits in one byte.
                this.writeVarint32(tag << 3);
                // zigzag encoding
                this.writeVarint32(value << 1 ^ value >> 31);
            }
            else if (n == 3) {
                // Wire type 5 marks a fixed 32-bit field. The value follows as four little-endian
                // bytes, so 1 writes 01 00 00 00.
                this.writeVarint32(tag << 3 | 0x5);
                final ByteBuffer allocate = ByteBuffer.allocate(4);
                allocate.order(ByteOrder.LITTLE_ENDIAN).putInt(value);
                this.output.write(allocate.array());
            }
            return;
        }
        throw new q6.b_2("Field has no @Protobuf config");
    }

    /**
     * Same layout as encodeInt, for 64-bit values. Varints go through writeVarint64, zigzag shifts
     * by 63, and FIXED uses wire type 1 with eight little-endian bytes.
     */
    public final void encodeLong(final q6.c_2 fieldDescriptor, final long n, final boolean skipDefault) throws IOException {
        if (skipDefault) {
            if (n == 0L) {
                return;
            }
        }
        final c_2 protobuf = (c_2) fieldDescriptor.a(c_2.class);
        if (protobuf != null) {
            final ProtobufConfig config = (ProtobufConfig) protobuf;
            final int tag = config.tag;
            final int n2 = IntEncodingSwitchMap.$EnumSwitchMapping$0[config.intEncoding.ordinal()];
            if (n2 == 1) {
                this.writeVarint32(tag << 3);
                this.writeVarint64(n);
            }
            else if (n2 == 2) {
                this.writeVarint32(tag << 3);
                // zigzag encoding
                this.writeVarint64(n << 1 ^ n >> 63);
            }
            else if (n2 == 3) {
                this.writeVarint32(tag << 3 | 0x1);
                final ByteBuffer allocate = ByteBuffer.allocate(8);
                allocate.order(ByteOrder.LITTLE_ENDIAN).putLong(n);
                this.output.write(allocate.array());
            }
            return;
        }
        throw new q6.b_2("Field has no @Protobuf config");
    }

    /**
     * The measuring pass fixes the length prefix, so objectEncoder must emit identical bytes on
     * both passes or the prefix will not match the body. A nested message inside the object goes
     * through this method again during each outer pass, so the work doubles with each level of
     * nesting.
     */
    public final void encodeNested(final q6.d_2 objectEncoder, final q6.c_2 fieldDescriptor, final Object o, final boolean skipDefault) throws IOException {
        final long count;
        // first pass only measures the encoded length
        try (final t_2 countingOutputStream = new t_2(3)) {
            countingOutputStream.b = 0L;
            final OutputStream output = this.output;
            this.output = countingOutputStream;
            try {
                objectEncoder.a(o, this);
            }
            finally {
                // Restores the real stream even when the encoder throws, so later writes do not
                // land in the counting stream.
                this.output = output;
            }
            count = countingOutputStream.b;
        }
        // An object that encodes to zero bytes is dropped when defaults are skipped. With
        // skipDefault false, as for map entries, an empty record is still written as a tag plus
        // length 0.
        if (skipDefault && count == 0L) {
            return;
        }
        this.writeVarint32(fieldNumber(fieldDescriptor) << 3 | 0x2);
        this.writeVarint64(count);
        objectEncoder.a(o, this);
    }

    public final void encodeObject(final q6.c_2 fieldDescriptor, final Object o, final boolean skipDefault) throws IOException {
        if (o == null) {
            return;
        }
        if (o instanceof CharSequence) {
            final CharSequence charSequence = (CharSequence)o;
            if (skipDefault) {
                if (charSequence.length() == 0) {
                    return;
                }
            }
            this.writeVarint32(fieldNumber(fieldDescriptor) << 3 | 0x2);
            final byte[] bytes = charSequence.toString().getBytes(ProtoDataEncoder.UTF8);
            // The length prefix counts UTF-8 bytes, not chars: "é" is one char but writes length
            // 2.
            this.writeVarint32(bytes.length);
            this.output.write(bytes);
        }
        else if (o instanceof Collection) {
            // Each element is written under the same field with skipDefault false, so empty
            // strings and zeros inside a collection are still emitted, one tagged entry per
            // element.
            for (final Object element : (Collection) o) {
                this.encodeObject(fieldDescriptor, element, false);
            }
        }
        else if (o instanceof Map) {
            for (final Object entry : ((Map) o).entrySet()) {
                this.encodeNested(ProtoDataEncoder.MAP_ENTRY_CONTEXT, fieldDescriptor, entry, false);
            }
        }
        else if (o instanceof Double) {
            // Double and Float are tested before the general Number branch, so they keep their
            // fixed 64-bit and 32-bit forms instead of being truncated by longValue.
            final double doubleValue = ((Number)o).doubleValue();
            if (skipDefault) {
                if (doubleValue == 0.0) {
                    return;
                }
            }
            this.writeVarint32(fieldNumber(fieldDescriptor) << 3 | 0x1);
            final ByteBuffer allocate = ByteBuffer.allocate(8);
            allocate.order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue);
            this.output.write(allocate.array());
        }
        else if (o instanceof Float) {
            final float floatValue = ((Number)o).floatValue();
            if (skipDefault) {
                if (floatValue == 0.0f) {
                    return;
                }
            }
            this.writeVarint32(fieldNumber(fieldDescriptor) << 3 | 0x5);
            final ByteBuffer allocate2 = ByteBuffer.allocate(4);
            allocate2.order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue);
            this.output.write(allocate2.array());
        }
        else {
            if (o instanceof Number) {
                // Integer, Long and the other Number types go through encodeLong, so an Integer of
                // -1 under DEFAULT becomes a ten-byte varint.
                this.encodeLong(fieldDescriptor, ((Number)o).longValue(), skipDefault);
                return;
            }
            if (o instanceof Boolean) {
                this.encodeInt(fieldDescriptor, ((Boolean) o).booleanValue() ? 1 : 0, skipDefault);
                return;
            }
            if (o instanceof byte[]) {
                final byte[] array3 = (byte[])o;
                if (skipDefault && array3.length == 0) {
                    return;
                }
                this.writeVarint32(fieldNumber(fieldDescriptor) << 3 | 0x2);
                this.writeVarint32(array3.length);
                this.output.write(array3);
            }
            else {
                // Both lookups use the exact runtime class, so a subclass of a registered type
                // misses and falls through to the later branches.
                final q6.d_2 objectEncoder = (q6.d_2) this.encoders.get(o.getClass());
                if (objectEncoder != null) {
                    this.encodeNested(objectEncoder, fieldDescriptor, o, skipDefault);
                    return;
                }
                final q6.a_2 valueEncoder = (q6.f_2) this.valueEncoders.get(o.getClass());
                if (valueEncoder != null) {
                    // reuse the shared value context for this field
                    final b0_2 context = this.contextEncoder;
                    context.b = false;
                    context.d = fieldDescriptor;
                    context.c = skipDefault;
                    valueEncoder.a(o, context);
                    return;
                }
                if (o instanceof p4.c_2) {
                    // These two branches always pass skipDefault true, so a zero value or an
                    // enum's first constant is never written, even inside a collection.
                    this.encodeInt(fieldDescriptor, ((p4.c_2) o).a, true);
                    return;
                }
                if (o instanceof Enum) {
                    this.encodeInt(fieldDescriptor, ((Enum)o).ordinal(), true);
                    return;
                }
                this.encodeNested(this.fallbackEncoder, fieldDescriptor, o, skipDefault);
            }
        }
    }

    public final void writeVarint32(int n) throws IOException {
        // 7 bits per byte, high bit set while more bytes follow
        for (; (n & ~0x7f) != 0L; n >>>= 7) {
            // For example, 300 writes 0xAC and then 0x02: first the low seven bits with the high
            // bit set, then the remaining 2.
            this.output.write(n & 0x7f | 0x80);
        }
        this.output.write(n & 0x7f);
    }

    public final void writeVarint64(long n) throws IOException {
        // Same scheme over 64 bits. A negative long always takes ten bytes, because the unsigned
        // shift needs nine rounds to bring bit 63 down.
        for (; (~0x7fL & n) != 0L; n >>>= 7) {
            this.output.write((int) n & 0x7f | 0x80);
        }
        this.output.write((int) n & 0x7f);
    }
}
