// Stand-in for the IM library's message header flags.
package com.xinbida.wukongim.entity;

public class WKMsgHeader {
    public boolean redDot = true;
    public boolean noPersist;
    public boolean syncOnce;
}
