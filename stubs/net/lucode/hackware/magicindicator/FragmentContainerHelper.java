// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not the real library: drives the indicators by hand
// when a page is selected, sliding from the last selected index to the new one over the duration (or at once).
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class FragmentContainerHelper {
    private final MagicIndicator[] indicators;
    private int lastIndex;
    private int duration = 150;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator... indicators) {
        this.indicators = indicators;
    }

    public void setDuration(int duration) { this.duration = duration; }

    public void setInterpolator(Interpolator interpolator) { this.interpolator = interpolator; }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (selectedIndex == lastIndex) return;
        if (animator != null) animator.cancel();
        final int from = lastIndex;
        lastIndex = selectedIndex;
        for (MagicIndicator m : indicators) m.onPageSelected(selectedIndex);
        if (!smooth) {
            for (MagicIndicator m : indicators) m.onPageScrolled(selectedIndex, 0f, 0);
            return;
        }
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            int position = (int) Math.floor(value);
            for (MagicIndicator m : indicators) m.onPageScrolled(position, value - position, 0);
        });
        animator.start();
    }
}
