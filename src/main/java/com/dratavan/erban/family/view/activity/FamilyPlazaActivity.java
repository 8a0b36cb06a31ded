/*
 * Shows all families in a two-column grid, twenty per request, and opens a family's home page when
 * one is tapped. load asks for one page, and onLoaded then either replaces the list (page 1) or
 * appends to it, and only after that records the page number in page. The first load and
 * pull-to-refresh ask for page 1; the more button asks for page plus one.
 */
package com.dratavan.erban.family.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.family.view.adapter.FamilyAdapter;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The family plaza: every family, a page at a time ("more" loads the next page, pulling down
 * starts again). Tapping a family opens its home page.
 */
public class FamilyPlazaActivity extends BaseActivity {

    private static final int PAGE_SIZE = 20;

    private final Api api = RetrofitServiceFactory.create(Api.class);
    private FamilyAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * The last page loaded successfully; it starts at 1 and only onLoaded advances it.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FamilyPlazaActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_plaza);
        initTitleBar("家族广场");
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new FamilyAdapter(this, null);
        adapter.setOnItemClickListener((a, view, position) -> {
            // getItem can give null for a position outside the data; nothing opens then.
            FamilyInfo family = adapter.getItem(position);
            if (family != null) {
                FamilyHomeActivity.start(this, family.getFamilyId());
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.srl_refresh_container);
        refreshLayout.setOnRefreshListener(() -> load(1));
        findViewById(R.id.tv_get_more).setOnClickListener(v -> load(page + 1));
        load(1);
    }

    @SuppressLint("CheckResult")
    private void load(int pageNo) {
        api.getFamilies(pageNo, PAGE_SIZE)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe((List<FamilyInfo> families) -> onLoaded(pageNo, families), e -> {
                    // On error the spinner stops and page keeps its old value.
                    refreshLayout.setRefreshing(false);
                    toast(e.getMessage());
                });
    }

    private void onLoaded(int pageNo, List<FamilyInfo> families) {
        refreshLayout.setRefreshing(false);
        if (pageNo == 1) {
            // Page 1 replaces the data even when the result is empty or null.
            adapter.setNewData(families);
        } else if (families == null || families.isEmpty()) {
            toast("没有更多了");
            // Returning here keeps page unchanged: with page at 3 and an empty page 4, the next
            // tap asks for page 4 again.
            return;
        } else {
            adapter.addData(families);
        }
        page = pageNo;
    }

    private interface Api {
        @GET("/family/list")
        Single<ServiceResult<List<FamilyInfo>>> getFamilies(@Query("page") int page,
                                                            @Query("pageSize") int pageSize);
    }
}
