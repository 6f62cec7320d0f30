/*
 * A generic socket command whose version v is fixed at 2, with a field for an attached answer
 * request.
 */
package go.tv.hadi.model.entity.socket;

public class SocketCommand extends BaseSocketEntity {

    public int v;
    public SetAnswerRequest setAnswerRequest;

    public SocketCommand() {
        v = 2;
    }
}
