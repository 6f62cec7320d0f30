/*
 * Lets the user send a question with three answers in a chosen category. onViewsReady requests the
 * category list, and onRequestSuccess fills the spinner with the returned titles. When Send is
 * tapped, validateInputs copies the trimmed texts into fields, and submitQuestion reads those
 * fields and sends them with a category id taken from the spinner position, so validateInputs must
 * run first. The screen closes and shows a confirmation toast as soon as the request goes to
 * trackServiceRequest, without waiting for a reply.
 */
package go.tv.hadi.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.BindView;

import com.adcolony.adcolonysdk.R;
import com.zennenix.sdk.core.support.ApiMethod;
import go.tv.hadi.view.adapter.SpinnerAdapter;

import go.tv.hadi.model.request.SubmitQuestionRequest;
import go.tv.hadi.model.response.BaseResponse;
import go.tv.hadi.model.response.GetQuestionCategoriesResponse;

import java.util.ArrayList;
import java.util.List;

public class SuggestQuestionActivity
  extends BaseHadiActivity
  implements View.OnClickListener
{
  @BindView(R.id.btnSend)
  public Button btnSend;
  @BindView(R.id.etCorrectAnswer)
  public EditText etCorrectAnswer;
  @BindView(R.id.etOptionB)
  public EditText etOptionB;
  @BindView(R.id.etOptionC)
  public EditText etOptionC;
  @BindView(R.id.etQuestion)
  public EditText etQuestion;
  @BindView(R.id.ibBack)
  public ImageButton ibBack;
  @BindView(R.id.spinner)
  public Spinner spinner;
  public SpinnerAdapter categoryAdapter;
  /**
   * Empty until the category response arrives, at which point it is replaced by the response's
   * list.
   */
  public List<String> categoryTitles;
  /**
   * These four fields hold the trimmed input from the last validateInputs call and are read by
   * submitQuestion.
   */
  public String correctAnswer;
  public String optionB;
  public String optionC;
  public String questionText;
  
  @Override
  public int getLayoutResId()
  {
    return R.layout.activity_suggest_question;
  }
  
  @Override
  public void initData(Bundle savedInstanceState)
  {
    super.initData(savedInstanceState);
    this.categoryTitles = new ArrayList();
  }
  
  @Override
  public void initViews()
  {
    this.ibBack.setOnClickListener(this);
    this.btnSend.setOnClickListener(this);
  }
  
  @Override
  public void onClick(View view)
  {
    // Back finishes the screen and then falls through, but ibBack is not btnSend, so the loop
    // below returns.
    if (this.ibBack == view) {
      finish();
    }
    // The loop returns on its first pass, so it acts as one check that leaves for any view other
    // than btnSend.
    while (this.btnSend != view) {
      return;
    }
    if (validateInputs())
    {
      submitQuestion();
      finish();
      // The toast uses duration 1 and the positive_toast colour, and it is shown after finish has
      // been requested.
      showToastWithDuration(this.appContext.getString(R.string.suggest_question_activity_question_is_delivered_snackbar), 1, this.appContext.getResources().getColor(R.color.positive_toast));
    }
  }
  
  @Override
  public void onRequestSuccess(ApiMethod method, BaseResponse response)
  {
    // Responses for any other method, including the submit request, are ignored here.
    if (method == ApiMethod.GET_QUESTION_CATEGORIES)
    {
      this.categoryTitles = ((GetQuestionCategoriesResponse)response).getQuestionCategoryTitleList();
      this.categoryAdapter = new SpinnerAdapter(this.appContext, R.layout.item_spinner, this.categoryTitles);
      this.categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      this.spinner.setAdapter(this.categoryAdapter);
    }
  }
  
  @Override
  public void onViewsReady()
  {
    super.onViewsReady();
    trackRequest(ApiMethod.GET_QUESTION_CATEGORIES);
  }
  
  public final void submitQuestion()
  {
    SubmitQuestionRequest request = new SubmitQuestionRequest();
    // With no adapter or no selection the spinner returns AdapterView.INVALID_POSITION (-1), which
    // gives category id 0. For example, position 2 gives id 3.
    int i = this.spinner.getSelectedItemPosition();
    // Category ids start at 1, spinner positions at 0.
    int j = i + 1;
    request.setQuestionText(this.questionText);
    // The correct answer is always sent as the first answer.
    request.setAnswer0(this.correctAnswer);
    request.setAnswer1(this.optionB);
    request.setAnswer2(this.optionC);
    // Index 0 points at answer0, which holds the correct answer.
    request.setCorrectIndex(0);
    request.setCategoryId(j);
    trackServiceRequest(request);
  }
  
  public final boolean validateInputs()
  {
    // Because of the trim, text made only of spaces counts as empty in the checks below.
    this.questionText = this.etQuestion.getText().toString().trim();
    this.correctAnswer = this.etCorrectAnswer.getText().toString().trim();
    this.optionB = this.etOptionB.getText().toString().trim();
    this.optionC = this.etOptionC.getText().toString().trim();
    // Fields are checked in screen order, and only the first empty one gets an error message and
    // stops the check. For example, if the question and option C are both empty, only etQuestion
    // is marked.
    if (TextUtils.isEmpty(this.questionText))
    {
      this.etQuestion.setError(getString(R.string.validation_default));
      return false;
    }
    if (TextUtils.isEmpty(this.correctAnswer))
    {
      this.etCorrectAnswer.setError(getString(R.string.validation_default));
      return false;
    }
    if (TextUtils.isEmpty(this.optionB))
    {
      this.etOptionB.setError(getString(R.string.validation_default));
      return false;
    }
    if (TextUtils.isEmpty(this.optionC))
    {
      this.etOptionC.setError(getString(R.string.validation_default));
      return false;
    }
    return true;
  }
}
