/*
 * Contact form screen that loads the selectable categories from the server, checks the message and
 * email, submits the form, and then uploads any locally stored game, joker and in-app purchase
 * logs before closing. Control runs as a chain of requests: onViewsReady asks for categories and
 * their success fills the spinner. A valid Send click leads to submitContact, and its success
 * triggers saveLogs. A SAVE_LOGS success clears the local logs, shows a confirmation toast and
 * finishes. If there are no logs to send, saveLogs shows the same toast and finishes at once.
 */
package go.tv.hadi.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;

import go.tv.hadi.manager.IAPLogManager;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.view.adapter.SpinnerAdapter;
import com.zennenix.sdk.core.support.EmailValidator;
import com.zennenix.sdk.core.support.JokerLogStore;

import go.tv.hadi.R;
import go.tv.hadi.model.entity.ContactFormCategory;
import go.tv.hadi.model.entity.GameLog;
import go.tv.hadi.model.entity.GameLogHashMap;
import go.tv.hadi.model.entity.IAPLog;
import go.tv.hadi.model.entity.JokerLogHashMap;
import go.tv.hadi.model.entity.JokerWinOrUseLog;
import go.tv.hadi.model.entity.User;
import go.tv.hadi.model.request.SaveLogsRequest;
import go.tv.hadi.model.request.SubmitContactRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetContactFormCategoriesResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactActivity extends BaseHadiActivity implements View.OnClickListener
{

    public static void start(Activity activity){
        Intent starter = new Intent(activity, ContactActivity.class);
        activity.startActivity(starter);
    }

    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.spinner)
    public Spinner spinner;
    @BindView(R.id.etMessage)
    public EditText etMessage;
    @BindView(R.id.etEmail)
    public EditText etEmail;
    @BindView(R.id.btnSend)
    public Button btnSend;

    public User currentUser;
    /**
     * Spinner labels, appended in the same order as contactFormCategories so one spinner position
     * indexes both lists; the adapter displays this exact list object, so it is filled in place
     * rather than replaced.
     */
    public List<String> categoryTexts;
    public List<ContactFormCategory> contactFormCategories;
    public SpinnerAdapter spinnerAdapter;
    public IAPLogManager iapLogger;
    public JokerLogStore jokerLogStore;

    @Override public void initViews()
    {
        ibBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_contact;
    }

    @Override public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        categoryTexts = new ArrayList<>();
        currentUser = getApp().getCurrentUser();
        iapLogger = IAPLogManager.getInstance(appContext);
        // The adapter is built over categoryTexts while it is still empty; rows appear only after
        // the categories request succeeds and notifyDataSetChanged runs.
        spinnerAdapter = new SpinnerAdapter(appContext, R.layout.item_spinner, categoryTexts);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        String phoneNumber = currentUser.getMobileNo();
        jokerLogStore = JokerLogStore.getInstance(appContext);
        // Points the joker log store at the current user's mobile number, so the clear() after a
        // successful log upload acts on that key.
        jokerLogStore.setCurrentKey(phoneNumber);
    }

    @Override
    public void initListeners(){
        // Needs the adapter created in initData; calling this before initData would attach a null
        // adapter.
        spinner.setAdapter(spinnerAdapter);
    }

    /**
     * Builds one SaveLogsRequest that carries only the log kinds actually present in the
     * preference store, and sends it. If all three are null nothing is sent and the screen closes
     * right away with the success toast, because the contact message has already been accepted by
     * then.
     */
    public final void saveLogs()
    {
        HashMap<Integer, GameLog> log = getPreferenceStore().getGameLogs();
        HashMap<String, JokerWinOrUseLog> jokerLogs = getPreferenceStore().getJokerWinOrUseLogs();
        IAPLog iapLog = getPreferenceStore().getIapLog();
        if(log != null || iapLog != null || jokerLogs != null){
            SaveLogsRequest request = new SaveLogsRequest();
            if(log != null)
                request.setLog(new GameLogHashMap(log));
            if(iapLog != null){
                iapLogger.addLaunchDateEvent();
                // Reads the IAP log from the preference store again after addLaunchDateEvent,
                // instead of reusing the iapLog read above.
                request.setIAPLog(getPreferenceStore().getIapLog());
            }

            if(jokerLogs != null)
                request.setJokerLogs(new JokerLogHashMap(jokerLogs));

            // Its success comes back through onRequestSuccess as SAVE_LOGS, where the local logs
            // are cleared and the activity finishes.
            trackServiceRequest(request);
        }
        else{
            showToastWithDuration(appContext.getString(R.string.text_message_send), Toast.LENGTH_LONG,appContext.getResources().getColor(R.color.grey1));
            finish();
        }
    }

    @Override
    public void onRequestSuccess(ApiMethod apiMethod, BaseResponse baseResponse)
    {
        if(ApiMethod.GET_CONTACT_FORM_CATEGORIES == apiMethod)
        {
            // Labels are appended without clearing categoryTexts first, in the server's order,
            // which keeps spinner positions aligned with contactFormCategories.
            contactFormCategories = ((GetContactFormCategoriesResponse) baseResponse).getCategories();
            for (ContactFormCategory item: contactFormCategories)
            {
                categoryTexts.add(item.getText());
            }
            spinnerAdapter.notifyDataSetChanged();
        }
        else if(ApiMethod.SAVE_LOGS == apiMethod)
        {
            // Local IAP and joker logs are removed only after the server confirms the upload, so a
            // failed upload leaves them in place for a later attempt.
            iapLogger.removeLogs();
            jokerLogStore.clear();
            showToastWithDuration(appContext.getString(R.string.text_message_send), Toast.LENGTH_LONG,appContext.getResources().getColor(R.color.grey1));
            finish();
        }
        else if(ApiMethod.SUBMIT_CONTACT == apiMethod)
        {
            // A successful contact submission does not close the screen by itself; it goes on to
            // the log upload, which finishes the activity.
            saveLogs();
        }
    }

    public final boolean validateForm()
    {
        String email = etEmail.getText().toString().trim();
        String message = etMessage.getText().toString().trim();
        // The checks run in order and stop at the first failure, so only one field shows an error
        // at a time; both values are trimmed first, so whitespace alone counts as empty.
        if(TextUtils.isEmpty(message))
        {
            etMessage.setError(getString(R.string.error_field_required));
            return false;
        }
        else if(message.length() < 10)
        {
            etMessage.setError(getString(R.string.error_invalid_message));
            return false;
        }
        else if(!EmailValidator.isValid(email))
        {
            etEmail.setError(getString(R.string.error_invalid_email));
            return false;
        }
        return true;
    }

    @Override public void onViewsReady()
    {
        // Starts the category load that fills the spinner; until it succeeds, submitContact
        // returns without sending.
        trackRequest(ApiMethod.GET_CONTACT_FORM_CATEGORIES);
    }

    @Override public void onClick(View view)
    {
        if(ibBack == view)
        {
            finish();
        }
        else if(btnSend == view)
        {
            // The form is submitted only when validation passes; on failure the error shown by
            // validateForm stays on the field.
            if(validateForm())
            {
                submitContact();
            }
        }
    }

    public final void submitContact()
    {
        String email = etEmail.getText().toString().trim();
        String message = etMessage.getText().toString().trim();
        int position = spinner.getSelectedItemPosition();
        // Categories may not have been loaded yet
        if(contactFormCategories == null || position < 0 || position >= contactFormCategories.size())
        {
            return;
        }
        SubmitContactRequest request = new SubmitContactRequest();
        // The request type is the id of the category at the selected spinner position, which works
        // because labels and categories were added in the same order.
        request.setType(contactFormCategories.get(position).getId());
        request.setMessage(message);
        request.setEmail(email);
        trackServiceRequest(request);
    }

}
