/*
 * Config model that App fills with Gson and keeps in the static a.
 */
package androidx;

import java.util.List;

public class ve3 {
    public static ve3 a;
    public List<Radio> radios;
    public String redirect, contact;

    public static class Radio {
        public String id, stream;
    }
}
