// Stand-in for the platform: a service descriptor of the deployment.
package de.iip_ecosphere.platform.services.environment;

/**
 * Describes a service.
 */
public class YamlService {

    private String id;
    private YamlProcess process;

    /**
     * Returns the id of the service.
     *
     * @return the id, {@code null} if not given
     */
    public String getId() {
        return id;
    }

    /**
     * Changes the id of the service.
     *
     * @param id the id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the process of the service.
     *
     * @return the process, {@code null} if the service has none
     */
    public YamlProcess getProcess() {
        return process;
    }

    /**
     * Changes the process of the service.
     *
     * @param process the process
     */
    public void setProcess(YamlProcess process) {
        this.process = process;
    }
}
