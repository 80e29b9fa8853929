/*
 * Applies a precompiled script plugin in two passes. It first runs the cp_precompiled script
 * against the project, then applies each plugin id that script's requests name, in order. Only
 * then does it run the precompiled script.
 */
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.groovy.scripts.BasicScript;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.plugin.management.internal.PluginRequestInternal;

/**
 * Precompiled com.helixframework.java-dbmigrator script plugin: runs its plugins block,
 * applies the plugins that it requests, then runs the script's body.
 */
public class ComHelixframeworkJavaDbmigratorPlugin implements Plugin<Project> {
    public void apply(Project target) {
        cp_precompiled_ComHelixframeworkJavaDbmigrator pluginsBlockScript = run(new cp_precompiled_ComHelixframeworkJavaDbmigrator(), target);
        for (PluginRequestInternal pluginRequest : pluginsBlockScript.getPluginRequests()) {
            target.getPluginManager().apply(pluginRequest.getId().getId());
        }
        // The body script runs only after the loop, so what it configures from the requested
        // plugins already exists when it runs.
        run(new precompiled_ComHelixframeworkJavaDbmigrator(), target);
    }

    private static <T extends BasicScript> T run(T script, Project target) {
        // Each script gets a source named after its class with empty text, then init binds it to
        // the project and its services before run.
        script.setScriptSource(new TextResourceScriptSource(new StringTextResource(script.getClass().getSimpleName(), "")));
        script.init(target, ((ProjectInternal) target).getServices());
        script.run();
        return script;
    }
}
