/*
 * A Spring component that exists only when iip.service.OpcReceiver is "true". Its constructor
 * attaches a logging consumer to the transport stream createOpcOut_myOpcConn and registers the
 * service with Starter under "OpcReceiver". The same consumer is exposed as the bean that
 * spring.cloud.function.definition names in the tests. setState turns requested transitions into
 * resulting states, and both stopping and closing the context detach the stream callback.
 */
package iip.nodes;

import java.util.function.Consumer;

import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

import de.iip_ecosphere.platform.services.environment.Service;
import de.iip_ecosphere.platform.services.environment.ServiceState;
import de.iip_ecosphere.platform.services.environment.spring.SpringAsyncServiceBase;
import iip.Starter;
import iip.datatypes.OpcOut;
import jakarta.annotation.PreDestroy;

/**
 * The service {@code OpcReceiver}: receives the {@link OpcOut} data of the connector {@code myOpcConn}.
 */
@Component
@ConditionalOnProperty(value = "iip.service.OpcReceiver", havingValue = "true")
public class OPCReceiver extends SpringAsyncServiceBase implements Service {

    /**
     * Stays STARTING until a first setState call; a STARTING request moves it to RUNNING.
     */
    private ServiceState state = ServiceState.STARTING;

    /**
     * Creates the service, attaches it to the stream {@code createOpcOut_myOpcConn} and maps it.
     */
    public OPCReceiver() {
        createReceptionCallback("createOpcOut_myOpcConn", createOpcOut_myOpcConn(), OpcOut.class);
        Starter.mapService(this);
    }

    /**
     * The function that receives the data of {@code myOpcConn}.
     *
     * @return the function, which logs each item
     */
    @Bean
    public Consumer<OpcOut> createOpcOut_myOpcConn() {
        // Tests search the log for this exact text followed by the item's toString, so changing
        // the message breaks them.
        return data -> LoggerFactory.getLogger(OPCReceiver.class).info("OpcReceiver received {}", data);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getId() {
        // Key under which Starter maps the service; tests look it up by this exact id.
        return "OpcReceiver";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ServiceState getState() {
        return state;
    }

    /**
     * {@inheritDoc} {@link ServiceState#STARTING} leads to {@link ServiceState#RUNNING},
     * {@link ServiceState#STOPPING} detaches the service and leads to {@link ServiceState#STOPPED}.
     */
    @Override
    public void setState(ServiceState state) {
        // Requests are translated, not stored: STARTING yields RUNNING, and STOPPING detaches and
        // yields STOPPED, so getState never reports either request state. Any other state is kept
        // as given.
        if (ServiceState.STARTING == state) {
            this.state = ServiceState.RUNNING;
        } else if (ServiceState.STOPPING == state) {
            detach();
            this.state = ServiceState.STOPPED;
        } else {
            this.state = state;
        }
    }

    /**
     * Detaches the service when its Spring context closes.
     */
    @PreDestroy
    public void close() {
        // Runs when the Spring context closes, for example after a test marked DirtiesContext, so
        // the callback does not outlive the context.
        detach();
    }
}
