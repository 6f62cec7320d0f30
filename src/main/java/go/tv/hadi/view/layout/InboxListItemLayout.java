/*
 * Shows one inbox message as a swipeable row. bind copies an Inbox's title, description, date,
 * image and read state into the views and keeps the Inbox for later. Tapping the message card, or
 * the delete frame revealed by dragging from the right edge, reports that stored Inbox to the
 * InboxCallback. The padding helpers let a caller give a row extra bottom space.
 */
package go.tv.hadi.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenix.sdk.core.support.ToastUtils;
import com.daimajia.swipe.SwipeLayout;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Inbox;

/**
 * Custom inbox list item
 */
public class InboxListItemLayout extends RelativeLayout implements View.OnClickListener {
  @BindView(R.id.clRoot) public ConstraintLayout clRoot;
  @BindView(R.id.flDelete) public FrameLayout flDelete;
  @BindView(R.id.ivIcon) public ImageView ivIcon;
  @BindView(R.id.tvTitle) public TextView tvTitle;
  @BindView(R.id.tvDesc) public TextView tvDesc;
  @BindView(R.id.swipeLayout) public SwipeLayout swipeLayout;
  @BindView(R.id.unreadIndicator) public View unreadIndicator;
  @BindView(R.id.cvMessage) public CardView cvMessage;
  @BindView(R.id.tvDate) public TextView tvDate;

  public Context context;
  public InboxCallback callback;
  /**
   * Set by bind and handed to the callback on click. It stays null until the first bind, so a tap
   * before binding passes null.
   */
  public Inbox inbox;

  /**
   * Constructor of InboxListItemLayout
   *
   * @param context the context
   * @param attrs   the attribute set
   */
  public InboxListItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.layout_inbox_list_item, this, true);
    // Listeners and swipe setup come after binding because they use the bound fields.
    ButterKnife.bind(this);

    this.context = context;
    cvMessage.setOnClickListener(this);

    cvMessage.setCardBackgroundColor(getResources().getColor(R.color.white));
    flDelete.setOnClickListener(this);
    swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
    // PullOut mode slides the bottomWrapper view in from the right edge as the row is dragged.
    // bottomWrapper is found by id here rather than bound to a field.
    swipeLayout.addDrag(SwipeLayout.DragEdge.Right, findViewById(R.id.bottomWrapper));
  }

  /**
   * Binds given inbox object to the layout
   *
   * @param inbox the inbox object
   */
  public void bind(Inbox inbox) {
    this.inbox = inbox;

    String title = inbox.getTitle();
    String description = inbox.getDescription();
    String imageUrl = inbox.getImage();
    String date = inbox.getDateStr(context);
    boolean readState = inbox.isRead();

    tvTitle.setText(title);
    tvDesc.setText(description);
    tvDate.setText(date);
    Glide.with(context).load(imageUrl).into(ivIcon);
    ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

    // The indicator is set in both branches, so a rebound row never keeps the unread dot from an
    // earlier message.
    if (readState) {
      unreadIndicator.setVisibility(GONE);
    } else {
      unreadIndicator.setVisibility(VISIBLE);
    }
  }

  /**
   * Add bottom padding to root
   */
  public void addBottomPadding() {
    // Replaces all padding: left, top and right become 0, and only the bottom gets 20 dp converted
    // to pixels.
    this.setPadding(0, 0, 0, ToastUtils.dpToPx(20));
  }

  /**
   * Clear bottom padding from root
   */
  public void clearBottomPadding() {
    this.setPadding(0, 0, 0, 0);
  }

  @Override
  public void onClick(View v) {
    // Views are matched by reference, and a null callback turns both taps into no-ops.
    if (cvMessage == v) {
      if (callback != null) {
        callback.onItemClick(inbox);
      }
    } else if (flDelete == v) {
      if (callback != null) {
        callback.onDeleteClick(inbox);
      }
    }
  }

  /**
   * Sets inbox callback
   */
  public void setCallback(InboxCallback callback) {
    this.callback = callback;
  }

  /**
   * Inbox callback
   */
  public interface InboxCallback {
    void onItemClick(Inbox inbox);

    void onDeleteClick(Inbox inbox);
  }
}
