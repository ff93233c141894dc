/*
 * Responds to a session error by rebuilding a camera pipeline from the identifiers and
 * configurations fixed at construction. When the controller has a camera, it clears the old
 * pipeline, creates a new one and installs it as the session config, then announces a reset. After
 * that it resets every use case in the controller's group in turn. The same steps run whatever
 * error or session config is reported.
 */
package camera.session;

import androidx.camera.core.b2_2;
import androidx.camera.core.impl.SessionConfig$SessionError;
import androidx.camera.core.impl.n1_2;
import androidx.camera.core.impl.q1_2;
import androidx.camera.core.impl.z1_2;

import checks.CallGuard;

public final class SessionErrorHandler implements n1_2 {

    public final CameraController controller;
    public final String cameraId;
    public final String physicalCameraId;
    public final z1_2 template;
    public final androidx.camera.core.impl.i_2 useCaseConfig;
    public final androidx.camera.core.impl.i_2 captureConfig;

    public SessionErrorHandler(CameraController controller,
                               String cameraId,
                               String physicalCameraId,
                               z1_2 template,
                               androidx.camera.core.impl.i_2 useCaseConfig,
                               androidx.camera.core.impl.i_2 captureConfig) {
        this.controller = controller;
        this.cameraId = cameraId;
        this.physicalCameraId = physicalCameraId;
        this.template = template;
        this.useCaseConfig = useCaseConfig;
        this.captureConfig = captureConfig;
    }

    @Override
    public final void a(q1_2 sessionConfig, SessionConfig$SessionError error) {

        // Nothing to rebuild when no camera is attached.
        CameraController controller = this.controller;
        if (controller.getCamera() == null) {
            return;
        }
        controller.clearPipeline();
        controller.updateSessionConfig(controller.createPipeline(cameraId, physicalCameraId, template, useCaseConfig, captureConfig));
        controller.notifyReset();
        GroupCallback groupCallback = controller.group;
        // getClass() throws NullPointerException if the group is null, stopping before any use
        // case is reset.
        groupCallback.getClass();
        CallGuard.check();
        // Use cases are reset one by one in the group's iteration order, after the new session
        // config is already in place.
        for (b2_2 useCase : groupCallback.useCases) {
            groupCallback.resetUseCase(useCase);
        }
    }
}
