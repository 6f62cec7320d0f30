/*
 * Has the same shape as GoogleValidatePurchaseRequest but is used for a subscription. Token,
 * product and package are sent, while the activity and fragment are kept as transient references
 * that BaseRequest.toString leaves out. Because the class differs, getServiceMethod can map it to
 * its own ApiMethod.
 */
package go.tv.hadi.model.request;

import com.anjlab.android.iab.v3.SkuDetails;
import androidx.fragment.app.Fragment;

import go.tv.hadi.controller.activity.BaseActivity;

public class GoogleValidateSubcriptionRequest extends BaseRequest {
	public String productId;
	public String packageName;
	public String purchaseToken;
	/**
	 * Not transient, so toString includes it as "mProduct" in the JSON.
	 */
	public SkuDetails mProduct;
	/**
	 * Transient UI references, kept only for code that reads them through getters.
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
