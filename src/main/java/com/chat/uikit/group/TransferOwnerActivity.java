package com.chat.uikit.group;

/**
 * Chooses the member that becomes the group's owner.
 */
public class TransferOwnerActivity extends MemberPageActivity {
}
