// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not the real library: supplies the titles (Views that
// implement IPagerTitleView) and the indicator (a View that implements IPagerIndicator) of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
