/*
 * Collects encoders per class and serializes a message through them. Registration fills
 * encoderMap. encode wraps the caller's stream in a fresh ProtoDataEncoder that shares both maps
 * and the fallback, then starts with the encoder registered for p4.a_2.
 */
package protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class ProtoEncoderRegistry implements r6.b_2
{
    public static final s6.a_2 DEFAULT_ENCODER;
    public final HashMap encoderMap;
    public final HashMap contextMap;
    public final q6.d_2 fallback;

    static {
        DEFAULT_ENCODER = new s6.a_2(2);
    }

    public ProtoEncoderRegistry(final HashMap encoderMap, final HashMap contextMap, final q6.d_2 fallback) {
        this.encoderMap = encoderMap;
        this.contextMap = contextMap;
        this.fallback = fallback;
    }

    @Override
    public r6.b_2 a(final Class clazz, final q6.d_2 objectEncoder) {
        this.encoderMap.put(clazz, objectEncoder);
        // Removing any value encoder for the same class leaves each class with only one kind of
        // encoder.
        this.contextMap.remove(clazz);
        return this;
    }

    public void encode(final p4.a_2 typeMessage, final ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        final Object charset = ProtoDataEncoder.UTF8;
        final ProtoDataEncoder protoDataEncoder = new ProtoDataEncoder(byteArrayOutputStream, this.encoderMap, this.contextMap, this.fallback);
        final q6.a_2 obj = (q6.d_2) this.encoderMap.get(p4.a_2.class);
        if (obj != null) {
            obj.a(typeMessage, protoDataEncoder);
            return;
        }
        // Without an encoder for p4.a_2, nothing is written to the stream and q6.b_2 is thrown.
        throw new q6.b_2("No encoder for " + String.valueOf(p4.a_2.class));
    }

    public ProtoEncoderRegistry() {
        this.encoderMap = new HashMap<>();
        this.contextMap = new HashMap<>();
        this.fallback = DEFAULT_ENCODER;
    }
}
