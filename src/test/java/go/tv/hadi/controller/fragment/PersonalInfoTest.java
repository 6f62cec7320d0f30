/*
 * Signs in, opens the profile tab and drives the personal info screen through its gender and birth
 * date pickers, then closes the screen and opens it again to read back what was saved. The open
 * helper taps the profile's personal info row and fetches whatever fragment then sits in the
 * profile's container. A Screens instance, made before each test and closed after it, supplies the
 * signed-in activity and the settle and waitFor pauses that let posted work run before views are
 * read.
 */
package go.tv.hadi.controller.fragment;

import static go.tv.hadi.Screens.settle;
import static go.tv.hadi.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import go.tv.hadi.R;
import go.tv.hadi.Screens;
import go.tv.hadi.controller.activity.BottomNavigationActivity;
import go.tv.hadi.model.constant.GenderType;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Personal info from the profile tab: gender and birth date are saved through their edit screens
 * (a date under 13 is refused first) and show when the screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonalInfoTest {
  /**
   * Created in startServer and closed in stopServer, so no test sees another test's session.
   */
  private Screens screens;

  @Before
  public void startServer() throws Exception {
    screens = new Screens();
  }

  @After
  public void stopServer() {
    screens.close();
  }

  @Test
  public void savedGenderAndBirthDateShowOnReopening() throws Exception {
    BottomNavigationActivity main = screens.signIn();
    main.bottomNavigationView.setSelectedItemId(R.id.menu_profile);
    // Gives the tab switch time to attach the profile fragment before its fields are read.
    settle(1000);
    EditProfileFragment profile = main.editProfileFragment;
    FragmentManager fragments = main.getSupportFragmentManager();
    EditPersonalInfoFragment info = open(profile, fragments);

    info.llGender.performClick();
    settle(500);
    ChooseGenderFragment gender = info.genderFragment;
    assertTrue(gender.getView().isShown());
    gender.llMale.performClick();
    gender.btnSave.performClick();
    // Saving closes the picker asynchronously. waitFor polls for up to five seconds, and the
    // assert after it is what fails the test if the picker never closed.
    waitFor(() -> !gender.isAdded(), 5000);
    assertFalse("gender saved and closed", gender.isAdded());

    info.llBirthDate.performClick();
    settle(500);
    ChooseBirthDateFragment birthDate = info.birthDateFragment;
    // Today minus thirteen years plus two days gives a birth date whose thirteenth birthday is
    // still two days away, so the user is twelve and the age check must refuse it.
    Calendar under13 = Calendar.getInstance();
    under13.add(Calendar.YEAR, -13);
    under13.add(Calendar.DAY_OF_MONTH, 2);
    // Calendar months count from zero, but the month wheel is given months from one, as the later
    // 1990, 5, 17 pick also is, hence the + 1.
    pick(birthDate, under13.get(Calendar.YEAR), under13.get(Calendar.MONTH) + 1, under13.get(Calendar.DAY_OF_MONTH));
    assertTrue(birthDate.tvErrorMessage.isShown());
    assertEquals(main.getString(R.string.you_must_be_over_13_years_old_to_continue), birthDate.tvErrorMessage.getText().toString());
    // While the refusal is shown, the save button stays disabled.
    assertFalse(birthDate.btnSave.isEnabled());
    // A date well over thirteen years back clears the refusal and enables save again.
    pick(birthDate, 1990, 5, 17);
    assertTrue(birthDate.btnSave.isEnabled());
    birthDate.btnSave.performClick();
    waitFor(() -> !birthDate.isAdded(), 5000);
    assertFalse("birth date saved and closed", birthDate.isAdded());

    // Pops the personal info screen off the back stack so that open shows it again, now reading
    // the saved values.
    fragments.popBackStackImmediate();
    EditPersonalInfoFragment reopened = open(profile, fragments);
    assertEquals(GenderType.getSerilaziableString(main, GenderType.MALE), reopened.tvGenderOfUser.getText().toString());
    assertTrue(reopened.tvBirthDateOfUser.getText().toString(), reopened.tvBirthDateOfUser.getText().toString().contains("1990"));
    // Once both values are set, the rows no longer accept taps.
    assertFalse(reopened.llGender.isEnabled());
    assertFalse(reopened.llBirthDate.isEnabled());
  }

  private static EditPersonalInfoFragment open(EditProfileFragment profile, FragmentManager fragments) throws Exception {
    profile.tvPersonalInfo.performClick();
    settle(500);
    // The fragment is found by the container's id, not by a tag, so whatever sits in that
    // container is cast. Anything other than the personal info screen throws ClassCastException.
    EditPersonalInfoFragment info = (EditPersonalInfoFragment) fragments.findFragmentById(profile.fragmentContainer.getId());
    assertTrue(info.getView().isShown());
    return info;
  }

  /** Turns the three wheels as a user's drag does: each wheel hands its new item to its listener. */
  private static void pick(ChooseBirthDateFragment screen, int year, int month, int day) {
    // The value goes in as the selected item and 0 as its position. Year is set before month and
    // day, so the age check sees the full date only after the last call.
    screen.yearListener.onItemSelected(screen.wpYear, year, 0);
    screen.monthListener.onItemSelected(screen.wpMonth, month, 0);
    screen.dayListener.onItemSelected(screen.wpDay, day, 0);
  }
}
