/*
 * Wraps Facebook SDK login for one Activity. login starts the read-permission flow, the host
 * passes its activity results through onActivityResult into callbackManager, and loginCallback
 * handles the outcome. On success it waits for the current Profile if that isn't loaded yet. A
 * Graph "me" request then fetches the user's fields, and Gson maps them into a FacebookProfile
 * that goes, with the access token, to Callback.onLoggedIn. Errors may show a retry snack or
 * trigger logout.
 */
package go.tv.hadi.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.FacebookProfile;
import go.tv.hadi.view.widget.Snack;

import java.util.Arrays;

import org.json.JSONObject;

public class FacebookLoginManager {

    private Activity activity;
    private CallbackManager callbackManager;
    private Callback callback;
    private FacebookProfile facebookProfile;

    /**
     * Takes the Activity from the fragment now, so the fragment must be attached when this runs.
     * Registration on the shared LoginManager is the same as in the Activity constructor.
     */
    public FacebookLoginManager(Fragment fragment, Callback callback) {
        this.activity = fragment.getActivity();
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback);
        this.callback = callback;
    }

    public FacebookLoginManager(Activity activity, Callback callback) {
        this.activity = activity;
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, loginCallback);
        this.callback = callback;
    }

    /**
     * Must be called from the host's onActivityResult; without it loginCallback never runs.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for the public_profile and email read permissions. The result comes back through
     * onActivityResult.
     */
    public void login() {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    /**
     * Also notifies onLoggedOut, including when onError triggers it after an authorization error.
     */
    public void logout() {
        LoginManager.getInstance().logOut();
        callback.onLoggedOut();
    }

    public FacebookProfile getFacebookProfile() {
        return facebookProfile;
    }

    private FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            handleLoginResult(loginResult);
        }
        @Override
        public void onCancel() { }
        @Override
        public void onError(FacebookException error) {
            error.printStackTrace();
            // A connection failure is detected by text in the exception's string form. The retry
            // snack calls login again.
            if (error.toString().contains("CONNECTION_FAILURE")) {
                Snack.error(activity, R.string.no_connection_error_message, R.string.retry_button, retryListener, Snack.INDEFINITE_DURATION);
            }
            // An authorization error while a token is still present ends the session, which also
            // reports onLoggedOut.
            if (error instanceof FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                logout();
            }
        }
    };

    private void handleLoginResult(final LoginResult loginResult) {
        Profile profile = Profile.getCurrentProfile();
        // Right after login the profile may not be loaded yet. The tracker waits for it before
        // fetching, once.
        if (profile == null) {
            new ProfileTracker() {
                @Override
                protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                    stopTracking();
                    fetchUserProfile(loginResult, currentProfile);
                }
            }.startTracking();
        } else {
            fetchUserProfile(loginResult, profile);
        }
    }

    private void fetchUserProfile(final LoginResult loginResult, Profile profile) {

        // Gson fills FacebookProfile from the returned JSON, and the token is then set from
        // loginResult.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                facebookProfile = new Gson().fromJson(object.toString(), FacebookProfile.class);
                facebookProfile.setToken(loginResult.getAccessToken().getToken());
                callback.onLoggedIn(facebookProfile);
            }
        });

        Bundle parameters = new Bundle();
        // Only these fields are requested, so FacebookProfile receives nothing else from this
        // call.
        parameters.putString("fields", "id, name, middle_name, first_name, last_name, email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            login();
        }
    };

    /**
     * A class with empty default methods rather than an interface, so callers override only the
     * events they need.
     */
    public static class Callback {
        public void onLoggedIn(FacebookProfile facebookProfile) { }
        public void onLoggedOut() { }
    }

}
