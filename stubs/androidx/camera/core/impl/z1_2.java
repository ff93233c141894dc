// Stand-in for CameraX's UseCaseConfig.
package androidx.camera.core.impl;

public interface z1_2 {
    // The options this config holds; a config that holds none answers as an empty one.
    default java.util.Map<Config.Option, Object> options() {
        return java.util.Collections.emptyMap();
    }

    default Object p(Config.Option option) {
        if (!options().containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.a);
        }
        return options().get(option);
    }

    default Object W(Config.Option option, Object defaultValue) {
        return options().containsKey(option) ? options().get(option) : defaultValue;
    }
}
