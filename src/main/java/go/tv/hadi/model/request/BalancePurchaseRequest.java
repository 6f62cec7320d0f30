package go.tv.hadi.model.request;

/**
 * Buys a store product with the winnings balance; the billing details go with it.
 */
public class BalancePurchaseRequest extends BaseRequest {
	public String email;
	public String fullName;
	public String city;
	public String district;
	public String productId;

	public void setCity(String city) {
		this.city = city;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}
