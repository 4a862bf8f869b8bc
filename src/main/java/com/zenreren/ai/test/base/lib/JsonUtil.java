package com.zenreren.ai.test.base.lib;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

/**
 * JSON of the AI exam module (Gson).
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /** The object of the JSON text, or null when the text is empty or not of that shape. */
    public static <T> T parseJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The object of the JSON text for a generic type, or null as above. */
    public static <T> T parseJson(String json, TypeToken<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** A JSON object of the keys with their values, in order: {"k0":"v0","k1":"v1"}. */
    public static String toJson(String[] keys, String[] values) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            object.addProperty(keys[i], values[i]);
        }
        return object.toString();
    }
}
