/*
 * Connects SuggestQuestionActivity's layout to its seven @BindView fields. The constructor finds
 * each view by id in the root view and casts it to the field's type. unbind sets those fields and
 * the stored activity back to null, and a second unbind on the same binding throws.
 */
package go.tv.hadi.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adcolony.adcolonysdk.R;

public class SuggestQuestionActivity_ViewBinding
  implements Unbinder
{
  public SuggestQuestionActivity activity;
  
  public SuggestQuestionActivity_ViewBinding(SuggestQuestionActivity target, View view)
  {
    this.activity = target;
    // If an id is missing or its view has the wrong type, ButterKnife raises an
    // IllegalStateException naming the quoted field. The layout must therefore contain all seven
    // ids.
    target.ibBack = Utils.findRequiredViewAsType(view, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.spinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etQuestion = Utils.findRequiredViewAsType(view, R.id.etQuestion, "field 'etQuestion'", EditText.class);
    target.etCorrectAnswer = Utils.findRequiredViewAsType(view, R.id.etCorrectAnswer, "field 'etCorrectAnswer'", EditText.class);
    target.etOptionB = Utils.findRequiredViewAsType(view, R.id.etOptionB, "field 'etOptionB'", EditText.class);
    target.etOptionC = Utils.findRequiredViewAsType(view, R.id.etOptionC, "field 'etOptionC'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(view, R.id.btnSend, "field 'btnSend'", Button.class);
  }
  
  @Override
  public void unbind()
  {
    SuggestQuestionActivity target = this.activity;
    if (target != null)
    {
      // Clearing this first makes a repeated unbind throw the IllegalStateException below instead
      // of clearing again.
      this.activity = null;
      target.ibBack = null;
      target.spinner = null;
      target.etQuestion = null;
      target.etCorrectAnswer = null;
      target.etOptionB = null;
      target.etOptionC = null;
      target.btnSend = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
