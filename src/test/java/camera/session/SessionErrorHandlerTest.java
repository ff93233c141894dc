/*
 * When the current session config reports an error, CameraController rebuilds the pipeline from
 * the same primary and secondary streams. It then resets itself and every use case once, provided
 * a camera is set. After clearPipeline with no camera, an error leaves everything unchanged. The
 * helper builds a controller with two use cases, then installs a pipeline built by createPipeline
 * through updateSessionConfig, which gives the session config its error listeners.
 */
package camera.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.camera.core.b2_2;
import androidx.camera.core.impl.SessionConfig$SessionError;
import androidx.camera.core.impl.i_2;
import androidx.camera.core.impl.q1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionErrorHandlerTest {
    private final i_2 primary = new i_2();
    private final i_2 secondary = new i_2();

    private CameraController controllerWithTwoUseCases() {
        CameraController controller = new CameraController();
        controller.group = new GroupCallback();
        controller.group.useCases.add(new b2_2());
        controller.group.useCases.add(new b2_2());
        controller.updateSessionConfig(controller.createPipeline("0", null, null, primary, secondary));
        return controller;
    }

    private static void failSession(CameraController controller) {
        q1_2 config = controller.sessionConfig;
        // Fires the first error listener of whichever config is current, with the surface-reset
        // error.
        config.errorListeners.get(0).a(config, SessionConfig$SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
    }

    @Test
    public void sessionErrorRebuildsThePipelineAndResetsEveryUseCase() {
        CameraController controller = controllerWithTwoUseCases();
        // Any non-null object counts as a camera here; the second test shows that no camera means
        // no rebuild.
        controller.camera = new Object();
        q1_2 failed = controller.sessionConfig;
        failSession(controller);
        // A new config object replaces the failed one, while both streams are carried over.
        assertNotSame(failed, controller.sessionConfig);
        assertSame(primary, controller.primaryStream);
        assertSame(secondary, controller.secondaryStream);
        assertEquals(1, controller.resets);
        for (b2_2 useCase : controller.group.useCases) {
            assertEquals(1, useCase.resets);
        }
        // The rebuilt session reports to a handler of its own.
        failSession(controller);
        // The count reaches 2 only if the new config's listener is wired to the controller too.
        assertEquals(2, controller.resets);
    }

    @Test
    public void withoutACameraNothingIsRebuilt() {
        CameraController controller = controllerWithTwoUseCases();
        q1_2 failed = controller.sessionConfig;
        // Clearing drops the streams before the error fires.
        controller.clearPipeline();
        failSession(controller);
        assertSame(failed, controller.sessionConfig);
        assertNull(controller.primaryStream);
        assertEquals(0, controller.resets);
        for (b2_2 useCase : controller.group.useCases) {
            assertEquals(0, useCase.resets);
        }
    }
}
