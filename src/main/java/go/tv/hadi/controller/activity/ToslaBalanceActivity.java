package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zennenix.sdk.core.support.PreferenceStore2;
import com.zennenix.sdk.core.support.InvestApiClient;

import go.tv.hadi.Constant;
import go.tv.hadi.R;
import go.tv.hadi.model.entity.ColendiUserBalance;
import go.tv.hadi.model.entity.ColendiUserBalanceItem;
import go.tv.hadi.model.entity.UserStatus;
import go.tv.hadi.model.response.InvestHoldingResponse;
import go.tv.hadi.view.layout.KeyValueLayout;
import go.tv.hadi.view.widget.FontButton;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wallet balance screen: total, game, crypto and usable amounts, with deposit, withdraw and the
 * transaction history. Deposit and withdraw follow the IS_ALLOWED_TO_DEPOSIT and
 * IS_ALLOWED_TO_WITHDRAW flags of the user status, stored again on every start; with neither
 * allowed the coming-soon block stands in their place, and a tap on it leads to the identity check
 * and the photo that open them.
 */
public class ToslaBalanceActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.llContent)
    public LinearLayout llContent;
    @BindView(R.id.kvTotalBalance)
    public KeyValueLayout kvTotalBalance;
    @BindView(R.id.kvGameBalance)
    public KeyValueLayout kvGameBalance;
    @BindView(R.id.kvCryptoBalance)
    public KeyValueLayout kvCryptoBalance;
    @BindView(R.id.kvUsableAmount)
    public KeyValueLayout kvUsableAmount;
    @BindView(R.id.btn_withdraw)
    public FontButton btnWithdraw;
    @BindView(R.id.btn_deposit)
    public FontButton btnDeposit;
    @BindView(R.id.tv_transaction_history)
    public TextView tvTransactionHistory;
    @BindView(R.id.llComingSoon)
    public LinearLayout llComingSoon;

    /**
     * The wallet with type 1, the amount that can be used and withdrawn. It is handed to the
     * withdraw screen and stays 0 until the balance response arrives.
     */
    public double usableAmount;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tosla_balance;
    }

    @Override
    public void initViews() {
        ibBack.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        btnDeposit.setOnClickListener(this);
        tvTransactionHistory.setOnClickListener(this);
        llComingSoon.setOnClickListener(this);

        // The rows appear once the balance has arrived.
        llContent.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the amounts are fresh after a deposit or withdrawal, and the
        // buttons after the identity check and photo.
        updateTransactionButtons();
        loadUserStatus();
        loadBalance();
    }

    /** Stores the user status as the invest tab does, then shows the buttons it allows. */
    public final void loadUserStatus() {
        InvestApiClient.getInstance().getUserStatus(new Callback<UserStatus>() {
            @Override
            public void onResponse(Call<UserStatus> call, Response<UserStatus> response) {
                if (response.body() != null) {
                    PreferenceStore2.getInstance(appContext).putString("KYC_STATUS", response.body().getKycStatus());
                    PreferenceStore2.getInstance(appContext).putBoolean("IS_ALLOWED_TO_WITHDRAW", response.body().isAllowedToWithdraw());
                    PreferenceStore2.getInstance(appContext).putBoolean("IS_ALLOWED_TO_DEPOSIT", response.body().isAllowedToDeposit());
                    updateTransactionButtons();
                }
            }

            @Override
            public void onFailure(Call<UserStatus> call, Throwable t) {
            }
        });
    }

    public final void updateTransactionButtons() {
        boolean withdrawAllowed = Boolean.TRUE.equals(
                PreferenceStore2.getInstance(appContext).getBoolean("IS_ALLOWED_TO_WITHDRAW", false));
        boolean depositAllowed = Boolean.TRUE.equals(
                PreferenceStore2.getInstance(appContext).getBoolean("IS_ALLOWED_TO_DEPOSIT", false));

        btnWithdraw.setVisibility(withdrawAllowed ? View.VISIBLE : View.GONE);
        btnDeposit.setVisibility(depositAllowed ? View.VISIBLE : View.GONE);
        llComingSoon.setVisibility(withdrawAllowed || depositAllowed ? View.GONE : View.VISIBLE);
    }

    public final void loadBalance() {
        showProgress();
        InvestApiClient.getInstance().getUserBalance(new Callback<ColendiUserBalance>() {
            @Override
            public void onResponse(Call<ColendiUserBalance> call, Response<ColendiUserBalance> response) {
                dismissProgressDialog();
                if (response.errorBody() != null) {
                    try {
                        showErrorResponseDialog(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // The total comes with the holdings, as the invest tab's header shows it.
                InvestApiClient.getInstance().getHoldings(new Callback<InvestHoldingResponse>() {
                    @Override
                    public void onResponse(Call<InvestHoldingResponse> call, Response<InvestHoldingResponse> holdings) {
                        if (holdings.body() != null) {
                            showBalance(response.body(), holdings.body());
                        } else if (holdings.errorBody() != null) {
                            try {
                                showErrorResponseDialog(holdings.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<InvestHoldingResponse> call, Throwable t) {
                        Toast.makeText(thisActivity, t.toString(), Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onFailure(Call<ColendiUserBalance> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(thisActivity, t.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Total is the holdings' total, lira and coins, and usable the wallet with type 1; the rest of
     * the total is held in crypto. The game balance is the winnings on the game account.
     */
    public final void showBalance(ColendiUserBalance balance, InvestHoldingResponse holdings) {
        double total = holdings.getTotalBalance();
        usableAmount = 0;
        if (balance.getUserBalances() != null) {
            for (ColendiUserBalanceItem item : balance.getUserBalances()) {
                if (item.getWalletType() == 1) {
                    usableAmount = item.getBalance();
                    break;
                }
            }
        }

        kvTotalBalance.setKeyValue(getString(R.string.balance_activity_total_amount),
                Constant.numberFormat.format(total));
        kvGameBalance.setKeyValue(getString(R.string.balance_activity_prize_amount),
                Constant.numberFormat.format(getApp().getCurrentUser().getBalance()));
        kvCryptoBalance.setKeyValue(getString(R.string.balance_activity_crypto_amount),
                Constant.numberFormat.format(total - usableAmount));
        kvUsableAmount.setKeyValue(getString(R.string.invest_activity_usable_amount),
                Constant.numberFormat.format(usableAmount));
        llContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (ibBack == view) {
            finish();
        } else if (btnDeposit == view) {
            InvestDepositActivity.start(thisActivity);
        } else if (btnWithdraw == view) {
            InvestWithdrawActivity.start(thisActivity, usableAmount);
        } else if (tvTransactionHistory == view) {
            BankingTransactionHistoryActivity.launchFrom(thisActivity);
        } else if (llComingSoon == view) {
            // After the identity check the photo is what is missing; the check, started from here,
            // goes on to the photo.
            if ("MERNIS_VERIFIED".equals(PreferenceStore2.getInstance(appContext).getString("KYC_STATUS", "NOT_VERIFIED"))) {
                KycVerifyIntroActivity.start(thisActivity);
            } else {
                InvestMernisCheckActivity.start(thisActivity, true, false);
            }
        }
    }
}
