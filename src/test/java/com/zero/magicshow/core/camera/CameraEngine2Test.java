/*
 * Checks that a camera engine can be initialised again after its worker thread has been released,
 * calling init and release twice in a row.
 */
package com.zero.magicshow.core.camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraEngine2Test {

    @Test
    public void initAgainAfterReleaseThread() throws InterruptedException {
        CameraEngine2 engine = new CameraEngine2();
        engine.initCameraInfo(null, 100, 100, 1f, true, null);
        engine.releaseThread();
        // Joining every thread named CameraThread makes the second init start only after the first
        // worker has fully exited, not while it is still stopping.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("CameraThread".equals(thread.getName())) {
                thread.join();
            }
        }
        engine.initCameraInfo(null, 100, 100, 1f, true, null);
        engine.releaseThread();
    }
}
