/*
 * Contract for decoders: decode takes a DecodeInput and returns an int, and createResult builds a
 * CaptureRequestHolder.
 */
package app.decode;

import app.input.DecodeInput;

import app.capture.CaptureRequestHolder;

public interface Decoder {
    /**
     * Same values as in DecodeStatus; implementers inherit these interface constants and can use
     * them unqualified.
     */
    int DECODE_DONE = -1;
    int UNKNOWN_NAME = -3;

    /**
     * Refers to the same instance as DecodeStatus.Companion rather than creating another one.
     */
    DecodeStatus Companion = DecodeStatus.Companion;

    int decode(DecodeInput input);

    CaptureRequestHolder createResult();

}
