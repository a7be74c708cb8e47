/*
 * A search bar made from an inflated layout: a text box, a back TextView drawn with an icon font,
 * and a search button. A search starts from the keyboard's search action or from the button, and
 * both pass the typed text to the one listener's onSearchBoxClick; the back view calls
 * onBackClick.
 */
package com.zalleza.baopin.View;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleza.baopin.R;
import com.netease.nim.uikit.common.util.string.StringUtil;

public class SearchView extends LinearLayout {

    private EditText searchEdtv;

    private TextView backImgv;

    private Button searchBtn;

    protected Typeface iconfont = null;

    private SPSearchViewListener searchListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views to this LinearLayout, so
        // they are looked up from it.
        View view = LayoutInflater.from(context).inflate(R.layout.search_heard_view, this);
        iconfont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        searchEdtv = view.findViewById(R.id.search_edtv);
        backImgv = view.findViewById(R.id.back_imgv);
        backImgv.setTypeface(iconfont);
        searchBtn = view.findViewById(R.id.search_btn);
        searchEdtv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (searchListener != null) {

                }
            }
        });
        backImgv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    searchListener.onBackClick();
                }
            }
        });

        searchEdtv.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for every editor action, so the default handling is skipped even
                // for actions other than search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    notifyStartSearching(v.getText().toString());
                }
                return true;
            }
        });

        searchBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = searchEdtv.getText().toString();
                String hint = searchEdtv.getHint().toString();
                // Stops only when both the text and the hint are empty; a hint set by setSearchKey
                // with no typed text lets the search go ahead with an empty string.
                if (StringUtil.isEmpty(content) && StringUtil.isEmpty(hint)) {
                    return;
                }
                notifyStartSearching(content);
            }
        });
    }

    private void notifyStartSearching(String text) {
        if (searchListener != null) {
            searchListener.onSearchBoxClick(text);
        }
    }

    /**
     * 设置搜索关键字
     *
     * @param searchKey
     */
    public void setSearchKey(String searchKey) {
        // An empty key leaves the previous hint in place.
        if (searchEdtv != null && !StringUtil.isEmpty(searchKey)) {
            searchEdtv.setHint(searchKey);
        }
    }

    /**
     * 获取搜索输入框
     *
     * @return 返回编辑框
     */
    public EditText getSearchEditText() {
        return searchEdtv;
    }

    /**
     * 设置搜索监听器
     *
     * @param searchListener
     */
    public void setSearchViewListener(SPSearchViewListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Receives the search text from the keyboard action or the button, and back presses; with no
     * listener set, these events are dropped.
     */
    public interface SPSearchViewListener {
        void onSearchBoxClick(String text);

        void onBackClick();
    }
}
