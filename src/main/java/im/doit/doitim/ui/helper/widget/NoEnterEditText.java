/*
 * Single-line text field that treats the keyboard's Done or Search action, or any newline that
 * reaches the text, as a finished entry and reports it to an optional OnDoneListener.
 */
package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public class NoEnterEditText extends DEditText {

	private OnDoneListener mOnDoneListener;

	public NoEnterEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public NoEnterEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NoEnterEditText(Context context) {
		super(context);
		init();
	}

	private void init() {
		setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean result = false;
				// Returning true consumes these two actions; any other action id is left to
				// default handling.
				if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
					done();
					result = true;
				}
				return result;
			}
		});
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		// Newlines are stripped rather than passed on: pasting "a\nb" leaves "ab" with the cursor
		// at the end, and then done fires. The setText call re-enters this method, but with no
		// newline left it takes the super path.
		if (text != null && text.toString().contains("\n")) {
			setText(text.toString().replaceAll("\n", ""));
			Selection.setSelection(getText(), getText().length());
			done();
		} else {
			super.onTextChanged(text, start, lengthBefore, lengthAfter);
		}
	}

	public void setOnDoneListener(OnDoneListener onDoneListener) {
		mOnDoneListener = onDoneListener;
	}

	private void done() {
		if (mOnDoneListener != null) {
			mOnDoneListener.done(this);
		}
	}

	public interface OnDoneListener {

		public void done(EditText editText);
	}
}
