// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not the real library: drives the indicators it is
// given from page selections made by hand (no pager attached), moving from the last page to the new one over the set
// duration with the set interpolator, or at once.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private ValueAnimator animator;
    private int lastIndex;
    private int duration = 150;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        indicators.addAll(Arrays.asList(magicIndicators));
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (lastIndex == selectedIndex) return;
        if (animator != null) animator.cancel();
        final int from = lastIndex;
        lastIndex = selectedIndex;
        for (MagicIndicator m : indicators) m.onPageSelected(selectedIndex);
        if (!smooth) {
            scroll(selectedIndex, 0f);
            return;
        }
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float at = (float) a.getAnimatedValue();
            int page = (int) Math.floor(at);
            scroll(page, at - page);
        });
        animator.start();
    }

    private void scroll(int position, float offset) {
        for (MagicIndicator m : indicators) m.onPageScrolled(position, offset, 0);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator != null ? interpolator : new AccelerateDecelerateInterpolator();
    }
}
