/*
 * Shows a dialog for editing a weekly repeat rule: how many weeks between repeats (1 to 9,
 * wrapping at both ends), which days of the week it falls on, and an optional end date. After
 * construction, showDialog seeds mRepeater, inflates the layout, binds the views, fills them and
 * attaches the click handlers, in that order. Every control writes straight into the shared
 * mRepeater rather than into a copy. OK hands that object to the finish listener, while Cancel
 * only closes the dialog.
 */
package im.doit.doitim.ui.helper.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Repeater;
import im.doit.doitim.api.model.RepeaterWeekly;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.SortUtils;
import im.doit.doitim.utils.UserUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectRepeaterWeeklyDialog {

  /**
   * Bounds for the up and down buttons, which wrap around: up at 9 gives 1, and down at 1 gives 9.
   */
  private static final int MIN_CYCLE = 1;
  private static final int MAX_CYCLE = 9;

  private Context mContext;
  private LayoutInflater mInflater;
  private Dialog mDialog;

  private TextView mCycleTV;
  private TextView mUnitTV;
  private ImageButton mUpBtn;
  private ImageButton mDownBtn;
  private Button mUntilBtn;
  private Button mOKBtn;
  private Button mCancelBtn;

  private Repeater mRepeater;

  public interface OnSelectWeeklyFinishListener {
    void finish(Repeater repeater);
  }
  /**
   * Only the OK handler calls this listener; if it is null, OK just closes the dialog.
   */
  private OnSelectWeeklyFinishListener mOnSelectWeeklyFinishListener;
  public void setOnSelectWeeklyFinishListener(OnSelectWeeklyFinishListener onSelectWeeklyFinishListener) {
    this.mOnSelectWeeklyFinishListener = onSelectWeeklyFinishListener;
  }

  public SelectRepeaterWeeklyDialog(Context context) {
    this.mContext = context;
    this.mInflater = LayoutInflater.from(mContext);
  }

  public void showDialog(Repeater repeater) {

    // initData has to run before initView, because the day cells read their selected state from
    // mRepeater's day list.
    initData(repeater);

    mDialog = new Dialog(mContext);
    View root = mInflater.inflate(R.layout.dialog_with_repeater_weekly, null, false);
    mDialog.setContentView(root);

    initView(root);

    initViewContent(root);

    initListener();

    mDialog.show();

  }

  /**
   * A caller's Repeater that is already weekly is kept and edited in place. Otherwise it is
   * replaced by a default of every week on today's day.
   */
  private void initData(Repeater repeater) {

    this.mRepeater = repeater;
    if (this.mRepeater == null || !Repeater.RepeaterMode.weekly.equals(mRepeater.getMode())) {
      mRepeater = new Repeater();
      mRepeater.setMode(Repeater.RepeaterMode.weekly);
      RepeaterWeekly repeaterWeekly = new RepeaterWeekly();
      repeaterWeekly.setCycle(1);
      mRepeater.setWeekly(repeaterWeekly);

      List<Integer> selectedDayOfWeeks = new ArrayList<Integer>();
      // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0..6,
      // the same indexing as the dayOfWeeks label array. For example, a Wednesday gives 4 - 1 = 3.
      selectedDayOfWeeks.add(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
      mRepeater.getWeekly().setDays(selectedDayOfWeeks);
    }
  }

  private void initView(View root) {

    this.mCycleTV = (TextView) root.findViewById(R.id.cycle);
    this.mUnitTV = (TextView) root.findViewById(R.id.unit);
    this.mUpBtn = (ImageButton) root.findViewById(R.id.up_btn);
    this.mDownBtn = (ImageButton) root.findViewById(R.id.down_btn);
    this.mCancelBtn = (Button) root.findViewById(R.id.cancel_btn);
    this.mOKBtn = (Button) root.findViewById(R.id.ok_btn);
    this.mUntilBtn = (Button) root.findViewById(R.id.until_btn);

    LinearLayout dayOfWeekWrap = (LinearLayout) root.findViewById(R.id.weekly_day_of_week_wrap);

    int dayOfWeekStart = UserUtils.getDayOfWeekStart();
    int[] dayOfWeeks = { R.string.sun,
                         R.string.mon,
                         R.string.tue,
                         R.string.wed,
                         R.string.thu,
                         R.string.fri,
                         R.string.sat
    };

    TextView cellTV;
    int doitDayOfWeek;
    // There is one day cell per child of the wrap layout, and each child must be a TextView for
    // the cast to succeed.
    int count = dayOfWeekWrap.getChildCount();
    for (int i = 0; i < count; i++) {
      cellTV = (TextView) dayOfWeekWrap.getChildAt(i);
      // Rotates the week so that the first cell is the user's start day. With dayOfWeekStart 2,
      // cell 0 gets 1 (Mon) and cell 6 gets 7 % 7 = 0 (Sun). The sum must not be negative, or the
      // array index fails.
      doitDayOfWeek = (dayOfWeekStart + i - 1) % 7;
      cellTV.setText(dayOfWeeks[doitDayOfWeek]);
      // The tag carries the 0..6 day number, so the click handler can recover it without the loop
      // variables.
      cellTV.setTag(doitDayOfWeek);
      cellTV.setSelected(mRepeater.getWeekly().getDays().contains(doitDayOfWeek));
      cellTV.setOnClickListener(v -> {

        v.setSelected(!v.isSelected());
        Integer dayOfWeek = Integer.parseInt(v.getTag().toString());
        if (v.isSelected()) {
          // The days list is changed in place, so it must be modifiable. A day is added only when
          // its cell turns selected, and the list is re-sorted after every add.
          mRepeater.getWeekly().getDays().add(dayOfWeek);
          SortUtils.sortInt(mRepeater.getWeekly().getDays(), false);
        } else {
          // dayOfWeek is an Integer, so this call resolves to List.remove(Object) and deletes that
          // day's value. An int argument would remove by position instead.
          mRepeater.getWeekly().getDays().remove(dayOfWeek);
        }
      });
    }
  }

  private void initViewContent(View root) {

    TextView titleTV = (TextView) root.findViewById(R.id.title);
    titleTV.setText(R.string.repeat);
    mUnitTV.setText(R.string.unit_week);

    setCycleViewContent();
    setUntilViewContent();
  }

  private void setCycleViewContent() {
    mCycleTV.setText(mRepeater.getWeekly().getCycle() + "");
  }

  /**
   * Shows the bare "until" label when there is no end date, or the label followed by the formatted
   * date.
   */
  private void setUntilViewContent() {
    String str = ViewUtils.getText(R.string.until);
    if (mRepeater.getEndsOn() != null) {
      str += " " + DateUtils.formatDate(mRepeater.getEndsOn());
    }
    mUntilBtn.setText(str);
  }

  private void initListener() {
    mUpBtn.setOnClickListener(new OnUpClickListener());
    mDownBtn.setOnClickListener(new OnDownClickListener());
    mCancelBtn.setOnClickListener(new OnCancelClickListener());
    mOKBtn.setOnClickListener(new OnOKClickListener());
    mUntilBtn.setOnClickListener(new OnUntilClickListener());
  }

  private class OnUpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

      int value = mRepeater.getWeekly().getCycle();
      // Any stored value at or above 9 wraps to 1, which also pulls an out-of-range cycle back
      // into 1..9.
      if (value >= MAX_CYCLE) {
        value = MIN_CYCLE;
      } else {
        value += 1;
      }

      mRepeater.getWeekly().setCycle(value);
      setCycleViewContent();
    }
  }
  private class OnDownClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

      int value = mRepeater.getWeekly().getCycle();
      // Any value at or below 1 wraps to 9.
      if (value <= MIN_CYCLE) {
        value = MAX_CYCLE;
      } else {
        value -= 1;
      }

      mRepeater.getWeekly().setCycle(value);
      setCycleViewContent();
    }
  }
  /**
   * Only closes the dialog. Edits already written to mRepeater stay there, and that is the
   * caller's own object when a weekly Repeater was passed in.
   */
  private class OnCancelClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      mDialog.dismiss();
    }
  }
  private class OnOKClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

      if (mOnSelectWeeklyFinishListener != null) {
        mOnSelectWeeklyFinishListener.finish(mRepeater);
      }

      mDialog.dismiss();
    }
  }

  class OnUntilClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

      SelectDateTimeDialog dialog = new SelectDateTimeDialog(mContext);
      // Opens the date picker seeded with the current end date. The chosen value goes straight
      // into mRepeater and the button label is refreshed, whether or not OK is pressed later.
      dialog.showDialog(mRepeater.getEndsOn(), true, true, true);
      dialog.setOnSelectDateTimeListener(dateTime -> {

        mRepeater.setEndsOn(dateTime);
        setUntilViewContent();
      });
    }
  }
}
