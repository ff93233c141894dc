/*
 * Declares the config option keyed "camerax.core.target.name".
 */
package cameraconfig;

import androidx.camera.core.impl.Config;

public final class Options {
    public static final Config.Option NAME = new Config.Option("camerax.core.target.name");
}
