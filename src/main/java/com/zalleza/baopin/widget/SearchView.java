/*
 * A search bar built from an inflated layout holding an edit box, a back button drawn with an icon
 * font, and a search button. Their events go to one optional SPSearchViewListener. Either the
 * keyboard's search action or the button reports a search, and both send the current typed text to
 * onSearchBoxClick. setSearchKey only changes the hint shown in the box.
 */
package com.zalleza.baopin.widget;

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
import com.zalleza.baopin.utils.StringUtils;

/**
 * 搜索栏
 */
public class SearchView extends LinearLayout {

	/**
	 * 搜索事件监听
	 */
	public interface SPSearchViewListener {
		/**
		 * Receives the typed text, which can be empty when only a hint is showing.
		 */
		void onSearchBoxClick(String searchText);
		void onBackClick();
	}

	private EditText searchEdtv;
	private TextView backImgv;
	private Button searchBtn;
	private SPSearchViewListener searchListener;
	protected Typeface iconfont = null;//图标字体库

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// search view
		View view = LayoutInflater.from(context).inflate(
				R.layout.search_heard_view, this);
		// Loaded from assets on each construction and applied to the back TextView so it can draw
		// its glyph.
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

		searchEdtv
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
												  KeyEvent event) {
						// Only the search action starts a search, but returning true consumes
						// every editor action, so other IME actions also do nothing further.
						switch (actionId) {
							case EditorInfo.IME_ACTION_SEARCH: // 点击搜索
								String key = v.getText().toString();
								notifyStartSearching(key);
								break;
							default:
								break;
						}
						return true;
					}
				});

		searchBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String key = searchEdtv.getText().toString();
				String hintStr= searchEdtv.getHint().toString();
				// Returns only when both text and hint are empty. With hint "shoes" and no typed
				// text, the listener still gets "" rather than the hint.
				if (StringUtils.isEmpty(key)&&StringUtils.isEmpty(hintStr)){
					return ;
				}
				notifyStartSearching(key);
			}
		});
	}

	/**
	 * 点击搜索键时edit text触发的回调
	 *
	 */
	private void notifyStartSearching(String text) {
		// Both search paths end here, so with no listener set a search does nothing.
		if (searchListener != null) {
			searchListener.onSearchBoxClick(text);
		}
	}

    /**
     * 设置搜索框提示文本
	 * @param searchKey
     */
	public void setSearchKey(String searchKey) {
		if (searchEdtv != null) {
			// An empty or null key keeps the previous hint.
			if (!StringUtils.isEmpty(searchKey)) {
				searchEdtv.setHint(searchKey);
			}
		}

	}

	/**
	 * 返回EditText组件
	 * @return searchEdtv
	 */
	public EditText getSearchEditText(){
		return searchEdtv;
	}


	/**
	 * 设置搜索事件监听
	 *
	 * @param listener
	 */
	public void setSearchViewListener(SPSearchViewListener listener) {
		// Passing null stops back and search callbacks.
		searchListener = listener;
	}
}
