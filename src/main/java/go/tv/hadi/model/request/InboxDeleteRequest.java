/*
 * Request with no body fields; any identifiers travel as path parameters.
 */
package go.tv.hadi.model.request;

public class InboxDeleteRequest extends BaseRequest {

}
