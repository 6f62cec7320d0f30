/*
 * Shows the user's inbox in a list that loads pages of ten messages: page 0 on layout and on
 * pull-to-refresh, and later pages from the endless scroll callback. Each page answer arrives in
 * handleInboxResponse, which clears or appends based on requestIndex and then opens a message
 * waiting under pendingMessageId. Deletes are sent at once, and their list indexes wait in a
 * first-in, first-out queue. Each delete answer, success or error, takes the head of that queue,
 * and only a success removes the matching row.
 */
package go.tv.hadi.controller.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.manager.api.ErrorResponse;
import com.zennenix.sdk.core.support.BaseFragment;
import com.zennenix.sdk.core.support.DebugLogger;
import go.tv.hadi.view.adapter.InboxListAdapter;

import go.tv.hadi.R;
import go.tv.hadi.controller.activity.BottomNavigationActivity;
import go.tv.hadi.controller.activity.InboxWebViewActivity;
import go.tv.hadi.model.entity.Inbox;
import go.tv.hadi.model.request.BaseRequest;
import go.tv.hadi.model.request.GetInboxRequest;
import go.tv.hadi.model.request.InboxDeleteRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetInboxResponse;
import go.tv.hadi.view.widget.EndlessRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Inbox Fragment
 */

public class InboxFragment extends BaseFragment
{
    public InboxListAdapter adapter;
    public SwipeRefreshLayout.OnRefreshListener refreshListener;
    public List<Inbox> inboxes;
    public LinearLayoutManager layoutManager;
    /**
     * Set once a page returns fewer than ten messages; while it is set, pull-to-refresh only stops
     * the spinner.
     */
    public boolean endReached;


    /**
     * Message id to open once it shows up in a loaded page; -1 means none.
     */
    public int pendingMessageId = -1;

    /**
     * The getIndex() of the oldest delete in flight, or -1. Later deletes wait behind it in
     * deletingIndexes.
     */
    public int deletingIndex = -1;
    /**
     * Queue of getIndex values for deletes sent but not yet answered, oldest first.
     */
    private final List<Integer> deletingIndexes = new ArrayList<>();

    /**
     * Page of the last inbox request; 0 makes handleInboxResponse replace the list instead of
     * appending.
     */
    public int requestIndex = 0;

    @BindView(R.id.tv_empty_state)
    public TextView tvEmptyState ;

    @BindView(R.id.rv_inbox)
    public EndlessRecyclerView recyclerView ;

    @BindView(R.id.srl_inbox_list)
    public SwipeRefreshLayout srlInboxList ;

    public InboxListAdapter.Callback itemListener = new InboxListAdapter.Callback()
    {

        @Override
        public void onDeleteClick(Inbox inbox)
        {
            final int inboxMessageId = inbox.getInboxMessageId();

            // The row is queued before the request goes out, so the answer always finds an entry.
            // Two quick deletes of rows 5 and 8 give [5, 8], and deletingIndex stays 5.
            deletingIndexes.add(inbox.getIndex());
            deletingIndex = deletingIndexes.get(0);
            deleteInboxMessage(inboxMessageId);

        }

        @Override
        public void onItemClick(Inbox inbox)
        {
            // The host activity must be a BottomNavigationActivity, and its unread counter drops
            // only on the first open of an unread message.
            if (!inbox.isRead())
            {
                ((BottomNavigationActivity) activity).decrementMessageCount();
            }

            inbox.setRead(true);
            adapter.notifyDataSetChanged();
            InboxWebViewActivity.start(activity, inbox);
        }
    };

