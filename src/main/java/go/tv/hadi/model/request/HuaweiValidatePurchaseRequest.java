/*
 * Holds the product id, package name and purchase token of one purchase. Each field has its own
 * setter and stays null until that setter is called.
 */
package go.tv.hadi.model.request;

/**
 * Asks the server to validate a Huawei in-app purchase.
 */
public class HuaweiValidatePurchaseRequest extends BaseRequest {
	public String productId;
	public String packageName;
	public String purchaseToken;

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setPurchaseToken(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}
}
