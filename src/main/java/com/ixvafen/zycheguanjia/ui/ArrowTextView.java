/*
 * Text view that draws its own background: a rounded rectangle over the whole view except a bottom
 * strip, plus a triangle pointing down from the middle of that strip. Size and colour come from
 * styled attributes or from setters, and each setter calls invalidate to trigger a redraw. onDraw
 * swaps zero values for dip defaults, then calls the parent's onDraw last so the text is painted
 * on top.
 */
package com.ixvafen.zycheguanjia.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.R;

/**
 * 按钮下面带小箭头的Widget
 */

public class ArrowTextView extends TextView {
    private float arrowWidth;//小箭头的宽度
    private float arrowHeight;//小箭头的高度
    private float radius;//背景的四角的弧度
    private int color;//背景的颜色
    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ini(context,attrs);
    }
    //对自定义组件的属性进行赋值
    private void ini(Context context,AttributeSet attrs) {
        // The attributes are read by index (0 arrow height, 1 arrow width, 2 colour, 3 radius), so
        // this order must match the ArrowTextView styleable declaration.
        TypedArray atArray=context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius=atArray.getDimension(3,0);
        arrowWidth=atArray.getDimension(1,0);
        arrowHeight=atArray.getDimension(0,0);
        color=atArray.getColor(2,Color.RED);
        atArray.recycle();
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ini(context,attrs);
    }

    /**
     * This constructor skips ini, so every size starts at 0 and the colour at 0, and onDraw later
     * turns all of them into defaults.
     */
    public ArrowTextView(Context context) {
        super(context);
    }
    //设置小箭头的宽度
    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();//数值改变后需要重绘
    }
    //设置小箭头的高度
    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();//数值改变后需要重绘
    }
    //设置背景四角的弧度
    public void setRadius(float radius){
        this.radius=radius;
        invalidate();//数值改变后需要重绘
    }
    //设置背景颜色
    public void setBgColor(int color){
        this.color=color;
        invalidate();//数值改变后需要重绘
    }
    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        // A colour of 0 is drawn as red, so a fully transparent background cannot be chosen.
        paint.setColor(color==0?Color.RED:color);
        paint.setAntiAlias(true);
        //未设置的尺寸使用默认值
        if (radius==0)
            radius=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5,getResources().getDisplayMetrics());

        if (arrowWidth==0)
            arrowWidth=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20,getResources().getDisplayMetrics());

        if (arrowHeight==0)
            arrowHeight=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,15,getResources().getDisplayMetrics());

        int width=getWidth();
        // The box height leaves out the arrow: a 100px view with a 15px arrow gives an 85px box,
        // with the tip at y=100.
        Float height=getHeight()-arrowHeight;
        RectF rectF = new RectF(0, 0, getWidth(), height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        // width/2 is integer division before the conversion to float, so for example a width of
        // 101 puts the centre at 50.
        float w=width/2;
        float w1=w-arrowWidth/2;
        float w2=w+arrowWidth/2;
        float h1=height+arrowHeight;
        path.moveTo(w, h1);
        // The triangle's base sits one pixel above the bottom edge of the box, so the two shapes
        // overlap by a pixel.
        path.lineTo(w1,height-1);
        path.lineTo(w2, height-1);
        path.lineTo(w, h1);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
