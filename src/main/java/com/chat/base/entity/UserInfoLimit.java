package com.chat.base.entity;

/**
 * What the server allows the current user, as the user-info answer carries it.
 */
public class UserInfoLimit {
    /**
     * 1 when group activity notices are shown.
     */
    public Integer groupActivityRemind;

    /**
     * 1 when the user hides friends' online state.
     */
    public Integer hideFriendOnlineState;

    /**
     * 1 when the user may send pictures and videos.
     */
    public int uploadPictureOrVideo;

    /**
     * The largest picture or video the user may send, in megabytes.
     */
    public int uploadPictureOrVideoMax;
}
