/*
 * Declares an activity type with nothing beyond what BaseHadiActivity provides.
 */
package go.tv.hadi.controller.activity;

public class BalanceTransferWiseActivity extends BaseHadiActivity {
}
