/*
 * Draws a name as a vertical column of one to five characters in white, with each character's
 * pinyin above it in smaller translucent white. setName fills name, PY and WX from the Zi lists.
 * onDraw sizes the text from the view's dimensions, picks a vertical centre for each character and
 * draws the pinyin and character pairs. It draws only when PY and WX each hold one entry per
 * character of name. setName does not request a redraw itself, so callers must do that afterwards.
 */
package com.lb.naming.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lb.naming.bean.MingZi;
import com.lb.naming.bean.Zi;

import java.util.ArrayList;
import java.util.List;

public class PWProTextView extends View {

    public String[] ganShen;
    public String[] qianZao;
    public String[] cangGan;
    public String[] nayin;

    public int index = 0;
    public String name = "林书远";

    public List<String> PY = new ArrayList<>();
    public List<String> WX = new ArrayList<>();

    public Context mContext;

    public int width, height;

    public PWProTextView(Context context) {
        super(context);
        mContext = context;
    }

    public PWProTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

    }

    public PWProTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }


    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingBottom = getPaddingBottom();
        // width and height are recomputed on each draw and exclude only the left and bottom
        // padding.
        width = getWidth() - paddingLeft;
        height = getHeight() - paddingBottom;

        // vertical centre of each character
        int[] locations = new int[5];

        int charSize, fontSize, pySize;
        // The limiting side decides the character size. With height 600, three characters and
        // width 100, the test is 100 > 200, which is false, so charSize = 100*28/46 = 60. With
        // width 300 the test passes and charSize = 600/6 = 100.
        if (width > height / name.length()) {
            charSize = height / (name.length() * 2);
        } else {
            charSize = width * 28 / 46;
        }
        fontSize = 2 * charSize;

        // Pinyin uses 10/28 of the character size, so charSize 60 gives pySize 21 after integer
        // division.
        pySize = charSize * 10 / 28;

        // With fontSize 120 and height 600, three characters centre at 60, 300 and 540. Five
        // characters put the first and last half a font size from the edges and the others midway
        // between. Any other length returns without drawing.
        switch (name.length()) {
            case 1:
                locations[0] = height / 2;
                break;
            case 2:
                locations[0] = height / 4;
                locations[1] = height * 3 / 4;
                break;
            case 3:
                locations[0] = fontSize / 2;
                locations[1] = height / 2;
                locations[2] = height - fontSize / 2;
                break;
            case 4:
                locations[0] = height / 8;
                locations[1] = height * 3 / 8;
                locations[2] = height * 5 / 8;
                locations[3] = height * 7 / 8;
                break;
            case 5:
                locations[0] = fontSize / 2;
                locations[2] = height / 2;
                locations[1] = (locations[0] + locations[2]) / 2;
                locations[4] = height - fontSize / 2;
                locations[3] = (locations[4] + locations[2]) / 2;
                break;
            default:
                return;
        }

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(charSize);
        paint.setAntiAlias(true);
        paint.setTypeface(SYTextView.getTypeface(mContext));

        Paint pinyinPaint = new Paint();
        pinyinPaint.setColor(0x4dffffff);
        pinyinPaint.setTextSize(pySize);
        pinyinPaint.setAntiAlias(true);
        pinyinPaint.setTypeface(SYTextView.getTypeface(mContext));

        Paint pwPaint = new Paint();
        pwPaint.setColor(0x4dffffff);
        pwPaint.setTextSize(pySize);
        pwPaint.setAntiAlias(true);
        pwPaint.setTypeface(SYTextView.getTypeface(mContext));

        // WX is never drawn, but its size must still match name's length for anything to appear.
        if (PY.size() == name.length() && WX.size() == name.length()) {
            for (int index = 0; index < name.length(); index++) {
                // Pinyin appears only while the view is enabled, but characters are always drawn.
                if (isEnabled()) {
                    if (name.length() <= 3) {
                        // The pinyin baseline sits half a character above the centre and moves
                        // left by a quarter of pySize per letter. For example, "lín" at pySize 21
                        // starts 30 - 15 = 15 px right of the padding.
                        canvas.drawText(PY.get(index), paddingLeft + (charSize / 2) - (PY.get(index).length() * pySize / 4), locations[index] - (charSize / 2), pinyinPaint);
                    } else {
                        canvas.drawText(PY.get(index), paddingLeft + (charSize / 2) - (PY.get(index).length() * pySize / 4) + 10, locations[index] - (charSize / 2), pinyinPaint);
                    }
                }
                String nameTemp = name.substring(index, index + 1);
                if (name.length() <= 3) {
                    // Character baselines sit half a character below the centre, and names longer
                    // than three characters shift 10 px right, matching the pinyin.
                    canvas.drawText(nameTemp, paddingLeft + 1, locations[index] + (charSize / 2), paint);
                } else {
                    canvas.drawText(nameTemp, paddingLeft + 1 + 10, locations[index] + (charSize / 2), paint);
                }

            }
        } else {
            // When the lists do not match the name, the default name's three pinyin and
            // elements are appended and another draw is requested.
            PY.add("lín");
            PY.add("shū");
            PY.add("yuǎn");
            WX.add("木");
            WX.add("金");
            WX.add("土");
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * name is rebuilt from ziList's entries followed by mingZi's. One pinyin and one element are
     * appended per Zi in the same order, so PY and WX stay index-aligned with the Zi objects.
     */
    public void setName(List<Zi> ziList, MingZi mingZi) {
        name = "";
        PY.clear();
        WX.clear();
        for (int i = 0; i < ziList.size(); i++) {
            name += ziList.get(i).getName();
            PY.add(ziList.get(i).getPinYin());
            WX.add(ziList.get(i).getWuXing());
        }
        for (int i = 0; i < mingZi.getZis().size(); i++) {
            name += mingZi.getZis().get(i).getName();
            PY.add(mingZi.getZis().get(i).getPinYin());
            WX.add(mingZi.getZis().get(i).getWuXing());
        }

    }

}
