/*
 * Integer wire formats a ProtobufConfig can ask for: varint, zigzag varint, or fixed
 * little-endian.
 */
package protobuf;

public enum IntEncoding
{
    DEFAULT,
    SIGNED,
    FIXED;
}
