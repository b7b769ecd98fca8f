/*
 * Draws a name of one to five characters across the view, one glyph per character, at column
 * centers computed from the padded width. setName replaces the name, setType stores a mode and
 * requests a redraw, and onDraw recomputes every position and size from the current width on each
 * pass. onMeasure sets the height to half the width, so the layout depends on width alone. Any
 * other length, including an empty name, draws nothing.
 */
package com.lb.naming.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有拼音和五行的TextView
 */

public class PWCTextView extends View {

    public int width;
    public Context mContext;
    public int height;
    /**
     * Only compared against TYPE_PY; together with focusability it decides whether the name glyphs
     * are drawn at full size or at two-thirds size.
     */
    public int type = 0;
    public static final int TYPE_PY = 1;
    public static final int TYPE_ALL = 2;
    public String name = "顾梓桓";
    public List<String> PY = new ArrayList<>();
    public List<String> WX = new ArrayList<>();

    public PWCTextView(Context context) {
        super(context);
        this.mContext = context;
    }

    public PWCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public PWCTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width and height exclude padding; the column centers below are relative to the left
        // padding, which is added back when drawing.
        width = getWidth() - getPaddingLeft() - getPaddingRight();
        height = getHeight() - getPaddingTop() - getPaddingBottom();
        //计算每个文字的高度和长度
        int[] location = new int[5];
        int size, textsize;
        // Each case sets a glyph size and the x center of each character; for example, a padded
        // width of 480 with three characters gives textsize 96 and centers 48, 240 and 432.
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
            // Names that are empty or longer than five characters have no layout, so the view
            // stays blank.
            default:
                return;
        }
        int wuXingBaseline = size / 4;
        // The baseline sits 2/5 of the glyph size below the vertical middle, which roughly centers
        // the glyph; with height 240 and textsize 96 it is 120 + 38 = 158.
        int nameBaseline = (height) / 2 + textsize * 2 / 5;//名字文字的基线高度
        //初始化画笔，文字
        Paint paint = new Paint();
        paint.setColor(0xffbd546a);
        // A non-focusable view that is not in pinyin mode draws smaller glyphs (96 becomes 64),
        // while the centers computed above stay the same.
        if (!isFocusable() && type != TYPE_PY)
            textsize = textsize * 2 / 3;
        paint.setTextSize(textsize);
        paint.setAntiAlias(true);
        paint.setTypeface(SYTextView.getTypeface(mContext));

        Paint pinyinPaint = new Paint();
        pinyinPaint.setColor(0xff666666);
        pinyinPaint.setTextSize(size);
        pinyinPaint.setAntiAlias(true);

        Paint wuXingPaint = new Paint();
        wuXingPaint.setColor(0xffdba241);
        wuXingPaint.setTextSize(size);
        wuXingPaint.setAntiAlias(true);
        wuXingPaint.setTypeface(SYTextView.getTypeface(mContext));

        if (name.length() != 0) {
            // Each character starts half a glyph left of its center, so the 48 center with
            // textsize 96 starts at x 0 plus the left padding.
            for (int i = 0; i < name.length(); i++) {
                //遍历名字，绘制在界面上
                canvas.drawText(name.substring(i, i + 1), location[i] - textsize / 2 + getPaddingLeft(), nameBaseline
                        , paint);
            }
        } else {
            //如果没传名字进来，默认显示
            PY.add("gù");
            PY.add("zǐ");
            PY.add("huán");
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height from super is replaced on the next lines; the measured height is always half
        // the available width, so 600 wide gives 300 tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width / 2);
    }

    /**
     * 设置名字
     *
     * @param ziList 名字中的每个字
     */
    public void setName(List<String> ziList) {
        // setName does not call invalidate, so the new name appears on the next redraw, such as
        // the one setType triggers. The entries are joined as strings, so the name length counts
        // characters, not list entries.
        name = "";//清空姓名
        PY.clear();
        WX.clear();
        for (int i = 0; i < ziList.size(); i++) {
            name += ziList.get(i);//姓名也重头拼起
        }
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

}
