/*
 * Holds the plugin's one setting, a config path that starts as .pridelix/libcenses.yml.
 */
package com.pridelix.gradle.plugin.libcenses;

public class LibcensesPluginExtension {

    /**
     * Path to libcenses config
     */
    public String config;

    public LibcensesPluginExtension() {
        this.config = ".pridelix/libcenses.yml";
    }
}
