/*
 * Serves a plain-text greeting over HTTP and records metrics for it in the injected Micrometer
 * registry: a timer through @Timed and a counter tagged with the path message.
 */
package com.demo.metrics;

import io.micrometer.core.annotation.Timed;
import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.MeterRegistry;

import java.util.Random;
import java.util.function.Supplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class MetricsController {

    @Autowired
    private MeterRegistry meterRegistry;


    @GetMapping(value = "/greeting/{message}", produces = "text/plain")
    @Timed(value = "my.greeting", extraTags = {"env", "local"})
    public String greeting(@PathVariable String message) throws InterruptedException {
        // Implement a custom counter which counts the number of total Request
        Counter counter = Counter.builder("api_endpoint_greeting_count")
            .tag("message", message)
            .description("Number of Requests for greeting")
            .register(meterRegistry);
        // Registering the same name and tags again returns the existing counter, so each distinct
        // message keeps its own running count.
        counter.increment();
        return "Hello From Spring Boot App - " + message;
    }

    private Supplier<Number> getRandomNumber() {
        int min = 10000;
        int max = 100000;
        Random random = new Random();
        // nextInt(90001) yields 0 to 90000, so adding min gives values from 10000 to 100000
        // inclusive.
        return () -> (random.nextInt((max - min) + 1) + min);
    }

}
