/*
 * Store-layout screen whose club section opens a HadiClubDialog when its examine callback fires.
 * The dialog's buy and restore listener methods have empty bodies here.
 */
package go.tv.hadi.controller.activity;

import butterknife.BindView;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.HadiClubDialog;
import go.tv.hadi.view.layout.StoreActivityHadiClubLayout;

public class DummyActivity extends BaseHadiActivity {

    @BindView(R.id.layStoreActivityHadiClub)
    public StoreActivityHadiClubLayout storeActivityHadiClubLayout;

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_store;
    }

    /**
     * The callback is created as a field initializer, so it already exists when initViews
     * registers it with the layout.
     */
    public StoreActivityHadiClubLayout.ExamineCallback callback = new StoreActivityHadiClubLayout.ExamineCallback()
    {
        @Override
        public void onExamine()
        {
            showClubDialog();
        }
    };

    @Override
    public void initViews(){
        storeActivityHadiClubLayout.setCallback(callback);
    }

    public final void showClubDialog(){
        HadiClubDialog clubDialog = new HadiClubDialog();
        clubDialog.setListener(new HadiClubDialog.PurchaseListener() {
            @Override public void onBuy(String sku) {}
            @Override public void onRestore() {}
        });
        addFragment(clubDialog);
    }
}
