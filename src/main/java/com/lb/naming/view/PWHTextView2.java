/*
 * Draws a name of one to five characters with pinyin above and a five-element label below each
 * character, taking the character, the PY entry and the WX entry at the same index. setName fills
 * the three together, first from the leading Zi list and then from the MingZi's Zis. onDraw reads
 * two unit sizes from the styled attributes, lays out columns from the padded width, and renders
 * only when both lists match the name length. Long syllables or four pinyin entries switch the
 * whole row to a smaller pinyin size and shift syllables further left. onMeasure keeps the height
 * at half the width.
 */
package com.lb.naming.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.lb.naming.R;
import com.lb.naming.bean.MingZi;
import com.lb.naming.bean.Zi;
import com.lb.naming.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有拼音和五行的TextView
 */

public class PWHTextView2 extends View {

    public int width;
    public Context mContext;
    public int height;
    public int type = 0;
    public static final int TYPE_PY = 1;
    public static final int TYPE_ALL = 2;
    public String name = "顾梓桓";
    public List<String> PY = new ArrayList<>();
    public List<String> WX = new ArrayList<>();
    /**
     * Obtained once in the constructor and read on every draw; the one-argument constructor passes
     * null attributes, so both unit sizes then come from dimension resources.
     */
    public TypedArray typedArray;

    /**
     * Both units read the same scUnitSize attribute, so when that attribute is set they are equal;
     * without it, each unit falls back to its own dimension resource.
     */
    public int MY_CUSTOM_FIVE_SP;
    public int MY_CUSTOM_FOUR_SP;
    public Typeface tf;

