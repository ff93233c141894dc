// Stand-in for androidx.camera's ListFuture: f is the completer its result is set through, once.
package u;

import androidx.concurrent.futures.h_2;

public class l_2 {
    public h_2 f;
}
