package com.talnovex.newborn.fragment.model.config;

/**
 * One file of a content version. action is "add" or "rm"; path is the file under its kind's
 * folder, e.g. "event/rule1.json", "reference/height.json" or "recipes/r1.json".
 */
public class ConfigVersionItemModel {

    private static final String REMOTE = "https://storage.example/o/conf/";

    private String action;
    private String path;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Where the file lands in the app's data, under the owner's folder when there is one:
     * "<uniqueCode>/event/...", "<gender>/reference/..." or, with a null owner, "recipes/...".
     */
    public String getFilePath(String file) {
        return file == null ? path : file + "/" + path;
    }

    /**
     * Where the file is on the server: events and references are kept per gender, recipes
     * (null gender) once for all.
     */
    public String getRemoteUrl(String gender) {
        return gender == null ? REMOTE + path : REMOTE + gender + "/" + path;
    }
}
