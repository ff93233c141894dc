// Stand-in for the IM library's send options: the message setting sent with it.
package com.xinbida.wukongim.entity;

public class WKSendOptions {
    public final Setting setting = new Setting();

    public static class Setting {
        public int receipt;
    }
}
