/*
 * Drives the full application context through MockMvc and checks four things: one greeting request
 * yields the expected body, increments a tagged counter, and records a timer sample, and the
 * response stays plain text even when the client prefers HTML.
 */
package com.demo.metrics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import io.micrometer.core.instrument.MeterRegistry;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class MetricsControllerTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private MeterRegistry meterRegistry;

    @Test
    void greetingIsAnsweredCountedAndTimed() throws Exception {
        assertEquals("Hello From Spring Boot App - hello",
            mockMvc.perform(get("/greeting/hello")).andReturn().getResponse().getContentAsString());
        // Both meter checks run before the second request to the same path, so exactly one call is
        // expected on each.
        assertEquals(1, meterRegistry.counter("api_endpoint_greeting_count", "message", "hello").count());
        assertEquals(1, meterRegistry.get("my.greeting").tag("env", "local").timer().count());
        assertEquals("text/plain;charset=UTF-8",
            mockMvc.perform(get("/greeting/hello").accept("text/html,*/*")).andReturn().getResponse().getContentType());
    }

}
