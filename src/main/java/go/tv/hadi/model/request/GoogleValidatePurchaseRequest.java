/*
 * Carries a purchase's productId, packageName and purchaseToken to the server, together with the
 * SkuDetails of the product and the screen that started the purchase. The screen references are
 * transient, so BaseRequest.toString leaves them out of the JSON. They stay available through
 * getters for whatever code handles the result.
 */
package go.tv.hadi.model.request;

import com.anjlab.android.iab.v3.SkuDetails;
import androidx.fragment.app.Fragment;

import go.tv.hadi.controller.activity.BaseActivity;

public class GoogleValidatePurchaseRequest extends BaseRequest {
	public String productId;
	public String packageName;
	public String purchaseToken;
	/**
	 * Not transient, so toString writes it as the nested JSON object "mProduct".
	 */
	public SkuDetails mProduct;
	/**
	 * Gson skips transient fields, so the activity and fragment are never serialized.
	 */
	public transient BaseActivity baseActivity;
	public transient Fragment baseFragment;
	
	public BaseActivity getBaseActivity() {
		return baseActivity;
	}

	public Fragment getBaseFragment() {
		return baseFragment;
	}
	
	public String getPackageName() {
		return packageName;
	}

	public SkuDetails getProduct() {
		return mProduct;
	}

	public String getProductId() {
		return productId;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public void setBaseActivity(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
		
	}

	public void setBaseFragment(Fragment baseFragment) {
		this.baseFragment = baseFragment;
	}
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setProduct(SkuDetails product) {
		this.mProduct = product;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setPurchaseToken(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}
	
}
