package group;

import com.chat.base.base.WKBaseModel;

import java.util.HashMap;
import java.util.Map;

import listener.ActionListener;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/** Group requests to the API server. */
public class GroupModel extends WKBaseModel {
    public static final GroupModel instance = new GroupModel();

    public interface GroupService {
        @PUT("groups/{groupNo}/setting")
        Call<Object> updateSetting(@Path("groupNo") String groupNo, @Body Map<String, Object> body);
    }

    /** Saves one setting (key = value) of the group. */
    public void updateGroupSetting(String groupNo, String key, int value, ActionListener listener) {
        Map<String, Object> body = new HashMap<>();
        body.put(key, value);
        request(createService(GroupService.class).updateSetting(groupNo, body), listener);
    }
}
