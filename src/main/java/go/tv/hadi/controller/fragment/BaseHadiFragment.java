/*
 * Adds alert dialogs and the device authentication request to the fragment base. showAlert fills
 * an AlertDialog with the message, button texts and listener and shows it through showDialog; the
 * resource overload resolves the strings first. sendAuthenticateRequest gathers device, app and
 * locale details and hashes the stored verification code. It then builds a nonce from the current
 * time, encrypts an auth key made from those values and sends everything as one
 * AuthenticateRequest.
 */
package go.tv.hadi.controller.fragment;

import android.os.Build;

import androidx.annotation.StringRes;

import com.google.firebase.iid.FirebaseInstanceId;

import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.model.request.AuthenticateRequest;
import go.tv.hadi.utility.Security;

import java.util.Locale;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.DeviceInfo;

public abstract class BaseHadiFragment extends BaseFragment {

    public void showAlert(@StringRes int message, @StringRes int positiveButtonTitle, @StringRes int negativeButtonTitle, AlertDialog.AlertDialogListener callback) {
        showAlert(getString(message), getString(positiveButtonTitle), getString(negativeButtonTitle), callback);
    }

    public void showAlert(String message, String positiveButtonTitle, String negativeButtonTitle, AlertDialog.AlertDialogListener callback) {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(message);
        alertDialog.setPositiveText(positiveButtonTitle);
        alertDialog.setNegativeText(negativeButtonTitle);
        alertDialog.setListener(callback);
        showDialog(alertDialog);
    }

    public void sendAuthenticateRequest(boolean isInitial) {
        String adId = getAppInstance().getAdvertisingId();
        String mobileNo = getPreferenceStore().getPhoneNumber();
        String deviceId = DeviceInfo.getDeviceId(context);
        // The version numbers become strings by concatenating them with an empty string.
        String appVersion = "" + DeviceInfo.getAppVersionCode(context);
        String osVersion = "" + Build.VERSION.SDK_INT;
        String deviceModel = DeviceInfo.getDeviceModel(context);
        String carrier = DeviceInfo.getCarrierName(context);
        String lang = Locale.getDefault().getLanguage();
        String securityHash = Security.toSHA256(getPreferenceStore().getVerificationCode());
        // Seconds since the epoch, so a request sent a second or more later carries a different
        // nonce.
        long offset = System.currentTimeMillis() / 1000;
        String nonce = offset + "";
        // The order of the joined parts matters: any change to it changes the key that gets
        // encrypted.
        String authKey = "2" + deviceId + securityHash + mobileNo + nonce;
        // Newlines are stripped from the encrypted text so the key travels as a single-line value.
        authKey = Security.getInstance(context).encrypt(authKey).replace("\n", "");
        // FirebaseInstanceId.getToken returns null while no token has been issued yet, and the
        // request then carries a null push id.
        String pushId = FirebaseInstanceId.getInstance().getToken();

        AuthenticateRequest request = new AuthenticateRequest();
        request.setInitial(isInitial);
        request.setAdId(adId);
        request.setMobileNo(mobileNo);
        request.setDeviceId(deviceId);
        request.setAppVersion(appVersion);
        request.setOsVersion(osVersion);
        request.setDeviceModel(deviceModel);
        request.setCarrier(carrier);
        request.setLang(lang);
        request.setSecurityHash(securityHash);
        request.setNonce(nonce);
        request.setAuthKey(authKey);
        request.setPushId(pushId);
        request.setDeviceType("2");

        sendRequest(request);
    }

}
