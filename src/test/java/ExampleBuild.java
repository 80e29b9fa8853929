import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.gradle.api.Project;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * The host for the example: builds a Project in the given directory with Gradle's ProjectBuilder
 * and has Gradle evaluate that directory's build.gradle against it.
 */
public class ExampleBuild {
    public static void main(String[] args) throws Exception {
        // With no argument the project directory is "example", relative to the working directory.
        File dir = new File(args.length > 0 ? args[0] : "example").getAbsoluteFile();
        // A fresh Gradle user home keeps other builds' caches out; it is not deleted afterwards.
        File userHome = Files.createTempDirectory("gradle-user-home").toFile();
        Project project = ProjectBuilder.builder().withProjectDir(dir).withGradleUserHomeDir(userHome).build();
        try {
            project.apply(Map.of("from", new File(dir, "build.gradle")));
        } catch (RuntimeException e) {
            e.printStackTrace();
            // A nonzero exit marks the failed evaluation.
            System.exit(1);
        }
        System.exit(0); // Gradle's worker threads would keep the JVM running
    }
}
