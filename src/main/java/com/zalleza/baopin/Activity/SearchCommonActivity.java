/*
 * Runs a search screen: it lists past search keywords saved in AppData, shows live suggestions as
 * the user types, and opens a results page for the chosen keyword. Each text change goes to
 * startSearchPreview, which asks HomeRequest for matching products and swaps the history list for
 * a list of suggestion buttons. A history tap, a suggestion tap, the search or enter key, the
 * search view's box click, or a handler message all end in startSearch. startSearch moves the
 * keyword to the front of the stored history, opens the results page and closes this screen. The
 * comma-separated string stored under "searchKey" is the shared state: loadKey reads it, while
 * saveKey and the delete button write it.
 */
package com.zalleza.baopin.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleza.baopin.Config.Constants;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Request.HomeRequest;
import com.zalleza.baopin.Request.base.FailuredListener;
import com.zalleza.baopin.Request.base.SuccessListener;
import com.zalleza.baopin.adapter.SearchkeyListAdapter;
import com.zalleza.baopin.model.Product;
import com.zalleza.baopin.utils.CommonUtils;
import com.zalleza.baopin.utils.StringUtils;
import com.zalleza.baopin.widget.AppData;
import com.zalleza.baopin.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchCommonActivity extends BaseActivity implements SearchView.SPSearchViewListener {
    SearchkeyListAdapter mAdapter;
    ListView searchkeyListv;
    Button deleteBtn;
    List<String> mSearchkeys;
    SearchView searchView;
    RelativeLayout searchLayout;
    LinearLayout searchRes;
    RelativeLayout preview_box;

    private PopupWindow searchWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this call comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_search);
        // The order matters: views are looked up first because initView, initEvent and initData
        // all use them.
        findViewById();
        initView();
        initEvent();
        initData();
    }

    @Override
    public void findViewById() {
        deleteBtn = findViewById(R.id.search_delete_btn);
        deleteBtn.setOnClickListener(onButtonClick);
        searchkeyListv = findViewById(R.id.search_key_listv);
        searchView = findViewById(R.id.search_view);
        searchLayout = findViewById(R.id.search_layout);
        searchRes = findViewById(R.id.searchRes);
        preview_box = findViewById(R.id.preview_box);
    }

    @Override
    public void initView() {

            Handler handler = new Handler();
            // Listener registration, focus and the soft keyboard request are posted to run 200 ms
            // later on the main thread, so the search view's back and box-click callbacks are not
            // wired until then.
            handler.postDelayed(new Runnable() {
                public void run() {
                    searchView.getSearchEditText().setFocusable(true);
                    searchView.setSearchViewListener(SearchCommonActivity.this);
                    if(searchView.getSearchEditText()!=null){

                        EditText et = searchView.getSearchEditText();
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();
                        ((InputMethodManager)et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et, 0);
                    }
                }
            },200);

    }

    public void initData() {
        // The adapter is given mHandler; any MSG_CODE_SEARCHKEY message sent to it starts a search
        // with the message object as keyword.
        mAdapter = new SearchkeyListAdapter(SearchCommonActivity.this, mHandler);
        searchkeyListv.setAdapter(mAdapter);

        // The caller's "searchKey" is shown in the search view after a fixed prompt prefix, while
        // the raw value stays in the intent for startSearch to fall back on.
        if (getIntent()!=null && getIntent().hasExtra("searchKey")) {
            String searchKey = getIntent().getStringExtra("searchKey");
            searchKey = "输入搜索内容，如："+searchKey;
            searchView.setSearchKey(searchKey);
        }

        // loadKey builds a new list each time, so the adapter must be handed that new list after
        // every reload.
        loadKey();
        mAdapter.setData(mSearchkeys);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    public void initEvent() {
        searchkeyListv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter holding the String history list passed to
                // setData.
                String key = (String) mAdapter.getItem(position);
                startSearch(key);
            }
        });

        if(searchView.getSearchEditText()!=null){
            searchView.getSearchEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String searchKey  = searchView.getSearchEditText().getText().toString();
                    startSearchPreview(searchKey);
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // onKey fires for both key down and key up, so the search is started only on
            // ACTION_DOWN to avoid running it twice for one press. It returns false, so the
            // EditText still handles every key normally.
            searchView.getSearchEditText().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    String searchKey  = searchView.getSearchEditText().getText().toString();
                    if(((keyCode == KeyEvent.KEYCODE_SEARCH) || (keyCode == KeyEvent.KEYCODE_ENTER)) && event.getAction() == KeyEvent.ACTION_DOWN){
                        startSearch(searchKey);
                    }else if(keyCode == KeyEvent.KEYCODE_DEL){
                        if(event.getAction() == KeyEvent.ACTION_DOWN){
                        }
                    }
                    return false;
                }
            });
        }
    }

    private View.OnClickListener onButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_delete_btn:
                    if(searchView.getSearchEditText()!=null){
                        searchView.getSearchEditText().setText("");
                    }
                    // Clearing stores an empty history string and reloads, which leaves an empty
                    // list in the adapter. Emptying the text also fires onTextChanged, which
                    // brings the history view back through startSearchPreview.
                    AppData.setString("searchKey","");
                    AppData.save();
                    loadKey();
                    mAdapter.setData(mSearchkeys);
                    break;
            }
        }

    };

    @Override
    public void onBackClick() {
        finish();
    }


    @Override
    public void onSearchBoxClick(String keyword) {
        startSearch(keyword);
    }

    /**
     * Rebuilds mSearchkeys from the stored string and drops empty segments. For example, "b,a,,c"
     * yields ["b", "a", "c"], and a missing or empty value yields an empty list.
     */
    public void loadKey() {
        mSearchkeys = new ArrayList<String>();
        String searchKey = appData.getString("searchKey");
        if (!StringUtils.isEmpty(searchKey)) {
            String[] keys = searchKey.split(",");
            if (keys != null) {
                for (int i = 0; i < keys.length; i++) {
                    if (!StringUtils.isEmpty(keys[i])) {
                        mSearchkeys.add(keys[i]);
                    }
                }
            }
        }
    }

    /**
     * Puts key at the front of the history and removes its older copy. For example, with stored
     * "a,b,c" and key "b", rest is ",a,b,c," with ",b," replaced, giving ",a,c,". Dropping the
     * last comma gives ",a,c", so the saved value is "b,a,c". With nothing stored, the result is
     * just the key.
     */
    public void saveKey(String key) {
        String searchKey = appData.getString("searchKey");
        if (!StringUtils.isEmpty(searchKey)){
            // Wrapping the string in commas lets the first and last entries match ",key," as well,
            // and it keeps a key from matching part of a longer entry.
            String rest = ("," + searchKey + ",").replace("," + key + ",", ",");
            searchKey = key + rest.substring(0, rest.length() - 1);
        }else{
            if(StringUtils.isEmpty(searchKey)){
                searchKey = key;
            }
        }
        AppData.setString("searchKey", searchKey);
        AppData.save();
    }

    /**
     * An empty keyword falls back to the raw intent extra. The results page is opened even if both
     * are empty; only a non-empty keyword is saved to history.
     */
    public void startSearch(String searchKey) {
        if (StringUtils.isEmpty(searchKey)) {
            searchKey = getIntent().getStringExtra("searchKey");
        }
        if (!StringUtils.isEmpty(searchKey)){
            saveKey(searchKey);
        }
        String url = "jobs.html?w=" + searchKey;

        CommonUtils.openWindowFull(this ,url);
        // Finishing means back navigation from the results page skips this screen.
        finish();
    }


    /**
     * An empty text shows the history list and delete button again without any request. Otherwise
     * the matching products are fetched asynchronously, and the reply decides which of the two
     * views is visible.
     */
    public void startSearchPreview(final String searchKey){
        if( StringUtils.isEmpty(searchKey) ){
            preview_box.setVisibility(View.GONE);
            searchkeyListv.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.VISIBLE);
        }else{
            HomeRequest.getSearchData(searchKey,new SuccessListener() {
                @Override
                public void onRespone(String msg, Object response) {
                    // A reply for an earlier text is dropped.
                    if (!searchKey.equals(searchView.getSearchEditText().getText().toString())) {
                        return;
                    }
                    // Suggestions are shown only for a non-empty ArrayList. A null, empty or other
                    // reply falls back to the history view.
                    if (response != null  &&  (response instanceof ArrayList<?>) && ((ArrayList<Product>) response).size() > 0 && ! StringUtils.isEmpty(searchKey)) {
                        preview_box.setVisibility(View.VISIBLE);
                        // Rows from an earlier reply are removed so the list holds only this
                        // reply's products.
                        searchRes.removeAllViews();
                        searchkeyListv.setVisibility(View.GONE);
                        deleteBtn.setVisibility(View.GONE);
                        List<Product> searchResult = (List<Product>) response;

                        for (int i = 0; i < searchResult.size(); i++) {

                            Product perRes = searchResult.get(i);

                            // One row is inflated per product, and its button shows the product
                            // title. Tapping it searches that title, which is also saved to
                            // history.
                            View contentView = LayoutInflater.from(SearchCommonActivity.this).inflate(R.layout.searh_preview_one, null, false);

                            Button btn = contentView.findViewById(R.id.p_btn);

                            btn.setText(perRes.getTile());

                            TextView right = contentView.findViewById(R.id.p_right);

                            right.setTypeface(iconfont);


                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Button btn = (Button) v;
                                    String searchKey =  btn.getText().toString();
                                    startSearch(searchKey);
                                }
                            });

                            searchRes.addView(contentView);

                        }


                    } else {
                        preview_box.setVisibility(View.GONE);
                        searchkeyListv.setVisibility(View.VISIBLE);
                        deleteBtn.setVisibility(View.VISIBLE);
                    }
                }
            }, new FailuredListener() {
                @Override
                public void onRespone(String msg, int errorCode) {
                    // On failure the history view comes back and the message is printed. Unlike a
                    // success, a failure is not checked against the current text.
                    preview_box.setVisibility(View.GONE);
                    searchkeyListv.setVisibility(View.VISIBLE);
                    deleteBtn.setVisibility(View.VISIBLE);
                    System.out.println(msg);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * The handler is created while the activity is constructed, so it is tied to the main thread.
     * Only MSG_CODE_SEARCHKEY is acted on, and it uses the string form of msg.obj as the keyword;
     * every other code is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Constants.MSG_CODE_SEARCHKEY:
                    startSearch(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };
}
