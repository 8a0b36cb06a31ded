/*
 * Shows one community post with its paged comments, and lets the user like, share, delete or
 * report the post and comment on it, reply to comments and act on comments. onCreate reads the
 * post and world ids from the launch intent and builds a header view that sits above the comment
 * list. loadComments then fetches the post detail and the first comment page, and bindDynamic
 * fills the header once the detail arrives. The fields replyMode, replyPosition and pendingReply
 * decide what the send button publishes, while isLoading, isLoadEnd, loadFailed and nextCursor
 * drive paging. On finish a DynamicDetailFinishEvent carries the updated post back to the list
 * position given at launch.
 */
package com.dratavan.erban.community.dynamic.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.utils.LogUtils;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.community.dynamic.adapter.CommentAdapter;
import com.dratavan.erban.community.photo.BigPhotoActivity;
import com.dratavan.erban.community.photo.DynamicImageAdapter;
import com.dratavan.erban.community.photo.PagerOption;
import com.dratavan.erban.community.widget.DynamicNickDetailWidget;
import com.dratavan.erban.community.widget.ExpandableTextView;
import com.dratavan.erban.dynamic.DynamicShareHelper;
import com.dratavan.erban.dynamic.DynamicTextHelper;
import com.dratavan.erban.dynamic.ImageSize;
import com.dratavan.erban.dynamic.MediaSizeCalculator;
import com.dratavan.erban.media.MediaItemConverter;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.miniworld.activity.TopicMainActivity;
import com.dratavan.erban.ui.login.BindPhoneActivity;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.utils.DateFormatter;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.erban.utils.SpanTextBuilder;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.community.bean.Comment;
import com.dratavan.xchat_android_core.community.bean.CommentResult;
import com.dratavan.xchat_android_core.community.bean.DynamicMedia;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.community.bean.comment.PopupParams;
import com.dratavan.xchat_android_core.community.bean.comment.Reply;
import com.dratavan.xchat_android_core.community.bean.comment.ReplyResult;
import com.dratavan.xchat_android_core.community.dynamic.DynamicDetailModel;
import com.dratavan.xchat_android_core.community.dynamic.DynamicModel;
import com.dratavan.xchat_android_core.community.event.DynamicDetailFinishEvent;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.Logger2;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.keyboard.KeyboardVisibilityHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Implements the emoticon listener so the picker can deliver each selected key to onEmojiSelected,
 * which edits the reply field.
 */
public class DynamicDetailActivity extends BaseActivity implements IEmoticonSelectedListener {

    /**
     * These header views live in a separately inflated header layout, so initHeaderView finds them
     * by hand instead of through ButterKnife.
     */
    CircleImageView avatarView;
    ImageView headwearView;
    DynamicNickDetailWidget nickDetailWidget;
    TextView timeView;
    ImageView moreView;
    /**
     * The post text widget; bindDynamic hides it unless the post has non-empty content.
     */
    ExpandableTextView contentView;
    RecyclerView imageRecyclerView;
    TextView commentCountView;
    /**
     * The like, comment and share bar; it is made INVISIBLE while the reply input is open and
     * VISIBLE again once input and picker are gone.
     */
    ConstraintLayout optionLayout;
    ImageView likeView;
    TextView likeCountView;
    ImageView commentView;
    ImageView shareView;
    TextView commentCountOptionView;
    TextView miniWorldFlagView;
    ConstraintLayout miniWorldLayout;
    TextView miniWorldNameView;
    /**
     * A divider under the header; loadComments hides it whenever the comment list is empty.
     */
    private View headerDividerView;
    private CommentAdapter commentAdapter;
    /**
     * Read from the intent in onCreate and used for every detail, comment, reply and like request;
     * startFromSource never launches with 0.
     */
    private long dynamicId;
    /**
     * The world id given at launch; detail, like, delete and share use this value, not the world
     * id held by the loaded post.
     */
    private long worldId;
    /**
     * Stays null until the detail request succeeds; onViewClicked ignores clicks while it is null,
     * and finish only posts its event once it is set.
     */
    private WorldDynamicBean dynamicBean;
    /**
     * The reply tapped in onReplyClick; in mode 2 its id is the target of the next reply.
     */
    private Reply pendingReply;
    /**
     * 0 comments on the post itself, 1 replies to the top-level comment at replyPosition, and 2
     * replies to pendingReply under the comment at replyPosition.
     */
    private int replyMode;
    /**
     * Adapter data index of the comment being replied to, or -1 when commenting on the post.
     */
    private int replyPosition = -1;
    /**
     * Set when a comment page request fails, so the next load-more request shows the failure
     * footer once instead of requesting again.
     */
    private boolean loadFailed = false;
    /**
     * Guards against overlapping comment page requests; set before a request and cleared in its
     * callback.
     */
    private boolean isLoading;
    /**
     * Set after a successful empty page; load-more requests are ignored until a refresh clears it.
     */
    private boolean isLoadEnd;
    /**
     * Paging cursor: null asks for the first page, and afterwards it holds the next timestamp
     * returned by the server as a string.
     */
    private String nextCursor = null;
    private View headerView;
    /**
     * Set only after the delete request succeeds, so the event sent from finish can tell the list
     * that the post is gone.
     */
    private boolean dynamicDeleted = false;
    /**
     * Launches without keyboard and with source -1, which falls to the default statistics label.
     */
    public static void start(Context context, long dynamicId, long worldId, int listPosition) {
        startWithKeyboard(context, dynamicId, worldId, false, listPosition);
    }

    public static void startWithKeyboard(Context context, long dynamicId, long worldId, boolean showKeyboard, int listPosition) {
        startFromSource(context, dynamicId, worldId, -1, showKeyboard, listPosition);
    }

