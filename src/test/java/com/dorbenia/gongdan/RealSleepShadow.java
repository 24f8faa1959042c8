package com.dorbenia.gongdan;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.time.Duration;

/**
 * SystemClock.sleep waits in real time, as on a device, so that the app's own wait for its JDBC
 * thread (Databack.waitForNetData, which FGridAdapter.waitForNetData calls) gives that thread
 * real time.
 */
@Implements(SystemClock.class)
public class RealSleepShadow extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        try {
            // Real sleep, so the app's JDBC thread gets wall-clock time to answer.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Keeps the interrupt visible to the caller. The clock below still advances.
            Thread.currentThread().interrupt();
        }
        // Also moves Robolectric's paused clock, so uptime-based code sees the wait pass.
        advanceBy(Duration.ofMillis(millis));
    }
}
