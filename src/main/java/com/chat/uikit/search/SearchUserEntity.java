/*
 * A plain holder; the row-drawing code reads showApply and data.name, so a null data leaves the
 * row without a name source.
 */
package com.chat.uikit.search;

/**
 * A user found by search; showApply is set while the user is not yet a friend.
 */
public class SearchUserEntity {
    public boolean showApply;
    public Data data;

    public static class Data {
        public String uid;
        public String name;
        public String vercode;
    }
}
