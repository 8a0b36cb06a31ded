/*
 * onCreate wires the buttons and the refresh layout to the presenter and asks it for the home
 * data. The presenter answers through the IMentoringRelationshipView callbacks, each of which
 * fills one part of the screen or shows an error toast. The member list lives in
 * MemberAdapter.items: a first-page answer replaces it, later pages append to it, and failures
 * leave it as it was. Server items are not typed, so text reads their values by key from a map as
 * strings.
 */
package com.dratavan.tutu.mentoring_relationship.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.databinding.ActivityMentoringRelatinshipBinding;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.marqueeview.BetterMarqueeView;
import com.dratavan.tutu.mentoring_relationship.presenter.MentoringRelationshipPresenter;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.PickUpApprenticeInfo;
import com.dratavan.xchat_android_core.mentoring_relationship.view.IMentoringRelationshipView;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The mentoring centre: a marquee of recent results, the top three masters, the user's own
 * masters and apprentices (pull to refresh, pull up for more), and the button that asks the
 * server for an apprentice. The server's items are read by their keys (uid, nick, avatar, content).
 */
@BindPresenter(MentoringRelationshipPresenter.class)
public class MentoringRelationshipActivity extends BaseMvpActivity<IMentoringRelationshipView, MentoringRelationshipPresenter>
        implements IMentoringRelationshipView {

    /**
     * Set in onCreate before any request is made; every callback draws through it.
     */
    private ActivityMentoringRelatinshipBinding binding;
    /**
     * Its list is filled only by onGetMyMasterAndApprenticeData.
     */
    private final MemberAdapter memberAdapter = new MemberAdapter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MentoringRelationshipActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMentoringRelatinshipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvRules.setOnClickListener(v -> CommonWebViewActivity.start(this, UriProvider.getMentoringRelationshipGuide()));
        binding.llMentoringRelationshipRanking.setOnClickListener(v -> CommonWebViewActivity.start(this, UriProvider.getMentorRankingList()));
        // The presenter answers through onGetApprentice or onGetApprenticeFail.
        binding.llGoToPickUpApprentice.setOnClickListener(v -> getMvpPresenter().requestPickUpApprentice());
        binding.rvMyApprentices.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMyApprentices.setAdapter(memberAdapter);
        // Pull down calls resetMasterPageAndLoad and pull up calls loadMasterAndApprentices; both
        // answer through onGetMyMasterAndApprenticeData with the page index.
        binding.srfMyApprentices.setOnRefreshListener(layout -> getMvpPresenter().resetMasterPageAndLoad());
        binding.srfMyApprentices.setOnLoadMoreListener(layout -> getMvpPresenter().loadMasterAndApprentices());
        getMvpPresenter().loadHomeData();
    }

    /**
     * A non-map item, a missing key or a null value gives "". Any other value is turned into a
     * string with String.valueOf, so a Double of 12 reads "12.0".
     */
    private static String text(Object item, String key) {
        Object value = item instanceof Map ? ((Map) item).get(key) : null;
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public void onLoadTitle(PickUpApprenticeInfo info) {
        // The pick-up button shows only when the presenter sends info.
        binding.llGoToPickUpApprentice.setVisibility(info == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onGetResultsMarquee(List list, int type) {
        // A null list gives an empty marquee.
        final List items = list == null ? new ArrayList() : list;
        binding.tvResults.setAdapter(new BetterMarqueeView.MarqueeAdapter<BetterMarqueeView.MarqueeViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public BetterMarqueeView.MarqueeViewHolder onCreateViewHolder(ViewGroup parent) {
                return new BetterMarqueeView.MarqueeViewHolder(new TextView(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(BetterMarqueeView.MarqueeViewHolder holder, int position) {
                // Map items show their "content" value; anything else shows its String.valueOf
                // form.
                Object item = items.get(position);
                ((TextView) holder.itemView).setText(item instanceof Map ? text(item, "content") : String.valueOf(item));
            }
        });
        // Started after the adapter is set, so it runs over these items.
        binding.tvResults.startMarquee();
    }

    @Override
    public void onGetRankingData(List list) {
        // There are three fixed slots. A missing entry leaves its slot INVISIBLE rather than GONE,
        // so the others keep their places. With 2 entries, slots 1 and 2 show. Entries past the
        // third are ignored.
        ImageView[] avatars = {binding.ivMasterRanking1, binding.ivMasterRanking2, binding.ivMasterRanking3};
        for (int i = 0; i < avatars.length; i++) {
            boolean has = list != null && i < list.size();
            avatars[i].setVisibility(has ? View.VISIBLE : View.INVISIBLE);
            if (has) {
                ImageLoader2.loadAvatar(this, text(list.get(i), "avatar"), avatars[i]);
            }
        }
    }

    @Override
    public void onGetRankingDataFail(String error) {
        toast(error);
    }

    @Override
    public void onGetMyMasterAndApprenticeData(List list, int pageIndex) {
        // Both are finished whatever started the load, so neither indicator keeps spinning.
        binding.srfMyApprentices.finishRefresh();
        binding.srfMyApprentices.finishLoadMore();
        // Page 1 replaces the list: 10 items, then page 1 with 5, leaves 5; page 2 with 5 would
        // leave 15.
        if (pageIndex == 1) {
            memberAdapter.items.clear();
        }
        if (list != null) {
            memberAdapter.items.addAll(list);
        }
        // Redraws the whole list, since the rows may have been replaced as well as added.
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMyMasterAndApprenticeDataFail(String error, int pageIndex) {
        binding.srfMyApprentices.finishRefresh();
        binding.srfMyApprentices.finishLoadMore();
        toast(error);
    }

    @Override
    public void onGetApprentice(Long uid) {
        toast("已为你匹配到徒弟");
        AppNavigator.openUserInfo(this, uid);
    }

    @Override
    public void onGetApprenticeFail(String recentApprenticeUid, String error) {
        toast(error);
    }

    @Override
    public void onGetDataFail(String error) {
        toast(error);
    }

    /** The user's masters and apprentices, one nick a row; a tap opens the person's page. */
    private static class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Raw server items, read by key through text.
         */
        final List<Object> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            ((TextView) holder.itemView).setText(text(item, "nick"));
            // Set on every bind, so a reused row opens the item it now shows.
            holder.itemView.setOnClickListener(v -> {
                String uid = text(item, "uid");
                if (!uid.isEmpty()) {
                    // Parsing through double accepts both "123" and "123.0", the form a Double uid
                    // takes after String.valueOf; the cast then drops the fraction. An empty uid
                    // opens nothing.
                    AppNavigator.openUserInfo(v.getContext(), (long) Double.parseDouble(uid));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
