/*
 * Shows a paged list of job posts that match a search keyword and filters, with pull-to-refresh
 * and load-more. The keyword and an optional industry id arrive in the intent extras. Address,
 * industry and other filters picked on other screens come back as events. All of them build up in
 * one SearchInputBean that every request sends. Each filter change and each refresh sets page to 1
 * and reloads, while load-more increments page. getData replaces the list on page 1, appends on
 * later pages, and rolls page back when a later page returns nothing or fails. Tapping a row opens
 * PostInfoActivity with the post's id and enterprise id.
 */
package com.zalleza.baopin.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalleza.baopin.R;
import com.zalleza.baopin.base.BaseActivity;
import com.zalleza.baopin.base.Event;
import com.zalleza.baopin.network.RestClient;
import com.zalleza.baopin.network.interceptor.BaseResponse;
import com.zalleza.baopin.network.interceptor.RxHelper;
import com.zalleza.baopin.ui.main.adapter.ListMainAdapter;
import com.zalleza.baopin.ui.main.bean.GangWeiBean;
import com.zalleza.baopin.ui.main.bean.SearchInputBean;
import com.zalleza.baopin.ui.resume.activity.AdressSelelctActivity;
import com.zalleza.baopin.ui.resume.activity.SelelctActivity;
import com.zalleza.baopin.ui.resume.bean.ConfigurationBean;
import com.zalleza.baopin.util.JumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:岗位查询列表
 */
