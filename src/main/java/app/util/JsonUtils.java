/*
 * Gson helpers for pretty-printed output, a numeric test and parsing text into a JsonObject.
 */
package app.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonUtils {
    public static String toJson(JsonObject jsonObject) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(jsonObject);
    }

    /**
     * Accepts anything Double.parseDouble does, such as 1e3, NaN or " 5 "; null throws
     * NullPointerException.
     */
    public static boolean isNumeric(String s) {
        try {
            Double.parseDouble(s);

        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    public static JsonObject fromJson(String jsonString) {
        // Throws if the text is not valid JSON or its top level is not an object.
        return new JsonParser().parse(jsonString).getAsJsonObject();
    }
}
