/*
 * Lists installable apps in a vertical RecyclerView with dividers, under a description whose
 * trailing phrase is a tappable link. The view owns one installs list, created before the
 * DownloadWinListAdapter and passed to it. setInstalls changes that same list object in place and
 * then calls notifyDataSetChanged. Adapter events and the link tap all go through the single
 * DownloadWinListener. The adapter's scroll-start event becomes onRefresh, and an item tap becomes
 * onInstallSelected.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.core.content.res.ResourcesCompat;
import go.tv.hadi.view.adapter.DownloadWinListAdapter;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.StoreAppInstall;
import go.tv.hadi.view.widget.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.List;

public class StoreActivityDownloadWinLayout extends FrameLayout implements View.OnClickListener {

    public Context context;
    @BindView(R.id.recycler_view) public RecyclerView recyclerView;
    @BindView(R.id.tv_desc) public TextView tvDesc;
    public DownloadWinListener callback;
    public List<StoreAppInstall> installs;
    public DownloadWinListAdapter adapter;

    /**
     * Empty updateDrawState drops the default link underline and color, so the color and typeface
     * spans from setupDescription set the look.
     */
    public ClickableSpan linkSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (callback != null) {
                callback.onDescriptionClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    };

    /**
     * callback is checked at event time, so adapter events that come before setCallback are
     * dropped.
     */
    public DownloadWinListAdapter.Callback adapterListener = new DownloadWinListAdapter.Callback() {
        @Override
        public void onScrollViewStart() {
            if (callback != null) {
                callback.onRefresh();
            }
        }

        @Override
        public void onItemClick(StoreAppInstall install) {
            if (callback != null) {
                callback.onInstallSelected(install);
            }
        }
    };

    public StoreActivityDownloadWinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_store_activity_download_win, this, true);
        ButterKnife.bind(this);
        this.context = context;
        installs = new ArrayList<>();
        adapter = new DownloadWinListAdapter(this.context, installs, adapterListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Turning off nested scrolling lets an enclosing scrolling parent handle the scroll
        // instead of the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Orientation 1 is the vertical constant, matching the vertical LinearLayoutManager, so
        // the dividers sit between rows.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this.context, 1);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.store_app_install_divider));
        recyclerView.addItemDecoration(dividerDecoration);
        setupDescription();
    }

    /**
     * Copies the given items into the owned list instead of keeping the caller's list, so later
     * changes by the caller are not seen. A null argument makes addAll throw after the old items
     * were already cleared.
     */
    public void setInstalls(List<StoreAppInstall> installs) {
        this.installs.clear();
        this.installs.addAll(installs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Same span layout as the diamond description: only the space and second string get the color,
     * typeface and link. Example: a 12-character first string and a 4-character second string give
     * spans over characters 12 to 17.
     */
    public final void setupDescription() {
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        String resource1 = context.getResources().getString(R.string.store_activity_download_win_desc);
        String resource2 = " " + context.getResources().getString(R.string.store_activity_download_win_get_free_diamond);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.ormond);
        Spannable spannable = new SpannableString(resource1 + resource2);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.new_yellow_FFA749)), resource1.length(), (resource1 + resource2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("", typeface), resource1.length(), (resource1 + resource2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(linkSpan, resource1.length(), (resource1 + resource2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public interface DownloadWinListener {
        void onRefresh();
        void onInstallSelected(StoreAppInstall storeAppInstall);
        void onDescriptionClick();
    }

    public void setCallback(DownloadWinListener callback) {
        this.callback = callback;
    }
}
