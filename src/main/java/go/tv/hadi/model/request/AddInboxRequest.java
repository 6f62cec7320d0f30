/*
 * Request with no body fields; only inherited path parameters and method lookup apply.
 */
package go.tv.hadi.model.request;

public class AddInboxRequest extends BaseRequest {
}
