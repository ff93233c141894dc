// Stand-in for androidx.camera's Futures: c gives a future that is already done with the value.
package u;

import com.google.common.util.concurrent.m0_2;

import java.util.concurrent.TimeUnit;

public final class i_2 {
    public static m0_2 c(Object value) {
        return new m0_2() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public Object get() {
                return value;
            }

            @Override
            public Object get(long timeout, TimeUnit unit) {
                return value;
            }
        };
    }
}
