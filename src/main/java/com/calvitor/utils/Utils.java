/*
 * Copies a parameter map into a new HashMap, keeping only the entries whose key and value are both
 * non-null.
 */
package com.calvitor.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the controllers.
 */
public class Utils {

    /**
     * Volley refuses a form holding a null key or value, so those entries are left out (the
     * server then finds the field missing, e.g. a token not set yet); the map passed in is not
     * changed.
     */
    public static Map<String, String> checkParams(Map<String, String> params) {
        // A new map is returned even when nothing is dropped; {"a":"1","b":null} gives {"a":"1"}.
        // Passing a null map throws a NullPointerException at entrySet.
        Map<String, String> checked = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                checked.put(entry.getKey(), entry.getValue());
            }
        }
        return checked;
    }
}
