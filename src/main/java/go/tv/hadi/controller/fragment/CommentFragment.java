package go.tv.hadi.controller.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.KeyboardUtils;

import go.tv.hadi.R;
import go.tv.hadi.controller.dialog.AlertDialog;
import go.tv.hadi.manager.CommentSocketManager;
import go.tv.hadi.model.constant.CommentSocketDataType;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.entity.socket.Comment;
import go.tv.hadi.model.request.ReportCommentRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.view.adapter.CommentListAdapter;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Live comment panel of the game screens. Comments arrive through the comment socket, which the
 * activity connects; this panel lists them, sends the user's own, and reports a comment once the
 * description panel asks for it. The socket runs its callbacks on this panel's activity.
 */
public class CommentFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ibSendComment)
    public ImageButton ibSendComment;
    @BindView(R.id.etComment)
    public EditText etComment;
    @BindView(R.id.ibComment)
    public ImageButton ibComment;
    @BindView(R.id.llComment)
    public LinearLayout llComment;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.btnNewMessages)
    public Button btnNewMessages;
    @BindView(R.id.flRoot)
    public FrameLayout flRoot;
    @BindView(R.id.flComment)
    public FrameLayout flComment;

    public List<Comment> comments = new ArrayList<>();
    private final Map<Comment, String> originalMessages = new IdentityHashMap<>();
    public CommentListAdapter adapter;
    public CommentSocketManager commentManager;
    public User user;
    /**
     * Viewers of the game, from the socket's user count. More viewers mean a longer wait between
     * two comments of the same user.
     */
    public int userCount;
    public long lastSendTime;
    public boolean commentsDisabled;

    public CommentSocketManager.Callback commentCallback = new CommentSocketManager.Callback() {
        @Override
        public void onCommentReceive(Comment comment) {
            addComment(comment);
        }

        @Override
        public void onCommentBannedReceive() {
            showToastResId(R.string.comment_fragment_banned_toast);
            setCommentsDisabled(true);
        }
    };

    public CommentListAdapter.Callback itemCallback = new CommentListAdapter.Callback() {
        @Override
        public void onItemClick(int position) {
            postEvent("EVENT_OPEN_COMMENT_DESCRIPTION", comments.get(position));
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comment;
    }

    @Override
    public void initData() {
        commentManager = CommentSocketManager.getInstance();
        commentManager.setActivity(activity);
        commentManager.addCallback(commentCallback);
    }

    @Override
    public void initViews() {
        user = getAppInstance().getCurrentUser();
        adapter = new CommentListAdapter(context, comments, itemCallback, user);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The newest comment sits at the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        btnNewMessages.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);
        flComment.setVisibility(commentsDisabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListeners() {
        ibComment.setOnClickListener(this);
        ibSendComment.setOnClickListener(this);
        btnNewMessages.setOnClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Reaching the newest comment by hand makes the button needless.
                if (!recyclerView.canScrollVertically(1)) {
                    btnNewMessages.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void releaseResources() {
        commentManager.removeCallback(commentCallback);
    }

    /**
     * A user reading older comments stays where they are; the new-messages button takes them
     * down.
     */
    public final void addComment(Comment comment) {
        boolean atBottom = !recyclerView.canScrollVertically(1);

        originalMessages.put(comment, comment.getMsg());
        comment.setMsg(maskBadWords(comment.getMsg()));
        comments.add(comment);
        adapter.notifyItemInserted(comments.size() - 1);

        if (atBottom) {
            recyclerView.scrollToPosition(comments.size() - 1);
        } else {
            btnNewMessages.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each word of the app's bad-word list is replaced, ignoring case, by as many asterisks. The
     * list is null until its download has finished.
     */
    public final String maskBadWords(String message) {
        List<String> badWords = getAppInstance().getBadWords();
        if (message == null || badWords == null) {
            return message;
        }
        String masked = message;
        for (String word : badWords) {
            if (!TextUtils.isEmpty(word)) {
                String stars = new String(new char[word.length()]).replace('\0', '*');
                masked = Pattern.compile(Pattern.quote(word),
                        Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(masked).replaceAll(stars);
            }
        }
        return masked;
    }

    /**
     * 3 s between two comments, plus 1 s for every thousand viewers.
     */
    public final long getSendInterval() {
        return 3000L + (userCount / 1000) * 1000L;
    }

    public final void sendComment() {
        String message = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            return;
        }

        long now = System.currentTimeMillis();
        long interval = getSendInterval();
        if (now - lastSendTime < interval) {
            showToast(getString(R.string.comment_fragment_interval_validation, interval / 1000));
            return;
        }

        Comment comment = new Comment();
        comment.setCommentSocketDataType(CommentSocketDataType.MESSAGE);
        comment.setUname(user.getUsername());
        comment.setImg(user.getAvatar());
        comment.setPremium(user.isPremiumUser());
        comment.setMsg(message);
        // The server sends the comment back to every viewer, this one included, so it is listed
        // when it returns.
        commentManager.send(comment);

        lastSendTime = now;
        etComment.setText("");
    }

    public final void openInput() {
        ibComment.setVisibility(View.GONE);
        llComment.setVisibility(View.VISIBLE);
        llComment.setAlpha(1);
        KeyboardUtils.showKeyboard(context, etComment);
    }

    public void closeInput(boolean animated) {
        hideKeyboard(etComment);
        etComment.clearFocus();

        int duration = animated ? 250 : 0;
        llComment.animate()
                .setDuration(duration)
                .alpha(0)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        llComment.setVisibility(View.GONE);
                        ibComment.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    public boolean isInputActive() {
        return llComment.getVisibility() == View.VISIBLE;
    }

    public void clearInputFocus() {
        etComment.clearFocus();
        hideKeyboard(etComment);
    }

    /**
     * Disabled comments hide the comment button and input; the list keeps showing others'
     * comments. Before the view exists the choice is kept and applied in initViews.
     */
    public void setCommentsDisabled(boolean disabled) {
        commentsDisabled = disabled;
        if (flComment != null) {
            if (disabled && isInputActive()) {
                closeInput(false);
            }
            flComment.setVisibility(disabled ? View.GONE : View.VISIBLE);
        }
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * Replaces the root's layout params with full width and the given height, in pixels.
     */
    public void setPanelHeight(int height) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        flRoot.setLayoutParams(layoutParams);
        flRoot.requestLayout();
    }

    public final void showReportDialog(final Comment comment) {
        AlertDialog alertDialog = new AlertDialog();
        alertDialog.setMessage(getString(R.string.comment_fragment_comment_report_dialog_message));
        alertDialog.setPositiveText(getString(R.string.comment_fragmnet_comment_report_dialog_positive_button));
        alertDialog.setNegativeText(getString(R.string.comment_fragment_comment_report_dialog_negative_button));
        alertDialog.setListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveClick() {
                ReportCommentRequest request = new ReportCommentRequest();
                request.setUsername(comment.getUname());
                String original = originalMessages.get(comment);
                request.setMessage(original != null ? original : comment.getMsg());
                sendRequest(request);
                postEvent("EVENT_COMPLAIN_COMMENT_POSITIVE");
            }

            @Override
            public void onNegativeClick() {
                postEvent("EVENT_COMPLAIN_COMMENT_NEGATIVE");
            }
        });
        showDialog(alertDialog);
    }

    @Override
    public void onEvent(String event, Object... args) {
        if ("EVENT_COMPLAIN_COMMENT".equals(event)) {
            showReportDialog((Comment) args[0]);
        }
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse response) {
        if (ApiMethod.REPORT_COMMENT == apiMethod) {
            showToastResId(R.string.comment_fragment_complaint_recieved_toast);
        }
    }

    @Override
    public void onClick(View v) {
        if (ibComment == v) {
            openInput();
        } else if (ibSendComment == v) {
            sendComment();
        } else if (btnNewMessages == v) {
            recyclerView.smoothScrollToPosition(comments.size() - 1);
            btnNewMessages.setVisibility(View.GONE);
        }
    }
}
