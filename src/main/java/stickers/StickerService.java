package stickers;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.entity.StickerEntity;
import com.chat.base.net.entity.CommonResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PUT;

/**
 * The API's sticker routes.
 */
public interface StickerService {
    /** Removes a sticker ({"emojiId": id}) from the user's collection. */
    @HTTP(method = "DELETE", path = "sticker/user", hasBody = true)
    Call<CommonResponse> deleteSticker(@Body JSONObject body);

    /** The stickers in the user's collection, leaving out the categories switched off. */
    @GET("sticker/user")
    Call<List<StickerEntity>> getStickers();

    /** Switches a category of the user's stickers on or off ({"category", "enabled"}). */
    @PUT("sticker/user/category")
    Call<CommonResponse> setCategory(@Body JSONObject body);
}
