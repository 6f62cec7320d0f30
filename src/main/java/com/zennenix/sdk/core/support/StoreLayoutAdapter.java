/*
 * RecyclerView adapter for a fixed list of store page layouts. onCreateViewHolder gives each
 * holder an empty FrameLayout tagged "rootView", and each bind builds a new page view for the
 * position and puts it inside that frame. FeatureFlags.isEnabled decides both the item count and
 * which page belongs at each position. When enabled, the MonthlyJoker page is left out and the
 * rest move up one slot.
 */
package com.zennenix.sdk.core.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import go.tv.hadi.view.layout.StoreActivityHadiClubEarnJokerLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubLookSpecialLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubMonthlyJokerLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubNoAdsLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubReadPresenterLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubSpeacialStreamLayout;
import go.tv.hadi.view.layout.StoreActivityHadiClubTakeAttentionLayout;

public class StoreLayoutAdapter  extends RecyclerView.Adapter<StoreLayoutAdapter.LayoutHolder> {
    public Context context;

    public StoreLayoutAdapter(Context context) {
        this.context = context;
    }

    /**
     * viewType is ignored because every row shares the same empty container.
     */
    @Override
    public LayoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout vLayout = new FrameLayout(context);
        vLayout.setTag("rootView");
        vLayout.setLayoutParams(new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return new LayoutHolder(vLayout);
    }

    @Override
    public void onBindViewHolder(LayoutHolder holder, int position) {
        holder.bindLayout(position,context);
    }

    /**
     * These counts must match the ternary chains in bindLayout: 6 pages when enabled, 7 when not.
     */
    @Override
    public int getItemCount() {
        if(FeatureFlags.isEnabled()){
            return 6;
        }else {
            return 7;
        }
    }

    public static class LayoutHolder extends RecyclerView.ViewHolder {


        public LayoutHolder(View vLayout) {
            super(vLayout);
        }

        /**
         * A fresh page view is built on every bind, even when a recycled holder shows the same
         * position again.
         */
        public void bindLayout(int position,Context context) {

            FrameLayout inflatedView = null;

            // With the flag on, any position from 5 up falls through to SpeacialStream; with it
            // off, position 2 gives MonthlyJoker instead of LookSpecial.
            if(FeatureFlags.isEnabled()){
                inflatedView = (position==0 ? new StoreActivityHadiClubNoAdsLayout(context,null,true):
                        position==1 ? new StoreActivityHadiClubEarnJokerLayout(context,null,true):
                                position==2 ? new StoreActivityHadiClubLookSpecialLayout(context,null,true):
                                        position==3 ? new StoreActivityHadiClubTakeAttentionLayout(context,null,true):
                                                position==4 ? new StoreActivityHadiClubReadPresenterLayout(context,null,true):
                                                        new StoreActivityHadiClubSpeacialStreamLayout(context,null,true));
            }else {
                inflatedView = (position==0 ? new StoreActivityHadiClubNoAdsLayout(context,null,true):
                        position==1 ? new StoreActivityHadiClubEarnJokerLayout(context,null,true):
                                position==2 ? new StoreActivityHadiClubMonthlyJokerLayout(context,null,true):
                                        position==3 ? new StoreActivityHadiClubLookSpecialLayout(context,null,true):
                                                position==4 ? new StoreActivityHadiClubTakeAttentionLayout(context,null,true):
                                                        position==5 ? new StoreActivityHadiClubReadPresenterLayout(context,null,true):
                                                                new StoreActivityHadiClubSpeacialStreamLayout(context,null,true));
            }



            // findViewWithTag checks the view itself first, so this resolves to itemView. Removing
            // its old children stops recycled rows from stacking pages.
            FrameLayout rootView =  itemView.findViewWithTag("rootView");
            rootView.removeAllViews();
            rootView.addView(inflatedView);
        }
    }


}
