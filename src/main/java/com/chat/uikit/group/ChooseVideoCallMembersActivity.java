package com.chat.uikit.group;

/**
 * Chooses the members to call in a group video call.
 */
public class ChooseVideoCallMembersActivity extends MemberPageActivity {
}
