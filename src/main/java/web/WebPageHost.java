package web;

/**
 * The floating web page host under this package's name; see floatweb.WebPageHost.
 */
public class WebPageHost extends floatweb.WebPageHost {
}
