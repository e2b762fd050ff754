/*
 * Lets the user choose the widget's text scale, background color and background opacity, each kept
 * through LocalSettings. onCreateView builds the layout and action bar, and bindView finds the
 * three controls and wires the two pickers. onResume fills every control from the stored values
 * and then attaches the seek bar listener. Each picker opens a list dialog, maps the chosen row
 * through parallel arrays to the value it saves, and then refreshes the label by reading storage
 * again.
 */
package im.doit.ui.Fragments.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.AlertDialogUtils;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.ui.helper.widget.LabelTextView;
import im.doit.doitim.utils.LocalSettings;
import im.doit.ui.ActionBar.ActionBar;
import im.doit.ui.ActionBar.BaseFragment;
import im.doit.ui.Components.LayoutHelper;

public class WidgetStyleSettingsFragment extends BaseFragment {
    private LabelTextView mTextSizeView;
    private LabelTextView mBackgroundColorView;
    private SeekBar mBackgroundAlphaView;

    /**
     * Parallel with textSizeValues: dialog row i shows name i and saves value i, so both arrays
     * must keep the same length and order; picking the second row saves 1.0f.
     */
    private final String[] textSizeMenuNames = {ViewUtils.getText(R.string.widget_large), ViewUtils.getText(R.string.widget_medium), ViewUtils.getText(R.string.widget_small)};
    private final float[] textSizeValues = {1.125f, 1.0f, .875f};

    /**
     * Parallel with backgroundColorValues, so colors are stored as hex strings; picking the second
     * row saves "#000000".
     */
    private final String[] backgroundColorMenuNames = {ViewUtils.getText(R.string.white), ViewUtils.getText(R.string.black)};
    private final String[] backgroundColorValues = {"#ffffff", "#000000"};

    private void initViewContent() {
        this.setTextSizeViewContent();
        this.setBackgroundColorViewContent();
        this.setBackgroundAlphaViewContent();

        // Attached after the stored progress is applied, so the first resume does not write the
        // value back; after that, every progress step while dragging is saved at once, not only on
        // release.
        mBackgroundAlphaView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                LocalSettings.saveWidgetBGAlpha(progress);
            }

            public void onStartTrackingTouch(SeekBar seek) {
            }

            public void onStopTrackingTouch(SeekBar seek) {
            }
        });
    }

    private void setBackgroundAlphaViewContent() {
        int bgAlpha = LocalSettings.getWidgetBGAlpha();
        // The stored alpha becomes the progress directly with no scaling, so it has to fit the
        // bar's range set in the layout.
        mBackgroundAlphaView.setProgress(bgAlpha);
    }

    private void setBackgroundColorViewContent() {
        String bgColor = LocalSettings.getWidgetBGColor();
        // If the stored color matches neither entry, the loop finds nothing and the label keeps
        // its previous text.
        for (int i = 0; i < backgroundColorValues.length; i++) {
            if (backgroundColorValues[i].equals(bgColor)) {
                mBackgroundColorView.setText(backgroundColorMenuNames[i]);
                break;
            }
        }
    }

    private void setTextSizeViewContent() {
        float fontScale = LocalSettings.getWidgetFontScale();
        for (int i = 0; i < textSizeValues.length; i++) {
            // Exact float comparison: the label changes only when the stored scale is exactly one
            // of the three literals; any other value leaves it as it was.
            if (textSizeValues[i] == fontScale) {
                mTextSizeView.setText(textSizeMenuNames[i]);
                break;
            }
        }
    }

    @Override
    protected void onCreateView(Context context) {
        View view = View.inflate(context, R.layout.view_user_widget_style_settings, null);

        FrameLayout frameLayout = new FrameLayout(context);
        fragmentView = frameLayout;

        frameLayout.addView(view, LayoutHelper.createFrame(-1, -1.0f, Gravity.LEFT | Gravity.TOP, 0.0f, 0.0f, 0.0f, 0.0f));

        actionBar.setTitle(getString(R.string.widget_style));
        actionBar.setBackButtonImage(R.drawable.ic_arrow_back_white_24dp);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the id this handler treats as the back button, which closes the fragment.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
    }

    @Override
    protected void bindView(Context context) {
        mTextSizeView = (LabelTextView) findViewById(R.id.text_size);
        mBackgroundColorView = (LabelTextView) findViewById(R.id.background_color);
        mBackgroundAlphaView = (SeekBar) findViewById(R.id.background_alpha);

        mTextSizeView.setOnClickListener(v -> onClickTextSizeView());
        mBackgroundColorView.setOnClickListener(v -> onClickBackgroundColor());

    }

    private void onClickTextSizeView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());

        builder.setItems(textSizeMenuNames, (dialog, item) -> {
            // item is the clicked row index; the label is then rebuilt from storage instead of
            // being set from the dialog text.
            LocalSettings.saveWidgetFontScale(textSizeValues[item]);
            this.setTextSizeViewContent();
        });

        AlertDialogUtils.showDialog(builder);
    }

    private void onClickBackgroundColor() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());

        builder.setItems(backgroundColorMenuNames, (dialog, item) -> {
            LocalSettings.saveWidgetBGColor(backgroundColorValues[item]);
            this.setBackgroundColorViewContent();
        });

        AlertDialogUtils.showDialog(builder);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.initViewContent();
    }
}
