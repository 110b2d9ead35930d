// Stand-in for the platform: the registry of serializers by data type.
package de.iip_ecosphere.platform.transport.serialization;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registers serializers by the type that they handle.
 */
public class SerializerRegistry {

    private static final Map<Class<?>, Serializer<?>> SERIALIZERS = new ConcurrentHashMap<>();

    /**
     * Creates a serializer and registers it for its type.
     *
     * @param cls the serializer class, with a constructor without parameters
     */
    public static void registerSerializer(Class<? extends Serializer<?>> cls) {
        try {
            Serializer<?> serializer = cls.getDeclaredConstructor().newInstance();
            SERIALIZERS.put(serializer.getType(), serializer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create serializer " + cls.getName(), e);
        }
    }

    /**
     * Returns the serializer of a type.
     *
     * @param <T> the type
     * @param type the type
     * @return the serializer, {@code null} if none is registered
     */
    @SuppressWarnings("unchecked")
    public static <T> Serializer<T> getSerializer(Class<T> type) {
        return (Serializer<T>) SERIALIZERS.get(type);
    }
}
