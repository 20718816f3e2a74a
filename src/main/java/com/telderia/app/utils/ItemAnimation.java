/*
 * Plays one entry animation on a list item view. The caller picks a type code and a list position.
 * The view is first put in its start state: hidden, and also shifted for the sliding types. An
 * AnimatorSet then brings it back to rest after a delay that grows with the position. Each call
 * builds and starts its own set, so calls share nothing.
 */
package com.telderia.app.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Entry animations for list items. A position of -1 animates at once; other positions are
 * staggered by their index.
 */
public class ItemAnimation {

    private static final int BOTTOM_UP = 1;
    private static final int FADE_IN = 2;
    private static final int LEFT_RIGHT = 3;
    private static final int RIGHT_LEFT = 4;

    private static final long DURATION = 300;
    private static final long STAGGER = 100;

    public static void animate(View view, int position, int type) {
        // Position 0 waits 100 ms and position 4 waits (4+1)*100 = 500 ms, so items shown together
        // come in one after another; the delay has no upper cap.
        long delay = position == -1 ? 0 : (position + 1) * STAGGER;
        AnimatorSet set = new AnimatorSet();
        switch (type) {
            case BOTTOM_UP:
                // Before layout the height is still 0, so a fixed 200 px offset is used instead.
                view.setTranslationY(view.getHeight() > 0 ? view.getHeight() : 200);
                view.setAlpha(0f);
                // The start value is read back from the translation just set, so it matches
                // whichever offset was chosen.
                set.playTogether(ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0f),
                        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
                break;
            case FADE_IN:
                view.setAlpha(0f);
                set.play(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
                break;
            case LEFT_RIGHT:
                view.setTranslationX(-400f);
                view.setAlpha(0f);
                set.playTogether(ObjectAnimator.ofFloat(view, "translationX", -400f, 0f),
                        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
                break;
            case RIGHT_LEFT:
                view.setTranslationX(400f);
                view.setAlpha(0f);
                set.playTogether(ObjectAnimator.ofFloat(view, "translationX", 400f, 0f),
                        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
                break;
            default:
                // An unknown type returns before any property is touched, so the view is left as
                // it was.
                return;
        }
        set.setStartDelay(delay);
        set.setDuration(DURATION);
        set.start();
    }
}
