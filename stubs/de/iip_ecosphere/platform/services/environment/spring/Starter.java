// Stand-in for the platform: the starter of Spring service applications.
package de.iip_ecosphere.platform.services.environment.spring;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * The starter of a Spring application, which keeps the setup that Spring hands it.
 */
public class Starter extends de.iip_ecosphere.platform.services.environment.Starter implements EnvironmentAware {

    private static Environment setup;

    /**
     * Keeps the setup of the application when Spring creates the starter.
     *
     * @param environment the Spring environment
     */
    @Override
    public void setEnvironment(Environment environment) {
        setup = environment;
    }

    /**
     * Returns the setup that the application runs with.
     *
     * @return the Spring environment, {@code null} before Spring created the starter
     */
    public static Environment getSetup() {
        return setup;
    }
}
