// Stand-in for appcompat's MenuPresenter.Callback (shrunk name a0_2).
package androidx.appcompat.view.menu;

public interface a0_2 {
    void onCloseMenu(p_2 menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(p_2 menu);
}
