// Stand-in for a shrunk Material navigation listener type that the tab callback is handed on as.
package com.google.android.material.navigation;

public interface i_2 {
}
