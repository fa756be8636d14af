/*
 * Animates a ProgressBar from 0 up to a target value, with a ValueAnimator setting the progress on
 * each frame.
 */
package com.ixvafen.zycheguanjia.utils;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * Description:  ProgressBar 动效工具类
 */
public class ProgressAnimUtils {


    // 显示进度条的 动画效果
    public static void showProgressAnim(final ProgressBar progressBar, int progress) {

        // 属性动画--- 值从0 到当前进度值，根据当前进度自适应时间，序列是加速减速
        Log.e("1511","inter showProgressAnim");
        ValueAnimator progressAnim = ValueAnimator.ofInt(0, progress);
        // The duration scales with the target at 1500 ms for 100: a target of 60 gives 1500*60/100
        // = 900 ms, while a target of 10 gives 150 and is raised to the 200 ms floor.
        progressAnim.setDuration(Math.max(200, 1500 * progress / 100));
        progressAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
            Log.e("1511","inter onAnimationUpdate");
                // ofInt produces Integer values, so the cast holds.
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                progressBar.setProgress(value);
            }
        });
        progressAnim.start();
    }
}
