// Stand-in for the IM library's mixed (text and media) content: content holds the items.
package com.xinbida.wukongim.msgmodel;

import java.util.List;

public class WKMixedMessageContent extends WKMessageContent {
    public Body content;

    public static class Body {
        public List<Item> items;
    }

    public static class Item {
        public String mediaType;
        public String url;
        public String localPath;
        public String coverUrl;
    }
}
