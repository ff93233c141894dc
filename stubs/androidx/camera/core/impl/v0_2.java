// Stand-in for a CameraX live-data source that a mediator follows.
package androidx.camera.core.impl;

public class v0_2 {
}
