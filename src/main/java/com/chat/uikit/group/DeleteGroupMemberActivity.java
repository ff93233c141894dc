package com.chat.uikit.group;

/**
 * Chooses group members to remove.
 */
public class DeleteGroupMemberActivity extends MemberPageActivity {
}
