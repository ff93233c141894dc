/*
 * A mutable map from name to value; values may be any object, including null.
 */
package encode;

import java.util.HashMap;

/**
 * Options an encoder is given, by name.
 */
public class EncodeOptions {
    public final HashMap<String, Object> values = new HashMap<>();
}
