/*
 * Shows bank transfer details for a deposit. On creation it requests the banking options, picks
 * the one whose lowercased bank name starts with a fixed prefix, and writes that option's bank
 * name, IBAN and account name into the views. Two copy icons each vibrate briefly, put the shown
 * receiver or IBAN text on the clipboard, and confirm with a snackbar. The back button and up
 * navigation both just finish the activity.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import com.zennenix.sdk.core.support.InvestApiClient;

import go.tv.hadi.App;
import go.tv.hadi.R;
import go.tv.hadi.model.response.ColendiBankingOptionResponse;
import go.tv.hadi.view.widget.FontButton;

import java.io.IOException;
import java.util.ArrayList;

public class InvestDepositActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tvReceiver)
    public TextView tvReceiver;
    @BindView(R.id.ivCopyReceiver)
    public ImageView ivCopyReceiver;
    @BindView(R.id.ivCopyIBAN)
    public ImageView ivCopyIBAN;
    @BindView(R.id.tvIBAN)
    public TextView tvIBAN;
    @BindView(R.id.btnBankName)
    public FontButton btnBankName;

    @Override
    public void initViews() {
        // The progress dialog is dismissed in both the response and failure callbacks.
        showProgress();

        InvestApiClient.getInstance().getBankingOptions(new Callback<ArrayList<ColendiBankingOptionResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<ColendiBankingOptionResponse>> call, Response<ArrayList<ColendiBankingOptionResponse>> response) {
                dismissProgressDialog();
                if (response.errorBody() != null) {
                    try {
                        showErrorResponseDialog(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every option is checked, so when several match the last one wins; when none
                    // match, the three views keep whatever text the layout gives them.
                    for (ColendiBankingOptionResponse bankingOptionResponse : response.body()) {
                        // toLowerCase here uses the device's default locale.
                        if (Boolean.TRUE.equals(bankingOptionResponse.getBankName().toLowerCase().startsWith("fiba"))) {
                            btnBankName.setText(bankingOptionResponse.getBankName());
                            tvIBAN.setText(bankingOptionResponse.getIban());
                            tvReceiver.setText(bankingOptionResponse.getAccountName());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ArrayList<ColendiBankingOptionResponse>> call, Throwable t) {
                dismissProgressDialog();
                // The snackbar shows the throwable's toString, which includes its class name.
                showSnackbarText(t.toString());
            }
        });


        ivCopyReceiver.setOnClickListener(view -> {
            Vibrator v = (Vibrator) App.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 80 milliseconds as touch feedback before copying.
            v.vibrate(80);

            // Copies the text currently shown, so before the request succeeds it copies the
            // layout's initial text.
            copyToClipboard(tvReceiver.getText().toString());
            showSnackbarText(getResources().getString(R.string.coppied));
        });
        ivCopyIBAN.setOnClickListener(view -> {

            Vibrator v = (Vibrator) App.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(80);
            copyToClipboard(tvIBAN.getText().toString());
            showSnackbarText(getResources().getString(R.string.coppied));

        });


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ibBack.setOnClickListener(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invest_deposit;
    }

    /**
     * Plain start with no extras and no result expected.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, InvestDepositActivity.class);
        activity.startActivity(i);
    }

    /**
     * Replaces the primary clip with a plain text clip labelled Copied Text, overwriting anything
     * copied earlier.
     */
    public final void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);

    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (ibBack == v) {
            finish();
        }
    }
}
