/*
 * Describes one configured library: its name, its license, and two string lists, accepted and
 * waiting, each stored and returned as given.
 */
package com.pridelix.gradle.plugin.libcenses.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigLibrary {

    private List<String> accepted;
    private String license;
    private String name;
    private List<String> waiting;

    /**
     * Defaults give an empty name, the license text unknown and empty lists, so every getter
     * returns a non-null value until a setter stores null.
     */
    public ConfigLibrary() {
        this.accepted = new ArrayList<>();
        this.license = "unknown";
        this.name = "";
        this.waiting = new ArrayList<>();
    }

    public List<String> getAccepted() {
        return accepted;
    }

    public String getLicense() {
        return license;
    }

    public String getName() {
        return name;
    }

    public List<String> getWaiting() {
        return waiting;
    }

    /**
     * Unlike Config.setLibraries, these setters store null as given, so the matching getter then
     * returns null.
     */
    public void setAccepted(List<String> accepted) {
        this.accepted = accepted;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWaiting(List<String> waiting) {
        this.waiting = waiting;
    }
}
