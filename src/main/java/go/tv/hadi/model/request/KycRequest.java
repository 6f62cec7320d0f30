package go.tv.hadi.model.request;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Not a BaseRequest. Carries the identity photos as Base64 text.
 */
public class KycRequest implements Serializable {
	public ArrayList<String> images;

	public KycRequest(ArrayList<String> images) {
		super();
		this.images = images;
	}
}
