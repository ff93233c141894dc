/*
 * Keeps the use cases that share a stream in a set, so each appears only once, and resets one on
 * request.
 */
package camera.session;

import androidx.camera.core.b2_2;

import java.util.HashSet;

/** The use cases that share one controller's stream. */
public final class GroupCallback {
    public final HashSet<b2_2> useCases = new HashSet<>();

    public void resetUseCase(b2_2 useCase) {
        useCase.notifyReset();
    }
}
