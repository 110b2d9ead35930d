// Stand-in for the platform: the serializer interface of the transport.
package de.iip_ecosphere.platform.transport.serialization;

import java.io.IOException;

/**
 * Turns data into bytes and back.
 *
 * @param <T> the type of data
 */
public interface Serializer<T> {

    /**
     * Turns data into bytes.
     *
     * @param data the data
     * @return the bytes
     * @throws IOException in case that serializing fails
     */
    public byte[] to(T data) throws IOException;

    /**
     * Turns bytes into data.
     *
     * @param data the bytes
     * @return the data
     * @throws IOException in case that deserializing fails
     */
    public T from(byte[] data) throws IOException;

    /**
     * Returns the type of data.
     *
     * @return the type
     */
    public Class<T> getType();
}