    /**
     * An id of 0 only logs and returns, so no detail screen opens. Sources 1 to 6 select a label
     * and any other value selects the default; the label is appended to the statistics event. The
     * extra keys must match the ones read in onCreate and finish.
     */
    public static void startFromSource(Context context, long dynamicId, long worldId, int source, boolean showKeyboard, int listPosition) {
        if (dynamicId == 0) {
            LogUtils.e("-------------------------动态id为0------------------");
            return;
        }
        String name;
        switch (source) {
            case 1:
                name = "话题客态";
                break;
            case 2:
                name = "个人主页";
                break;
            case 3:
                name = "APP内分享";
                break;
            case 4:
                name = "消息互动通知";
                break;
            case 5:
                name = "linkedme";
                break;
            case 6:
                name = "动态广场";
                break;
            default:
                name = "其他";
                break;
        }
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_MOMENTS_DETAILS, "动态详情-区分-" + name);
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("extra_dynamic_id", dynamicId);
        intent.putExtra("extra_world_id", worldId);
        intent.putExtra("extra_need_keyboard", showKeyboard);
        intent.putExtra("extra_list_position", listPosition);
        context.startActivity(intent);
    }

    /**
     * Upper bound on reply text length, enforced by the text watcher in initView.
     */
    private static final int MAX_COMMENT_LENGTH = 500;

    @BindView(R.id.rv_list_comment)
    RecyclerView rvListComment;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.emoticon_picker_view)
    EmoticonPickerView emoticonPickerView;

    @BindView(R.id.ll_reply)
    LinearLayout llReply;

    @BindView(R.id.et_reply)
    EditText etReply;

    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;

    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * True while the input was opened for a reply; onEmoticonPickerHidden reads it to delay
     * bringing back the option bar.
     */
    private boolean replying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_dynamic_detail);
        // Binding must run before initCommentList and initView, because both use the bound views
        // such as rvListComment, refreshLayout and etReply.
        ButterKnife.bind(this);
        dynamicId = getIntent().getLongExtra("extra_dynamic_id", 0L);
        worldId = getIntent().getLongExtra("extra_world_id", 0L);
        initTitleBar("详情");
        // The header is created inside initCommentList before the adapter takes it, so bindDynamic
        // can later fill views that are already in the list.
        initCommentList();
        initView();
        // Refresh plus detail: fetches the post and the first comment page together.
        loadComments(true, true);
        if (getIntent().getBooleanExtra("extra_need_keyboard", false)) {
            // Opens the input 200 ms after creation; bindUntilEvent disposes the timer if the
            // activity is destroyed first, so showReplyInput never runs on a dead screen.
            Single.timer(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnSuccess(tick -> showReplyInputDelayed(tick))
                    .subscribe();
        }
    }

    private void initView() {
        etReply.addTextChangedListener(new TextWatcher() {
            // Range of the latest change, captured in onTextChanged so afterTextChanged can
            // convert only the newly typed part.
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Turns emoticon codes in the changed range into image spans before the length
                // check runs.
                MoonUtil.replaceEmoticons(DynamicDetailActivity.this.context, editable, this.start, this.count);
                int selectionEnd = etReply.getSelectionEnd();
                // The watcher removes itself while trimming, because each delete would otherwise
                // call afterTextChanged again from inside this call.
                etReply.removeTextChangedListener(this);
                // Deletes one character before the cursor per pass until the text fits. For
                // example, 502 characters with the cursor at the end lose two, and selectionEnd
                // goes from 502 to 500. The loop also stops when the cursor reaches 0.
                while (editable.toString().length() > MAX_COMMENT_LENGTH && selectionEnd > 0) {
                    editable.delete(selectionEnd - 1, selectionEnd);
                    selectionEnd--;
                }

                etReply.setSelection(selectionEnd);
                etReply.addTextChangedListener(this);
                // Send is enabled only when the text is not empty by that helper's test; clearing
                // the field in resetReplyInput disables it this way.
                tvSend.setEnabled(!com.dratavan.xchat_android_core.utils.TextUtils.isEmptyText(editable.toString()));
            }
        });
        // Keyboard show and hide events drive the picker and option bar logic in
        // onKeyboardVisibilityChanged.
        KeyboardVisibilityHelper.setListener(this, visible -> onKeyboardVisibilityChanged(visible));

        etReply.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the input hides the emoticon picker so the keyboard and the picker are
                // not shown at the same time.
                if (hasFocus) {
                    hideEmoticonPicker();
                }
            }
        });
    }

    @OnClick({
            R.id.iv_emoji,
            R.id.tv_send
    })
    public void onViewClicked(View view) {
        // Nothing can be sent or picked until the post detail has loaded.
        if (dynamicBean == null)
            return;
        switch (view.getId()) {
            case R.id.iv_emoji:
                openEmoticonPicker();
                break;

            case R.id.tv_send:
                // Send is disabled for the length of the request so a second tap cannot publish
                // twice; the text watcher turns it back on at the next edit.
                tvSend.setEnabled(false);
                String replyContent = etReply.getText().toString();
                // Modes 1 and 2 publish a reply. Mode 2 targets pendingReply's id, or 0 if it is
                // null, and mode 1 targets the id of the comment at replyPosition.
                if (replyMode == 1 || replyMode == 2) {
                    long replyToCommentId = 0;
                    if (replyMode == 2) {
                        replyToCommentId = pendingReply != null ? pendingReply.getReplyId() : 0;
                    } else {
                        replyToCommentId = commentAdapter.getCommentId(replyPosition);
                    }
                    DynamicDetailModel.get().reply(dynamicId, replyToCommentId, replyContent).compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new DontWarnObserver<Reply>() {
                                @Override
                                public void accept(Reply data, String error) {
                                    super.accept(data, error);
                                    if (error != null) {
                                        toast(error);
                                        return;
                                    }
                                    // Passes the replyPosition field as it stands when the
                                    // response arrives; onReplyPublished uses it to find the
                                    // comment to update.
                                    onReplyPublished(data, replyPosition);
                                }
                            });
                } else {
                    // Mode 0 comments on the post; the statistics label carries the world id.
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_COMMENT_DYNAMIC, "评论动态-区分话题-" + worldId);
                    DynamicDetailModel.get().publishComment(dynamicId, replyContent).compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new DontWarnObserver<String>() {
                                @Override
                                public void accept(String data, String error) {
                                    super.accept(data, error);
                                    if (error != null) {
                                        toast(error);
                                        return;
                                    }
                                    onCommentPublished();
                                }
                            });
                }
                break;
        }
    }

    void onBindPhoneClicked() {
        BindPhoneActivity.start(this);
    }

    /**
     * An error toasts and closes the screen, so the detail view is never left open without a post;
     * success hands the bean to bindDynamic.
     */
    private void loadDynamicDetail() {
        DynamicDetailModel.get().getDetail(dynamicId, worldId).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DontWarnObserver<WorldDynamicBean>() {
                    @Override
                    public void accept(WorldDynamicBean data, String error) {
                        super.accept(data, error);
                        if (error != null) {
                            toast(error);
                            finish();
                            return;
                        }
                        bindDynamic(data);
                    }
                });
    }

    /**
     * The header must exist before setHeaderView, and setHeaderAndEmpty(true) keeps the post
     * header visible while the empty view is shown.
     */
    private void initCommentList() {
        initHeaderView();
        rvListComment.setLayoutManager(new LinearLayoutManager(context));
        commentAdapter = new CommentAdapter();
        commentAdapter.setHeaderAndEmpty(true);
        commentAdapter.setHeaderView(headerView);
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored while a page is in flight or after the last page.
                if (isLoading || isLoadEnd) {
                    return;
                }
                Logger2.debug("onLoadMoreRequested...");
                // Decides one second later: with no comments the footer ends, after a failure the
                // flag is cleared and the footer shows the failure once, and otherwise the next
                // page is requested without reloading the detail.
                rvListComment.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (CollectionUtils.isEmpty(commentAdapter.getData())) {
                            commentAdapter.loadMoreEnd();
                        } else {
                            if (!loadFailed) {
                                Logger2.debug("请求加载更多接口");
                                loadComments(false, false);
                            } else {
                                loadFailed = false;
                                commentAdapter.loadMoreFail();
                            }
                        }
                    }
                }, 1000);
            }
        }, rvListComment);
        // Tapping a comment row starts a reply to that comment; long pressing one of its child
        // views opens the copy, delete and report popup.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> onCommentItemClicked(adapter, view, position));
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> onCommentChildClicked(adapter, view, position));
        commentAdapter.setOnItemChildLongClickListener((adapter, view, position) -> onCommentChildLongClicked(adapter, view, position));
        rvListComment.setAdapter(commentAdapter);
        this.commentAdapter.setListener(new CommentAdapter.CommentActionListener() {
            @Override
            public void onLoadMoreReplies(long commentId, long nextTs, int position) {
                // Requests up to 5 more replies after the comment's nextTs cursor; appendReplies
                // merges them into the comment at the given position.
                DynamicDetailModel.get().getReplyList(dynamicId, commentId, 5, String.valueOf(nextTs))
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new DontWarnObserver<ReplyResult>() {
                            @Override
                            public void accept(ReplyResult data, String error) {
                                super.accept(data, error);
                                if (error != null) {
                                    toast(error);
                                    return;
                                }
                                appendReplies(data, position);
                            }
                        });
            }

            @Override
            public void onReplyLongClick(View view, int commentPosition, int replyPosition) {
                // Only a long press on the reply text opens the popup. The reply index is
                // bounds-checked against the comment's list, so a stale index does nothing.
                if (view.getId() == R.id.tv_content) {
                    Comment comment = commentAdapter.getComment(commentPosition);
                    if (comment == null) {
                        return;
                    }
                    List<Reply> replies = comment.getReplyList();
                    Reply reply = null;
                    if (replyPosition >= 0 && replyPosition < replies.size()) {
                        reply = replies.get(replyPosition);
                    }
                    if (reply == null) {
                        return;
                    }
                    // Type 2 marks a reply; the group and child positions let removeDeletedComment
                    // find and drop it after a delete.
                    PopupParams params = new PopupParams();
                    params.setType(2);
                    params.setGroupPostion(commentPosition);
                    params.setChildPosition(replyPosition);
                    params.setCopyContent(reply.getContent());
                    params.setCommentOwnerUid(reply.getUid());
                    params.setDeteleId(reply.getReplyId());
                    showCommentPopup(view, params);
                }
            }

            @Override
            public void onReplyClick(View view, int commentPosition, int replyPosition) {
                Logger2.debug("groupPosition:" + commentPosition);
                Logger2.debug("childPosition:" + replyPosition);
                Comment comment = commentAdapter.getComment(commentPosition);
                if (comment == null)
                    return;
                // getItemReply resolves the tapped reply, and a null result ends the handler
                // before any state changes.
                pendingReply = comment.getItemReply(replyPosition);
                if (pendingReply == null) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.item_reply_constraintlayout || id == R.id.tv_content) {
                    // The user's own replies cannot be replied to, and login with a bound phone is
                    // required before the input opens.
                    if (UserModel.get().isMyseft(pendingReply.getUid())) {
                        return;
                    }
                    if (!checkLoginAndBindPhone()) {
                        return;
                    }
                    // Mode 2 stores the parent comment's position, not the reply's, so
                    // onReplyPublished updates the top-level item.
                    DynamicDetailActivity.this.replyMode = 2;
                    DynamicDetailActivity.this.replyPosition = commentPosition;
                    optionLayout.setVisibility(View.INVISIBLE);
                    llReply.setVisibility(View.VISIBLE);
                    String nickName = pendingReply.getNick();
                    // The hint names the reply's author as formatted by NickFormatter.
                    etReply.setHint(String.format(getString(R.string.dy_reply_someone), NickFormatter.format(nickName)));
                    etReply.requestFocus();
                    replying = true;
                    showIME(etReply);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh does nothing while another page is loading; otherwise it reloads
                // the detail and the first page.
                if (isLoading) {
                    return;
                }
                loadComments(true, true);
            }
        });

    }

    private void initHeaderView() {
        // Inflated without a parent because the adapter attaches it as the list header.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_dynamic_detail, null);
        avatarView = headerView.findViewById(R.id.iv_avatar);
        headwearView = headerView.findViewById(R.id.iv_head_wear);
        nickDetailWidget = headerView.findViewById(R.id.widget_nick_detail);
        timeView = headerView.findViewById(R.id.tv_time);
        moreView = headerView.findViewById(R.id.iv_more);
        contentView = headerView.findViewById(R.id.etv_content);
        imageRecyclerView = headerView.findViewById(R.id.rv_image);
        commentCountView = headerView.findViewById(R.id.tv_comment_count);
        optionLayout = headerView.findViewById(R.id.cl_option);
        likeView = headerView.findViewById(R.id.iv_like_pic);
        likeCountView = headerView.findViewById(R.id.tv_like_count);
        commentView = headerView.findViewById(R.id.iv_comment_pic);
        shareView = headerView.findViewById(R.id.iv_share_pic);
        commentCountOptionView = headerView.findViewById(R.id.tv_comment_count_option);
        headerDividerView = headerView.findViewById(R.id.view_line_detail_header);
        miniWorldFlagView = headerView.findViewById(R.id.tv_flag_mini_world);
        miniWorldLayout = headerView.findViewById(R.id.layout_root_mini_world);
        miniWorldNameView = headerView.findViewById(R.id.tv_mini_world_name);
        // The divider starts visible; loadComments hides it again when there are no comments.
        headerDividerView.setVisibility(View.VISIBLE);
    }

    private void bindDynamic(WorldDynamicBean bean) {
        // The bean is stored even when null, and a null bean returns before any view is touched.
        this.dynamicBean = bean;
        if (bean == null) {
            return;
        }
        GlideImageHelper.loadAvatar(avatarView, bean.getAvatar());
        nickDetailWidget.setData(dynamicBean);
        // The more button opens the report and delete sheet, which reads dynamicBean.
        moreView.setOnClickListener(view -> showMoreMenu(view));
        bean.getNameplate();
        timeView.setText(DateFormatter.format(dynamicBean.getPublishTime()));
        // Content starts hidden and is shown only for non-empty text. The text helper gets a 32 dp
        // default margin and a 15 dp topic margin, converted to pixels first.
        contentView.setVisibility(View.GONE);
        contentView.setEventType(3);
        if (!TextUtils.isEmpty(dynamicBean.getContent())) {
            contentView.setVisibility(View.VISIBLE);
            int TopicMarginDp = 15;
            int defaultMarginDp = 32;
            int TopicMargin = DensityUtil.dip2px(context, TopicMarginDp);
            int defaultMargin = DensityUtil.dip2px(context, defaultMarginDp);
            CharSequence parsedContent = DynamicTextHelper.buildText(dynamicBean,
                    contentView.textView, defaultMargin, TopicMargin);
            contentView.setText(parsedContent);
        }
        // Builds the image grid, the like state and the comment counts from the new bean.
        initImageList();
        refreshLikeState(false);
        refreshCommentCount();
        /* 头饰 */
        String headwearEffect = dynamicBean.getHeadwearEffect();
        String headwearPic = dynamicBean.getHeadwearPic();
        String micDecorate = dynamicBean.getMicDecorate();
        // Headwear precedence is effect, then picture, then mic decoration; with none of them the
        // image is cleared, so an old one does not stay.
        if (!TextUtils.isEmpty(headwearEffect)) {
            NobleUtil.loadHeadWear(headwearEffect, headwearView);
        } else if (!TextUtils.isEmpty(headwearPic)) {
            NobleUtil.loadHeadWear(headwearPic, headwearView);
        } else if (!TextUtils.isEmpty(micDecorate)) {
            NobleUtil.loadResource(micDecorate, headwearView);
        } else {
            headwearView.setImageDrawable(null);
        }
        // Both the headwear and the nickname open the author's profile.
        View.OnClickListener authorClickListener = view -> openAuthorProfile(view);
        headwearView.setOnClickListener(authorClickListener);
        nickDetailWidget.setOnClickListener(authorClickListener);
        // The world row appears only for a world id above 0, and the name is shown with a leading
        // "#".
        miniWorldLayout.setVisibility(dynamicBean.getWorldId() > 0 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(dynamicBean.getWorldName())) {
            miniWorldNameView.setText("#" + dynamicBean.getWorldName());
        }
        miniWorldFlagView.setVisibility(dynamicBean.isInWorld() ? View.GONE : View.GONE);
        miniWorldNameView.setOnClickListener(view -> openWorldTopic(view));
        // Like, comment and share listeners are attached here, so they exist only after a detail
        // has loaded.
        likeView.setOnClickListener(view -> onLikeClicked(view));
        commentView.setOnClickListener(view -> onCommentClicked(view));
        shareView.setOnClickListener(view -> shareDynamic(view));
    }

    private void showMoreMenu(View ignored) {
        showMoreOptions();
    }

    /**
     * Another user's post offers report, and the author or the world owner gets delete, so a world
     * owner viewing someone else's post sees both.
     */
    private void showMoreOptions() {
        List<ActionSheetItem> items = new ArrayList<>();
        if (!UserModel.get().isMyseft(dynamicBean.getUid())) {
            items.add(new ActionSheetItem("举报", () -> reportDynamic()));
        }
        if (UserModel.get().isMyseft(dynamicBean.getUid()) || isWorldOwner(dynamicBean)) {
            items.add(new ActionSheetItem("删除", () -> deleteDynamic()));
        }
        getDialogManager().showCommonPopupDialog(items, "取消");
    }

    private void reportDynamic() {
        StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_WORLD_REPORT_MOMENTS,
                "举报动态-区分-动态详情");
        // The report targets the post author's uid with the post report type tag.
        AppNavigator.openUserReport(context, dynamicBean.getUid(), "WORLDDYNAMIC");
    }

    private void openAuthorProfile(View ignored) {
        if (dynamicBean == null) {
            return;
        }
        AppNavigator.openUserInfo(context, dynamicBean.getUid());
    }

    private void openWorldTopic(View ignored) {
        StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_WORLD_VIEW_WORLD_PAGE,
                "进入话题客态页:动态详情");
        // Opens the topic page for the post's own world id, passed as a string.
        TopicMainActivity.start(context, String.valueOf(dynamicBean.getWorldId()));
    }

    private void onLikeClicked(View ignored) {
        toggleLike();
    }

    private void onCommentClicked(View ignored) {
        showReplyInput();
    }

    private void shareDynamic(View ignored) {
        StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_WORLD_SHARE_MOMENTS,
                "分享动态-区分-动态详情");
        DynamicShareHelper helper = new DynamicShareHelper(this);
        // Sharing uses the launch world id together with the loaded post.
        helper.shareWithWorld(dynamicBean, worldId);
    }

    /**
     * Negative counts show "0" and counts of 100000 or more show "99999+". For example, 100000
     * shows "99999+" and 99999 shows itself. The icon follows isLike.
     */
    private void refreshLikeState(boolean animate) {
        int likeCount = dynamicBean.getLikeCount();
        String displayLikeCount;
        if (likeCount < 0) {
            displayLikeCount = "0";
        } else if (likeCount >= 100000) {
            displayLikeCount = "99999+";
        } else {
            displayLikeCount = String.valueOf(likeCount);
        }
        likeCountView.setText(displayLikeCount);
        if (dynamicBean.isLike()) {
            likeView.setImageResource(R.drawable.icon_dy_list_like);
        } else {
            likeView.setImageResource(R.drawable.icon_dy_list_like_false);
        }
    }

    private void toggleLike() {
        // The like button stays disabled until the response arrives, so taps cannot stack
        // requests.
        likeView.setEnabled(false);
        // 1 requests a like and 0 an unlike, chosen from the state before the request; the final
        // value is what the callback later applies.
        final int like = !dynamicBean.isLike() ? 1 : 0;
        DynamicModel.get().like(worldId, dynamicId, dynamicBean.getUid(), like, 3)
                .compose(RxHelper.bindContext(context))
                .subscribe(new DontWarnObserver<String>() {
                    @Override
                    public void accept(String data, String error) {
                        super.accept(data, error);
                        likeView.setEnabled(true);
                        if (error != null) {
                            ToastUtils.showToast(error);
                            return;
                        }
                        // The bean may be gone by the time the response arrives, so the local
                        // update is skipped in that case.
                        if (dynamicBean == null) {
                            return;
                        }
                        // The count changes locally by one instead of being reloaded. For example,
                        // 41 becomes 42 on a like and goes back to 41 on an unlike.
                        if (like == 1) {
                            dynamicBean.setLikeCount(dynamicBean.getLikeCount() + 1);
                        } else {
                            dynamicBean.setLikeCount(dynamicBean.getLikeCount() - 1);
                        }
                        dynamicBean.setLike(like == 1);
                        refreshLikeState(true);
                    }
                });
    }

    /**
     * Returns true only for a cached user with a bound phone. A missing user gets a toast, and an
     * unbound phone gets a dialog whose OK opens phone binding.
     */
    private boolean checkLoginAndBindPhone() {
        UserInfo info = UserModel.get().getCacheLoginUserInfo();
        if (info == null) {
            ToastUtils.showToast("用户信息为空，请重新登录");
            return false;
        }
        if (!info.isBindPhone()) {
            getDialogManager().showOkCancelDialog("为了营造更安全的网络环境发布评论需先绑定手机号",
                    () -> onBindPhoneClicked());
            return false;
        }
        return true;
    }

    /**
     * Switches to commenting on the post: mode 0, no target position, option bar hidden and
     * keyboard shown.
     */
    private void showReplyInput() {
        if (!checkLoginAndBindPhone()) {
            return;
        }
        replyMode = 0;
        replyPosition = -1;
        optionLayout.setVisibility(View.INVISIBLE);
        llReply.setVisibility(View.VISIBLE);
        etReply.requestFocus();
        etReply.setHint(R.string.dy_pub_comment);
        showIME(etReply);
    }

    /**
     * Reloads the first comment page without the detail, so the new comment shows up, and bumps
     * the local count by one.
     */
    private void onCommentPublished() {
        toast("评论成功");
        resetReplyInput();
        loadComments(true, false);
        if (dynamicBean != null) {
            dynamicBean.setCommentCount(dynamicBean.getCommentCount() + 1);
            refreshCommentCount();
        }
    }

    /**
     * Looks up the comment at the replyPosition field. If that item's id is not the reply's parent
     * id, nothing is updated, although the input has already been reset.
     */
    private void onReplyPublished(Reply reply, int position) {
        resetReplyInput();
        Comment groupItem = commentAdapter.getComment(replyPosition);
        if (groupItem == null) {
            return;
        }
        if (reply.getParentId() != groupItem.getCommentId()) {
            return;
        }
        // The reply is appended only when no replies are left unloaded; otherwise it will arrive
        // with a later page.
        if (groupItem.getReplyInfo().getLeftCount() <= 0) {
            groupItem.addReply(reply);
        }
        int updateCount = 0;
        long replyCount = reply.getReplyCount();
        int size = groupItem.getReplyList().size();
        // Remaining count equals the server's total minus the loaded replies, floored at 0. For
        // example, a total of 8 with 5 loaded leaves 3.
        updateCount = (int) (replyCount - size);
        if (updateCount < 0) {
            updateCount = 0;
        }
        groupItem.getReplyInfo().setLeftCount(updateCount);
        // Adds 1 because the header occupies adapter row 0.
        commentAdapter.notifyItemChanged(position + 1);
        rvListComment.setHasFixedSize(true);
        if (dynamicBean != null) {
            dynamicBean.setCommentCount(dynamicBean.getCommentCount() + 1);
            refreshCommentCount();
        }
    }

    /**
     * Clearing the text also runs the watcher, which disables send. The reply bar itself stays
     * visible; only the option bar comes back.
     */
    private void resetReplyInput() {
        hideIME(etReply);
        replyMode = 0;
        etReply.setHint(R.string.dy_pub_comment);
        etReply.setText("");
        optionLayout.setVisibility(View.VISIBLE);
        emoticonPickerView.setVisibility(View.GONE);
    }

    /**
     * A negative count is written back to the bean as 0. Counts of 100000 or more read "99999+" in
     * both the header title and the option bar.
     */
    private void refreshCommentCount() {
        if (dynamicBean == null) {
            return;
        }
        SpanTextBuilder textBuilder = new SpanTextBuilder();
        if (dynamicBean.getCommentCount() < 0) {
            dynamicBean.setCommentCount(0);
        }
        String countString = String.valueOf(dynamicBean.getCommentCount());
        if (dynamicBean.getCommentCount() >= 100000) {
            countString = "99999+";
        }
        String bodyText = "所有评论(" + countString + ")";
        commentCountView.setText(bodyText);
        commentCountOptionView.setText(countString);
    }

    /**
     * An empty list hides the grid. Otherwise it uses 3 columns, or 1 or 2 when there are that
     * many items.
     */
    private void initImageList() {
        List<DynamicMedia> mediaList = dynamicBean.getDynamicResList();
        if (CollectionUtils.isEmpty(mediaList)) {
            imageRecyclerView.setVisibility(View.GONE);
            return;
        }
        imageRecyclerView.setVisibility(View.VISIBLE);
        imageRecyclerView.setNestedScrollingEnabled(false);
        int spanCount = 3;
        if (mediaList.size() <= 2) {
            spanCount = mediaList.size();
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        imageRecyclerView.setLayoutManager(layoutManager);
        int widthPercent = 68;
        // The widest an image may be is 68% of the screen. For example, a 1080 px screen gives
        // 1080 * 68 / 100 = 734 px after integer division.
        int maxImageWidth = DensityUtil.getScreenWidth(context) * widthPercent / 100;
        int paddingDp = 10;
        int padding = DensityUtil.dip2px(context, paddingDp);
        ImageSize imageSize = new ImageSize(maxImageWidth);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageRecyclerView.getLayoutParams();
        // Several items fill the width, and the adapter then receives the ImageSize built from the
        // maximum width. A single item is sized by MediaSizeCalculator plus 10 dp of padding on
        // each axis.
        if (mediaList.size() > 1) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            DynamicMedia singleMedia = null;
            if (mediaList.size() > 0) {
                singleMedia = mediaList.get(0);
            }
            if (singleMedia == null) {
                return;
            }
            imageSize = MediaSizeCalculator.calcMediaSize(singleMedia, maxImageWidth);
            layoutParams.width = imageSize.width + padding;
            layoutParams.height = imageSize.height + padding;
        }
        imageRecyclerView.setLayoutParams(layoutParams);
        DynamicImageAdapter adapter = new DynamicImageAdapter(R.layout.item_dynamic_image, mediaList);
        adapter.setSingleItemHeight(imageSize.height);
        // Tapping an image opens the full-screen viewer at that index.
        adapter.setOnItemClickListener((adapterRef, vw, position) -> openImagePreview(mediaList, adapterRef, vw, position));
        imageRecyclerView.setAdapter(adapter);
    }

    private boolean isWorldOwner(WorldDynamicBean dynamic) {
        // A null post is never owned; otherwise the current uid must equal the post's world owner
        // uid.
        return dynamic != null && AuthModel.get().getCurrentUid() == dynamic.getWorldUid();
    }

    /**
     * The statistics event is logged when the dialog opens, before the user confirms. The request
     * uses the launch world id and the post's own id.
     */
    private void confirmDeleteDynamic(WorldDynamicBean dynamic) {
        StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_WORLD_DELETE_MOMENTS,
                "删除动态-区分-动态详情");
        getDialogManager().showOkCancelDialog("删除后不可恢复，确定删除该动态吗?", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk() {
                if (dynamic == null) {
                    return;
                }
                DynamicModel.get().delete(DynamicDetailActivity.this.worldId, dynamic.getDynamicId())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new DontWarnObserver<String>() {
                            @Override
                            public void accept(String data, String error) {
                                super.accept(data, error);
                                if (error != null) {
                                    toast(error);
                                    return;
                                }
                                toast(R.string.delete_success);
                                // The deleted flag is set before finish, so the event sent from
                                // finish reports the deletion.
                                dynamicDeleted = true;
                                finish();
                            }
                        });
            }
        });
    }

    private void deleteDynamic() {
        confirmDeleteDynamic(dynamicBean);
    }

    /**
     * Last visibility reported by the keyboard helper; onReplyInputHidden reads it.
     */
    private boolean keyboardShow;

    /**
     * Shows the option bar only if no reply is in progress and the keyboard is still hidden after
     * the delay.
     */
    private void onReplyInputHidden(Long ignored) throws Exception {
        if (!replying && !keyboardShow) {
            optionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only if the picker did not open meanwhile. In reply mode it waits another 200 ms and
     * checks again; the replying flag is cleared on every path.
     */
    private void onEmoticonPickerHidden() {
        if (emoticonPickerView.getVisibility() == View.GONE) {
            if (replying) {
                replying = false;
                Single.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnSuccess(tick -> onReplyInputHidden(tick))
                        .subscribe();
            } else {
                optionLayout.setVisibility(View.VISIBLE);
            }
        }
        replying = false;
    }

    /**
     * A shown keyboard hides the picker. On hide, the 210 ms wait is longer than the 200 ms delay
     * in openEmoticonPicker, so when both start together the picker is already visible at the
     * check and the option bar stays hidden.
     */
    private void onKeyboardVisibilityChanged(boolean visible) {
        keyboardShow = visible;
        if (visible) {
            emoticonPickerView.setVisibility(View.GONE);
        } else {
            long delay = 210;
            emoticonPickerView.postDelayed(() -> onEmoticonPickerHidden(), delay);
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        try {
            Editable mEditable = etReply.getText();
            if (key.equals("/DEL"))
                etReply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            else {
                int start = etReply.getSelectionStart();
                int end = etReply.getSelectionEnd();
                if (start < 0)
                    start = 0;
                if (start >= 0)
                    end = etReply.getSelectionEnd();
                mEditable.replace(start, end, key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openEmoticonPicker() {
        // Focus is cleared and the keyboard hidden first, because focus on the input would hide
        // the picker again.
        etReply.clearFocus();
        hideIME(etReply);
        emoticonPickerView.postDelayed(() -> showEmoticonPicker(), 200);
    }

    /**
     * Mode 1 keeps the tapped position for the send handler. The hint uses the comment's nickname
     * as stored.
     */
    private void startReplyToComment(int position) {
        if (!checkLoginAndBindPhone()) {
            return;
        }
        replyMode = 1;
        replyPosition = position;
        optionLayout.setVisibility(View.INVISIBLE);
        llReply.setVisibility(View.VISIBLE);
        Comment comment = commentAdapter.getData().get(position);
        String nickname = comment.getNick();
        etReply.setHint(String.format(getString(R.string.dy_reply_someone), nickname));
        etReply.requestFocus();
        replying = true;
        showIME(etReply);
    }

    private void openImagePreview(List<DynamicMedia> dynamicMedia, BaseQuickAdapter adapter, View view, int position) {
        // The preview allows saving and opens at the tapped position, with the media converted to
        // the viewer's item type.
        PagerOption option = new PagerOption().setSave(true);
        BigPhotoActivity.start(this, MediaItemConverter.toCustomItems(dynamicMedia), position, option);
    }

    private void onCommentItemClicked(BaseQuickAdapter adapter, View view, int position) {
        Logger2.debug("点击一级评论 position=" + position);
        startReplyToComment(position);
    }

    /**
     * Only the content text child starts a reply; other child clicks are ignored.
     */
    private void onCommentChildClicked(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_content) {
            Logger2.debug("内容区域");
            startReplyToComment(position);
        }
    }

    /**
     * Type 1 marks a top-level comment. Returning true consumes the long press, while a missing
     * comment returns false.
     */
    private boolean onCommentChildLongClicked(BaseQuickAdapter adapter, View view, int position) {
        Comment comment = commentAdapter.getComment(position);
        if (comment == null) {
            return false;
        }
        PopupParams params = new PopupParams();
        params.setType(1);
        params.setGroupPostion(position);
        params.setCopyContent(comment.getContent());
        params.setDeteleId(comment.getCommentId());
        params.setCommentOwnerUid(comment.getUid());
        showCommentPopup(view, params);
        return true;
    }

    /**
     * Copy is always offered. The post owner gets delete, plus report when the comment is someone
     * else's, using the three-item background. Anyone else gets delete for their own comment and
     * report for others'.
     */
    private void showCommentPopup(View view, PopupParams popupParams) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_dy_comment, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView copyTv = contentView.findViewById(R.id.tv_copy);
        copyTv.setOnClickListener(v -> copyComment(popupParams, popupWindow, v));
        View containerView = contentView.findViewById(R.id.ll_container);
        TextView deleteTv = contentView.findViewById(R.id.tv_delete);
        TextView reportTv = contentView.findViewById(R.id.tv_report);
        long dynamicUid = dynamicBean != null ? dynamicBean.getUid() : 0;
        containerView.setBackgroundResource(R.drawable.bg_dy_popup_comment);
        deleteTv.setVisibility(View.GONE);
        reportTv.setVisibility(View.GONE);
        if (UserModel.get().isMyseft(dynamicUid)) {
            deleteTv.setVisibility(View.VISIBLE);
            if (!UserModel.get().isMyseft(popupParams.getCommentOwnerUid())) {
                reportTv.setVisibility(View.VISIBLE);
                containerView.setBackgroundResource(R.drawable.bg_dy_popup_comment_three);
            }
        } else if (UserModel.get().isMyseft(popupParams.getCommentOwnerUid())) {
            deleteTv.setVisibility(View.VISIBLE);
        } else {
            reportTv.setVisibility(View.VISIBLE);
        }
        deleteTv.setOnClickListener(v -> deleteComment2(popupWindow, popupParams, v));
        reportTv.setOnClickListener(v -> reportComment(popupWindow, popupParams, v));

        // A background drawable is set so that touches outside dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Measuring first makes the popup height available before it is shown.
        contentView.measure(0, 0);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int minHeight = DensityUtil.dip2px(context, 120);
        int offset = 0;
        // The popup is placed above the anchor by its own height plus the anchor's. If the
        // anchor's top is within 120 dp of the window top, it moves down by the difference; at 3x
        // density, an anchor at 100 px gives 360 - 100 = 260 px.
        if (location[1] < minHeight) {
            offset = minHeight - location[1];
        }
        popupWindow.showAsDropDown(view, DensityUtil.dip2px(context, 40),
                -view.getHeight() - popupWindow.getContentView().getMeasuredHeight() + offset);
    }

    private void copyComment(PopupParams popupParams, PopupWindow popupWindow, View view) {
        StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_WORLD_COPY_COMMENT,
                "复制评论");
        // Copies the comment or reply text and closes the popup.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(popupParams.getCopyContent());
        toast(R.string.copy_success);
        popupWindow.dismiss();
    }

    private void deleteComment2(PopupWindow popupWindow, PopupParams popupParams, View view) {
        StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_WORLD_DELETE_COMMENT,
                "删除评论");
        popupWindow.dismiss();
        // Deletes by the id stored in the popup params and updates the list only on success.
        DynamicDetailModel.get().deleteComment(popupParams.getDeteleId())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DontWarnObserver<String>() {
                    @Override
                    public void accept(String data, String error) {
                        super.accept(data, error);
                        if (error != null) {
                            toast(error);
                            return;
                        }
                        removeDeletedComment(popupParams);
                    }
                });
    }

    private void reportComment(PopupWindow popupWindow, PopupParams popupParams, View view) {
        popupWindow.dismiss();
        StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_WORLD_REPORT_COMMENT,
                "举报评论");
        // The report targets the comment author's uid with the comment report type tag.
        AppNavigator.openUserReport(context, popupParams.getCommentOwnerUid(), "DYNAMICCOMMENT");
    }

    private void removeDeletedComment(PopupParams popupParams) {
        toast(R.string.delete_success);
        // Type 1 removes a top-level comment and subtracts it with all of its replies, loaded and
        // unloaded. For example, 2 loaded and 3 left removes 6 from the count.
        if (popupParams.getType() == 1) {
            if (dynamicBean != null) {
                Comment comment = commentAdapter.getComment(popupParams.getGroupPostion());
                if (comment == null) {
                    return;
                }
                ReplyResult replyInfo = comment.getReplyInfo();
                int count = replyInfo.getLeftCount();
                if (!CollectionUtils.isEmpty(replyInfo.getReplyList())) {
                    count += replyInfo.getReplyList().size();
                }
                dynamicBean.setCommentCount(dynamicBean.getCommentCount() - count - 1);
                refreshCommentCount();
            }
            commentAdapter.removeComment(popupParams.getGroupPostion());
        } else if (popupParams.getType() == 2) {
            if (dynamicBean != null) {
                dynamicBean.setCommentCount(dynamicBean.getCommentCount() - 1);
                refreshCommentCount();
            }
            Comment comment = commentAdapter.getComment(popupParams.getGroupPostion());
            if (comment == null) {
                return;
            }
            List<Reply> replies = comment.getReplyList();
            if (popupParams.getChildPosition() >= 0 && popupParams.getChildPosition() < replies.size()) {
                replies.remove(popupParams.getChildPosition());
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showEmoticonPicker() {
        emoticonPickerView.setVisibility(View.VISIBLE);
        emoticonPickerView.show(this);
    }

    private void hideEmoticonPicker() {
        // Only hides the picker; the option bar is restored by the keyboard and picker callbacks.
        emoticonPickerView.setVisibility(View.GONE);
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {
    }

    private void loadComments(boolean refresh, boolean loadDetail) {
        // The detail request runs before the isLoading guard, so a refresh can reload the post
        // even while a comment page is in flight.
        if (loadDetail) {
            loadDynamicDetail();
        }
        if (isLoading) {
            return;
        }
        isLoading = true;
        // A refresh resets paging: null cursor, no end and no failure.
        if (refresh) {
            loadFailed = false;
            isLoadEnd = false;
            nextCursor = null;
        }
        // Asks for 10 comments after nextCursor.
        DynamicDetailModel.get().getCommentList(dynamicId, nextCursor, 10)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DontWarnObserver<CommentResult>() {
                    @Override
                    public void accept(CommentResult data, String error) {
                        super.accept(data, error);
                        // Stops the refresh spinner and releases the loading guard before the
                        // result is processed.
                        refreshLayout.setRefreshing(false);
                        isLoading = false;
                        if (error != null) {
                            loadFailed = true;
                        } else {
                            loadFailed = false;
                        }
                        // A null result or a missing list is treated as an empty page. The page is
                        // then marked as the end unless the request failed, and the empty view is
                        // shown if the adapter holds no comments at all.
                        List<Comment> dataList = null;
                        if (data != null) {
                            dataList = data.getCommentList();
                            long nextTs = data.getNextTimestamp();
                            nextCursor = String.valueOf(nextTs);
                        }
                        if (dataList == null) {
                            dataList = new ArrayList<>();
                        }
                        // A refresh replaces the list and turns load-more off when the page does
                        // not fill the screen; later pages append.
                        if (refresh) {
                            commentAdapter.setNewData(dataList);
                            commentAdapter.disableLoadMoreIfNotFullPage(rvListComment);
                        } else {
                            commentAdapter.addData(dataList);
                        }
                        // Only a successful empty page marks the end, so a failure can still be
                        // retried.
                        if (error == null && CollectionUtils.isEmpty(dataList)) {
                            isLoadEnd = true;
                        }
                        // loadMoreEnd is called only when earlier pages exist and this page came
                        // back empty without an error. In every other case the load-more footer is
                        // reset to allow another request; after a failure that request shows the
                        // failure, which a tap retries.
                        if (error == null && !CollectionUtils.isEmpty(commentAdapter.getData()) && CollectionUtils.isEmpty(dataList)) {
                            commentAdapter.loadMoreEnd();
                        } else {
                            commentAdapter.loadMoreComplete();
                        }
                        // The divider is shown by default and hidden when the list is empty, where
                        // a 260 dp empty view is set.
                        headerDividerView.setVisibility(View.VISIBLE);
                        if (commentAdapter.getData().isEmpty()) {
                            headerDividerView.setVisibility(View.INVISIBLE);
                            View emptyView = getLayoutInflater().inflate(R.layout.dy_empty_dynamic_comment, null);
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 260));
                            emptyView.setLayoutParams(layoutParams);
                            ((ImageView) emptyView.findViewById(R.id.no_data_icon)).setImageResource(R.drawable.icon_common_failure);
                            ((TextView) emptyView.findViewById(R.id.no_data_text)).setText(R.string.dy_empty_comment_tips);
                            commentAdapter.setEmptyView(emptyView);
                        }
                    }
                });

    }

    /**
     * Takes the remaining count and cursor from the response and appends any new replies to the
     * comment's list. Adds 1 to the position for the header row.
     */
    public void appendReplies(ReplyResult inputData, int commentPostion) {
        Comment comment = commentAdapter.getComment(commentPostion);
        if (comment == null) {
            return;
        }
        ReplyResult replyInfo = comment.getReplyInfo();
        replyInfo.setLeftCount(inputData.getLeftCount());
        replyInfo.setNextTimestamp(inputData.getNextTimestamp());
        List<Reply> replies = replyInfo.getReplyList();
        if (!CollectionUtils.isEmpty(inputData.getReplyList())) {
            replies.addAll(inputData.getReplyList());
        }
        commentAdapter.notifyItemChanged(commentPostion + 1);
        rvListComment.setHasFixedSize(true);
    }

    private void showReplyInputDelayed(Long ignored) throws Exception {
        // Called by the launch timer in onCreate.
        showReplyInput();
    }

    @Override
    public void finish() {
        // The event is posted only when the screen was opened from a list position of 0 or more
        // and the detail has loaded, so the list can update or drop that row.
        int listPosition = getIntent().getIntExtra("extra_list_position", -1);
        if (listPosition >= 0 && dynamicBean != null) {
            EventBus.getDefault().post(
                    new DynamicDetailFinishEvent(listPosition, dynamicBean, dynamicDeleted));
        }
        // The event is posted before the activity finishes.
        super.finish();
    }
}