public class SearchResultActivity extends BaseActivity {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_guanjianzi)
    TextView tvGuanjianzi;
    @BindView(R.id.ll_guanjianzi)
    LinearLayout llGuanjianzi;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.ll_adress)
    LinearLayout llAdress;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.ll_hangye)
    LinearLayout llHangye;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    @BindView(R.id.ll_shaixuan)
    LinearLayout llShaixuan;
    /**
     * Rows loaded so far. The item click listener reads it to turn a tapped position into a post
     * id and enterprise id.
     */
    private List<GangWeiBean.DataBean> list = new ArrayList<>();


    //适配器
    private ListMainAdapter adapter;

    /**
     * Next page to request, starting at 1. It is changed by refresh, load-more, filter events and
     * the rollback in getData.
     */
    private int page = 1;
    //地址
    private String positionAddressCity;
    //搜索关键字
    private String longStaticWorld;
    //行业
    private String industryCategoryName;

    //数据
    private SearchInputBean searchInputBean;
    /**
     * Event code that carries the chosen address city into onEvent; the industry and filter
     * results use the literal codes 102 and 1005.
     */
    public static final int REQUEST_CODE = 1004;
    @Override
    protected int setLayoutResId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        setTitle("岗位筛选");
        setTitleLeftImg(R.mipmap.icon_back_black);
        searchInputBean=new SearchInputBean();
        useEventBus();
        // The "name" extra is the keyword. When it is absent or empty, no keyword is put in the
        // request and the label shows 不限.
        if (getIntent().getExtras() != null) {
            longStaticWorld = getIntent().getExtras().getString("name", null);
        }
        if (longStaticWorld != null && longStaticWorld.length() > 0) {
            tvGuanjianzi.setText(longStaticWorld);
            searchInputBean.setLongStaticWorld(longStaticWorld);
        } else {
            tvGuanjianzi.setText("不限");
        }
        tvAdress.setText("不限");
        // The industry filter needs both extras: "hangye" is the id sent to the server and
        // "hangyename" the text shown. With no extras at all, tvHangye keeps the text the layout
        // gives it.
        if (getIntent().getExtras() != null) {
            String name=getIntent().getExtras().getString("hangyename", null);
            String hangye=getIntent().getExtras().getString("hangye", null);
            if (hangye != null&&hangye.length() > 0) {
                tvHangye.setText(name);
                searchInputBean.setIndustryCategoryId(hangye);
            } else {
                tvHangye.setText("不限");
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new ListMainAdapter();
        // The empty view appears whenever the adapter holds no rows.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.loading_layout_empty_search, rvList, false));
        rvList.setAdapter(adapter);

        // Listeners are set before the first load. The first request uses page 1 with only the
        // keyword and industry taken from the intent.
        setRefresh();
        getData(page);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                bundle.putString("enterpriseId", list.get(position).getEnterpriseId());
                JumpUtil.GotoActivity(SearchResultActivity.this, bundle, PostInfoActivity.class);
            }
        });
    }

    /**
     * 设置刷新加载
     */
    private void setRefresh() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which makes getData replace the list instead of
                // appending.
                page = 1;
                getData(page);
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request. getData lowers it again if this page returns
                // nothing or fails, so the next load-more asks for the same page.
                page++;
                getData(page);
            }
        });
    }

    /**
     * The page parameter shadows the field, so the field is written through
     * SearchResultActivity.this.page. Each request asks for 10 rows.
     */
    private void getData(final int page) {
        RestClient.getInstance().getStatisticsService().getSearchResult(10, page,searchInputBean).compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseResponse<GangWeiBean>() {
                               @Override
                               public void onSuccess(GangWeiBean bean) {
                                   if (bean != null && bean.getData() != null) {
                                       // Page 1 replaces everything shown, whether it comes from
                                       // the first load, a refresh or a filter change.
                                       if (page == 1) {
                                           refreshLayout.finishRefresh();
                                           list.clear();
                                           list.addAll(bean.getData());
                                           adapter.setList(list);
                                       } else {
                                           refreshLayout.finishLoadMore();
                                           // This check runs only for later pages. Example: a
                                           // third page of 7 rows is taken as the last and the
                                           // layout reports no more data, while a full page of 10
                                           // keeps load-more enabled. A first page of 7 rows
                                           // leaves load-more enabled.
                                           if (bean.getData().size() < 10)
                                               refreshLayout.finishLoadMoreWithNoMoreData();
                                           list.addAll(bean.getData());
                                           adapter.addData(bean.getData());
                                       }
                                   } else {
                                       // A null body still ends the refresh or load-more
                                       // animation, so the layout does not stay busy.
                                       if (page == 1) {
                                           refreshLayout.finishRefresh();
                                       } else {
                                           refreshLayout.finishLoadMore();
                                           // Example: load-more raised page from 2 to 3 and got no
                                           // data, so page goes back to 2 and the next load-more
                                           // requests page 3 again.
                                           SearchResultActivity.this.page = page - 1;
                                       }
                                   }
                               }

                               @Override
                               public void onFailure(Throwable e, String errorMsg, String code) {
                                   // Failures are handled the same way as an empty body, and no
                                   // message is shown.
                                   if (page == 1) {
                                       refreshLayout.finishRefresh();
                                   } else {
                                       refreshLayout.finishLoadMore();
                                       SearchResultActivity.this.page = page - 1;
                                   }
                               }
                           }
                );

    }

    @OnClick({R.id.ll_guanjianzi, R.id.ll_adress, R.id.ll_hangye, R.id.ll_shaixuan})
    public void onViewClicked(View view) {
        // Only the address, industry and filter rows open another screen; a click on the keyword
        // row matches no case and does nothing.
        switch (view.getId()) {
            case R.id.ll_adress:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                JumpUtil.GotoActivity(this, bundle, AdressSelelctActivity.class);
                break;
            case R.id.ll_hangye:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 10);
                JumpUtil.GotoActivity(this, bundle1, SelelctActivity.class);
                break;
            case R.id.ll_shaixuan:
                Bundle bundle2 = new Bundle();
                // The current SearchInputBean goes in the bundle, so ScreenActivity receives the
                // filters already set.
                bundle2.putSerializable("bean", searchInputBean);
                JumpUtil.GotoActivity(this, bundle2, ScreenActivity.class);
                break;
        }
    }

    /**
     * eventBus数据接收
     *
     * @param event
     */
    @Override
    protected void onEvent(Event event) {
        // Each handled code updates searchInputBean and reloads from page 1; other codes are
        // ignored.
        switch (event.getCode()) {
            case REQUEST_CODE:
                // Code 1004 carries the city name as a String. A null or empty name clears the
                // city filter and shows 不限.
                String name = (String) event.getData();

                if (name != null && name.length() > 0) {
                    tvAdress.setText(name);
                    searchInputBean.setPositionAddressCity(name);
                    page=1;
                    getData(page);
                } else {
                    tvAdress.setText("不限");
                    searchInputBean.setPositionAddressCity(null);
                    page=1;
                    getData(page);
                }
                break;
            case 102:
                // Code 102 carries a ConfigurationBean: its id becomes the industry filter and its
                // group sequence name the label. A null bean or empty id clears the filter.
                ConfigurationBean bean = (ConfigurationBean) event.getData();

                if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                    tvHangye.setText(bean.getConfigGroupSequenceName());
                    searchInputBean.setIndustryCategoryId(bean.getId());
                    page=1;
                    getData(page);
                } else {
                    tvHangye.setText("不限");
                    searchInputBean.setIndustryCategoryId(null);
                    page=1;
                    getData(page);
                }
                break;
            case 1005:
                // Code 1005 carries a SearchInputBean from the filter screen. Only the educations,
                // salary top and below, release time and position characters fields are copied, so
                // keyword, city and industry stay as they were. A null bean changes nothing and
                // triggers no reload.
                SearchInputBean bean1= (SearchInputBean) event.getData();
                if(bean1!=null){
                    searchInputBean.setEducations(bean1.getEducations());
                    searchInputBean.setSalaryTop(bean1.getSalaryTop());
                    searchInputBean.setSalaryBelow(bean1.getSalaryBelow());
                    searchInputBean.setReleaseTime(bean1.getReleaseTime());
                    searchInputBean.setPositionCharacters(bean1.getPositionCharacters());
                    page=1;
                    getData(page);
                }
                break;
        }
    }
}
