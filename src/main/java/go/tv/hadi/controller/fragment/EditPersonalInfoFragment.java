/*
 * Shows the signed-in user's birth date and gender, and opens a chooser screen for either value
 * only while that value is still unset. initData builds both chooser fragments with an edit flag
 * and reads the current user, which setupViewModel needs to fill the labels and disable each row
 * that already has a value. onClick swaps the matching chooser into the edit container, or pops
 * the back stack for the back button.
 */
package go.tv.hadi.controller.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennenix.sdk.R;
import com.zennenix.sdk.core.support.BaseFragment;

import go.tv.hadi.model.constant.GenderType;
import go.tv.hadi.model.entity.User;

/**
 * Shows the current gender / birth date of the user. If the user has it already, the selector is
 * disabled.
 */
public class EditPersonalInfoFragment extends BaseFragment implements View.OnClickListener {

  @BindView(R.id.llGender)
  public LinearLayout llGender;

  @BindView(R.id.llBirthDate)
  public LinearLayout llBirthDate;

  @BindView(R.id.tvGenderOfUser)
  public TextView tvGenderOfUser;
  @BindView(R.id.tvBirthDateOfUser)
  public TextView tvBirthDateOfUser;

  @BindView(R.id.tvGender)
  public TextView tvGender;
  @BindView(R.id.tvBirthDate)
  public TextView tvBirthDate;
  @BindView(R.id.ibBack)
  public ImageView ibBack;

  /**
   * Created once in initData and reused on every click. Both choosers share one arguments Bundle
   * that carries key.is.edit = true.
   */
  public ChooseGenderFragment genderFragment;
  public ChooseBirthDateFragment birthDateFragment;

  public User user;

  @Override
  public void setupViewModel() {
    if (user != null) {
      if (!TextUtils.isEmpty(user.getBirthDateStr())) {
        tvBirthDateOfUser.setText(user.getBirthDateStr());
        // Taps on a disabled row do not reach onClick, so the birth-date chooser no longer opens
        // once a date is stored.
        llBirthDate.setEnabled(false);
      }

      // The numeric gender code takes priority. The stored gender text is used only when the code
      // maps to an empty string, for example 0.
      String genderStr = getGenderText(user.getGender());
      if (!TextUtils.isEmpty(genderStr)) {
        tvGenderOfUser.setText(genderStr);
        llGender.setEnabled(false);
      } else if (!TextUtils.isEmpty(user.getGenderStr())) {
        //user already set
        tvGenderOfUser.setText(user.getGenderStr());
        llGender.setEnabled(false);
      }
    }
  }

  /**
   * Maps 1, 2 and 3 to the GenderType text for MALE, FEMALE and UNKNOWN; any other byte, such as
   * 0, gives an empty string.
   */
  public String getGenderText(byte gender) {
    if (gender == 1) {
      return GenderType.getSerilaziableString(context, GenderType.MALE);
    } else if (gender == 2) {
      return GenderType.getSerilaziableString(context, GenderType.FEMALE);
    } else if (gender == 3) {
      return GenderType.getSerilaziableString(context, GenderType.UNKNOWN);
    } else {
      return "";
    }
  }

  @Override
  public void onClick(View v) {
    Integer containerId = R.id.flEditFragmentContainer;
    if (v == llGender) {
      activity.replaceFragment(containerId, genderFragment, true);
    } else if (v == llBirthDate) {
      activity.replaceFragment(containerId, birthDateFragment, true);
    }else if (v == ibBack) {
      getActivity().getSupportFragmentManager().popBackStack();
    }
  }

  @Override
  public void initListeners() {
    llGender.setOnClickListener(this);
    llBirthDate.setOnClickListener(this);
    ibBack.setOnClickListener(this);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_edit_personal_info;
  }

  @Override
  public void initData() {

    Bundle bundle = new Bundle();
    bundle.putBoolean("key.is.edit", true);

    genderFragment = new ChooseGenderFragment();
    birthDateFragment = new ChooseBirthDateFragment();

    genderFragment.setArguments(bundle);
    birthDateFragment.setArguments(bundle);

    user = getAppInstance().getCurrentUser();
  }
}
