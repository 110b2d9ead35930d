// Stand-in for the platform: the basis of Spring services that receive from the transport.
package de.iip_ecosphere.platform.services.environment.spring;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import de.iip_ecosphere.platform.transport.Transport;
import de.iip_ecosphere.platform.transport.connectors.ReceptionCallback;

/**
 * Basis of Spring services that receive asynchronously from transport streams.
 */
public abstract class SpringAsyncServiceBase {

    private final List<Runnable> detachers = new ArrayList<>();

    /**
     * Attaches a function to a stream of the transport.
     *
     * @param <T> the type of data
     * @param stream the stream name
     * @param function receives the data
     * @param type the type of data
     */
    protected <T> void createReceptionCallback(String stream, Consumer<T> function, Class<T> type) {
        ReceptionCallback<T> callback = new ReceptionCallback<T>() {

            @Override
            public void received(T data) {
                function.accept(data);
            }

            @Override
            public Class<T> getType() {
                return type;
            }
        };
        Transport.getConnector().setReceptionCallback(stream, callback);
        detachers.add(() -> Transport.getConnector().detachReceptionCallback(stream, callback));
    }

    /**
     * Takes all functions that this instance attached off the transport.
     */
    protected void detach() {
        detachers.forEach(Runnable::run);
        detachers.clear();
    }
}
