package user;

/**
 * The periodic sync's listener for the current user's info.
 */
public interface UserInfoListener extends UserInfoCallback {
}
