/*
 * Shows the winners of a competition in a horizontal list, with a winner-count line and an
 * optional sponsor image that also resizes a container the caller passes in. setupViewModel
 * attaches the adapter and layout manager that initData creates, so it relies on initData having
 * run first. bindWinnerResponse refills the winners list in place and then notifies the adapter;
 * at game end it first moves the current user to the front. An optional listener is told when the
 * fragment attaches.
 */
package go.tv.hadi.controller.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.BaseFragment;
import go.tv.hadi.view.adapter.WinnerListAdapter;
import com.bumptech.glide.Glide;
import com.zennenix.sdk.core.support.ToastUtils;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.entity.socket.GetWinnerResponse;
import go.tv.hadi.model.entity.socket.Winner;

import java.util.ArrayList;
import java.util.List;

public class WinnerFragment extends BaseFragment {
  @BindView(R.id.recyclerView) public RecyclerView recyclerView;
  @BindView(R.id.tvWinnerCount) public TextView tvWinnerCount;
  @BindView(R.id.ivSponsor) public ImageView ivSponsor;

  public WinnerListAdapter adapter;
  public LinearLayoutManager layoutManager;
  public List<Winner> winners;

  public User user;
  public OnAttachListener attachListener;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_winner;
  }

  @Override
  public void initData() {
    // The user comes from the app instance first and falls back to the stored preference copy;
    // moveUserToTop later reads its username and avatar.
    user = getAppInstance().user;
    if (user == null) {
      user = getPreferenceStore().getUser();
    }
    winners = new ArrayList<>();
    // The cast works because winners was just created as an ArrayList; bindWinnerResponse later
    // changes this same list object in place rather than replacing it.
    adapter = new WinnerListAdapter(context, (ArrayList<Winner>) winners, user);
    layoutManager =
        new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
  }

  @Override
  public void setupViewModel() {
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
  }

  /**
   * Pixel height of the container without a sponsor; zero means not yet computed, and the first
   * applySponsorHeight call sets it to 360dp.
   */
  public int baseHeight;

  // Without a sponsor the container keeps the base height; with one it grows by 70dp.
  public final void applySponsorHeight(FrameLayout container, boolean isBillboard) {
    if (baseHeight == 0) {
      baseHeight = ToastUtils.dpToPx(360);
    }

    // isBillboard true means no sponsor image, since showSponsor passes true for an empty URL.
    // Example: if dpToPx(360) gives 720 and dpToPx(70) gives 140, the container becomes 720
    // pixels, or 860 when a sponsor is shown.
    if (isBillboard) {
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
      params.height = baseHeight;
      container.setLayoutParams(params);
      container.requestLayout();
    } else {
      int adTitleHeight = ToastUtils.dpToPx(70);
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
      params.height = baseHeight + adTitleHeight;
      container.setLayoutParams(params);
      container.requestLayout();
    }
  }

  /**
   * With an empty winner list only the count text changes, to the no-winner message, and the prize
   * values on the adapter stay as they were.
   */
  public void bindWinnerResponse(GetWinnerResponse response, boolean isEnd) {
    winners.clear();
    if (response.getWinners().size() > 0) {
      winners.addAll(response.getWinners());
      if (isEnd) {
        moveUserToTop();
      }
      adapter.setPrize(response.getPrize());
      adapter.setPrizeText(response.getPrizeText());
      adapter.notifyDataSetChanged();
      // The shown count is the server's total, not winners.size(), which can be one higher after
      // moveUserToTop adds the user.
      int winnerCount = response.getWinnerCount();
      tvWinnerCount.setText(getString(R.string.winner_count_text, winnerCount + ""));
    } else {
      adapter.notifyDataSetChanged();
      tvWinnerCount.setText(context.getResources().getString(R.string.no_winner_text));
    }
  }

  /**
   * An empty or null URL hides the image and keeps the base height; otherwise the image is shown,
   * the container grows and Glide loads the URL into the image.
   */
  public void showSponsor(String sponsorUrl, FrameLayout container) {
    if (!TextUtils.isEmpty(sponsorUrl)) {
      ivSponsor.setVisibility(View.VISIBLE);
      applySponsorHeight(container, false);
      Glide.with(this).load(sponsorUrl).into(ivSponsor);
    } else {
      applySponsorHeight(container, true);
      ivSponsor.setVisibility(View.GONE);
    }
  }

  public void setAttachListener(OnAttachListener attachListener) {
    this.attachListener = attachListener;
  }

  // Puts the current user first in the list, adding an entry for them if they are not a winner.
  public final void moveUserToTop() {
    // Matches by exact username and stops at the first match. Example: [a, me, b] becomes [me, a,
    // b]; with no match a new Winner holding only name and avatar is inserted, so [a, b] becomes
    // [me, a, b] and the list grows by one.
    String username = user.getUsername();
    String userAva = user.getAvatar();
    boolean isMe = false;
    int userIndex = 0;
    for (int i = 0; i < winners.size(); i++) {
      if (winners.get(i).getUserName().equals(username)) {
        isMe = true;
        userIndex = i;
        break;
      }
    }

    if (!isMe) {
      Winner me = new Winner();
      me.setUserName(username);
      me.setAvatar(userAva);
      winners.add(0, me);
    } else {
      Winner temp = winners.get(userIndex);
      winners.remove(userIndex);
      winners.add(0, temp);
    }
  }

  @Override
  public void onAttach(Context context) {
    // Only attaches that happen after setAttachListener reach the listener, and it runs before
    // super.onAttach.
    OnAttachListener attachListener = this.attachListener;
    if (attachListener != null) attachListener.onFragmentAttach();
    super.onAttach(context);
  }

  public interface OnAttachListener {
    void onFragmentAttach();
  }
}
