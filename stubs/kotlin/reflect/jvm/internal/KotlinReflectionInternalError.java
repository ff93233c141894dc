// Stand-in for kotlin-reflect's KotlinReflectionInternalError.
package kotlin.reflect.jvm.internal;

public class KotlinReflectionInternalError extends Error {
    public KotlinReflectionInternalError(String message) {
        super(message);
    }
}
