/*
 * Holds a shared class identifier for java.lang.Class.
 */
package kotlinreflect.bridge;

public abstract class ClassIds {

    public static final kotlin.reflect.jvm.internal.impl.name.c_2 javaLangClassId = new kotlin.reflect.jvm.internal.impl.name.c_2("java.lang.Class");
}
