/*
 * Shows a dialog for editing a yearly repeat rule: how many years between repeats (1 to 9,
 * wrapping at both ends) and an optional end date. showDialog needs a non-null start date, which
 * is used only to seed the month and day of a new rule. Setup runs in the same order each time:
 * seed mRepeater, inflate, bind the views, fill them, attach the handlers. The controls mutate
 * mRepeater in place, OK passes it to the finish listener, and Cancel only dismisses.
 */
package im.doit.doitim.ui.helper.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Repeater;
import im.doit.doitim.api.model.RepeaterYearly;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.RepeaterUtils;

import java.util.Calendar;

public class SelectRepeaterYearlyDialog {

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
  /**
   * A private copy of the start date, read only while building a default rule.
   */
  private Calendar mStartAt;

  public interface OnSelectYearlyFinishListener {
    void finish(Repeater repeater);
  }
  private OnSelectYearlyFinishListener mOnSelectYearlyFinishListener;
  public void setOnSelectYearlyFinishListener(OnSelectYearlyFinishListener onSelectYearlyFinishListener) {
    this.mOnSelectYearlyFinishListener = onSelectYearlyFinishListener;
  }

  public SelectRepeaterYearlyDialog(Context context) {
    this.mContext = context;
    this.mInflater = LayoutInflater.from(mContext);
  }

  public void showDialog(Repeater repeater, Calendar startAt) {

    initData(repeater, startAt);

    mDialog = new Dialog(mContext);
    View root = mInflater.inflate(R.layout.dialog_with_repeater_yearly, null, false);
    mDialog.setContentView(root);

    initView(root);

    initViewContent(root);

    initListener();

    mDialog.show();
  }

  private void initData(Repeater repeater, Calendar startAt) {

    this.mRepeater = repeater;
    // Copying the millis into a new Calendar keeps later changes to the caller's Calendar from
    // reaching this dialog. startAt must not be null.
    this.mStartAt = Calendar.getInstance();
    this.mStartAt.setTimeInMillis(startAt.getTimeInMillis());

    // A caller's Repeater that is already yearly is kept and edited in place. Otherwise the
    // default repeats every year on the month and day taken from startAt.
    if (this.mRepeater == null || !Repeater.RepeaterMode.yearly.equals(mRepeater.getMode())) {
      mRepeater = new Repeater();
      mRepeater.setMode(Repeater.RepeaterMode.yearly);
      RepeaterYearly repeaterYearly = new RepeaterYearly();
      repeaterYearly.setCycle(1);
      repeaterYearly.setDayOfMonth(RepeaterUtils.convert2RepeaterDate(mStartAt));
      // Calendar.MONTH is zero-based, so a start date in January stores 0.
      repeaterYearly.setMonth(mStartAt.get(Calendar.MONTH));
      mRepeater.setYearly(repeaterYearly);
    }
  }

  /**
   * There is no month or day picker here. Those fields keep whatever the default or the passed-in
   * Repeater holds.
   */
  private void initView(View root) {

    this.mCycleTV = (TextView) root.findViewById(R.id.cycle);
    this.mUnitTV = (TextView) root.findViewById(R.id.unit);
    this.mUpBtn = (ImageButton) root.findViewById(R.id.up_btn);
    this.mDownBtn = (ImageButton) root.findViewById(R.id.down_btn);
    this.mCancelBtn = (Button) root.findViewById(R.id.cancel_btn);
    this.mOKBtn = (Button) root.findViewById(R.id.ok_btn);
    this.mUntilBtn = (Button) root.findViewById(R.id.until_btn);
  }

  private void initViewContent(View root) {

    TextView titleTV = (TextView) root.findViewById(R.id.title);
    titleTV.setText(R.string.repeat);
    mUnitTV.setText(R.string.unit_year);

    setCycleViewContent();
    setUntilViewContent();
  }

  private void setCycleViewContent() {
    mCycleTV.setText(mRepeater.getYearly().getCycle() + "");
  }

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

      int value = mRepeater.getYearly().getCycle();
      // Any value at or above 9 wraps to 1, so a stored cycle of 12 also becomes 1.
      if (value >= MAX_CYCLE) {
        value = MIN_CYCLE;
      } else {
        value += 1;
      }

      mRepeater.getYearly().setCycle(value);
      setCycleViewContent();
    }
  }
  private class OnDownClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

      int value = mRepeater.getYearly().getCycle();
      // Any value at or below 1 wraps to 9.
      if (value <= MIN_CYCLE) {
        value = MAX_CYCLE;
      } else {
        value -= 1;
      }

      mRepeater.getYearly().setCycle(value);
      setCycleViewContent();
    }
  }
  /**
   * Only dismisses. Cycle and end-date changes already made to mRepeater remain, including on a
   * caller-supplied yearly Repeater.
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

      // Without a listener, OK behaves like Cancel apart from the edits already applied.
      if (mOnSelectYearlyFinishListener != null) {
        mOnSelectYearlyFinishListener.finish(mRepeater);
      }

      mDialog.dismiss();
    }
  }

  class OnUntilClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

      // Opens the date picker seeded with the current end date. Picking a date writes it into
      // mRepeater and refreshes the label immediately, independent of OK.
      SelectDateTimeDialog dialog = new SelectDateTimeDialog(mContext);
      dialog.showDialog(mRepeater.getEndsOn(), true, true, true);
      dialog.setOnSelectDateTimeListener(dateTime -> {

        mRepeater.setEndsOn(dateTime);
        setUntilViewContent();
      });
    }
  }
}
