/*
 * Boots the Starter context with Spring Cloud Stream's test binder and the function
 * createOpcOut_myOpcConn. The connector myOpcConn is disabled and OpcReceiver enabled. JSON arrays
 * are fed through OPCReceiverTest.testService and the captured output is then checked. The
 * stopping test is marked DirtiesContext, so a later test gets a new context with a newly attached
 * service.
 */
package iip.nodes;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.OutputCaptureRule;
import org.springframework.cloud.stream.binder.test.TestChannelBinderConfiguration;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit4.SpringRunner;

import de.iip_ecosphere.platform.services.environment.Service;
import de.iip_ecosphere.platform.services.environment.ServiceState;
import iip.Starter;

/**
 * Tests {@link OPCReceiverTest#testService(InputStream)} in the Spring context of {@link Starter}, as the service
 * test sets it up.
 */
@SpringBootTest(classes = Starter.class)
@ImportAutoConfiguration({TestChannelBinderConfiguration.class})
@TestPropertySource(properties = {"spring.cloud.function.definition=createOpcOut_myOpcConn",
    "spring.cloud.stream.source=", "iip.service.myOpcConn=false", "iip.service.OpcReceiver=true"})
@RunWith(SpringRunner.class)
public class OPCReceiverServiceTest {

    /**
     * Captures the log.
     */
    @Rule
    public OutputCaptureRule output = new OutputCaptureRule();

    /**
     * Hands test data in as a JSON array.
     *
     * @param states the current states of the items, the machine is on for all
     * @throws IOException in case that the test fails to read the data
     */
    private void testService(String... states) throws IOException {
        // Builds one item per state. Example: "Heating", "Cooling" give [{"opcOut":
        // {"currentState": "Heating", "machineOn": true}},{"opcOut": {"currentState": "Cooling",
        // "machineOn": true}}], and no states give []. States are inserted unescaped, so they must
        // not contain quotes.
        StringBuilder json = new StringBuilder("[");
        for (String state : states) {
            // Before the first item the builder holds only "[" (length 1), so the comma is added
            // only between items.
            json.append(json.length() > 1 ? "," : "").append("{\"opcOut\": {\"currentState\": \"").append(state)
                .append("\", \"machineOn\": true}}");
        }
        new OPCReceiverTest().testService(new ByteArrayInputStream(
            json.append("]").toString().getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The items handed in arrive at {@code OpcReceiver}.
     *
     * @throws IOException in case that the test fails to read the data
     */
    @Test
    public void testItemsArrive() throws IOException {
        testService("Heating", "Cooling");
        // The expected text combines OPCReceiver's log message with the generated implementation's
        // toString.
        Assert.assertTrue(output.getOut().contains("OpcReceiver received OpcOutImpl[currentState=Heating,machineOn=true]"));
        Assert.assertTrue(output.getOut().contains("OpcReceiver received OpcOutImpl[currentState=Cooling,machineOn=true]"));
    }

    /**
     * A stopped {@code OpcReceiver} receives no more.
     *
     * @throws IOException in case that the test fails to read the data
     * @throws ExecutionException in case that the service cannot be stopped
     */
    @Test
    @DirtiesContext
    public void testStoppedReceivesNothing() throws IOException, ExecutionException {
        // The id must match OPCReceiver.getId.
        Service service = Starter.getMappedService("OpcReceiver");
        // OPCReceiver turns STOPPING into a detach followed by STOPPED, so the Idle item sent next
        // reaches no consumer.
        service.setState(ServiceState.STOPPING);
        testService("Idle");
        Assert.assertEquals(ServiceState.STOPPED, service.getState());
        // No receive line at all may appear in this test's output, not even for the Idle item.
        Assert.assertFalse(output.getOut().contains("OpcReceiver received"));
    }
}
