package app.util;

import c.g.d.r;
import c.g.d.y;
import c.g.d.z;

public class JsonUtils {
    public static String toJson(y jsonObject) {
        return new r().j().a().a(jsonObject);
    }

    /**
     * Anything Double.parseDouble accepts counts as numeric, including "NaN", "Infinity" and
     * "1e3". A null input throws NullPointerException.
     */
    public static boolean isNumeric(String s) {
        try {
            Double.parseDouble(s);

        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    public static y fromJson(String jsonString) {
        return new z().a(jsonString).m();
    }
}
