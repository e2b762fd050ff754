/*
 * Avatar frame that inflates a layout holding a rounded bitmap image, a name text view and a
 * rounded border overlay, and shows either the bitmap or the first letter of a name. The XML
 * attributes are read into fields before inflation, and initView then pushes them onto the child
 * views once. The public setters afterwards update both the field and the child views. The
 * constructors that take attributes must call initAttrs before init, or the XML colours and text
 * size would never reach the children.
 */
package im.doit.doitim.ui.helper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import im.doit.doitim.R;
import im.doit.doitim.ui.helper.utils.ViewUtils;
import im.doit.doitim.utils.StringUtils;

public class DRoundedAvatarView extends FrameLayout {
    private Context mContext;
    private DRoundedBitmapImageView senderAvatarIV;
    private TextView senderNameTV;
    private DRoundedImageView borderView;

    /**
     * Defaults to the resource colour; an XML attribute or setNameColor replaces it.
     */
    private int nameColor = ViewUtils.getColor(R.color.avatar_name_color);
    /**
     * Zero means no border colour was given, so initView leaves the border view's own colour
     * untouched; an XML colour whose value is 0 is skipped the same way.
     */
    private int borderColor;
    /**
     * Size in pixels; a value of zero or less leaves the text view's own size in place.
     */
    private float mAvatarTextSize;
    private boolean mMask = false;


    public DRoundedAvatarView(Context context) {
        super(context);
        init(context);
    }

    public DRoundedAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        init(context);
    }

    public DRoundedAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
        init(context);
    }

    /**
     * Uses both child views, so it relies on init having run, which every constructor does.
     */
    public void setMask(boolean mask) {
        mMask = mask;
        senderAvatarIV.setMask(mMask);
        borderView.setMask(mMask);
    }

    /**
     * A non-null bitmap hides the letter. Otherwise the letter shows, and when name is null or
     * empty it keeps whatever text it had before.
     */
    public void setAvatar(Bitmap bitmap, String name) {
        if (bitmap != null) {
            senderAvatarIV.setVisibility(VISIBLE);
            senderAvatarIV.setImageBitmap(bitmap);
            senderNameTV.setVisibility(GONE);
        } else {
            senderAvatarIV.setVisibility(GONE);
            senderNameTV.setVisibility(VISIBLE);
            if (StringUtils.isNotEmpty(name)) {
                // For example, " alice " trims to "alice", upper-cases to "ALICE" and shows "A".
                senderNameTV.setText(name.trim().toUpperCase().charAt(0) + "");
            }
        }
    }

    public DRoundedBitmapImageView getSenderAvatarIV() {
        return senderAvatarIV;
    }

    /**
     * 设置边框颜色
     */
    public void setBorderColor(int resColor) {
        borderColor = resColor;
        borderView.setBorderColor(borderColor);
    }

    /**
     * 设置头像名字文字样式 颜色
     */
    public void setNameColor(int resColor) {
        nameColor = resColor;
        setNameColor();
    }

    private void setNameColor() {
        if (senderNameTV != null) {
            senderNameTV.setTextColor(nameColor);
        }
    }

    /**
     * 设置头像尺寸
     */
    public void setSize(int width, int height) {
        View wrap = findViewById(R.id.avatar_wrap);
        // These are fresh FrameLayout params, so any margins or gravity previously set on the
        // wrapper are replaced.
        LayoutParams params = new LayoutParams(width, height);
        wrap.setLayoutParams(params);
        wrap.invalidate();
    }


    /**
     * 设置头像名字文字样式 字体大小
     */
    public void setNameTextSize(int size) {
        mAvatarTextSize = size;
        setNameTextSize();
    }

    private void initAttrs(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.DAvatar, 0, 0);
            // Each value is read only when present, so absent attributes keep the field defaults.
            if (typedArray.hasValue(0)) {
                mAvatarTextSize = typedArray.getDimension(0,
                        ViewUtils.getDimens(R.dimen.task_list_item_sender_text_size));
            }
            if (typedArray.hasValue(1)) {
                borderColor = typedArray.getColor(1, ViewUtils.getColor(R.color.avatar_border_color));
            }
            if (typedArray.hasValue(2)) {
                nameColor = typedArray.getColor(2, ViewUtils.getColor(R.color.avatar_name_color));
            }
            typedArray.recycle();
        }
    }

    private void init(Context context) {
        mContext = context;
        // Inflating with this as the root attaches the layout's children directly to this frame,
        // so findViewById in initView finds them.
        View.inflate(mContext, R.layout.layout_rounded_avatar, this);
        initView();
    }

    private void initView() {
        senderAvatarIV = (DRoundedBitmapImageView) findViewById(R.id.avatar);
        senderNameTV = (TextView) findViewById(R.id.name);
        // Applies the values gathered by initAttrs; later changes come through the public setters.
        setNameColor();
        setNameTextSize();
        borderView = (DRoundedImageView) findViewById(R.id.round_border);
        if (borderColor != 0) {
            borderView.setBorderColor(borderColor);
        }
    }

    private void setNameTextSize() {
        if (senderNameTV != null && mAvatarTextSize > 0) {
            // Pixel units match getDimension, which has already converted the XML dimension to
            // pixels.
            senderNameTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAvatarTextSize);
        }
    }
}
