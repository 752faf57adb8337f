/*
 * Checks SingleLiveEvent with a lifecycle driven by hand. A value set before any observer is
 * delivered once the owner resumes, and a value set while resumed is delivered. Stopping and
 * resuming again does not repeat the last value, so the observer sees exactly two.
 */
package ed.thai.libcoremodel.bus.event;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    @Test
    public void deliversEachValueOnceAndKeepsAValueSetBeforeObserving() {
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        event.setValue("early");
        // createUnsafe skips the main-thread check, so the registry can be moved through states
        // directly from the test.
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(() -> null);
        LifecycleOwner owner = () -> lifecycle;
        List<String> seen = new ArrayList<>();
        event.observe(owner, seen::add);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        event.setValue("next");
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        assertEquals(List.of("early", "next"), seen);
    }
}
