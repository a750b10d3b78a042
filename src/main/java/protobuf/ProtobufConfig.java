/*
 * Value object that carries a field's tag and IntEncoding, which ProtoDataEncoder reads through
 * the descriptor lookup under c_2.class. It implements c_2 directly, so annotationType, equals,
 * hashCode and toString follow the annotation style.
 */
package protobuf;

import protobuf.c_2;

public final class ProtobufConfig implements c_2 {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufConfig(final int tag, final IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class annotationType() {
        return c_2.class;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Only ProtobufConfig instances pass this check, so the next line's cast is safe.
        if (!(o instanceof ProtobufConfig)) {
            return false;
        }
        final ProtobufConfig other = (ProtobufConfig) o;
        // Two configs are equal only with the same tag and the same encoding constant. intEncoding
        // must be non-null, or this line throws.
        return this.tag == other.tag && this.intEncoding.equals(other.intEncoding);
    }

    @Override
    public int hashCode() {
        // annotation contract: sum of (127 * memberName.hashCode()) ^ memberValue.hashCode()
        return (0xde0d66 ^ this.tag) + (this.intEncoding.hashCode() ^ 0x79ad669e);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("@com.google.firebase.encoders.proto.Protobuf(tag=");
        sb.append(this.tag);
        sb.append("intEncoding=");
        sb.append(this.intEncoding);
        sb.append(')');
        return sb.toString();
    }
}
