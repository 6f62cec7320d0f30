/*
 * Base of most request bodies. Subclasses declare public fields, toString turns the runtime object
 * into JSON with a shared Gson, and getServiceMethod maps the exact subclass to its ApiMethod.
 */
package go.tv.hadi.model.request;

import com.zennenix.sdk.core.support.ApiMethod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

public class BaseRequest {
	/**
	 * Transient, so it stays out of the JSON. A duplicate key replaces the earlier value.
	 */
	public transient HashMap<String,String> mPathParameters  = new HashMap<String,String>();
	/**
	 * Static and shared by every request. With HTML escaping off, characters such as < and & are
	 * written as is.
	 */
	public static Gson sGson = new GsonBuilder().disableHtmlEscaping().create();
	
	public void addPathParameter(String key,Object value){
		// Concatenation turns any value into text, for example 42 becomes "42" and null becomes
		// "null".
		mPathParameters.put(key, value+"");
	}
	public HashMap<String,String> getPathParameters(){
		return mPathParameters;
	}

	/**
	 * Works only when getServiceMethod finds a match; with null it would throw
	 * NullPointerException.
	 */
	public boolean isLocker() {
		return getServiceMethod().isLocker();
	}
	
	// Finds the service method whose request class matches this request's class
	public ApiMethod getServiceMethod(){
		// A linear scan over all ApiMethod values. It compares with ==, so a subclass of a
		// registered request class does not match.
		for ( ApiMethod apiMethod : ApiMethod.values() ){
			if(this.getClass() == apiMethod.getRequestClass()){
				return apiMethod;
			}
		}
		return null;
	}
	
	@Override
	public String toString() {
		// Serializes the runtime class, so subclass fields are included. Static and transient
		// fields are left out.
		return sGson.toJson(BaseRequest.this);
	}

}
