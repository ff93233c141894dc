package service;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The user's sticker requests.
 */
public interface StickerService {
    /** Adds an uploaded picture (its "url") to the user's stickers. */
    @POST("sticker/user")
    Call<CommonResponse> addSticker(@Body JSONObject params);
}
