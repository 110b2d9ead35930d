// Stand-in for the platform: maps and starts the services of a service JVM.
package de.iip_ecosphere.platform.services.environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.slf4j.LoggerFactory;

/**
 * Maps the services of this JVM by their ids and starts them.
 */
public class Starter {

    private static final Map<String, Service> SERVICES = new ConcurrentHashMap<>();
    private static boolean autostart = false;
    private static boolean shutdownHook = true;

    /**
     * Changes whether mapped services are started.
     *
     * @param start {@code true} to start them
     */
    public static void setServiceAutostart(boolean start) {
        autostart = start;
    }

    /**
     * Changes whether services that are started on mapping are stopped at JVM exit.
     *
     * @param attach {@code true} to stop them
     */
    public static void setOnServiceAutostartAttachShutdownHook(boolean attach) {
        shutdownHook = attach;
    }

    /**
     * Maps a service by its id. With autostart, the service is started and, with the shutdown hook, stopped at
     * JVM exit.
     *
     * @param service the service
     */
    public static void mapService(Service service) {
        SERVICES.put(service.getId(), service);
        if (autostart) {
            changeState(service, ServiceState.STARTING);
            if (shutdownHook) {
                Runtime.getRuntime().addShutdownHook(new Thread(() -> changeState(service, ServiceState.STOPPING)));
            }
        }
    }

    /**
     * Changes the state of a service. A failure is logged.
     *
     * @param service the service
     * @param state the new state
     */
    private static void changeState(Service service, ServiceState state) {
        try {
            service.setState(state);
        } catch (ExecutionException e) {
            LoggerFactory.getLogger(Starter.class).error("Service {} to {}: {}", service.getId(), state,
                e.getMessage());
        }
    }

    /**
     * Returns a mapped service.
     *
     * @param id the id of the service
     * @return the service, {@code null} if none is mapped with {@code id}
     */
    public static Service getMappedService(String id) {
        return SERVICES.get(id);
    }

    /**
     * Unpacks the artifacts of a service process from the application jar.
     *
     * @param id the id of the service
     * @param process the process
     * @param jar the application jar
     * @param targetDir the folder to unpack into, {@code null} for a folder named {@code id} in the temporary folder
     * @throws IOException in case that an artifact is missing or cannot be unpacked
     */
    public static void extractProcessArtifacts(String id, YamlProcess process, File jar, File targetDir)
        throws IOException {
        File target = null == targetDir ? new File(System.getProperty("java.io.tmpdir"), id) : targetDir;
        try (ZipFile zip = new ZipFile(jar)) {
            for (String path : process.getArtifacts()) {
                ZipEntry entry = zip.getEntry(path);
                if (null == entry) {
                    throw new IOException("Artifact " + path + " of " + id + " not in " + jar);
                }
                File out = new File(target, path);
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
