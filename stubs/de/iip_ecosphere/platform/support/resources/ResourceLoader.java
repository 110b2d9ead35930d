// Stand-in for the platform: loads resources from the class path.
package de.iip_ecosphere.platform.support.resources;

import java.io.InputStream;

/**
 * Loads resources.
 */
public class ResourceLoader {

    /**
     * Opens a resource of the class path.
     *
     * @param name the name of the resource
     * @return the stream to read it from, {@code null} if there is no such resource
     */
    public static InputStream getResourceAsStream(String name) {
        return ResourceLoader.class.getClassLoader().getResourceAsStream(name);
    }
}
