/*
 * Carries the profile User directly in the result field.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.User;

public class GetProfileResponse extends BaseResponse {

    public User result;

    public User getUser() {
        return result;
    }

}
