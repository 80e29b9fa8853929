/*
 * Tests the dbmigrator plugin by building a throwaway project with ProjectBuilder in a JUnit
 * temporary directory and applying the plugin by id. The tests check the plugins it pulls in, the
 * application main class and Java 17 source compatibility. They also check the forced Flyway
 * version, the integration task's links to the docker-compose tasks and source sets, and the root
 * cause that surfaces when applying fails.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.gradle.api.InvalidUserDataException;
import org.gradle.api.JavaVersion;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.plugins.JavaApplication;
import org.gradle.api.plugins.JavaPluginExtension;
import org.gradle.api.tasks.SourceSet;
import org.gradle.api.tasks.SourceSetContainer;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ComHelixframeworkJavaDbmigratorPluginTest {
    /**
     * JUnit supplies a fresh directory per test, so each project built from it starts empty.
     */
    @TempDir
    File projectDir;

    private Project project() {
        return ProjectBuilder.builder().withProjectDir(projectDir).build();
    }

    private Project dbmigrator() {
        Project project = project();
        project.getPluginManager().apply("com.helixframework.java-dbmigrator");
        return project;
    }

    /**
     * Reduces tasks to their names so assertions compare plain strings.
     */
    private static Set<String> names(Set<? extends Task> tasks) {
        return tasks.stream().map(Task::getName).collect(Collectors.toSet());
    }

    @Test
    void appliesThePluginsOfItsPluginsBlock() {
        Project project = dbmigrator();
        for (String id : List.of("com.helixframework.java-app", "com.helixframework.test-integration", "com.avast.gradle.docker-compose")) {
            assertTrue(project.getPluginManager().hasPlugin(id), id);
        }
    }

    @Test
    void setsTheApplicationMainClass() {
        assertEquals("com.helixframework.dbmigrator.DatabaseMigrator",
                dbmigrator().getExtensions().getByType(JavaApplication.class).getMainClass().get());
    }

    @Test
    void targetsJava17() {
        assertEquals(JavaVersion.VERSION_17, dbmigrator().getExtensions().getByType(JavaPluginExtension.class).getSourceCompatibility());
    }

    @Test
    void forcesFlyway657InEveryConfiguration() {
        Project project = dbmigrator();
        // A configuration created after the plugin was applied still carries the forced module, so
        // the forcing reaches configurations added later too.
        assertEquals("[org.flywaydb:flyway-core:6.5.7]",
                project.getConfigurations().create("addedLater").getResolutionStrategy().getForcedModules().toString());
        project.getRepositories().mavenCentral();
        project.getDependencies().add("implementation", "org.flywaydb:flyway-core:7.0.0");
        // Declaring 7.0.0 yet resolving only the 6.5.7 jar shows the force overrides a newer
        // request; resolving from Maven Central needs network access.
        assertEquals(Set.of("flyway-core-6.5.7.jar"), project.getConfigurations().getByName("runtimeClasspath").getFiles()
                .stream().map(File::getName).collect(Collectors.toSet()));
    }

    @Test
    void integrationRequiresDockerCompose() {
        Task integration = dbmigrator().getTasks().getByName("integration");
        // The task must depend on composeUp and be finalized by composeDown alone, so containers
        // start before the tests and are torn down after them.
        assertTrue(names(integration.getTaskDependencies().getDependencies(integration)).contains("composeUp"));
        assertEquals(Set.of("composeDown"), names(integration.getFinalizedBy().getDependencies(integration)));
    }

    @Test
    void integrationRunsTheIntegrationSourceSetAgainstTheMainClasses() {
        Project project = dbmigrator();
        SourceSetContainer sourceSets = project.getExtensions().getByType(SourceSetContainer.class);
        org.gradle.api.tasks.testing.Test integration = (org.gradle.api.tasks.testing.Test) project.getTasks().getByName("integration");
        assertEquals(sourceSets.getByName("integration").getOutput().getClassesDirs().getFiles(), integration.getTestClassesDirs().getFiles());
        assertTrue(integration.getClasspath().getFiles().containsAll(
                sourceSets.getByName(SourceSet.MAIN_SOURCE_SET_NAME).getOutput().getClassesDirs().getFiles()));
        // getHierarchy includes inherited configurations transitively, so this checks the
        // integration runtime classpath reaches every configuration main's runtime classpath
        // extends.
        Set<Configuration> integrationRuntime = project.getConfigurations().getByName("integrationRuntimeClasspath").getHierarchy();
        assertTrue(integrationRuntime.containsAll(project.getConfigurations().getByName("runtimeClasspath").getExtendsFrom()));
    }

    @Test
    void aFailureInTheScriptComesOutWithItsCause() {
        Project project = project();
        // Resolving a configuration before the plugin is applied makes the plugin's later change
        // to it fail.
        project.getConfigurations().create("resolved").resolve();
        Throwable failure = assertThrows(RuntimeException.class, () -> project.getPluginManager().apply("com.helixframework.java-dbmigrator"));
        // Walks to the innermost cause because the script's exception arrives wrapped in Gradle's
        // plugin-application exceptions.
        while (failure.getCause() != null) {
            failure = failure.getCause();
        }
        assertEquals(InvalidUserDataException.class, failure.getClass());
    }
}
