/*
 * Applies the plugin to an in-memory project with junit on a custom configuration, runs the check
 * task's actions directly, then points the config at another file and expects a failure.
 */
package com.pridelix.gradle.plugin.libcenses;

import static org.junit.Assert.*;

import java.nio.file.Files;
import org.gradle.api.*;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.Test;

public class LibcensesPluginTest {

    @Test
    public void checksDependenciesAgainstConfig() throws Exception {
        Project project = ProjectBuilder.builder().build();
        project.getPluginManager().apply("com.pridelix.libcenses");
        project.getRepositories().mavenCentral();
        project.getConfigurations().create("libs");
        project.getDependencies().add("libs", "junit:junit:4.13.2");
        Task task = project.getTasks().getByName("checkLibcenses");
        String junit = "libraries:\n- {name: 'junit:junit', accepted: [4.13.2]}\n";
        Files.write(project.mkdir(".pridelix").toPath().resolve("libcenses.yml"),
            (junit + "- {name: 'org.hamcrest:hamcrest-core', waiting: ['1.3']}").getBytes());
        // junit 4.13.2 is accepted and the hamcrest-core 1.3 it pulls in is waiting, so this run
        // must not throw.
        task.getActions().forEach(a -> a.execute(task));

        // The first junit entry wins.
        Files.write(project.file("other.yml").toPath(),
            (junit + "- {name: 'junit:junit'}").getBytes());
        // Setting the field after the task exists still works because the path is read when the
        // actions run.
        project.getExtensions().getByType(LibcensesPluginExtension.class).config = "other.yml";
        GradleException e = assertThrows(GradleException.class,
            () -> task.getActions().forEach(a -> a.execute(task)));
        // other.yml has no hamcrest entry, so hamcrest fails with the default license, while junit
        // passes through its first entry.
        assertEquals("Not accepted:\norg.hamcrest:hamcrest-core:1.3 unknown not accepted",
            e.getMessage());
    }
}
