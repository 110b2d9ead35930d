// Stand-in for the platform: an in-process broker in place of the transport connectors.
package de.iip_ecosphere.platform.transport.connectors;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.LoggerFactory;

import de.iip_ecosphere.platform.transport.serialization.Serializer;
import de.iip_ecosphere.platform.transport.serialization.SerializerRegistry;

/**
 * Sends data to the callbacks of a stream within this JVM, serialized as bytes as a broker would carry it.
 */
public class TransportConnector {

    private final Map<String, List<ReceptionCallback<?>>> callbacks = new ConcurrentHashMap<>();
    private final ExecutorService delivery = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "transport-delivery");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Attaches a callback to a stream.
     *
     * @param stream the stream name
     * @param callback the callback
     */
    public void setReceptionCallback(String stream, ReceptionCallback<?> callback) {
        callbacks.computeIfAbsent(stream, s -> new CopyOnWriteArrayList<>()).add(callback);
    }

    /**
     * Takes a callback off a stream.
     *
     * @param stream the stream name
     * @param callback the callback
     */
    public void detachReceptionCallback(String stream, ReceptionCallback<?> callback) {
        callbacks.getOrDefault(stream, List.of()).remove(callback);
    }

    /**
     * Serializes data with the serializer of its class and delivers it to the callbacks of a stream
     * asynchronously. Without callbacks, the data is dropped.
     *
     * @param stream the stream name
     * @param data the data
     * @throws UncheckedIOException in case that there is no serializer or serializing fails
     */
    @SuppressWarnings("unchecked")
    public void asyncSend(String stream, Object data) {
        Serializer<Object> serializer = (Serializer<Object>) SerializerRegistry.getSerializer(data.getClass());
        try {
            if (null == serializer) {
                throw new IOException("No serializer for " + data.getClass().getName());
            }
            byte[] bytes = serializer.to(data);
            // All delivery runs on one daemon thread of this JVM, in send order, and reaches only
            // callbacks attached in this process; the platform's connectors hand the bytes to an
            // external broker instead.
            delivery.execute(() -> {
                for (ReceptionCallback<?> callback : callbacks.getOrDefault(stream, List.of())) {
                    deliver(stream, callback, bytes);
                }
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Deserializes data with the serializer of the callback's type and hands it to the callback.
     *
     * @param <T> the type of data
     * @param stream the stream name
     * @param callback the callback
     * @param bytes the serialized data
     */
    private <T> void deliver(String stream, ReceptionCallback<T> callback, byte[] bytes) {
        Serializer<T> serializer = SerializerRegistry.getSerializer(callback.getType());
        try {
            if (null == serializer) {
                throw new IOException("No serializer for " + callback.getType().getName());
            }
            callback.received(serializer.from(bytes));
        } catch (IOException e) {
            LoggerFactory.getLogger(TransportConnector.class).error("Receiving on {}: {}", stream, e.getMessage());
        }
    }
}
