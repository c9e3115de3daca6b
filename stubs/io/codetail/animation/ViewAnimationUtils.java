// Replacement for the circular-reveal library (not served by a registry): hands on to the platform's reveal.
package io.codetail.animation;

import android.animation.Animator;
import android.view.View;

public class ViewAnimationUtils {

    public static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        // Needs API 21, unlike the library's backport.
        return android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }
}
