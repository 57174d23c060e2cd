/*
 * Draws a wheel bitmap chosen by segment count and places one round avatar icon per
 * TurntableManager entry on a ring inside it. Attributes and setters configure the view.
 * startLayout must then be called, because onLayout places nothing until it has run.
 * rotateToPosition animates the view's rotation so the chosen entry's icon ends at the top after
 * minTimes full turns, reporting every frame and the end to the TurntableCallback. Detaching drops
 * the listener, the icon views and the cached bitmaps.
 */
package turntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.galderia.su.bean.response.TurntableBean;
import com.galderia.su.utils.AvatarLoader;

import com.linkedaudio.channel.R;
import app.turntable.TurntableManager;

import java.util.ArrayList;
import java.util.List;

public class TurntableView extends ViewGroup {


    private int radius = 0;  //整个半径
    /**
     * Three fifths of the side, set in onMeasure. It sets both the ring distance and the icon
     * size.
     */
    private int innerRadius = 0;
    private int viewSize = 0;   //控件边长 size

    private int type;

    /**
     * Target angle of the last rotateToPosition call. The animator itself drives the View's
     * rotation property.
     */
    private float rotation = 0;

    private Paint paint;
    private Paint strokePaint;

    /**
     * Becomes 75 whenever initAttributes or startLayout finds it at 0.
     */
    private int varTime = 75;
    private int minTimes; //转圈的最小次数
    private float sectorAngle; // 每个扇形区域的角度
    private int selectedIndex; // 当前选中区域索引
    /**
     * Segment count. It picks the ic_turntable_<typeNum> wheel image and the icon spacing angle.
     */
    private int typeNum = 6; //分类种类数

    private int textColor;
    private float textSize;

    /**
     * Built once, on the first draw, from viewSize at that moment.
     */
    private Rect drawRect;

    /**
     * Set by startLayout and never cleared here, so every later layout pass rebuilds the icons.
     */
    private boolean layoutPending;
    private Context context;

    /**
     * Wheel bitmaps keyed by segment count.
     */
    private final SparseArray<Bitmap> bitmapCache = new SparseArray<>();
    /**
     * Icon views kept for reuse across layout passes.
     */
    private final List<ImageView> itemViews = new ArrayList<>();
    private TurntableCallback rotateListener;

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    /**
     * The animator listeners read the listener through this each time they fire, so a listener
     * cleared on detach is seen as null.
     */
    static TurntableCallback peekListener(TurntableView view) {
        return view.rotateListener;
    }

