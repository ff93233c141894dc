/*
 * Receives the chosen chats as a channel list. The default overload adapts the picker's result
 * list to that call.
 */
package chatchoose;

import com.chat.base.glide.ChooseResult;
import com.xinbida.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the chats chosen on the choose-chat screen.
 */
public interface ChooseChatCallback {
    void onResult(ArrayList<WKChannel> channels);

    /**
     * The choose-chat screen hands its choice on through the picker's result list; its items are
     * the chosen channels.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void onResult(List<ChooseResult> chosen) {
        // Null passes through as null. Otherwise the items are copied as they are into a new list,
        // with no conversion.
        onResult(chosen == null ? null : new ArrayList<WKChannel>((List) chosen));
    }
}
