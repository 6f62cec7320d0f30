/*
 * Lists inbox messages page by page and lets the user open or delete them. The first page is
 * requested once the views are ready, and the endless list asks for more pages through
 * loadMoreListener. Each GET_INBOX response is appended to inboxes, which the adapter shares. A
 * delete sends the message id at once and records the item's getIndex value in a list; each
 * INBOX_DELETE response, success or error, uses up the oldest entry. When started with an inbox
 * index, the screen opens that message directly and closes without loading the list.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import go.tv.hadi.view.adapter.InboxListAdapter;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.Inbox;
import go.tv.hadi.model.request.BaseRequest;
import go.tv.hadi.model.request.GetInboxRequest;
import go.tv.hadi.model.request.InboxDeleteRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetInboxResponse;
import go.tv.hadi.view.widget.EndlessRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class InboxActivity extends BaseHadiActivity implements View.OnClickListener {

    @BindView(R.id.rvInbox)
    public EndlessRecyclerView recyclerView;
    @BindView(R.id.tvEmptyState)
    public TextView tvEmptyState;
    public LinearLayoutManager layoutManager;
    public InboxListAdapter adapter;
    public List<Inbox> inboxes;
    /**
     * -1 means no message was asked for; any other value makes onViewsReady skip the list.
     */
    public int initialIndex = -1;
    /**
     * Holds the getIndex value of the oldest delete in flight, not its message id, with -1 meaning
     * no delete in flight. Later deletes wait behind it in pendingDeleteIds.
     */
    public int pendingDeleteId = -1;
    private final List<Integer> pendingDeleteIds = new ArrayList<>();

    public InboxListAdapter.Callback itemListener = new InboxListAdapter.Callback() {

        @Override
        public void onDeleteClick(Inbox inbox) {
            // The server gets the message id, while the local list is matched by getIndex; the row
            // stays visible until the matching delete succeeds.
            int inboxId = inbox.getInboxMessageId();
            pendingDeleteIds.add(inbox.getIndex());
            // The head of the list is always the delete that has waited longest. Tapping delete
            // twice on the same row queues its index twice, and the second success then removes
            // nothing.
            pendingDeleteId = pendingDeleteIds.get(0);
            sendDeleteRequest(inboxId);
        }

        @Override
        public void onItemClick(Inbox inbox) {
            // The read state changes only locally before the message opens, and the whole list is
            // redrawn to show it.
            inbox.setRead(true);
            adapter.notifyDataSetChanged();
            InboxWebViewActivity.start(thisActivity, inbox);
        }
    };

    public EndlessRecyclerView.PageCallback loadMoreListener = new EndlessRecyclerView.PageCallback() {

        @Override
        public void onPageRequested(int offset) {
            requestInboxPage(offset);
        }
    };

    /**
     * Launch
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, InboxActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Launch with a specific inbox index
     */
    public static void launchAtIndex(Activity activity, int inboxIndex) {
        Intent intent = new Intent(activity, InboxActivity.class);
        intent.putExtra("extra.inboxIndex", inboxIndex);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_inbox;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initViews() {
        recyclerView.setCallback(loadMoreListener);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initialIndex = getIntent().getIntExtra("extra.inboxIndex", -1);
        inboxes = new ArrayList<>();
        layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
        adapter = new InboxListAdapter(appContext, inboxes, itemListener);
    }

    @Override
    public void onRequestError(ApiMethod apiMethod, ErrorResponse request) {
        super.onRequestError(apiMethod, request);
        if (ApiMethod.INBOX_DELETE == apiMethod) {
            // Drops the oldest pending delete once its request fails.
            if (!pendingDeleteIds.isEmpty()) {
                pendingDeleteIds.remove(0);
            }
            // Responses are paired with the head of pendingDeleteIds, so the pairing holds only
            // while they arrive in the order the requests were sent.
            pendingDeleteId = pendingDeleteIds.isEmpty() ? -1 : pendingDeleteIds.get(0);
        }
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse response) {
        if (ApiMethod.GET_INBOX == apiMethod) {
            onInboxesLoaded((GetInboxResponse) response);
        } else if (ApiMethod.INBOX_DELETE == apiMethod) {
            if (!pendingDeleteIds.isEmpty()) {
                // remove(0) returns the index it dropped, and that index selects the row to
                // remove.
                removeInboxByIndex(pendingDeleteIds.remove(0));
                adapter.notifyDataSetChanged();
                pendingDeleteId = pendingDeleteIds.isEmpty() ? -1 : pendingDeleteIds.get(0);
                if (inboxes.isEmpty()) {
                    tvEmptyState.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    public final void removeInboxByIndex(int inboxIndex) {
        for (int i = 0; i < inboxes.size(); i++) {
            Inbox inbox = inboxes.get(i);
            // Stops at the first match, which also avoids stepping past an element shifted down by
            // the removal; an index with no match leaves the list unchanged.
            if (inbox.getIndex() == inboxIndex) {
                inboxes.remove(i);
                break;
            }
        }
    }

    public final void onInboxesLoaded(GetInboxResponse response) {
        List<Inbox> newInboxes = response.getInboxes();
        int oldSize = inboxes.size();
        inboxes.addAll(newInboxes);
        if (!inboxes.isEmpty()) {
            tvEmptyState.setVisibility(View.GONE);
            // Notifies only the appended range: with 10 rows already held, a page of 10 inserts
            // positions 10 to 19.
            adapter.notifyItemRangeInserted(oldSize, newInboxes.size());
        } else {
            tvEmptyState.setVisibility(View.VISIBLE);
        }
    }

    public final void requestInboxPage(int offset) {
        GetInboxRequest getInboxRequest = new GetInboxRequest();
        // Asks for 10 messages starting at offset, which is the position given by the endless
        // list, or 0 for the first page.
        getInboxRequest.setCount(10);
        getInboxRequest.setIndex(offset);
        trackServiceRequest(getInboxRequest);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        if (initialIndex != -1) {
            // The index extra is passed on as the message to open, and this screen closes without
            // requesting any page.
            InboxWebViewActivity.startWithMessageId(thisActivity, initialIndex);
            finish();
        } else {
            requestInboxPage(0);
        }
    }

    public final void sendDeleteRequest(int inboxId) {
        BaseRequest request = new InboxDeleteRequest();
        // The message id fills the messageId path parameter of the delete call.
        request.addPathParameter("messageId", inboxId);
        trackServiceRequest(request);
    }

    @Override
    public void initListeners() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The empty-state text starts hidden until the first page shows whether there are any
        // messages.
        tvEmptyState.setVisibility(View.GONE);
    }
}
