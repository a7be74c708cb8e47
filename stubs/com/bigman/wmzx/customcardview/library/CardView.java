// Stand-in for customcardview (com.bigman.wmzx.customcardview.library.CardView), which is not served:
// a frame that holds its content, without the card shadow.
package com.bigman.wmzx.customcardview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
