/*
 * Keeps the configured libraries as a list and finds one by its exact name, scanning the list in
 * order.
 */
package com.pridelix.gradle.plugin.libcenses.config;

import java.util.ArrayList;
import java.util.List;

public class Config {

    private List<ConfigLibrary> libraries;

    public Config() {
        this.libraries = new ArrayList<>();
    }

    /**
     * Returns the first entry whose name equals the argument, or null when none matches; a null
     * argument matches nothing.
     */
    public ConfigLibrary findLibrary(String name) {
        ConfigLibrary result = null;

        for (ConfigLibrary lib: this.getLibraries()) {
            if (lib.getName().equals(name)) {
                result = lib;
                break;
            }
        }

        return result;
    }

    public List<ConfigLibrary> getLibraries() {
        return libraries;
    }

    /**
     * A null list is ignored, so libraries is never null and findLibrary can loop without a check.
     */
    public void setLibraries(List<ConfigLibrary> libraries) {
        if (libraries != null) {
            this.libraries = libraries;
        }
    }
}
