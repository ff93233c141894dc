// Stand-in for androidx.core's font provider query wrapper: queries a content provider, then is closed.
package y0;

import android.database.Cursor;
import android.net.Uri;

public interface a_2 {
    /**
     * Takes no selection, sort order or cancellation signal, unlike androidx.core's
     * ContentQueryWrapper query.
     */
    Cursor y(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
