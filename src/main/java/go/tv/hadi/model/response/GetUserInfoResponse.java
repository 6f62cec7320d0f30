/*
 * Response whose result field holds the UserInfo, read through getUserInfo.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.UserInfo;

public class GetUserInfoResponse extends BaseResponse {

    public UserInfo result;

    public UserInfo getUserInfo() {
        return result;
    }

}
