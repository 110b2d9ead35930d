/*
 * Runs the main method of OPCReceiverTest in a child JVM, using the same java binary and class
 * path, and points it at a two-item JSON file through the system property iip.test.dataFile. The
 * test then checks the exit code and the child's combined output.
 */
package iip.nodes;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests the program {@link OPCReceiverTest#main(String[])} in its own JVM, as it ends with {@code System.exit}.
 */
public class OPCReceiverProgramTest {

    /**
     * Holds the data file of the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs the program on a data file of its own: each item arrives at {@code OpcReceiver}.
     *
     * @throws Exception in case that the program cannot be run
     */
    @Test
    public void testProgram() throws Exception {
        File data = folder.newFile("data.json");
        Files.writeString(data.toPath(), "[{\"opcOut\": {\"currentState\": \"Setup\", \"machineOn\": false}},"
            + " {\"opcOut\": {\"currentState\": \"Milling\", \"machineOn\": true}}]");
        // redirectErrorStream merges stderr into stdout, so log lines on either stream reach out.
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Diip.test.dataFile=" + data, "-cp", System.getProperty("java.class.path"),
            OPCReceiverTest.class.getName()).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so the child cannot block on a full pipe.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // waitFor returns false if the child is still running after one minute, which fails the
        // test.
        Assert.assertTrue(process.waitFor(1, TimeUnit.MINUTES));
        // The child's output is the assertion message, so a failure shows what it printed.
        Assert.assertEquals(out, 0, process.exitValue());
        Assert.assertTrue(out, out.contains("OpcReceiver received OpcOutImpl[currentState=Setup,machineOn=false]"));
        Assert.assertTrue(out, out.contains("OpcReceiver received OpcOutImpl[currentState=Milling,machineOn=true]"));
        Assert.assertTrue(out, out.contains("Service autostop (test): OpcReceiver"));
    }
}
