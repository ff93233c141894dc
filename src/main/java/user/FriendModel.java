package user;

import com.chat.base.base.WKBaseModel;

import java.util.HashMap;
import java.util.Map;

import listener.ActionListener;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/** Friend requests to the API server. */
public class FriendModel extends WKBaseModel {
    public static final FriendModel instance = new FriendModel();

    public interface FriendService {
        @PUT("users/{uid}/setting")
        Call<Object> updateSetting(@Path("uid") String uid, @Body Map<String, Object> body);
    }

    /** Saves one setting (key = value) of the chat with the user. */
    public void updateUserSetting(String uid, String key, int value, ActionListener listener) {
        Map<String, Object> body = new HashMap<>();
        body.put(key, value);
        request(createService(FriendService.class).updateSetting(uid, body), listener);
    }
}
