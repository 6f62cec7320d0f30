/*
 * Holds the updated User returned after an avatar change. getUser returns it as is.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.User;

public class ChangeAvatarResponse extends BaseResponse {

    public User result;

    public User getUser() {
        return result;
    }

}
