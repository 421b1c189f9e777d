package lordevio.de.baoge.crypto;

/**
 * Decrypts the values Data holds. This build carries no decoder, so decrypt always throws and
 * Data.get returns the stored value.
 */
public class SimpleCrypto {
    public static String decrypt(String data, String key, String iv) throws Exception {
        // All arguments are ignored, so every input, null included, ends in this exception.
        throw new UnsupportedOperationException("no decoder in this build");
    }
}
