// Stand-in for the EaseUI kit (com.hyphenate.easeui.widget.EaseImageView): the served ease-im-kit does not
// fit the app's chat rows (see EaseChatRow). An avatar image view.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EaseImageView extends AppCompatImageView {

    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
