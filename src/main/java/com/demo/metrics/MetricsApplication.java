/*
 * Starts the Spring Boot application, letting auto-configuration assemble the beans found under
 * this package.
 */
package com.demo.metrics;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class MetricsApplication {

    public static void main(String[] args) {
        SpringApplication.run(MetricsApplication.class, args);
    }

}
