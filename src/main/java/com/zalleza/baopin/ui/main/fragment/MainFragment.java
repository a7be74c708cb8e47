/*
 * Runs the home tab: it shows a banner carousel, a four-column grid of industry categories and a
 * vertical list of job posts that loads ten per page, with pull-to-refresh and load-more. initView
 * starts three requests to the statistics service: banners, categories and the first page of
 * posts. Each request is composed with RxHelper.observableIO2Main and bound to this fragment. Its
 * BaseResponse success callback fills a backing list and then hands that list to the banner or an
 * adapter. The click handlers index the same lists by position to build the Bundle for
 * PostInfoActivity, SearchResultActivity or WebViewActivity. The page field is shared between the
 * refresh listeners and the post callbacks, and one static instance is handed out until onDestroy
 * clears it.
 */
package com.zalleza.baopin.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseFragment;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.main.activity.PostInfoActivity;
import com.zalleza.baopin.ui.main.activity.SearchActivity;
import com.zalleza.baopin.ui.main.activity.SearchResultActivity;
import com.zalleza.baopin.ui.main.adapter.IconMainAdapter;
import com.zalleza.baopin.ui.main.adapter.ListMainAdapter;
import com.zalleza.baopin.ui.main.bean.GangWeiBean;
import com.zalleza.baopin.ui.mine.activity.WebViewActivity;
import com.zalleza.baopin.ui.resume.bean.ConfigurationBean;
import com.zalleza.baopin.util.JumpUtil;
import com.zalleza.baopin.util.ToastUitl;
import com.zalleza.baopin.widget.banner.BannerModel;
import com.zalleza.baopin.widget.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {


    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.rv_icon)
    RecyclerView rvIcon;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Adapter for the category grid. innitIcon replaces it each time it runs, together with its
     * click listener.
     */
    private IconMainAdapter iconMainAdapter;
    /**
     * Backing list for the category grid. getConfiguration fills it, and the grid click reads it
     * by position.
     */
    private List<ConfigurationBean> listIcon = new ArrayList<>();

    private ListMainAdapter listMainAdapter;
    /**
     * Rows that the post list shows. Page 1 replaces them and later pages append, so the position
     * handed to a click matches an index here.
     */
    private List<GangWeiBean.DataBean> listGang = new ArrayList<>();

    /**
     * Banner entries from the last successful getBanner. The banner click reads them by position.
     */
    private List<BannerModel> listBannner = new ArrayList<>();


    /**
     * Clearing the static reference makes the next getInstance build a fresh fragment instead of
     * returning this destroyed one.
     */
    @Override
    public void onDestroy() {
        if (instance != null) {
            instance = null;
        }

        super.onDestroy();
    }

    private static MainFragment instance = null;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView(View view) {

        // innitList also installs the refresh listeners and requests page 1, so all three sections
        // start loading when the view is set up.
        getBanner();
        innitIcon();
        innitList();

    }


    /**
     * Number of the last job page requested. It starts at 1, a pull-to-refresh resets it to 1, and
     * a load-more that fails sets it back.
     */
    private int page = 1;

    /**
     * Both gestures reload the banner and rebuild the category grid, so those sections are fetched
     * again on every pull in either direction.
     */
    private void setRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMainGangwei(page);
                getBanner();
                innitIcon();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After page 1 a load-more asks for page 2. If that comes back empty or fails,
                // getMainGangwei puts the field back to 1.
                page++;
                getMainGangwei(page);
                getBanner();
                innitIcon();
            }
        });
    }


    /**
     * The adapter starts empty. Rows arrive only through getMainGangwei.
     */
    private void innitList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        listMainAdapter = new ListMainAdapter();
        rvList.setAdapter(listMainAdapter);
        // The listeners are installed before the first request, so a gesture made during that load
        // already has a handler.
        setRefresh();
        getMainGangwei(page);

        listMainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id and enterpriseId of the tapped post are passed under those keys to
                // PostInfoActivity.
                bundle.putString("id", listGang.get(position).getId());
                bundle.putString("enterpriseId", listGang.get(position).getEnterpriseId());
                JumpUtil.GotoActivity(MainFragment.this, bundle, PostInfoActivity.class);
            }
        });

    }


    /**
     * Rebuilds the grid with four columns over listIcon, then fetches the categories to fill it.
     */
    private void innitIcon() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rvIcon.setLayoutManager(layoutManager);
        iconMainAdapter = new IconMainAdapter(listIcon);
        rvIcon.setAdapter(iconMainAdapter);
        getConfiguration();


        iconMainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The category name goes under "hangyename" and its id under "hangye" for
                // SearchResultActivity.
                bundle.putString("hangyename", listIcon.get(position).getConfigGroupSequenceName());
                bundle.putString("hangye", listIcon.get(position).getId());
                JumpUtil.GotoActivity(MainFragment.this, bundle, SearchResultActivity.class);
            }
        });
    }


    /**
     * Asks for the banners under the "homepage" key.
     */
    private void getBanner() {

        RestClient.getInstance().getStatisticsService()
                .getBanner("homepage")
                .compose(RxHelper.<List<BannerModel>>observableIO2Main(MainFragment.this))
                .subscribe(new BaseResponse<List<BannerModel>>() {
                    @Override
                    public void onSuccess(List<BannerModel> bean) {
                        // Clearing first makes a refresh replace the banners rather than add to
                        // them. A null body leaves the banner empty, but innitBanner still runs.
                        listBannner.clear();
                        if (bean != null) {
                            listBannner.addAll(bean);
                        }
                        innitBanner();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {

                        // A failed banner request only shows the error message. The banner keeps
                        // its previous data.
                        ToastUitl.showShort(errorMsg);
                    }
                });

    }


    /**
     * Feeds listBannner to the banner with auto-scrolling on. A tap opens the entry's link in
     * WebViewActivity, and an entry with an empty or null link ignores the tap.
     */
    private void innitBanner() {

        BannerView.BannerViewListener bannerViewListener = new BannerView.BannerViewListener() {
            @Override
            public void onItemClick(int position) {

                if (!TextUtils.isEmpty(listBannner.get(position).getBannerLinkUrl())) {
                    WebViewActivity.actionStart(getContext(), "", listBannner.get(position).getBannerLinkUrl());
                }
            }

        };
        bannerView.setIsHasWheel(true);
        bannerView.setData(listBannner, getContext(), bannerViewListener, false);
    }

    /**
     * Fetches the "industry_category" configuration that becomes the icon grid.
     */
    private void getConfiguration() {
        RestClient.getInstance().getStatisticsService()
                .getConfiguration("industry_category")
                .compose(RxHelper.<List<ConfigurationBean>>observableIO2Main(MainFragment.this))
                .subscribe(new BaseResponse<List<ConfigurationBean>>() {
                    @Override
                    public void onSuccess(List<ConfigurationBean> bean) {
                        // As with the banners, the list is cleared before filling, and a null body
                        // leaves the grid empty.
                        listIcon.clear();
                        if (bean != null) {
                            listIcon.addAll(bean);
                        }
                        iconMainAdapter.setList(listIcon);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {

                        ToastUitl.showShort(errorMsg);
                    }
                });

    }


    /**
     * Requests one page of posts, with a page size of "10" and the page number, both sent as
     * strings. The parameter shadows the field, so the callbacks test the page that was asked for,
     * and MainFragment.this.page writes the field.
     */
    private void getMainGangwei(int page) {

        RestClient.getInstance().getStatisticsService()
                .getMainGangwei("10", page + "")
                .compose(RxHelper.<GangWeiBean>observableIO2Main(MainFragment.this))
                .subscribe(new BaseResponse<GangWeiBean>() {
                    @Override
                    public void onSuccess(GangWeiBean bean) {
                        if (bean != null && bean.getData() != null) {
                            // Page 1 stops the refresh spinner and replaces every row.
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                                listGang.clear();
                                listGang.addAll(bean.getData());
                                listMainAdapter.setList(listGang);
                                // Fewer than ten rows marks the last page. For example, 7 rows
                                // shows the no-more-data footer, while a full 10 keeps load-more
                                // open.
                                if (bean.getData().size() < 10) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                refreshLayout.finishLoadMore();
                                if (bean.getData().size() < 10) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                // listGang is extended along with the adapter so that click
                                // positions keep indexing the right post.
                                listGang.addAll(bean.getData());
                                listMainAdapter.addData(bean.getData());
                            }
                        } else {
                            // A null body or null data only stops the indicator. For a later page
                            // the counter is stepped back, so a failed page 3 leaves the field at
                            // 2 and the next load-more asks for 3 again.
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                                MainFragment.this.page = page - 1;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String code) {
                        // The indicator is stopped, so the layout does not stay stuck in
                        // refreshing or loading, and a later page is set back to be asked again.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            MainFragment.this.page = page - 1;
                        }
                    }
                });

    }


    /**
     * Tapping the search bar opens SearchActivity.
     */
    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        JumpUtil.GotoActivity(this, SearchActivity.class);
    }


    /**
     * Creates the fragment lazily and returns the same one on every call until onDestroy clears
     * it.
     */
    public static MainFragment getInstance() {
        if (instance == null) {
            instance = new MainFragment();
        }

        return instance;
    }

}
