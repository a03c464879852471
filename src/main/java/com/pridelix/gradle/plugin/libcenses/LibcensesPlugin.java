/*
 * Registers a libcenses extension and a checkLibcenses task. The task loads a YAML config,
 * resolves every resolvable configuration and logs one line per external module with its license
 * and status. Status is "accepted" or "waiting" when the module's version is in that list of the
 * matching library, otherwise "not accepted". The task then fails, naming every not-accepted line.
 */
package com.pridelix.gradle.plugin.libcenses;

import com.pridelix.gradle.plugin.libcenses.config.*;
import java.io.*;
import java.util.TreeSet;
import org.gradle.api.*;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.component.ModuleComponentIdentifier;
import org.gradle.api.artifacts.result.ResolvedComponentResult;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.constructor.Constructor;

public class LibcensesPlugin implements Plugin<Project> {

    public void apply(Project project) {
        LibcensesPluginExtension ext = project.getExtensions()
            .create("libcenses", LibcensesPluginExtension.class);
        // The config path is read inside doLast, so a change to ext.config after apply still
        // counts.
        project.getTasks().create("checkLibcenses")
            .doLast(t -> this.check(project, project.file(ext.config)));
    }

    private void check(Project project, File file) {
        Config config;
        try (FileReader reader = new FileReader(file)) {
            config = new Yaml(new Constructor(Config.class, new LoaderOptions())).load(reader);
        } catch (IOException e) {
            throw new GradleException("Cannot read " + file, e);
        }
        // A sorted set drops modules resolved by several configurations and gives a stable log
        // order.
        TreeSet<String> lines = new TreeSet<>();
        for (Configuration c
                : project.getConfigurations().matching(Configuration::isCanBeResolved)) {
            for (ResolvedComponentResult r
                    : c.getIncoming().getResolutionResult().getAllComponents()) {
                // Only external modules are checked; project and other components are skipped.
                if (r.getId() instanceof ModuleComponentIdentifier) {
                    ModuleComponentIdentifier m = (ModuleComponentIdentifier) r.getId();
                    ConfigLibrary lib = config.findLibrary(m.getGroup() + ":" + m.getModule());
                    // A module without an entry gets a default library; the test shows
                    // hamcrest-core:1.3 then logs as "unknown not accepted".
                    lib = lib == null ? new ConfigLibrary() : lib;
                    String v = m.getVersion();
                    lines.add(m.getDisplayName() + " " + lib.getLicense() + " "
                        + (lib.getAccepted().contains(v) ? "accepted"
                        : lib.getWaiting().contains(v) ? "waiting" : "not accepted"));
                }
            }
        }
        String failed = "";
        for (String line : lines) {
            project.getLogger().lifecycle(line);
            // Each failing line gets a leading newline, so the exception lists one line per module
            // after "Not accepted:".
            failed += line.endsWith(" not accepted") ? "\n" + line : "";
        }
        if (!failed.isEmpty()) {
            throw new GradleException("Not accepted:" + failed);
        }
    }
}
