/*
 * Packs one deferred action into a Runnable. The constructor stores an integer kind, an owner and
 * up to three arguments as plain Objects, and run switches on kind and casts them back to the
 * types that case needs. Cases 0 and 4 initialise a renderer and report the outcome to a
 * completer. Cases 1 to 3 forward camera capture events, case 5 tears down a preview surface, case
 * 6 reveals a sheet cell, and case 7 forwards a source event. Arguments that do not match the
 * casts of the chosen kind make run throw ClassCastException.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.camera2.internal.n_2;
import androidx.camera.core.a1_2;
import androidx.camera.core.z1_2;

import chat.message.MessageSpanBuilder;

import com.chat.base.msg.model.WKGameContent;
import com.chat.base.ui.components.BottomSheet$BottomSheetCell;

import effect.EffectProcessor;

import game.GameMessageProvider;

import java.util.Map;

import media.MediaInfo;
import media.MediaPeriodKey;
import media.SourceCallback;

import preview.TexturePreview;

import source.SourceEventContext;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run; 0 to 7 have their own case, and any other value, including a
     * negative one, falls to the game cover binding.
     */
    public final int kind;
    /**
     * The object the action works on, except in case 6, where it is the label string that decides
     * whether anything happens.
     */
    public final Object owner;
    /**
     * Positional arguments whose types depend on kind; like all fields here they are final and
     * reach the branch unchanged.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackRunnable(int kind, Object owner, Object first, Object second, Object third) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                androidx.camera.core.w config = (androidx.camera.core.w) first;
                Map overrides = (Map) second;
                androidx.concurrent.futures.h_2 completer = (androidx.concurrent.futures.h_2) third;
                ToggleTask task = (ToggleTask) owner;
                task.getClass();
                // The getClass call above sits outside this try, so a null task throws
                // NullPointerException out of run. Inside, only a RuntimeException from init or
                // completer.a is caught, and it goes to completer.b instead of the calling thread.
                try {
                    task.renderer.init(config, overrides);
                    completer.a(null);
                    return;
                } catch (RuntimeException initError) {
                    completer.b(initError);
                    return;
                }
            // Cases 1 to 3 take the callback held in the owner's field b and pass session, request
            // and result or failure through unchanged.
            case 1:
                ((CameraCaptureSession.CaptureCallback) ((n_2) owner).b).onCaptureCompleted((CameraCaptureSession) first, (CaptureRequest) second, (TotalCaptureResult) third);
                return;
            case 2:
                ((CameraCaptureSession.CaptureCallback) ((n_2) owner).b).onCaptureProgressed((CameraCaptureSession) first, (CaptureRequest) second, (CaptureResult) third);
                return;
            case 3:
                ((CameraCaptureSession.CaptureCallback) ((n_2) owner).b).onCaptureFailed((CameraCaptureSession) first, (CaptureRequest) second, (CaptureFailure) third);
                return;
            case 4:
                androidx.camera.core.w effectConfig = (androidx.camera.core.w) first;
                Map effectOverrides = (Map) second;
                androidx.concurrent.futures.h_2 effectCompleter = (androidx.concurrent.futures.h_2) third;
                EffectProcessor effectProcessor = (EffectProcessor) owner;
                effectProcessor.getClass();
                // Same init and completion steps as case 0, against the effect processor's
                // renderer.
                try {
                    effectProcessor.renderer.init(effectConfig, effectOverrides);
                    effectCompleter.a(null);
                    return;
                } catch (RuntimeException effectError) {
                    effectCompleter.b(effectError);
                    return;
                }
            case 5:
                TexturePreview texturePreview = (TexturePreview) owner;
                texturePreview.getClass();
                a1_2.a("TextureViewImpl", "Safe to release surface.");
                // The release callback is invoked and then cleared before the surface is released,
                // so a second run of this case finds it null and skips it.
                ReleaseCallback releaseCallback = texturePreview.releaseCallback;
                if (releaseCallback != null) {
                    releaseCallback.onReleased();
                    texturePreview.releaseCallback = null;
                }
                ((Surface) first).release();
                androidx.concurrent.futures.k_2 releaseFuture = (androidx.concurrent.futures.k_2) second;
                // Each field is cleared only while it still holds the exact object this release
                // was created with; a newer future or request stored meanwhile is kept.
                if (texturePreview.releaseFuture == releaseFuture) {
                    texturePreview.releaseFuture = null;
                }
                z1_2 surfaceRequest = (z1_2) third;
                if (texturePreview.surfaceRequest == surfaceRequest) {
                    texturePreview.surfaceRequest = null;
                    return;
                }
                return;
            case 6:
                String label = (String) owner;
                // A null or empty label leaves the holder and the cell untouched.
                if (!TextUtils.isEmpty(label)) {
                    Bitmap[] bitmapHolder = (Bitmap[]) first;
                    Bitmap bitmap = (Bitmap) second;
                    BottomSheet$BottomSheetCell cell = (BottomSheet$BottomSheetCell) third;
                    // The bitmap goes into slot 0 of the shared holder array before the cell
                    // becomes visible.
                    bitmapHolder[0] = bitmap;
                    cell.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 7:
                // Only the window index comes from the context; the period key and media info are
                // the second and third arguments.
                int windowIndex = ((SourceEventContext) owner).windowIndex;
                MediaInfo mediaInfo = (MediaInfo) third;
                ((SourceCallback) first).onDownstreamEvent(windowIndex, (MediaPeriodKey) second, mediaInfo);
                return;
            default:
                ((GameMessageProvider) owner).bindGameCover((WKGameContent.GameContent) first, (ImageView) second, (MessageSpanBuilder) third);
                return;
        }
    }
}