    public PWHTextView2(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public PWHTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollerCalendar);
    }

    public PWHTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollerCalendar, defStyleAttr, 0);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth() - getPaddingLeft() - getPaddingRight();
        height = getHeight() - getPaddingTop() - getPaddingBottom();
        //从属性读取字号基准，未设置时使用默认尺寸
        MY_CUSTOM_FIVE_SP = typedArray.getDimensionPixelSize(R.styleable.ScrollerCalendar_scUnitSize, mContext.getResources().getDimensionPixelSize(R.dimen.my_custom_five_sp));
        MY_CUSTOM_FOUR_SP = typedArray.getDimensionPixelSize(R.styleable.ScrollerCalendar_scUnitSize, mContext.getResources().getDimensionPixelSize(R.dimen.my_custom_four_sp));
        //计算每个文字的高度和长度
        int[] location = new int[5];
        int size, textsize;
        // For a padded width of 480 and four characters, size is 24, textsize 96, and the centers
        // are 60, 180, 300 and 420.
        switch (name.length()) {
            case 1:
                size = width / 16;
                textsize = width / 5;
                location[0] = width / 2;
                break;
            case 2:
                size = width / 16;
                textsize = width / 5;
                location[0] = width / 3;
                location[1] = width * 2 / 3;
                break;
            case 3:
                size = width / 16;
                textsize = width / 5;
                location[0] = textsize / 2;
                location[1] = width / 2;
                location[2] = width - location[0];
                break;
            case 4:
                size = width / 20;
                textsize = width / 5;
                location[0] = width / 8;
                location[1] = width * 3 / 8;
                location[2] = width * 5 / 8;
                location[3] = width * 7 / 8;
                break;
            case 5:
                size = width / 22;
                textsize = width / 7;
                location[0] = textsize / 2;
                location[2] = width / 2;
                location[1] = (location[0] + location[2]) / 2;
                location[4] = width - location[0];
                location[3] = (location[4] + location[2]) / 2;
                break;
            default:
                return;
        }
        int wuXingBaseline = height - size / 4;//五行文字的基线高度
        int nameBaseline = (height) / 2 + textsize * 2 / 5;//名字文字的基线高度
        //初始化画笔，文字
        Paint paint = new Paint();
        paint.setColor(0xff673e0c);
        // Glyph size is fixed at 8 units, so a smaller textsize only moves each glyph's left edge
        // toward its center.
        if (!isFocusable() && type != TYPE_PY)
            textsize = textsize * 2 / 3;
        paint.setTextSize(MY_CUSTOM_FIVE_SP * 8);
        paint.setAntiAlias(true);
        paint.setTypeface(SYTextView.getTypeface(mContext));

        Paint pinyinPaint = new Paint();
        pinyinPaint.setColor(0xcc673e0c);
        // Pinyin size is two large units plus one small unit; with units of 4 and 3 pixels that is
        // 11 pixels.
        pinyinPaint.setTextSize(MY_CUSTOM_FIVE_SP * 2 + MY_CUSTOM_FOUR_SP);
        pinyinPaint.setAntiAlias(true);

        Paint wuXingPaint = new Paint();
        wuXingPaint.setColor(0xffad8446);
        wuXingPaint.setTextSize(MY_CUSTOM_FIVE_SP * 3);
        wuXingPaint.setAntiAlias(true);
        wuXingPaint.setTypeface(SYTextView.getTypeface(mContext));

        // On the first pass, before setName, both lists are empty, so the fallback branch fills
        // them and requests another draw.
        if (PY.size() == name.length() && WX.size() == name.length()) {
            // Computed once per pass and used for three left shifts: half of it, all of it, and
            // twice it.
            int pyOffset = CommonUtil.dpToPx(getResources(), 2);
            for (int i = 0; i < name.length(); i++) {
                //遍历名字，绘制在界面上
                if (!isFocusable() || type == TYPE_PY) {
                    if (type == TYPE_PY)
                        canvas.drawText(PY.get(i), location[i] - PY.get(i).length() * size / 4 + getPaddingLeft() - pyOffset, getPaddingTop() + size, pinyinPaint);
                } else {
                    //拼音较长时缩小字号并左移
                    if (PY.get(PY.size() - 1).length() >= 4 || PY.size() == 4)
                        pinyinPaint.setTextSize(MY_CUSTOM_FIVE_SP * 2 + MY_CUSTOM_FOUR_SP / 2);
                    // The shrink test above checks only the last syllable and the list size, so it
                    // gives the same result for every i and, because the paint is shared, applies
                    // to the whole row. This shift checks each syllable: with pyOffset at 4
                    // pixels, a four-letter syllable moves 8 pixels left and a three-letter one 2
                    // pixels.
                    if (PY.get(i).length() >= 4 || PY.size() == 4)
                        canvas.drawText(PY.get(i), location[i] - PY.get(i).length() * size / 4 + getPaddingLeft() - pyOffset * 2, getPaddingTop() + size, pinyinPaint);
                    else
                        canvas.drawText(PY.get(i), location[i] - PY.get(i).length() * size / 4 + getPaddingLeft() - pyOffset / 2, getPaddingTop() + size, pinyinPaint);
                    // Two spaces pad the label on each side, and the text starts 4/3 of size left
                    // of the center, which places it roughly under its character.
                    canvas.drawText("  " + WX.get(i) + "  ", location[i] - size * 4 / 3 + getPaddingLeft(), wuXingBaseline - getPaddingBottom(), wuXingPaint);
                }
                // Characters are drawn at 8 units, each starting half of textsize left of its
                // column center.
                canvas.drawText(name.substring(i, i + 1), location[i] - textsize / 2 + getPaddingLeft(), nameBaseline, paint);
            }
        } else {
            //如果没传名字进来，默认显示
            PY.add("gù");
            PY.add("zǐ");
            PY.add("huán");
            WX.add("木");
            WX.add("木");
            WX.add("木");
            // The next pass repeats the size check with three entries per list, which match only a
            // three-character name.
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured height is always half the available width; 720 wide gives 360 tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width / 2);
    }

    /**
     * 设置名字
     *
     * @param ziList  前面的字
     * @param mMingZi 后面的字
     */
    public void setName(List<Zi> ziList, MingZi mMingZi) {
        // PY and WX each get one entry per Zi, in the same order as the characters, so index i of
        // each list describes the same Zi. The view is not invalidated here; the next redraw shows
        // the name.
        name = "";//清空姓名
        PY.clear();
        WX.clear();
        for (int i = 0; i < ziList.size(); i++) {
            name += ziList.get(i).getName();//姓名也重头拼起
            //记录每个字的拼音和五行
            PY.add(ziList.get(i).getPinYin());
            WX.add(ziList.get(i).getWuXing());
        }
        for (int i = 0; i < mMingZi.getZis().size(); i++) {
            name += mMingZi.getZis().get(i).getName();//姓名也重头拼起
            //记录每个字的拼音和五行
            PY.add(mMingZi.getZis().get(i).getPinYin());
            WX.add(mMingZi.getZis().get(i).getWuXing());
        }
    }

    public void setType(int type) {
        // Only TYPE_PY is checked during drawing; any other value gives the full layout on a
        // focusable view.
        this.type = type;
        invalidate();
    }

}
