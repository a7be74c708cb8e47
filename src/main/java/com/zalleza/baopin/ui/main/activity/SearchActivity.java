/*
 * Shows the job search entry screen: a text box, the saved search history and a list of popular
 * searches fetched from the server. initView loads the history from SPHelperScan under
 * "historyList". It then attaches click listeners to both label layouts and to the keyboard search
 * action, and starts the popular-search request. Each way of starting a search opens
 * SearchResultActivity with the chosen text under the "name" key: tapping a history label, tapping
 * a popular label or pressing search on the keyboard. Only the keyboard path records the text,
 * through setSpList, before navigating.
 */
package com.zalleza.baopin.ui.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.main.bean.SearchAllBean;
import com.zalleza.baopin.ui.resume.adapter.FlowLabelAdapter;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.SPHelperScan;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.widget.labels.AutoFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.fl_history)
    AutoFlowLayout flHistory;
    @BindView(R.id.fl_search)
    AutoFlowLayout flSearch;
    /**
     * Search history, most recent first. initView replaces it with the saved list, which is null
     * when nothing has been saved.
     */
    private List<String> mList=new ArrayList<>();
    /**
     * Popular search texts, rebuilt on each successful getSearch response. Its positions match the
     * labels in flSearch because the adapter is built from this same list.
     */
    private List<String> mListAllSearch=new ArrayList<>();
    @Override
    protected int setLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        mList= SPHelperScan.getInstance(this).getlistValue("historyList");
        // With no saved history flHistory gets no adapter and shows no labels.
        if(mList!=null) {
            FlowLabelAdapter adapter = new FlowLabelAdapter(mList, SearchActivity.this);
            flHistory.setAdapter(adapter);
        }
        flHistory.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Bundle bundle = new Bundle();
                // position indexes mList, the list the history adapter was built from, so the
                // tapped label's own text is passed as the keyword.
                bundle.putString("name", mList.get(position));
                JumpUtil.GotoActivity(SearchActivity.this, bundle, SearchResultActivity.class);

            }
        });
        flSearch.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Bundle bundle = new Bundle();
                bundle.putString("name", mListAllSearch.get(position));
                JumpUtil.GotoActivity(SearchActivity.this, bundle, SearchResultActivity.class);
            }
        });
        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)    //判断是否是“SEARCH”键
                {
                    //隐藏软键盘
                    hideKeyboard(tvSearch);
                    // The trimmed text is saved to history before navigating. An empty box still
                    // records and searches an empty string.
                    setSpList(tvSearch.getText().toString().trim());
                    Bundle bundle = new Bundle();
                    bundle.putString("name", tvSearch.getText().toString().trim());
                    JumpUtil.GotoActivity(SearchActivity.this, bundle, SearchResultActivity.class);
                    return true;
                }
                return false;
            }
        });
        getSearch();
    }
    /**
     * 隐藏虚拟软键盘
     */
    public void hideKeyboard(View v){
        // The view's window token is used, so v must be attached to a window for the keyboard to
        // close.
        InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),0);
    }

    /**
     * Moves s to the front of the history and saves it. When the list already holds 10 entries,
     * the entry at index 9 is dropped first, and any existing entry equal to s is then removed so
     * it is not listed twice. Example: with 10 entries ending in "x", searching "y" drops "x" and
     * puts "y" first, leaving 10. With 3 entries where "b" is second, searching "b" gives 3
     * entries with "b" first.
     */
    private void setSpList(String s) {
        if(mList!=null){
            if(mList.size()<10){
                mList.size();
            }else{
                mList.remove(9);
            }
            for(String t:mList){
                if(s.equals(t)){
                    // break follows the remove at once; continuing the for-each after removing
                    // would throw ConcurrentModificationException.
                    mList.remove(t);
                    break;
                }
            }
            mList.add(0,s);
        }else {
            mList=new ArrayList<>();
            mList.add(0,s);
        }

        // The whole list is written back under the same key initView reads.
        SPHelperScan.getInstance(this).putlistValue("historyList",mList);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // Cancel only clears the text box; the screen stays open.
        tvSearch.setText("");
    }
    /**
     * 获取热门搜索
     */
    private void getSearch() {


        RestClient.getInstance().getStatisticsService().getSearch().compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<List<SearchAllBean>>() {
                               @Override
                               public void onSuccess(List<SearchAllBean> bean) {
                                   // The list is cleared first, so a null or empty response leaves
                                   // flSearch with an adapter over an empty list.
                                   mListAllSearch.clear();
                                   if (bean != null&&bean.size()>0) {
                                       for(int i=0;i<bean.size();i++){
                                           // Only each bean's content string is kept, so the label
                                           // text and the keyword sent on tap are the same value.
                                           mListAllSearch.add(bean.get(i).getUserInfoPublicSearchLogContent());
                                       }
                                   }

                                   FlowLabelAdapter adapter = new FlowLabelAdapter(mListAllSearch, SearchActivity.this);
                                   flSearch.setAdapter(adapter);
                               }

                               @Override
                               public void onFailure(Throwable e, String errorMsg, String code) {
                                   // On failure the server message is shown and the labels already
                                   // in flSearch stay.
                                   ToastUitl.showShort(errorMsg);
                               }
                           }
                );

    }
}
