package app.dispatch;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.p1_2;
import androidx.camera.core.q1_2;
import androidx.core.util.Consumer;

import effect.EffectProcessor;

import glutil.GlChecks;

/**
 * Consumer whose kind selects the action. Kinds 0 and 1 do the same cleanup for a ToggleTask and
 * an EffectProcessor owner.
 */
public final class TaskConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                p1_2 outputEvent = (p1_2) obj;
                ToggleTask task = (ToggleTask) this.first;
                task.getClass();
                ProcessorOutput surfaceCloser = (ProcessorOutput) ((q1_2) this.second);
                // The output is closed before its surface is removed from the map. The renderer is
                // told only if the surface was still mapped, so a second event for the same output
                // does nothing more.
                surfaceCloser.close();
                Surface surface = (Surface) task.outputSurfaces.remove(surfaceCloser);
                if (surface != null) {
                    SurfaceRenderer notifier = task.renderer;
                    // Unregistering requires an initialized renderer and the GL thread. These
                    // checks run before unregisterSurface.
                    GlChecks.checkInitialized(notifier.initialized, true);
                    GlChecks.checkGlThread(notifier.glThread);
                    notifier.unregisterSurface(surface, true);
                    return;
                }
                return;
            case 1:
                p1_2 effectEvent = (p1_2) obj;
                EffectProcessor effectProcessor = (EffectProcessor) this.first;
                effectProcessor.getClass();
                ProcessorOutput surfaceCloser2 = (ProcessorOutput) ((q1_2) this.second);
                surfaceCloser2.close();
                Surface surface2 = (Surface) effectProcessor.outputSurfaces.remove(surfaceCloser2);
                if (surface2 != null) {
                    SurfaceRenderer notifier2 = effectProcessor.renderer;
                    GlChecks.checkInitialized(notifier2.initialized, true);
                    GlChecks.checkGlThread(notifier2.glThread);
                    notifier2.unregisterSurface(surface2, true);
                    return;
                }
                return;
            default:
                androidx.camera.core.j_2 result = (androidx.camera.core.j_2) obj;
                ((Surface) this.first).release();
                ((SurfaceTexture) this.second).release();
                return;
        }
    }
}
