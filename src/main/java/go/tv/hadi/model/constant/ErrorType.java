/*
 * Plain failure categories with no attached codes or lookup method.
 */
package go.tv.hadi.model.constant;

public enum  ErrorType {
	
	NO_CONNECTION,
	AUTH_FAILURE,
	TIMEOUT,
	SERVER
}
