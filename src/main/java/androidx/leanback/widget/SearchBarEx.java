package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search bar of the app's search screen (layout lb_search_fragment).
 */
public class SearchBarEx extends SearchBar {

    public SearchBarEx(Context context) {
        super(context);
    }

    public SearchBarEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchBarEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
