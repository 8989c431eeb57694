// Stand-in for MagicIndicator's MagicIndicator: a FrameLayout hosting a navigator and telling it
// which page is selected.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class MagicIndicator extends FrameLayout {

    private IPagerNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        removeAllViews();
        this.navigator = navigator;
        addView((View) navigator);
        navigator.notifyDataSetChanged();
    }

    public void onPageSelected(int position) {
        // Throws a NullPointerException if setNavigator has not run yet, while the library ignores
        // the call when no navigator is set.
        navigator.onPageSelected(position);
    }
}
