/*
 * Builds the session config for a shared stream and remembers the two streams it was built for.
 */
package camera.session;

import androidx.camera.core.b2_2;
import androidx.camera.core.impl.i_2;
import androidx.camera.core.impl.q1_2;
import androidx.camera.core.impl.z1_2;

/**
 * A use case whose stream is shared by the use cases in its group. Its pipeline is built for two
 * streams, and the session config it gives the camera rebuilds the pipeline when the session fails.
 */
public class CameraController extends b2_2 {
    public GroupCallback group;
    // The streams the current pipeline was built for; null once cleared.
    public i_2 primaryStream;
    public i_2 secondaryStream;

    /**
     * Drops the remembered streams. The next createPipeline sets them again.
     */
    public void clearPipeline() {
        primaryStream = null;
        secondaryStream = null;
    }

    public q1_2 createPipeline(String cameraId, String physicalCameraId, z1_2 config, i_2 primaryStream,
                               i_2 secondaryStream) {
        // The fields hold the same pair of streams that the error handler is given below.
        this.primaryStream = primaryStream;
        this.secondaryStream = secondaryStream;
        q1_2 sessionConfig = new q1_2();
        // The error handler gets both camera ids, the config and both streams, which is everything
        // this method took to build the pipeline.
        sessionConfig.errorListeners.add(new SessionErrorHandler(this, cameraId, physicalCameraId, config,
                primaryStream, secondaryStream));
        return sessionConfig;
    }
}
