/*
 * Wraps one of three cleanup actions as a Consumer chosen by kind. Kinds 0 and 1 detach a
 * ProcessorOutput from a ToggleTask or an EffectProcessor and unregister its surface from that
 * owner's renderer, and any other kind releases a Surface and a SurfaceTexture.
 */
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.p1_2;
import androidx.core.util.Consumer;

import effect.EffectProcessor;

import glutil.GlChecks;

public final class TaskConsumer implements Consumer {
    /**
     * 0 and 1 select the output teardown; every other value releases the stored surface pair.
     */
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
                ProcessorOutput output = (ProcessorOutput) this.second;
                // The output is closed before its surface is looked up, and remove both returns
                // and drops the map entry, so a repeat call for the same output finds nothing.
                output.close();
                Surface surface = (Surface) task.outputSurfaces.remove(output);
                // Only a surface that was mapped reaches the renderer, after its initialized flag
                // and GL thread are passed to GlChecks.
                if (surface != null) {
                    SurfaceRenderer renderer = task.renderer;
                    GlChecks.checkInitialized(renderer.initialized, true);
                    GlChecks.checkGlThread(renderer.glThread);
                    renderer.unregisterSurface(surface, true);
                    return;
                }
                return;
            case 1:
                p1_2 effectEvent = (p1_2) obj;
                EffectProcessor effectProcessor = (EffectProcessor) this.first;
                effectProcessor.getClass();
                ProcessorOutput effectOutput = (ProcessorOutput) this.second;
                // Same sequence as kind 0, using the effect processor's map and renderer.
                effectOutput.close();
                Surface effectSurface = (Surface) effectProcessor.outputSurfaces.remove(effectOutput);
                if (effectSurface != null) {
                    SurfaceRenderer effectRenderer = effectProcessor.renderer;
                    GlChecks.checkInitialized(effectRenderer.initialized, true);
                    GlChecks.checkGlThread(effectRenderer.glThread);
                    effectRenderer.unregisterSurface(effectSurface, true);
                    return;
                }
                return;
            default:
                // The Surface in first is released before the SurfaceTexture in second.
                androidx.camera.core.j_2 result = (androidx.camera.core.j_2) obj;
                ((Surface) this.first).release();
                ((SurfaceTexture) this.second).release();
                return;
        }
    }
}
