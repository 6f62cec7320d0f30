/*
 * Unpacks an account verification: a session token, an expiry date string, the User, the socket
 * and comment server addresses, and a payment gateway number. Each getter reads the inner result
 * without checking it, so result must be present. As an int field, paymentGateway is 0 when never
 * set.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.BaseEntity;
import go.tv.hadi.model.entity.User;

public class VerifyAccountResponse extends BaseResponse {

    public Result result;

    public String getToken() {
        return result.token;
    }

    public String getExpireDate() {
        return result.expireDate;
    }

    public User getUser() {
        return result.user;
    }

    public String getSocketServer() {
        return result.socketServer;
    }

    public String getCommentServer() {
        return result.commentServer;
    }

    public int getPaymentGateway() {
        return result.paymentGateway;
    }

    public class Result extends BaseEntity {
        public String token;
        public String expireDate;
        public User user;
        public String socketServer;
        public String commentServer;
        public int paymentGateway;
    }
}
