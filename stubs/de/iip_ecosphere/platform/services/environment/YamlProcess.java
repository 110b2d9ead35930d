// Stand-in for the platform: the process part of a service descriptor.
package de.iip_ecosphere.platform.services.environment;

import java.util.ArrayList;
import java.util.List;

/**
 * The process that a service runs.
 */
public class YamlProcess {

    private List<String> artifacts = new ArrayList<>();

    /**
     * Returns the paths of the process artifacts in the application jar.
     *
     * @return the paths
     */
    public List<String> getArtifacts() {
        return artifacts;
    }

    /**
     * Changes the paths of the process artifacts in the application jar.
     *
     * @param artifacts the paths
     */
    public void setArtifacts(List<String> artifacts) {
        this.artifacts = artifacts;
    }
}