    /**
     * Keeps existing LinearLayout params, otherwise creates 50dp square ones. Final icon bounds
     * come from onLayout.
     */
    private LinearLayout.LayoutParams ensureLayoutParams(ImageView imageView) {
        return imageView.getLayoutParams() instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) imageView.getLayoutParams() : new LinearLayout.LayoutParams(ScreenUtil.dip2px(50), ScreenUtil.dip2px(50));
    }

    /**
     * Returns an ImageView for entry index, loads its avatar through AvatarLoader, and appends any
     * new view to itemViews.
     */
    private ImageView obtainItemView(int index, TurntableBean item) {
        ImageView iv;
        boolean isNewView;

        //index < itemViews.size()-1：最后一个不复用，直接创建
        if (index < itemViews.size()-1) {
            isNewView = false;
            iv = itemViews.get(index);
        } else {
            // With 6 cached views, indices 0 to 4 reuse views and index 5 creates a seventh, which
            // is appended.
            isNewView = true;
            iv = new ImageView(context);
        }

        LinearLayout.LayoutParams layoutParams = ensureLayoutParams(iv);
        iv.setLayoutParams(layoutParams);

        AvatarLoader.loadImage(context, item.getAvatar(), iv, true);

        if (isNewView) {
            itemViews.add(iv);
        }
        return iv;
    }

    /**
     * 初始化信息
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        setBackgroundColor(Color.TRANSPARENT);

        // With no attrs, strokePaint and sectorAngle stay unset until startLayout.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TurntableView);
            try {
                // Attribute defaults are varTime 0 (then 75), minTimes 3 and typeNum 0. A typeNum
                // of -1 skips this block, and 0 throws.
                varTime = typedArray.getInteger(R.styleable.TurntableView_varTime, 0);
                minTimes = typedArray.getInteger(R.styleable.TurntableView_minTimes, 3);
                typeNum = typedArray.getInteger(R.styleable.TurntableView_typeNum, 0);

                if (typeNum != -1) {
                    if (varTime == 0) {
                        varTime = 75;
                    }

                    if (typeNum == 0) {
                        throw new RuntimeException("找不到分类数量mTypeNum");
                    }

                    //计算出分类圆弧的角度值
                    sectorAngle = (float) (360D / typeNum);
                    // textColor and textSize are still 0 here, because their setters can only run
                    // after the constructor.
                    strokePaint = new Paint();
                    strokePaint.setStyle(Paint.Style.STROKE);
                    strokePaint.setAntiAlias(true);
                    strokePaint.setDither(true);
                    strokePaint.setColor(textColor);
                    strokePaint.setTextSize(textSize);
                }
            } finally {
                typedArray.recycle();
            }
        }
        // Fill paint used by onDraw for the wheel bitmap.
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    /**
     * 获取当前分类数对应的转盘图片
     */
    private Bitmap getDrawBitmap() {
        // Decodes the mipmap named after the current count, for example ic_turntable_6, on first
        // use or after recycling, and caches it.
        Bitmap bitmap = bitmapCache.get(typeNum);
        if (bitmap == null || bitmap.isRecycled()) {
            int resId = getResources().getIdentifier("ic_turntable_" + typeNum, "mipmap", getContext().getPackageName());
            bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
            bitmapCache.put(typeNum, bitmap);
        }
        return bitmapCache.get(typeNum);
    }

    /**
     * Call after the setters: fills in the stroke paint, segment angle and varTime default, then
     * marks layout pending and requests a layout pass, which places the icons.
     */
    public void startLayout() {
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);
            strokePaint.setDither(true);
            strokePaint.setColor(textColor);
            strokePaint.setTextSize(textSize);
        }
        // With typeNum 0, the previous sectorAngle is kept.
        if (typeNum != 0) {
            sectorAngle = (float) (360D / typeNum);
        }
        if (varTime == 0) {
            varTime = 75;
        }
        layoutPending = true;
        requestLayout();
    }

    /**
     * 旋转到指定位置
     */
    public void rotateToPosition(final int position, final int rotateType) {
        // The angle here comes from the entry count, not typeNum: 6 entries give 60 degrees.
        int num = TurntableManager.getInstance().getTurntables().size();
        sectorAngle = (float) (360D / num);
        // Gives the angle of the entry's icon center as laid out by onLayout, -90 +
        // position*sectorAngle, with -90 pointing up. With 6 entries, position 1 gives -30.
        int toAngle = (int) ((-sectorAngle / 2 - 90) + position * sectorAngle + sectorAngle / 2);
        // Moves negative angles into 0..360: -30 becomes 330, and position 0's -90 becomes 270.
        toAngle = toAngle < 0 ? toAngle + 360 : toAngle;
        // Rotation that brings that icon to the top, plus minTimes full turns. Position 1 gives
        // 270-330 = -60, plus 1080 for minTimes 3, so 1020. Position 0 gives 0 + 1080.
        toAngle = 270 - toAngle + (minTimes * 360);
        // Always animates from 0, so each spin is measured from the unrotated wheel, not from
        // where the last spin stopped.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", 0f, toAngle);
        rotation = toAngle;
        selectedIndex = position;
        // A 3000 ms spin that speeds up and then slows down, per the interpolator set below.
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (peekListener(TurntableView.this) != null) {
                    peekListener(TurntableView.this).onRotationUpdate(animation);
                }
            }
        });

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (peekListener(TurntableView.this) != null) {
                    peekListener(TurntableView.this).onRotationEnd(position, rotateType);
                }
            }
        });
        animator.start();
    }

    public TurntableCallback getRotateListener() {
        return rotateListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        rotateListener = null;
        itemViews.clear();
        bitmapCache.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawRect == null) {
            drawRect = new Rect(0, 0, viewSize, viewSize);
        }
        Bitmap bitmap = getDrawBitmap();
        // Stretches the whole wheel bitmap into the square viewSize rectangle.
        canvas.drawBitmap(bitmap, null, drawRect, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!layoutPending) {
            return;
        }
        List<TurntableBean> turntables = TurntableManager.getInstance().getTurntables();
        // Icons are spaced by typeNum's angle, with one icon per TurntableManager entry.
        sectorAngle = (float) (360D / typeNum);
        //点的旋转角度
        float angle = (-sectorAngle / 2 - 90);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        // Removes every cached view first, so addView never receives a view that already has a
        // parent.
        for (ImageView itemView : itemViews) {
            removeView(itemView);
        }

        for (int i = 0; i < turntables.size(); i++) {
            // sectorAngle/2 + angle puts icon i at -90 + i*sectorAngle degrees, pointing up at -90
            // because y grows downward. typeNum 6 gives -90, -30, 30, 90, 150 and 210.
            float radians = (float) Math.toRadians(sectorAngle / 2 + angle);
            //拿到图标的圆心坐标
            float x = (float) (contentWidth / 2 + (innerRadius / 2 + innerRadius / 12) * Math.cos(radians));
            float y = (float) (contentHeight / 2 + (innerRadius / 2 + innerRadius / 12) * Math.sin(radians));
            angle += sectorAngle;

            ImageView iv = obtainItemView(i, turntables.get(i));
            addView(iv);
            // 图标边长为 innerRadius / 3
            float halfSize = innerRadius / 6;
            iv.layout((int) (x - halfSize), (int) (y - halfSize), (int) (x + halfSize), (int) (y + halfSize));
        }
    }

    /**
     * Always square. The width spec sets the side, capped at 250dp under AT_MOST and equal to
     * 250dp when unspecified. The height spec is ignored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dp250 = ScreenUtil.dip2px(250);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            width = Math.min(dp250, widthSpecSize);
        } else {
            width = dp250;
        }
        viewSize = width;
        radius = viewSize / 2;
        // Side 750 gives radius 375 and innerRadius 450.
        innerRadius = viewSize * 3 / 5;
        setMeasuredDimension(viewSize, viewSize);
    }

    /**
     * Read through peekListener at each animation event, so replacing it mid-spin redirects the
     * callbacks that follow.
     */
    public void setRotateListener(TurntableCallback listener) {
        this.rotateListener = listener;
    }

    public void setmMinTimes(int minTimes) {
        this.minTimes = minTimes;
    }

    /**
     * Reaches strokePaint only if startLayout later creates that paint.
     */
    public void setmTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setmTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setmType(int type) {
        this.type = type;
    }

    /**
     * getDrawBitmap reads this on the next draw, while sectorAngle follows only on startLayout or
     * onLayout.
     */
    public void setmTypeNum(int typeNum) {
        this.typeNum = typeNum;
    }

    public void setmVarTime(int varTime) {
        this.varTime = varTime;
    }
}
