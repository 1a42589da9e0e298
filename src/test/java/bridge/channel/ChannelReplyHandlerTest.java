/*
 * Unit tests that feed raw replies to ChannelReplyHandler.onMessage and check what it passes to
 * its result callback, collected here in the results list. The first test shows that replies with
 * zero or one element both become Unit.INSTANCE successes. The second shows that a three-element
 * list or a null reply becomes a ResultFactory.Failure carrying a ChannelError.
 */
package bridge.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlin.Unit;

import results.ResultFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ChannelReplyHandlerTest {
    /**
     * Each handler in a test adds to this one list, so the assertions see every result in call
     * order. JUnit 4 makes a new test instance per test method, so results never carry over from
     * one test to the next.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * Runs one reply through a fresh handler on channel "demo" and returns the ChannelError of the
     * newest result. The casts throw ClassCastException if that result is not a Failure.
     */
    private ChannelError failureOf(Object reply) {
        new ChannelReplyHandler(results::add, "demo", 3).onMessage(reply);
        return (ChannelError) ((ResultFactory.Failure) results.get(results.size() - 1)).error;
    }

    @Test
    public void shortListIsEmptySuccess() {
        ChannelReplyHandler handler = new ChannelReplyHandler(results::add, "demo", 30);
        handler.onMessage(List.of());
        handler.onMessage(List.of(42));
        assertEquals(List.of(Unit.INSTANCE, Unit.INSTANCE), results);
    }

    @Test
    public void errorTripleAndMissingReplyAreFailures() {
        ChannelError error = failureOf(Arrays.asList("code", "text", null));
        assertEquals("code", error.getCode());
        assertEquals("text", error.getMessage());
        assertNull(error.getDetails());

        error = failureOf(null);
        assertEquals("channel-error", error.getCode());
        assertEquals("Unable to establish connection on channel: 'demo'.", error.getMessage());
        // Two failureOf calls left two entries, so each reply added exactly one result.
        assertEquals(2, results.size());
    }
}
