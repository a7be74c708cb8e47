/*
 * Drives the home tab: a pull-to-refresh job list whose header holds a paging banner, a grid of up
 * to fifteen menu modules, four ad slots and a search box, all filled from ad data. initView
 * inflates the layouts and calls initData, which first renders any ad JSON cached in appData and
 * then calls refreshData to fetch fresh ads, the user's resume status and page one of the list.
 * Each ad payload is a list of HomeBanners whose image URL and link are copied into views, and
 * tapped views read that link back from their tag in onBannerClick. Pulling up calls loadMoreData
 * to append later pages, and each list request ends in refreshCompleted to stop the spinner.
 * Scrolling fades in the title bar background using heights recorded per list row.
 */
package com.zalleza.baopin.Paper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalleza.baopin.Activity.SearchCommonActivity;
import com.zalleza.baopin.Activity.WebviewActivity;
import com.zalleza.baopin.Config.Constants;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Request.BaseRequest;
import com.zalleza.baopin.View.PageView;
import com.zalleza.baopin.adapter.ProductListAdapter;
import com.zalleza.baopin.model.HomeBanners;
import com.zalleza.baopin.model.Product;
import com.zalleza.baopin.model.person.LFUser;
import com.zalleza.baopin.utils.CommonUtils;
import com.zalleza.baopin.utils.JsonUtil;
import com.zalleza.baopin.utils.StringUtils;
import com.zalleza.baopin.widget.SystemUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePager extends BasePager implements View.OnClickListener, ProductListAdapter.ItemClickListener, PageView.PageListener, AbsListView.OnScrollListener {
    /**
     * Request code shared by every WebviewActivity launch here, so onActivityResult can recognise
     * the returned result.
     */
    private static final int WEBVIEW_REQUEST_CODE = 1;
    private String TAG = "HomePager";

    private Context mContext;
    HomeHandler mHandler;

    PageView mScrolllayout;
    ViewGroup mPointerLayout;
    LinearLayout __layout_search_box;

    PullToRefreshListView mFavouritLstv;
    ProductListAdapter mAdapter;
    List<Product> mFavourites;

    /**
     * Set once the job list endpoint answers with a status other than 1; while true, loadMoreData
     * only shows a toast and stops the spinner instead of asking for another page.
     */
    boolean mIsMaxPage;

    int screenWidth;
    RelativeLayout homeTitleView;
    RelativeLayout mScrolllayoutBox;

    /**
     * Maps a list position to the ItemRecod last measured for the row at that position; getScrollY
     * sums these to estimate how far the list has scrolled.
     */
    SparseArray recordSp = new SparseArray(0);
    /**
     * Position of the first visible row from the latest onScroll call; getScrollY adds the heights
     * of all rows before it.
     */
    private int mCurrentfirstVisibleItem = 0;

    /**
     * Page number of the job list; refreshData resets it to 1 and loadMoreData increments it
     * before each request.
     */
    int mPageIndex = 1;
    View mHeaderView;

    TextView searchText;
    /**
     * Parsed ad entries for the index_banner1 slot, filled from the cache in initData and from the
     * server in refreshData.
     */
    List<HomeBanners> banners1;

    Button goResume;
    RelativeLayout resumeOver;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is kept as the context for views built in code, such as the banner pages
        // and pointer dots.
        this.mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Wires the search box, the search text and both pull directions; pulling down reloads from
     * page one and pulling up appends the next page.
     */
    public void initEvent() {
        __layout_search_box.setOnClickListener(this);
        searchText.setOnClickListener(this);
        // OnRefreshListener2 gives separate callbacks for each direction, which works together
        // with Mode.BOTH set in initView.
        mFavouritLstv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreData();
            }
        });
    }

    /**
     * Must run after initView has found the header views and measured screenWidth, since every
     * render method below writes into them.
     */
    public void initData() {
        // Drops the previous job list; the adapter only sees the change once refreshData's
        // response calls setData.
        if (null != mFavourites)
            mFavourites.clear();
        // Renders the banner stored by the last successful refresh so the header is filled before
        // the network answers; a parse error only skips that section.
        String bannerString = appData.getString("index_banner");
        if (!StringUtils.isEmpty(bannerString)) {
            try {
                List<HomeBanners> banners = JsonUtil.fromJsonArrayToList(new JSONArray(bannerString), HomeBanners.class);
                Banners(banners);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only parsed and stored in banners1 here; no view is built from it in this method.
        String bannerString1 = appData.getString("index_banner1");
        if (!StringUtils.isEmpty(bannerString1)) {
            try {
                banners1 = JsonUtil.fromJsonArrayToList(new JSONArray(bannerString1), HomeBanners.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The four ad slots are read only from the cache; refreshData does not request
        // index_four_ad, so this key is filled elsewhere or stays empty.
        String index_four_ad = appData.getString("index_four_ad");
        if (!StringUtils.isEmpty(index_four_ad)) {
            try {
                List<HomeBanners> fourads = JsonUtil.fromJsonArrayToList(new JSONArray(index_four_ad), HomeBanners.class);
                FourAds(fourads);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each cached section is parsed in its own try block, so malformed JSON in one key leaves
        // the other sections rendered.
        String search_default_text = appData.getString("search_default_text");
        if (!StringUtils.isEmpty(search_default_text)) {

            try {
                List<HomeBanners> sdts = JsonUtil.fromJsonArrayToList(new JSONArray(search_default_text), HomeBanners.class);

                SearchDefaultText(sdts);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String moduleString = appData.getString("index_module");
        if (!StringUtils.isEmpty(moduleString)) {
            try {
                List<HomeBanners> modules = JsonUtil.fromJsonArrayToList(new JSONArray(moduleString), HomeBanners.class);
                Modules(modules);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Starts the network requests; their responses arrive later through the async HTTP
        // handlers.
        refreshData();
        // refreshCompleted posts through this handler, so it has to exist before any list response
        // handler runs; being created on the UI thread, it runs those posts there.
        mHandler = new HomeHandler();
    }

    /**
     * Fires three independent requests: the ad sections, the resume completion check for a
     * logged-in user, and page one of the job list.
     */
    public void refreshData() {
        // Resetting here means a pull-down after the last page makes loading more possible again.
        mPageIndex = 1;
        mIsMaxPage = false;

        RequestParams param = new RequestParams();
        // Asks for four ad sections in one call; each key present and not null in the reply both
        // updates the view and replaces its cached copy.
        param.put("type", "search_default_text,index_banner,index_banner1,index_module");
        BaseRequest.post(Constants.AD_POST_URL, param, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    System.out.println(response.toString());
                    String msg = response.getString("message");
                    int status = response.getInt("status");
                    if (status == 1) {
                        JSONObject resultJson = response.getJSONObject("datas");
                        // A section that is absent or null in the reply keeps its previous view
                        // and cached value.
                        if (resultJson != null) {
                            if(!resultJson.isNull("search_default_text")){
                                List<HomeBanners> search_default_text = JsonUtil.fromJsonArrayToList(resultJson.getJSONArray("search_default_text"), HomeBanners.class);
                                SearchDefaultText(search_default_text);
                                appData.setString("search_default_text", resultJson.getJSONArray("search_default_text").toString());
                            }
                            if(!resultJson.isNull("index_banner")) {
                                List<HomeBanners> banners = JsonUtil.fromJsonArrayToList(resultJson.getJSONArray("index_banner"), HomeBanners.class);
                                Banners(banners);
                                appData.setString("index_banner", resultJson.getJSONArray("index_banner").toString());
                            }
                            if(!resultJson.isNull("index_module")) {
                                List<HomeBanners> banners = JsonUtil.fromJsonArrayToList(resultJson.getJSONArray("index_module"), HomeBanners.class);
                                Modules(banners);
                                appData.setString("index_module", resultJson.getJSONArray("index_module").toString());
                            }
                            // Like the cache path in initData, this section is only stored, not
                            // drawn.
                            if(!resultJson.isNull("index_banner1")) {
                                banners1 = JsonUtil.fromJsonArrayToList(resultJson.getJSONArray("index_banner1"), HomeBanners.class);
                                appData.setString("index_banner1", resultJson.getJSONArray("index_banner1").toString());
                            }
                            // Persists all section strings written above in one save, only after a
                            // status 1 reply.
                            appData.save();
                        }
                    } else {
                        Log.e(TAG, msg);
                        System.out.println(msg);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                    System.out.println(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, throwable.getMessage());
            }
        });

        // Without a token the resume prompt is hidden and no request is sent.
        LFUser lfUser = appData.loadUser();
        if(!StringUtils.isEmpty(lfUser.getToken())) {
            BaseRequest.post(Constants.USER_RESUME_COMPELETE_URL, null, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    try {
                        int status = response.getInt("status");
                        // Status 0 from the resume endpoint shows the prompt whose button in
                        // initView switches to tab 2; any other status hides it.
                        if (status == 0) {
                            resumeOver.setVisibility(View.VISIBLE);
                        }else{
                            resumeOver.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.e(TAG,throwable.getMessage());
                }
            });

        } else
            resumeOver.setVisibility(View.GONE);

        // Sent without a page parameter, so the server returns its first page; the reply replaces
        // mFavourites rather than appending.
        BaseRequest.post(Constants.JOB_POST_URL, null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                System.out.println(response);
                try {
                    String msg = response.getString("info");
                    int status = response.getInt("status");
                    if (status == 1) {

                        JSONArray resultJson = response.getJSONArray("datas");
                        if (resultJson != null) {
                            // Assigns a new list, which is the one loadMoreData later appends to.
                            mFavourites = JsonUtil.fromJsonArrayToList(resultJson, Product.class);
                            if(banners1 != null && banners1.size()>0) {
                            }
                            mIsMaxPage = false;
                            mAdapter.setData(mFavourites);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-1 status means there is nothing to page through, so pulling up
                        // stops asking.
                        mIsMaxPage = true;
                    }
                    // Runs on both status branches; a parse exception skips it, leaving the pull
                    // indicator spinning.
                    refreshCompleted();
                } catch (Exception e) {
                    System.out.println(e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                System.out.println(responseString);
                Log.e(TAG, throwable.getMessage());
                refreshCompleted();
            }

            // The JSON variant of onFailure is overridden as well, so a failed request with a JSON
            // error body also stops the spinner.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                refreshCompleted();
            }
        });
    }

    /**
     * Only the first entry's name is used: it goes into the hint, which onClick passes as the
     * search key, and into the visible prompt text; with an empty list the default prompt stays
     * and the hint is not changed.
     */
    public void SearchDefaultText(List<HomeBanners> search_default_text){
        List<String> sdt_texts = new ArrayList<String>();
        for (HomeBanners mod : search_default_text) {
            sdt_texts.add(mod.getAdName());
        }
        // Set first so an empty list still replaces any prompt left from an earlier call.
        searchText.setText(getResources().getString(R.string.hint_search));

        if(sdt_texts.size() > 0){
            searchText.setText("输入搜索内容，如："+sdt_texts.get(0));
            searchText.setHint(sdt_texts.get(0));

        }
    }
    /**
     * Fills up to four ad slots whose ids are looked up by name through reflection on R.id, e.g.
     * index 0 gives four_ad_1_layout and four_ad_1_imgv.
     */
    public void FourAds(List<HomeBanners> fourads){
        List<String> fourads_lists = new ArrayList<String>();
        List<String> fourads_click = new ArrayList<String>();
        for (HomeBanners mod : fourads) {
            fourads_lists.add(mod.getAdCode());
            fourads_click.add(mod.getAdLink());
        }
        // Resets all four slots first: images hidden and tags cleared to "", which onBannerClick
        // ignores, so slots without an entry stay inert.
        for (int i = 0; i < 4; i++) {

            try{
                // A missing id field makes getField throw; the exception is caught per slot, so
                // one bad name does not stop the others.
                LinearLayout __layout_menu_box = mHeaderView.findViewById(R.id.class.getField("four_ad_" + (i+1) + "_layout").getInt(new R.id()));
                __layout_menu_box.setTag("");
                ImageView __img_menu_img = mHeaderView.findViewById(R.id.class.getField("four_ad_" + (i+1) + "_imgv").getInt(new R.id()));
                __img_menu_img.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Entries beyond the fourth have no matching id field and are skipped through the caught
        // exception.
        if(fourads_lists.size()>0){
            for (int i = 0; i < fourads_lists.size(); i++) {
                try{
                    LinearLayout __layout_menu_box = mHeaderView.findViewById(R.id.class.getField("four_ad_" + (i+1) + "_layout").getInt(new R.id()));
                    ImageView __img_menu_img = mHeaderView.findViewById(R.id.class.getField("four_ad_" + (i+1) + "_imgv").getInt(new R.id()));
                    ViewGroup.LayoutParams lp = __img_menu_img.getLayoutParams();
                    // Each image takes half the screen width at a 2:1 ratio; with screenWidth 1080
                    // that is 540 by 270 pixels.
                    int tmp_width = screenWidth / 2;
                    lp.width = tmp_width;
                    lp.height = tmp_width / 2;

                    __img_menu_img.setLayoutParams(lp);
                    __img_menu_img.setVisibility(View.VISIBLE);

                    // The link is stored on the layout, so the whole slot is clickable and
                    // onBannerClick reads the URL from the tag.
                    __layout_menu_box.setTag(fourads_click.get(i));
                    __layout_menu_box.setOnClickListener(onBannerClick);

                    // Glide ties the load to this fragment, so loads follow its lifecycle; the
                    // launcher icon shows until the image arrives.
                    Glide.with(this).load(fourads_lists.get(i)).placeholder(R.mipmap.ic_launcher).diskCacheStrategy(DiskCacheStrategy.DATA).into(__img_menu_img);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Same slot pattern as FourAds for a single banner1 slot: the slot is reset, then entries are
     * mapped to banner1_N ids, so only the first entry finds a view.
     */
    public void Banners1(List<HomeBanners> banner1){
        List<String> banner1_lists = new ArrayList<String>();
        List<String> banner1_click = new ArrayList<String>();
        for (HomeBanners mod : banner1) {
            banner1_lists.add(mod.getAdCode());
            banner1_click.add(mod.getAdLink());
        }
        // Only one slot exists, so the reset loop runs once.
        for (int i = 0; i < 1; i++) {

            try{
                LinearLayout __layout_menu_box = mHeaderView.findViewById(R.id.class.getField("banner1_" + (i+1) + "_layout").getInt(new R.id()));
                __layout_menu_box.setTag("");
                ImageView __img_menu_img = mHeaderView.findViewById(R.id.class.getField("banner1_" + (i+1) + "_imgv").getInt(new R.id()));
                __img_menu_img.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(banner1_lists.size()>0){
            for (int i = 0; i < banner1_lists.size(); i++) {
                try{
                    LinearLayout __layout_menu_box = mHeaderView.findViewById(R.id.class.getField("banner1_" + (i+1) + "_layout").getInt(new R.id()));
                    ImageView __img_menu_img = mHeaderView.findViewById(R.id.class.getField("banner1_" + (i+1) + "_imgv").getInt(new R.id()));
                    // Caps height at half the screen width while FIT_CENTER keeps the image's own
                    // aspect ratio inside that box.
                    __img_menu_img.setMaxHeight(screenWidth/2);
                    __img_menu_img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    __img_menu_img.setVisibility(View.VISIBLE);

                    __layout_menu_box.setTag(banner1_click.get(i));
                    __layout_menu_box.setOnClickListener(onBannerClick);
                    Glide.with(this).load(banner1_lists.get(i)).diskCacheStrategy(DiskCacheStrategy.DATA).into(__img_menu_img);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Shows one menu cell per module, looked up as home_menu_N_layout, _imgv and _txtv, each with
     * its name, icon and link.
     */
    public void Modules(List<HomeBanners> modules){
        List<String> module_lists = new ArrayList<String>();
        List<String> module_click = new ArrayList<String>();
        List<String> module_text = new ArrayList<String>();

        for (HomeBanners mod : modules) {
            module_lists.add(mod.getAdCode());
            module_click.add(mod.getAdLink());
            module_text.add(mod.getAdName());
        }
        // Hides all fifteen cells first, so a shorter list than before leaves no stale cells
        // visible.
        for (int i = 0; i < 15; i++) {

            try{
                LinearLayout __layout_menu_box = mHeaderView.findViewById(R.id.class.getField("home_menu_" + (i+1) + "_layout").getInt(new R.id()));
                __layout_menu_box.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(module_lists.size()>0){
            // The Nth module fills cell N; modules past the fifteenth have no id field and are
            // skipped by the caught exception.
            for (int i = 0; i < module_lists.size(); i++) {

                try{
                    LinearLayout __layout_menu_box = mHeaderView.findViewById(R.id.class.getField("home_menu_" + (i+1) + "_layout").getInt(new R.id()));
                    __layout_menu_box.setVisibility(View.VISIBLE);
                    ImageView __img_menu_img = mHeaderView.findViewById(R.id.class.getField("home_menu_" + (i+1) + "_imgv").getInt(new R.id()));
                    TextView __text_menu_text = mHeaderView.findViewById(R.id.class.getField("home_menu_" + (i+1) + "_txtv").getInt(new R.id()));
                    __text_menu_text.setText(module_text.get(i));
                    // The link is kept on the layout so the whole cell, not just the icon, opens
                    // it through onBannerClick.
                    __layout_menu_box.setTag(module_click.get(i));
                    __layout_menu_box.setOnClickListener(onBannerClick);

                    // dontAnimate avoids a fade when the placeholder is swapped for the loaded
                    // icon.
                    Glide.with(this).load(module_lists.get(i)).placeholder(R.mipmap.ic_launcher).skipMemoryCache(false).dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).into(__img_menu_img);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Sizes the banner pager and its container to the screen width and a height taken from the
     * image ratio, then rebuilds the pages and the page dots.
     */
    public void Banners(List<HomeBanners> banners){
        List<String> gallerys   =   new ArrayList<String>();
        List<String> gallerys_click   =   new ArrayList<String>();
        // With no banners the box still takes a third of the screen width, e.g. 360 for a width of
        // 1080.
        int height = screenWidth;
        if(banners.size()==0) {
            height = screenWidth/3;
        }
        for (HomeBanners mod : banners) {
            gallerys.add(mod.getAdCode());
            gallerys_click.add(mod.getAdLink());
            // Each pass overwrites height, so the last banner's ratio decides the whole pager;
            // with width 1080 and ratio 2.0 the height is 540.
            height = (int)(screenWidth / mod.getImgRatio());
        }
        // Both the pager and its box get the same size so the dots row lines up with the images.
        ViewGroup.LayoutParams	layoutParams	= mScrolllayout.getLayoutParams();
        layoutParams.height		= height;
        layoutParams.width		= screenWidth;
        mScrolllayout.setLayoutParams(layoutParams);
        // The pager is also told its height directly, separate from its layout params.
        mScrolllayout.setScreenHeight(height);

        ViewGroup.LayoutParams lp = mScrolllayoutBox.getLayoutParams();
        lp.width = screenWidth;
        lp.height = height;
        mScrolllayoutBox.setLayoutParams(lp);

        // Pages come before dots so each dot index matches the page index reported back through
        // page().
        buildProductGallery(gallerys,gallerys_click);
        buildPointer(mPointerLayout, gallerys.size());
    }

    /**
     * Requests the next page and appends it to mFavourites; the adapter receives the same list
     * again so it redraws with the added rows.
     */
    public void loadMoreData() {
        // Once the server has reported no more data, the pull is ended locally without a request.
        if (mIsMaxPage) {
            CommonUtils.showShortToast(getContext(), "没有更多数据");
            refreshCompleted();
            return;
        }

        // Incremented before the request so the p parameter names the page being asked for; with
        // mPageIndex 1 the first pull sends p=2.
        mPageIndex++;

        RequestParams params = new RequestParams();
        params.put("p",mPageIndex);
        BaseRequest.post(Constants.JOB_POST_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                System.out.println(response.toString());
                try {
                    String msg = response.getString("info");
                    int status = response.getInt("status");
                    if (status == 1) {

                        JSONArray resultJson = response.getJSONArray("datas");
                        if (resultJson != null) {
                            List<Product> more = JsonUtil.fromJsonArrayToList(resultJson, Product.class);
                            // An empty page under status 1 only shows a toast and leaves
                            // mIsMaxPage unchanged, so the next pull asks for the following page.
                            if (more.size() > 0) {
                                HomePager.this.mFavourites.addAll(more);
                                HomePager.this.mIsMaxPage = false;
                                HomePager.this.mAdapter.setData(mFavourites);
                                HomePager.this.mAdapter.notifyDataSetChanged();
                            } else {
                                CommonUtils.showShortToast(HomePager.this.mContext, "没有更多数据");
                            }
                        } else {
                            CommonUtils.showShortToast(HomePager.this.mContext, "没有更多数据");
                        }
                    } else {
                        // Only a non-1 status marks the end of paging.
                        HomePager.this.mIsMaxPage = true;
                    }
                    // As in refreshData, a parse exception skips this and the pull indicator keeps
                    // spinning.
                    refreshCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e(TAG, throwable.getMessage());
                refreshCompleted();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                refreshCompleted();
            }
        });
    }

    /**
     * Carries no message handling of its own; it only gives refreshCompleted a handler bound to
     * the thread that created it.
     */
    class HomeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Posting rather than calling directly delays the stop until after the current message,
     * letting it follow the adapter update made just before.
     */
    public void refreshCompleted() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mFavouritLstv.onRefreshComplete();
            }
        });
    }
    /**
     * Rebuilds one dot per banner page inside pLayout, removing earlier dots first so repeated
     * refreshes do not stack them.
     */
    public void buildPointer(ViewGroup pLayout, int count) {
        ImageView[] pointerImgv = new ImageView[count];
        pLayout.removeAllViews();

        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(mContext);
            // Sizes are raw pixels, so the dots look smaller on denser screens.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
            lp.setMargins(8, 0, 8, 0);
            imageView.setLayoutParams(lp);
            imageView.setPadding(20, 0, 20, 0);
            pointerImgv[i] = imageView;
            // The first dot starts focused because a rebuilt pager shows page 0; page() moves the
            // focus afterwards.
            if (i == 0) {
                pointerImgv[i].setBackgroundResource(R.drawable.ic_home_arrows_focus);
            } else {
                pointerImgv[i].setBackgroundResource(R.drawable.ic_home_arrows_normal);
            }

            pLayout.addView(pointerImgv[i]);
        }
    }

    /**
     * Both the search box and the search text open the search screen, passing the current hint set
     * by SearchDefaultText as the starting key.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.__layout_search_box:
            case R.id.searchkey_edtv:
                Intent intent = new Intent(getActivity(), SearchCommonActivity.class);
                // getHint() is converted with toString(), so a hint has to have been set for this
                // to work.
                intent.putExtra("searchKey",searchText.getHint().toString());
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Shared click handler for banners, ad slots and menu cells: the tag holds the link, and only
     * links containing http or android_asset open WebviewActivity with the title bar hidden.
     */
    private View.OnClickListener onBannerClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                String url = v.getTag().toString();
                // indexOf checks for the text anywhere in the link, not only as a prefix; the
                // empty tag set when slots are reset matches neither branch, so nothing opens.
                if (url.indexOf("http") >= 0) {
                    Intent intent = new Intent();
                    Bundle tmp_bundle = new Bundle();
                    tmp_bundle.putString("url", url);
                    tmp_bundle.putBoolean("hideTitleBar", true);
                    intent.putExtras(tmp_bundle);
                    intent.setClass(getActivity(), WebviewActivity.class);
                    getActivity().startActivityForResult(intent, WEBVIEW_REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else if (url.indexOf("android_asset") >= 0) {
                    Intent intent = new Intent();
                    Bundle tmp_bundle = new Bundle();
                    tmp_bundle.putString("url", url);
                    tmp_bundle.putBoolean("hideTitleBar", true);
                    intent.putExtras(tmp_bundle);
                    intent.setClass(getActivity(), WebviewActivity.class);
                    getActivity().startActivityForResult(intent, WEBVIEW_REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        }
    };

    /**
     * The web view can hand back a result string, which is shown as a toast when it finishes with
     * RESULT_OK.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case WEBVIEW_REQUEST_CODE:
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    CommonUtils.showShortToast(getContext(), result);
                    break;
            }
    }

    /**
     * Replaces every pager page with one image per URL, and the link at the same index becomes
     * that page's click tag.
     */
    private void buildProductGallery(List<String> gallerys, List<String> gallerys_click) {
        // Pages are removed before the empty check, so an empty list clears the pager and starts
        // no timer.
        mScrolllayout.removeAllPages();
        if (gallerys == null || gallerys.size() < 1)
            return;

        for (int i = 0; i < gallerys.size(); i++) {
            String url = gallerys.get(i);
            ImageView imageView = new ImageView(mContext);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(lp);

            // Banner pages load with Picasso while the other header images use Glide.
            Picasso.with(getContext()).load(url).into(imageView);

            mScrolllayout.addPage(imageView);
            // Relies on gallerys_click being index-aligned with gallerys, as Banners builds both
            // lists in the same loop.
            imageView.setTag(gallerys_click.get(i));
            imageView.setOnClickListener(onBannerClick);
        }
        // Starts the pager's own timer once all pages are added.
        mScrolllayout.timerdo();
    }

    /**
     * Opens a job from the list in the bundled job.html page, passing the product id in the query
     * string.
     */
    @Override
    public void onItemClickListener(Product product) {
        String id = product.getId();

        Intent intent = new Intent();
        Bundle tmp_bundle = new Bundle();
        // The page is loaded from the app's assets, so it needs no network URL.
        tmp_bundle.putString("url", "file:///android_asset/www/job.html?id=" + id);
        tmp_bundle.putBoolean("hideTitleBar", true);
        intent.putExtras(tmp_bundle);
        intent.setClass(getActivity(), WebviewActivity.class);
        getActivity().startActivityForResult(intent, WEBVIEW_REQUEST_CODE);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void onScrollViewItemClick(Product product) {

    }

    /**
     * Called by PageView with the shown page index; the dot at that index is focused and all
     * others reset, e.g. page 2 of 4 focuses the third dot.
     */
    @Override
    public void page(int page) {
        int count = mPointerLayout.getChildCount();

        for (int i = 0; i < count; i++) {
            View v = mPointerLayout.getChildAt(i);

            if (v instanceof ImageView) {

                // The dot index lines up with the page index because buildPointer adds the dots in
                // page order.
                if (i == page) {
                    v.setBackgroundResource(R.drawable.ic_home_arrows_focus);
                } else {
                    v.setBackgroundResource(R.drawable.ic_home_arrows_normal);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Records the first visible row's height and top, estimates the total scroll with getScrollY,
     * maps it to a title bar alpha and picks a status bar mode.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        mCurrentfirstVisibleItem = firstVisibleItem;
        View firstView = view.getChildAt(0);
        int scrollH=0;
        int alpha;
        if (firstView != null) {
            // Reuses the record for this position so repeated scroll events update it in place.
            ItemRecod itemRecord = (ItemRecod) recordSp.get(firstVisibleItem);
            if (null == itemRecord) {
                itemRecord = new ItemRecod();
            }
            itemRecord.height = firstView.getHeight();
            itemRecord.top = firstView.getTop();
            // append replaces any earlier value stored for the same position.
            recordSp.append(firstVisibleItem, itemRecord);
            scrollH = getScrollY();
        }
        // Alpha rises linearly from 0 to 200 over the first 300 pixels; scrollH 150 gives 150 /
        // 300 * 200 = 100, and anything from 300 up stays at 200.
        if(scrollH<300)
            alpha = Float.valueOf(scrollH / 300.0f * 200).intValue();
        else
            alpha=200;
        homeTitleView.getBackground().setAlpha(alpha);
        System.out.println(scrollH);
        // Any scroll past the top switches the status bar to mode 3, and back at the top it
        // returns to mode 2.
        if(scrollH>0)
            mainActivity.setStatusBar(3);
        else
            mainActivity.setStatusBar(2);
    }

    /**
     * Estimates the scroll offset as the summed heights of the rows above the first visible row
     * minus that row's top; rows of 400 and 200 with a top of -50 give 600 + 50 = 650.
     */
    private int getScrollY() {
        int height = 0;
        for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
            ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
            if (itemRecod != null) {
                height += itemRecod.height;
            }
        }
        ItemRecod itemRecod = (ItemRecod) recordSp.get(mCurrentfirstVisibleItem);
        if (null == itemRecod) {
            itemRecod = new ItemRecod();
        }
        // A row never measured counts as height 0, and an unmeasured first row uses top 0.
        return height-itemRecod.top;
    }

    @Override
    public void onStart(){
        super.onStart();
    }
    /**
     * Each show or hide of this tab resets the status bar to mode 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        mainActivity.setStatusBar(1);
    }

    /**
     * Last measured height and top of one list row, stored in recordSp.
     */
    class ItemRecod { int height = 0; int top = 0; }

    /**
     * Builds the view tree, then calls initData and initEvent; both need the fields assigned here,
     * so they must stay at the end.
     */
    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // _view comes from BasePager, which returns it as this pager's root view.
        _view = inflater.inflate(R.layout.layout_fragment_home, null);

        mainActivity.setStatusBar(1);
        screenWidth = CommonUtils.getScreenWidth(getContext());
        // The header is inflated separately because it is added to the ListView, so the banner and
        // menus scroll with the list.
        mHeaderView = inflater.inflate(R.layout.home_header_view, null);
        resumeOver = mHeaderView.findViewById(R.id.resumeOver);
        goResume = mHeaderView.findViewById(R.id.goResume);
        goResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.tabFrame(2);
            }
        });

        homeTitleView = _view.findViewById(R.id.toprela);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)homeTitleView.getLayoutParams();
        layoutParams.setMargins(0, SystemUtils.getStatusBarHeight(mContext),0,0);
        homeTitleView.setLayoutParams(layoutParams);

        mFavouritLstv = _view.findViewById(R.id.home_listv);
        // BOTH enables pull-down and pull-up, matching the two callbacks registered in initEvent.
        mFavouritLstv.setMode(PullToRefreshBase.Mode.BOTH);
        ListView listView = mFavouritLstv.getRefreshableView();
        // The header is added before the adapter is set, the order older ListView versions
        // require.
        listView.addHeaderView(mHeaderView);
        searchText = homeTitleView.findViewById(R.id.searchkey_edtv);
        Drawable drawable = getResources().getDrawable(R.drawable.img_search_no_result);
        drawable.setBounds(0, 0, 28, 28);
        __layout_search_box = homeTitleView.findViewById(R.id.__layout_search_box);

        // Passing this makes the pager receive item clicks through onItemClickListener.
        mAdapter = new ProductListAdapter(mContext, this);
        mFavouritLstv.setAdapter(mAdapter);
        // Registers the scroll callback that drives the title bar fade in onScroll.
        mFavouritLstv.setOnScrollListener(this);

        mScrolllayoutBox = mHeaderView.findViewById(R.id.home_banner_slayout_box);
        mScrolllayout = mHeaderView.findViewById(R.id.home_banner_slayout);
        mScrolllayout.setPageListener(this);
        mPointerLayout = mHeaderView.findViewById(R.id.pointer_layout);

        // screenWidth, mHeaderView and the pager views are set above, which the render methods
        // reached from initData depend on.
        initData();
        initEvent();
    }

    /**
     * The analytics page end and start are paired across onPause and onResume under the same page
     * name.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomePager");
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomePager");
    }
}
