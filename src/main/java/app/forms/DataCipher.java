package app.forms;

/**
 * Keyed coding of the XML block of a page record. Coding twice with the same key gives the data
 * back, so the same call encodes.
 */
public class DataCipher {

    /**
     * Works in place: each byte is XORed with the key byte at the same position modulo the key
     * length.
     */
    public static void decode(byte[] data, byte[] key) {
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ key[i % key.length]);
        }
    }
}
