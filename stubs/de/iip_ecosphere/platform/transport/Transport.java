// Stand-in for the platform: the global transport of a service JVM.
package de.iip_ecosphere.platform.transport;

import java.util.function.Consumer;

import org.slf4j.LoggerFactory;

import de.iip_ecosphere.platform.transport.connectors.TransportConnector;

/**
 * Holds the transport connector of this JVM.
 */
public class Transport {

    private static TransportConnector connector;

    /**
     * Returns the connector, created on first use.
     *
     * @return the connector
     */
    public static synchronized TransportConnector getConnector() {
        if (null == connector) {
            // The stub builds the connector directly and never connects it to a broker, unlike the
            // platform, which creates and connects its connector from the configured transport
            // setup.
            connector = new TransportConnector();
        }
        return connector;
    }

    /**
     * Sends through the connector. A failure is logged.
     *
     * @param sender does the sending on the connector
     * @param name the name of the sender, for the log
     * @param bindings the bindings of the stream, not needed by the local connector
     */
    public static void send(Consumer<TransportConnector> sender, String name, String... bindings) {
        try {
            sender.accept(getConnector());
        } catch (RuntimeException e) {
            LoggerFactory.getLogger(Transport.class).error("Sending {}: {}", name, e.getMessage());
        }
    }
}
