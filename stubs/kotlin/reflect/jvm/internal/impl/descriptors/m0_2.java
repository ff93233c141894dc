// Stand-in for kotlin-reflect's SupertypeLoopChecker role that the app's callback class carries.
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface m0_2 {
}
