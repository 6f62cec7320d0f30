/*
 * Opens the identity-check screen as a signed-in user and focuses the birth-date field to bring up
 * the date dialog. find then walks the dialog's views to get the DatePicker and its three
 * spinners. Each move goes through scroll, which sets a value and then fires the change listener,
 * so the picker's own range and clamping logic runs. The test checks the start date, the 1900 and
 * 18-years-ago bounds, clamping to the last allowed day and to 29 February, and that the chosen
 * date reaches the field and getBirthDate in their two formats.
 */
package go.tv.hadi.view.widget.spinnerdatepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import go.tv.hadi.Screens;
import go.tv.hadi.controller.activity.InvestMernisCheckActivity;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The birth-date picker as the identity check opens it: 1 Jan 1900 up to 18 years ago today. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpinnerDatePickerTest {
  private Screens screens;
  private NumberPicker day;
  private NumberPicker month;
  private NumberPicker year;

  @Before
  public void start() throws Exception {
    screens = new Screens();
  }

  @After
  public void stop() {
    screens.close();
  }

  @Test
  public void pickedDateStaysInsideTheBoundsAndReachesTheForm() throws Exception {
    InvestMernisCheckActivity mernis = (InvestMernisCheckActivity) screens.open(screens.signIn(),
        h -> InvestMernisCheckActivity.start(h, false, false));
    mernis.etBirthDate.requestFocus();
    Dialog dialog = ShadowDialog.getLatestDialog();
    DatePicker picker = find(dialog.getWindow().getDecorView());
    // max is today moved back 18 years, the latest birth date the picker allows.
    Calendar max = Calendar.getInstance();
    max.add(Calendar.YEAR, -18);

    assertDate(picker, 1990, Calendar.JANUARY, 1);
    assertEquals(1900, year.getMinValue());
    assertEquals(max.get(Calendar.YEAR), year.getMaxValue());

    // 31 December moved into the last allowed year is pulled back to the last allowed day
    scroll(month, Calendar.DECEMBER);
    scroll(day, 31);
    scroll(year, max.get(Calendar.YEAR));
    // Whatever today is, 31 December of the max year is not before max, so all three fields must
    // land exactly on max.
    assertDate(picker, max.get(Calendar.YEAR), max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH));
    // The month and day spinners narrow too, so nothing past max can be chosen.
    assertEquals(max.get(Calendar.MONTH), month.getMaxValue());
    assertEquals(max.get(Calendar.DAY_OF_MONTH), day.getMaxValue());

    // back in 1900 the first day is the floor; 31 March moved to February of a leap year is 29 February
    scroll(year, 1900);
    assertEquals(0, month.getMinValue());
    assertEquals(1, day.getMinValue());
    scroll(year, 1992);
    scroll(month, Calendar.MARCH);
    scroll(day, 31);
    scroll(month, Calendar.FEBRUARY);
    assertDate(picker, 1992, Calendar.FEBRUARY, 29);
    assertEquals(29, day.getMaxValue());

    ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs what the button click posted, so the field text is set before it
    // is read.
    shadowOf(Looper.getMainLooper()).idle();
    // The field shows day/month/year, while getBirthDate gives year-month-day for the same date.
    assertEquals("29/02/1992", mernis.etBirthDate.getText().toString());
    assertEquals("1992-02-29", InvestMernisCheckActivity.getBirthDate(mernis));
  }

  /** What a finger does: the spinner shows the new value and reports the change. */
  private static void scroll(NumberPicker spinner, int value) {
    // The old value is read before setValue so the listener gets the true old/new pair.
    int old = spinner.getValue();
    spinner.setValue(value);
    shadowOf(spinner).getOnValueChangeListener().onValueChange(spinner, old, value);
  }

  private static void assertDate(DatePicker picker, int y, int m, int d) {
    // Joining the parts into one string makes a failure show the whole date at once; m is
    // zero-based, as Calendar months are.
    assertEquals(y + "-" + m + "-" + d, picker.getYear() + "-" + picker.getMonth() + "-" + picker.getDayOfMonth());
  }

  /** The picker in the dialog, and its spinners: years from 1900, months named, days the rest. */
  private DatePicker find(View view) {
    // Inside the picker, spinners are told apart by content: a minimum of 1900 marks the year,
    // displayed names mark the month, any other is the day; the cast requires every child to be a
    // NumberPicker.
    if (view instanceof DatePicker) {
      DatePicker picker = (DatePicker) view;
      for (int i = 0; i < picker.getChildCount(); i++) {
        NumberPicker spinner = (NumberPicker) picker.getChildAt(i);
        if (spinner.getMinValue() == 1900) {
          year = spinner;
        } else if (spinner.getDisplayedValues() != null) {
          month = spinner;
        } else {
          day = spinner;
        }
      }
      return picker;
    }
    // Depth-first search over the children; it returns null when no DatePicker lies under view.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        DatePicker picker = find(((ViewGroup) view).getChildAt(i));
        if (picker != null) {
          return picker;
        }
      }
    }
    return null;
  }
}
