// Stand-in for the platform: the states of a service.
package de.iip_ecosphere.platform.services.environment;

/**
 * The states of a service.
 */
public enum ServiceState {

    /**
     * The service is asked to start.
     */
    STARTING,

    /**
     * The service runs.
     */
    RUNNING,

    /**
     * The service is asked to stop.
     */
    STOPPING,

    /**
     * The service is stopped.
     */
    STOPPED
}
