/*
 * Connects InvestCryptoDetailActivity's public view fields to the views of its inflated layout and
 * later releases them. The constructor looks up each view by id and casts it to the field's type,
 * and unbind sets every field back to null. The fields must stay non-private for these direct
 * assignments to compile.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import go.tv.hadi.R;
import go.tv.hadi.view.widget.FontButton;

public class InvestCryptoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and the first unbind.
     */
    public InvestCryptoDetailActivity target;

    /**
     * findRequiredViewAsType fails when the id is absent from source or the view has another type,
     * and the quoted field name appears in that failure's message.
     */
    public InvestCryptoDetailActivity_ViewBinding(InvestCryptoDetailActivity target, View source) {
        this.target = target;

        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCoinIcon = Utils.findRequiredViewAsType(source, R.id.ivCoinIcon, "field 'ivCoinIcon'", ImageView.class);
        target.tvMyBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tvMyBalanceTitle, "field 'tvMyBalanceTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
        target.ivChangeStatus = Utils.findRequiredViewAsType(source, R.id.ivChangeStatus, "field 'ivChangeStatus'", ImageView.class);
        target.llCurrencyUnitPrice = Utils.findRequiredViewAsType(source, R.id.llCurrencyUnitPrice, "field 'llCurrencyUnitPrice'", LinearLayout.class);
        target.tvCoinSymbol = Utils.findRequiredViewAsType(source, R.id.tvCoinSymbol, "field 'tvCoinSymbol'", TextView.class);
        target.tvCoinPrice = Utils.findRequiredViewAsType(source, R.id.tvCoinPrice, "field 'tvCoinPrice'", TextView.class);
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", FontButton.class);
        target.btnSell = Utils.findRequiredViewAsType(source, R.id.btnSell, "field 'btnSell'", FontButton.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind call finds null and throws
        // instead of running twice.
        InvestCryptoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views; any code reading them
        // after unbinding sees null.
        target.llContent = null;
        target.ibBack = null;
        target.tvTitle = null;
        target.ivCoinIcon = null;
        target.tvMyBalanceTitle = null;
        target.tvPrice = null;
        target.tvChange = null;
        target.ivChangeStatus = null;
        target.llCurrencyUnitPrice = null;
        target.tvCoinSymbol = null;
        target.tvCoinPrice = null;
        target.btnBuy = null;
        target.btnSell = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
