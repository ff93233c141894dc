// Stand-in for the API server's account calls: login codes per uid, phone binding codes, the users' avatars, group member pages.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountRoutes implements ApiServer.Routes {
    /** The routes of the server started last; tests read the sent codes here as a phone would. */
    public static volatile AccountRoutes current;

    private final SecureRandom random = new SecureRandom();
    /** The code last sent to each uid, and to each phone to bind. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The known users' names by uid; a uid not in it logs in without a name. */
    public final Map<String, String> names = new ConcurrentHashMap<>();
    public final Map<String, byte[]> avatars = new ConcurrentHashMap<>();
    public final Map<String, List<JSONObject>> groupMembers = new ConcurrentHashMap<>();
    /** Each user's RSA public key (X.509, Base64), made at the user's first login. */
    public final Map<String, String> rsaKeys = new ConcurrentHashMap<>();

    @Override
    public void register(ApiServer server) {
        current = this;
        server.route("POST", "user/login/send_code", ex -> {
            String uid = ex.json().getString("uid");
            if (uid == null || uid.isEmpty()) {
                throw new ApiServer.ApiError(400, "uid is required");
            }
            codes.put(uid, String.format("%06d", random.nextInt(1_000_000)));
            return ApiServer.status(200, "");
        });
        server.route("POST", "user/login/verify_code", ex -> {
            JSONObject body = ex.json();
            String uid = body.getString("uid");
            String sent = uid == null ? null : codes.get(uid);
            if (sent == null || !sent.equals(body.getString("code"))) {
                throw new ApiServer.ApiError(400, "The verification code is wrong");
            }
            codes.remove(uid);
            JSONObject user = new JSONObject();
            user.put("uid", uid);
            user.put("name", names.get(uid));
            user.put("token", UUID.randomUUID().toString().replace("-", ""));
            user.put("rsa_public_key", rsaKeys.computeIfAbsent(uid, k -> newPublicKey()));
            return user;
        });
        server.route("POST", "user/phone/send_code", ex -> {
            String phone = ex.json().getString("phone");
            if (phone == null || !phone.matches("\\+?\\d{5,15}")) {
                throw new ApiServer.ApiError(400, "The phone number is invalid");
            }
            codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
            return ApiServer.status(200, "");
        });
        server.route("POST", "users/{uid}/avatar", ex -> {
            if (ex.body.length == 0) {
                throw new ApiServer.ApiError(400, "empty avatar");
            }
            avatars.put(ex.params.get("uid"), ex.body);
            return ApiServer.status(200, "");
        });
        server.route("GET", "groups/{groupNo}/members", ex -> {
            List<JSONObject> all = groupMembers.getOrDefault(ex.params.get("groupNo"), new ArrayList<>());
            int limit = Integer.parseInt(ex.query.getOrDefault("limit", "20"));
            int from = Math.min(all.size(), (Integer.parseInt(ex.query.getOrDefault("page", "1")) - 1) * limit);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        });
    }

    private static String newPublicKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
