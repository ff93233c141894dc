// Stand-in for XPopup's popup settings: whether back (a) and a touch outside (b) dismiss the popup.
package nd;

public class PopupInfo {
    public Boolean a = Boolean.TRUE;
    public Boolean b = Boolean.TRUE;
}
