/*
 * A mutable holder with no logic: mode starts at 0, and the window, view and callback fields stay
 * null until assigned.
 */
package floatweb;

import android.webkit.ValueCallback;

/**
 * The floating web page's state. In mode 2 the page is drawn in floatView, a WebPageView; in the
 * other modes its events go to the endpoint registry and fileCallback waits for the chosen file.
 */
public class WebPageHost {
    public int mode;
    public Object floatWindow;
    public Object floatView;
    public ValueCallback fileCallback;
}
