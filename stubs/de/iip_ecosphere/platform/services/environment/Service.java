// Stand-in for the platform: the interface of a service.
package de.iip_ecosphere.platform.services.environment;

import java.util.concurrent.ExecutionException;

/**
 * A service with an id and a state.
 */
public interface Service {

    /**
     * Returns the id of the service.
     *
     * @return the id
     */
    public String getId();

    /**
     * Returns the state of the service.
     *
     * @return the state
     */
    public ServiceState getState();

    /**
     * Changes the state of the service.
     *
     * @param state the new state
     * @throws ExecutionException in case that the state cannot be reached
     */
    public void setState(ServiceState state) throws ExecutionException;
}
