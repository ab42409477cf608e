/*
 * Lets the JSON factories read fields without null checks or type tests of their own. Every public
 * getter funnels through value, which turns a missing key, JSON null or null object into Java
 * null. It then goes through primitive, getObject or getArray, which keep only an element of the
 * wanted kind. The typed getters convert that element and catch NumberFormatException and
 * IllegalArgumentException, so bad data yields a default rather than an exception.
 */
package com.cylanix.android.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.joda.time.format.ISODateTimeFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Null-safe readers for the factories. Each getter returns its default ("", 0, ZERO, false, null
 * or an empty list) when the object is null, the key is missing, or the value is JSON null or of
 * another kind. Ids may be JSON strings or numbers; both read as strings.
 */
public class ValueFactory {

    /**
     * Both checks are needed: has() is false for an absent key, while a key present with JSON null
     * holds a JsonNull element, which is mapped to null here too.
     */
    private static JsonElement value(String key, JsonObject object) {
        if (object == null || !object.has(key)) {
            return null;
        }
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element;
    }

    /**
     * Objects and arrays are filtered out here, so the scalar getters never try to convert a
     * container.
     */
    private static JsonPrimitive primitive(String key, JsonObject object) {
        JsonElement element = value(key, object);
        return element != null && element.isJsonPrimitive() ? element.getAsJsonPrimitive() : null;
    }

    public static String getString(String key, JsonObject object) {
        JsonPrimitive primitive = primitive(key, object);
        // Booleans come back as their text too, so true reads as "true".
        return primitive != null ? primitive.getAsString() : "";
    }

    public static int getInt(String key, JsonObject object) {
        JsonPrimitive primitive = primitive(key, object);
        // A numeric string such as "12" parses to 12; text that is not an int, such as "abc",
        // falls back to 0 inside asInt.
        return primitive != null ? asInt(primitive) : 0;
    }

    public static BigDecimal getBigDecimal(String key, JsonObject object) {
        JsonPrimitive primitive = primitive(key, object);
        // Strings are parsed too: "12.50" gives 12.50, while "n/a" throws NumberFormatException
        // and yields ZERO.
        try {
            return primitive != null ? primitive.getAsBigDecimal() : BigDecimal.ZERO;
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static boolean getBoolean(String key, JsonObject object) {
        JsonPrimitive primitive = primitive(key, object);
        return primitive != null && primitive.getAsBoolean();
    }

    /**
     * An ISO-8601 date-time ("2015-06-01T19:00:00Z"), or null when absent or unparseable.
     */
    public static Date getDate(String key, JsonObject object) {
        // getString already returns "" for a missing, null or non-primitive value, so this one
        // test covers every absent case.
        String text = getString(key, object);
        if (text.equals("")) {
            return null;
        }
        try {
            // withOffsetParsed keeps the zone written in the text rather than converting to the
            // default zone; toDate gives the same instant either way, so
            // "2015-06-01T21:00:00+02:00" and "2015-06-01T19:00:00Z" yield equal Dates.
            return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(text).toDate();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static JsonObject getObject(String key, JsonObject object) {
        JsonElement element = value(key, object);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    public static JsonArray getArray(String key, JsonObject object) {
        JsonElement element = value(key, object);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : null;
    }

    /**
     * The primitive elements of the array as strings; an empty list when the array is absent.
     */
    public static List<String> getStringList(String key, JsonObject object) {
        List<String> strings = new ArrayList<>();
        JsonArray array = getArray(key, object);
        if (array != null) {
            // Non-primitive elements, including JSON nulls, objects and nested arrays, are
            // skipped, so the list may be shorter than the array: ["a", null, 3] gives ["a", "3"].
            for (JsonElement element : array) {
                if (element.isJsonPrimitive()) {
                    strings.add(element.getAsString());
                }
            }
        }
        return strings;
    }

    /**
     * The first id of a reference: object[key]._members[0] as a string, or "".
     */
    public static String getFirstMember(String key, JsonObject object) {
        // getObject returns null for a missing key and getArray accepts a null object, so the
        // chain needs no check in between; {"team": {"_members": ["42"]}} with key "team" gives
        // "42".
        JsonArray members = getArray("_members", getObject(key, object));
        // An empty array, or a first element that is an object or array, gives "".
        if (members == null || members.size() == 0 || !members.get(0).isJsonPrimitive()) {
            return "";
        }
        return members.get(0).getAsString();
    }

    public static String asString(JsonPrimitive primitive) {
        return primitive != null ? primitive.getAsString() : "";
    }

    public static int asInt(JsonPrimitive primitive) {
        if (primitive == null) {
            return 0;
        }
        try {
            return primitive.getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
