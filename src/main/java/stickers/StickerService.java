package stickers;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;

/**
 * The API's sticker routes.
 */
public interface StickerService {
    /** Removes a sticker ({"emojiId": id}) from the user's collection. */
    @HTTP(method = "DELETE", path = "sticker/user", hasBody = true)
    Call<CommonResponse> deleteSticker(@Body JSONObject body);
}
