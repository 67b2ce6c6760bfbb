package com.talnovex.newborn.utils;

import android.content.Context;

/**
 * Resolves resources named by text, as stored in the database and the downloaded files.
 */
public class UrlManager {

    /**
     * "R.drawable.ic_breast" gives the id of that drawable; null when the name is missing or no
     * such resource exists.
     */
    public static Integer getResources(Context context, String name) {
        if (name == null) {
            return null;
        }
        String[] parts = name.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        return identifier(context, parts[2], parts[1]);
    }

    /**
     * The id of the string resource with this name ("MONKEY", "CM"), or null if there is none.
     */
    public static Integer getStringResources(Context context, String name) {
        return identifier(context, name, "string");
    }

    private static Integer identifier(Context context, String name, String type) {
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        return id == 0 ? null : id;
    }
}
