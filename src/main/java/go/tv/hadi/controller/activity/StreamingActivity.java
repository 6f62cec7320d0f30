/*
 * Shows a vertical list of the competitions passed in by the launching intent, with a back button
 * and a button that opens ChooseAreaOfInterestsActivity. launchWithCompetitions puts the list in
 * the intent. initData reads it back and builds the adapter, the layout manager and the two
 * analytics clients, and a later hook attaches the adapter and layout manager to the bound
 * RecyclerView. The methods depend on this order: initListeners uses objects made in initData, and
 * initData itself needs llRoot to be bound already.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import go.tv.hadi.R;
import go.tv.hadi.manager.GoogleAnalyticsEventManager;
import go.tv.hadi.view.adapter.StreamingListAdapter;
import com.zennenix.sdk.core.support.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import go.tv.hadi.model.constant.AnalyticsActionTitle;
import go.tv.hadi.model.entity.Competition;
import go.tv.hadi.view.widget.animatedbg.AnimatedBackgroundView;

import java.io.Serializable;
import java.util.List;

public class StreamingActivity
  extends BaseHadiActivity
  implements View.OnClickListener
{
  @BindView(R.id.animationView)
  public AnimatedBackgroundView animationView;
  @BindView(R.id.btnUpdateInterests)
  public Button btnUpdateInterests;
  @BindView(R.id.ibBack)
  public ImageButton ibBack;
  @BindView(R.id.llRoot)
  public LinearLayout llRoot;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  public List<Competition> competitions;
  public StreamingListAdapter adapter;
  public LinearLayoutManager layoutManager;
  /**
   * Sends the analytics event for the interests button; the Firebase instance below logs the same
   * action.
   */
  public GoogleAnalyticsEventManager dialogHelper;
  public FirebaseAnalytics firebaseAnalytics11;
  // Item clicks in the list are ignored.
  public StreamingListAdapter.Callback itemClickListener = item -> {};
  
  public static void launchWithCompetitions(Activity activity, List<Competition> competitions)
  {
    Intent intent = new Intent(activity, StreamingActivity.class);
    // The cast fails with ClassCastException if the given list type is not Serializable. The
    // receiving side casts the extra back to a List.
    intent.putExtra("EXTRA_COMPETITIONS", (Serializable)competitions);
    activity.startActivity(intent);
  }
  
  public final int getStatusBarHeight()
  {
    // status_bar_height is looked up by name among the platform's resources. getIdentifier returns
    // 0 when no such resource exists, so the method then returns 0 and the margin is only the 8 dp
    // gap.
    int i = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (i > 0) {
      return getResources().getDimensionPixelSize(i);
    }
    return 0;
  }
  
  // Pushes the content below the status bar.
  public final void applyStatusBarMargin()
  {
    int statusBarHeight = getStatusBarHeight();
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.llRoot.getLayoutParams();
    // The top margin is the status bar height plus ToastUtils.dpToPx(8). The cast requires llRoot's parent to
    // be a RelativeLayout.
    layoutParams.setMargins(0, statusBarHeight + ToastUtils.dpToPx(8), 0, 0);
    this.llRoot.setLayoutParams(layoutParams);
  }
  
  @Override
  public int getLayoutResId()
  {
    return R.layout.activity_streaming;
  }
  
  @Override
  public void initData(Bundle savedInstanceState)
  {
    super.initData(savedInstanceState);
    applyStatusBarMargin();
    // If the intent carries no list, competitions is null and is handed to the adapter as is.
    this.competitions = ((List)getIntent().getSerializableExtra("EXTRA_COMPETITIONS"));
    this.adapter = new StreamingListAdapter(this.appContext, this.competitions, this.itemClickListener);
    // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
    this.layoutManager = new LinearLayoutManager(this.appContext, 1, false);
    this.dialogHelper = GoogleAnalyticsEventManager.getInstance(this.appContext);
    this.firebaseAnalytics11 = FirebaseAnalytics.getInstance(this.appContext);
  }
  
  @Override
  public void initListeners()
  {
    this.recyclerView.setLayoutManager(this.layoutManager);
    this.recyclerView.setAdapter(this.adapter);
  }
  
  @Override
  public void initViews()
  {
    this.ibBack.setOnClickListener(this);
    this.btnUpdateInterests.setOnClickListener(this);
  }
  
  @Override
  public void onClick(View view)
  {
    // After finish the method keeps running, but ibBack is not btnUpdateInterests, so the loop
    // below returns.
    if (this.ibBack == view) {
      finish();
    }
    // The loop body returns on its first pass, so it acts as a single check: any view other than
    // btnUpdateInterests ends the method here.
    while (this.btnUpdateInterests != view) {
      return;
    }
    // The action is reported to both analytics services with the same API value before the
    // interests screen opens.
    this.dialogHelper.sendEvent(this.appContext.getString(R.string.analytics_category_id), this.appContext.getString(R.string.analytics_action_id), AnalyticsActionTitle.STREAMING_SCREEN_EDIT_INTERESTS.getApiValue());
    this.firebaseAnalytics11.logEvent(AnalyticsActionTitle.STREAMING_SCREEN_EDIT_INTERESTS.getApiValue(), null);
    ChooseAreaOfInterestsActivity.start(this.thisActivity);
  }
  
  @Override
  public void onViewsReady()
  {
    super.onViewsReady();
  }
}
