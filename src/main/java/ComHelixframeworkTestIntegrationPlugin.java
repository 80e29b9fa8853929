/*
 * Adds an integration source set that compiles and runs against the main source set's output, with
 * its implementation and runtimeOnly configurations inheriting main's. It also registers an
 * integration Test task that reads that set's classes and runtime classpath. The java plugin is
 * applied first because the source set container and the main set come from it.
 */
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.artifacts.ConfigurationContainer;
import org.gradle.api.tasks.SourceSet;
import org.gradle.api.tasks.SourceSetContainer;
import org.gradle.api.tasks.testing.Test;

/**
 * The com.helixframework.test-integration convention: an integration source set over the
 * main classes, and the integration task that runs its tests.
 */
public class ComHelixframeworkTestIntegrationPlugin implements Plugin<Project> {
    public void apply(Project target) {
        target.getPluginManager().apply("java");
        SourceSetContainer sourceSets = target.getExtensions().getByType(SourceSetContainer.class);
        SourceSet main = sourceSets.getByName(SourceSet.MAIN_SOURCE_SET_NAME);
        SourceSet integration = sourceSets.create("integration");
        // Adding main's output to both classpaths lets integration code see the project's own
        // classes at compile and run time, while dependencies arrive through the configuration
        // inheritance below.
        integration.setCompileClasspath(integration.getCompileClasspath().plus(main.getOutput()));
        integration.setRuntimeClasspath(integration.getRuntimeClasspath().plus(main.getOutput()));
        ConfigurationContainer configurations = target.getConfigurations();
        configurations.getByName(integration.getImplementationConfigurationName()).extendsFrom(configurations.getByName(main.getImplementationConfigurationName()));
        configurations.getByName(integration.getRuntimeOnlyConfigurationName()).extendsFrom(configurations.getByName(main.getRuntimeOnlyConfigurationName()));
        // register is lazy, so this action runs only when the task is first needed and reads the
        // integration set's outputs and classpath at that point.
        target.getTasks().register("integration", Test.class, task -> {
            task.setTestClassesDirs(integration.getOutput().getClassesDirs());
            task.setClasspath(integration.getRuntimeClasspath());
        });
    }
}
