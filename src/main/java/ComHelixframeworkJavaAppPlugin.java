import org.gradle.api.Plugin;
import org.gradle.api.Project;

/**
 * The com.helixframework.java-app convention: the project is a Java application.
 */
public class ComHelixframeworkJavaAppPlugin implements Plugin<Project> {
    public void apply(Project target) {
        // Gradle's application plugin also applies the java plugin, so projects using this
        // convention get both.
        target.getPluginManager().apply("application");
    }
}
