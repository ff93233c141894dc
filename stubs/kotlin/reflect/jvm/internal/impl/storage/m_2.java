// Stand-in for kotlin-reflect's storage lock.
package kotlin.reflect.jvm.internal.impl.storage;

public interface m_2 {
    void lock();

    void unlock();
}
