// Stand-in for the platform: receives the data of a transport stream.
package de.iip_ecosphere.platform.transport.connectors;

/**
 * Receives data of a stream.
 *
 * @param <T> the type of data
 */
public interface ReceptionCallback<T> {

    /**
     * Called when data arrives.
     *
     * @param data the data
     */
    public void received(T data);

    /**
     * Returns the type of data, which selects the serializer for reading.
     *
     * @return the type
     */
    public Class<T> getType();
}
