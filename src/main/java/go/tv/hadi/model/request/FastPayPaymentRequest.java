/*
 * Carries the tckn, fullname and paymentId fields for a payment.
 */
package go.tv.hadi.model.request;

public class FastPayPaymentRequest extends BaseRequest {
		public String tckn;
		public String fullname;
		public int paymentId;
		
		/**
		 * Writes the lowercase fullname field, so the JSON key is "fullname".
		 */
		public void setFullName(String fullName) {
			this.fullname = fullName;
		}
		
		public void setPaymentId(int paymentId) {
			this.paymentId = paymentId;
		}
		
		public void setTckn(String tckn) {
			this.tckn = tckn;
		}
}
