package iip;

import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The Spring application of the services.
 */
@SpringBootApplication
public class Starter extends de.iip_ecosphere.platform.services.environment.spring.Starter {
}
