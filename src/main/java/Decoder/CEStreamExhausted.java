package Decoder;

import java.io.IOException;

/**
 * Thrown by a decoder when its input stream has no more data.
 */
public class CEStreamExhausted extends IOException {
}
