/*
 * Holds encrypted configuration strings keyed by name and decrypts them on request with
 * SimpleCrypto, using the lookup key itself as the key and a fixed IV.
 */
package lordevio.de.baoge.crypto;

import java.util.HashMap;

public class Data {
    private static String iv = "mewmew2450000000";

    private static HashMap<String, String> s_map = new HashMap<String, String>() {{
        put("umeng appkey", "9454B209BF1E6006A9B539C7B24393BED8E395E173AF5C6C333299AE882733D2");
        put("YWPayInteface", "1A3C371519D5A32DF0E1AA0E6FB6C0BD");
    }};

    /**
     * If decryption throws, the exception is printed and the map entry is returned still
     * encrypted; an unknown key starts from null.
     */
    public static String get(String key) {
        String data = s_map.get(key);
        try {
            data = SimpleCrypto.decrypt(data, key, iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