    public EndlessRecyclerView.PageCallback scrollListener = new EndlessRecyclerView.PageCallback()
    {
        @Override
        public void onPageRequested(int page)
        {
            // The page goes out before requestIndex is updated; the answer handler reads
            // requestIndex when the answer comes back.
            requestInbox(page);
            requestIndex = page;
        }
    };

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_inbox;
    }

    @Override
    public void initData()
    {
        Bundle args = getArguments();
        if (args != null)
        {
            // The value is later compared with inbox message ids in openPendingInbox.
            pendingMessageId = args.getInt("extra.inboxIndex", -1);
        }

        inboxes = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        adapter = new InboxListAdapter(context, inboxes, itemListener);

        refreshListener = () -> {

            if (!endReached)
            {
                // A refresh starts again from page 0, so the answer replaces the list.
                requestIndex = 0;
                requestInbox(0);
            }else
            {
                srlInboxList.setRefreshing(false);
            }
        };
        srlInboxList.setOnRefreshListener(refreshListener);

    }

    @Override
    public void initListeners()
    {
        recyclerView.setCallback(scrollListener);
    }

    @Override
    public void setupViewModel()
    {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        tvEmptyState.setVisibility(View.GONE);
    }

    @Override
    public void onLayoutReady()
    {
        super.onLayoutReady();
        requestInbox(0);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    public void setPendingMessageId(String pendingMessageId)
    {
        try {
            // Text that is not a number is logged and the previous pending id is kept.
            this.pendingMessageId = Integer.parseInt(pendingMessageId);
        }catch (NumberFormatException e)
        {
            DebugLogger.d(InboxFragment.class.getSimpleName(),e.getMessage());
        }

    }

    @Override
    public void onRequestSuccess(ApiMethod method, BaseResponse response)
    {
        if (ApiMethod.GET_INBOX == method)
        {
            handleInboxResponse((GetInboxResponse) response);
        }else if (ApiMethod.INBOX_DELETE == method)
        {
            // Each answer removes the oldest delete in flight; ignored when none is.
            if (!deletingIndexes.isEmpty())
            {
                // The queue head is assumed to match this answer, so answers must come back in the
                // order the deletes were sent. With [5, 8], the first success removes row 5 and
                // deletingIndex becomes 8.
                removeInbox(deletingIndexes.remove(0));
                adapter.notifyDataSetChanged();
                deletingIndex = deletingIndexes.isEmpty() ? -1 : deletingIndexes.get(0);

                if (inboxes.isEmpty())
                {
                    tvEmptyState.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onRequestError(ApiMethod method, ErrorResponse request)
    {
        // Any failed request stops the refresh spinner.
        srlInboxList.setRefreshing(false);
        if (ApiMethod.INBOX_DELETE == method)
        {
            if (!deletingIndexes.isEmpty())
            {
                // A failed delete leaves its row on screen but still takes it out of the queue, so
                // later answers match later rows.
                deletingIndexes.remove(0);
            }
            deletingIndex = deletingIndexes.isEmpty() ? -1 : deletingIndexes.get(0);
        }
    }

    public final void removeInbox(int deletingIndex)
    {
        for (int index = 0; index < inboxes.size(); index++){
            Inbox inbox = inboxes.get(index);
            // Rows are matched by getIndex, not by position. Only the first match is removed, and
            // profile info is requested only when a row was actually removed.
            if (inbox.getIndex() == deletingIndex){
                inboxes.remove(index);
                sendRequest(ApiMethod.PROFILE_INFO);
                break;
            }
        }
    }

    public final void openPendingInbox()
    {
        if (inboxes != null && !inboxes.isEmpty())
        {
            for (Inbox inbox : inboxes)
            {
                if (inbox.getInboxMessageId() == pendingMessageId)
                {
                    if (activity != null)
                    {
                        InboxWebViewActivity.start(activity, inbox);
                    }
                    // Reset after opening so later pages or refreshes do not open the same message
                    // again.
                    pendingMessageId = -1;
                    break;
                }
            }
        }
    }


    public final void handleInboxResponse(GetInboxResponse response)
    {
        srlInboxList.setRefreshing(false);
        // Page 0 clears the list and the recycled views before the new rows are inserted.
        if (requestIndex == 0)
        {
            inboxes.clear();
            recyclerView.getRecycledViewPool().clear();

            adapter.notifyDataSetChanged();
        }

        // Ten matches the count sent in requestInbox; a short page, for example 7 messages, marks
        // the end.
        if (response.getInboxes().size() < 10)
        {
            endReached = true;
        }

        final List<Inbox> addedInboxes = response.getInboxes();

        // Taken before addAll so the insert range covers only the new rows: 10 old rows plus 4 new
        // ones notify positions 10 to 13.
        int startIndex = inboxes.size();
        inboxes.addAll(addedInboxes);

        if (!inboxes.isEmpty())
        {
            tvEmptyState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyItemRangeInserted(startIndex, addedInboxes.size());

        } else
        {
            tvEmptyState.setVisibility(View.VISIBLE);
        }

        openPendingInbox();

    }

    public final void requestInbox(int index)
    {
        GetInboxRequest request = new GetInboxRequest();
        // The page size here must stay in step with the end check in handleInboxResponse.
        request.setCount(10);
        request.setIndex(index);
        sendRequest(request);
    }

    public final void deleteInboxMessage(int inboxMessageId)
    {
        BaseRequest request = new InboxDeleteRequest();
        // The message id goes into the request path under the name messageId.
        request.addPathParameter("messageId", inboxMessageId);
        sendRequest(request);
    }


}
