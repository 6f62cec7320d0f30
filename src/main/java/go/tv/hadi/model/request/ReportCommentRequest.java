package go.tv.hadi.model.request;

/**
 * Request class of REPORT_COMMENT; no fields are set on it.
 */
public class ReportCommentRequest extends BaseRequest {
}
