// Stand-in for the platform: maps JSON test data into data units and hands their values on.
package de.iip_ecosphere.platform.services.environment;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.fasterxml.jackson.databind.ObjectMapper;

import de.iip_ecosphere.platform.support.TimeUtils;

/**
 * Maps JSON data into data units.
 */
public class DataMapper {

    /**
     * Basis of data units, whose properties hold the data.
     */
    public static class BaseDataUnit {
    }

    /**
     * Hands the property values of each data unit to the handler of their class.
     *
     * @param <T> the type of data unit
     */
    public static class BaseMappingConsumer<T> implements Consumer<T> {

        private final Class<T> unitType;
        private final int period;
        private final Map<Class<?>, Consumer<?>> handlers = new HashMap<>();

        /**
         * Creates a consumer.
         *
         * @param unitType the type of data unit
         * @param period the time to wait after each data unit in milliseconds
         */
        public BaseMappingConsumer(Class<T> unitType, int period) {
            this.unitType = unitType;
            this.period = period;
        }

        /**
         * Adds the handler of a class of property values.
         *
         * @param <D> the class of values
         * @param cls the class of values
         * @param handler the handler
         */
        public <D> void addHandler(Class<D> cls, Consumer<D> handler) {
            handlers.put(cls, handler);
        }

        /**
         * Hands each non-null property value of {@code unit} to the handler of its class, then waits.
         *
         * @param unit the data unit
         */
        @Override
        @SuppressWarnings("unchecked")
        public void accept(T unit) {
            try {
                for (PropertyDescriptor property : Introspector.getBeanInfo(unitType).getPropertyDescriptors()) {
                    Object value = null == property.getReadMethod() ? null : property.getReadMethod().invoke(unit);
                    Consumer<Object> handler = null == value ? null : (Consumer<Object>) handlers.get(value.getClass());
                    if (null != handler) {
                        handler.accept(value);
                    }
                }
            } catch (IntrospectionException | ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot read " + unit, e);
            }
            TimeUtils.sleep(period);
        }
    }

    /**
     * Reads a JSON array of data units and hands each to {@code consumer}.
     *
     * @param <T> the type of data unit
     * @param in the JSON data, closed when read
     * @param cls the type of data unit
     * @param consumer the consumer
     * @throws IOException in case that reading fails
     */
    public static <T> void mapJsonData(InputStream in, Class<T> cls, Consumer<T> consumer) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        List<T> units = mapper.readValue(in, mapper.getTypeFactory().constructCollectionType(List.class, cls));
        units.forEach(consumer);
    }
}
