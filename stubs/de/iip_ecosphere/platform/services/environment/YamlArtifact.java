// Stand-in for the platform: the deployment descriptor of an application.
package de.iip_ecosphere.platform.services.environment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.LoggerFactory;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * The services of an application, as its {@code deployment.yml} lists them.
 */
public class YamlArtifact {

    private List<YamlService> services = new ArrayList<>();

    /**
     * Returns the services.
     *
     * @return the services
     */
    public List<YamlService> getServices() {
        return services;
    }

    /**
     * Changes the services.
     *
     * @param services the services
     */
    public void setServices(List<YamlService> services) {
        this.services = services;
    }

    /**
     * Reads a descriptor. Failures are logged.
     *
     * @param in the YAML data, may be {@code null}
     * @return the descriptor, empty if {@code in} is {@code null} or cannot be read
     */
    public static YamlArtifact readFromYamlSafe(InputStream in) {
        YamlArtifact result = null;
        if (null != in) {
            try {
                result = new Yaml(new Constructor(YamlArtifact.class, new LoaderOptions())).load(in);
            } catch (YAMLException e) {
                LoggerFactory.getLogger(YamlArtifact.class).error("Reading deployment: {}", e.getMessage());
            }
        }
        return null == result ? new YamlArtifact() : result;
    }

    /**
     * Returns a service.
     *
     * @param id the id of the service
     * @return the service, an empty one if there is none with {@code id}
     */
    public YamlService getServiceSafe(String id) {
        YamlService result = new YamlService();
        for (YamlService service : services) {
            if (id.equals(service.getId())) {
                result = service;
            }
        }
        return result;
    }
}
