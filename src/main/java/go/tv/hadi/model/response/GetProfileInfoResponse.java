/*
 * Holds a User inside a nested Result. getUser reads it with no null check on result.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.entity.User;

public class GetProfileInfoResponse extends BaseResponse {

    public Result result;

    public User getUser() {
        return result.user;
    }

    public class Result extends BaseEntity {

        public User user;

    }

}
