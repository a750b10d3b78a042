/*
 * Holds the decode status codes DECODE_DONE (-1) and UNKNOWN_NAME (-3), plus one shared Companion
 * instance.
 */
package app.decode;

public final class DecodeStatus {
    public static final DecodeStatus Companion = new DecodeStatus();
    public static final int DECODE_DONE = -1;
    public static final int UNKNOWN_NAME = -3;
}
