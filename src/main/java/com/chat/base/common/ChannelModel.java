/*
 * Requests a channel by ID and type from the channels route and copies its name into the IM
 * library's channel record, which it then saves. After that it tells the optional listener. The
 * listener runs on the main thread because the base request posts there.
 */
package com.chat.base.common;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.ChannelInfoEntity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;

import listener.ActionListener;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Fetches channel info from the server and keeps it in the IM library's channel store.
 */
public class ChannelModel extends WKBaseModel {
    public static final ChannelModel instance = new ChannelModel();

    interface ChannelService {
        /**
         * Both path values are filled from the arguments, e.g. channel "g1" of type 2 requests
         * channels/g1/2 under the base URL.
         */
        @GET("channels/{channelId}/{channelType}")
        Call<ChannelInfoEntity> getChannel(@Path("channelId") String channelId, @Path("channelType") int channelType);
    }

    /**
     * The fetched channel is saved before the listener, which may be null, hears of it.
     */
    public void fetchChannel(String channelId, byte channelType, ChannelInfoListener listener) {
        // The byte channelType widens to the int the route takes.
        request(createService(ChannelService.class).getChannel(channelId, channelType), new ActionListener() {
            @Override
            public void onSuccess(Object result) {
                ChannelInfoEntity entity = (ChannelInfoEntity) result;
                WKChannel channel = WKIM.getInstance().getChannelManager().getOrCreate(channelId, channelType);
                // Only the name is copied from the answer; the record's other fields stay as the
                // channel manager returned them.
                channel.channelName = entity.name;
                WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
                if (listener != null) {
                    listener.onChannelInfoResult(200, "", entity);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (listener != null) {
                    listener.onChannelInfoResult(code, msg, null);
                }
            }
        });
    }
}
