/*
 * Tells a single listener whether any network is connected each time a broadcast arrives, by
 * calling onConnected or onDisconnected. getInstance creates one shared receiver on its first call
 * and returns that same receiver afterwards. setListener must have been called before the first
 * broadcast arrives, because onReceive calls the listener without checking it for null.
 */
package go.tv.hadi.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Shared receiver returned by getInstance. It is created on the first call and kept from then
     * on.
     */
    public static NetworkChangeReceiver instance;
    public ConnectionListener listener;

    public static NetworkChangeReceiver getInstance(){
        if (instance == null)
            instance = new NetworkChangeReceiver();

        return instance;
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when there is no
     * connectivity service, when the array is null, or when no entry is connected.
     */
    public final boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo ni : netInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }

            }
        }
        return false;
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isNetworkConnected(context))
            listener.onConnected();
        else
            listener.onDisconnected();
    }

    public interface ConnectionListener {
        void onConnected();
        void onDisconnected();
    }
}
