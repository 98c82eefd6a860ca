/*
 * Binds a Video model and a click listener onto the views of the player head layout. It fills the
 * title, music, play-count, comment and like-count texts and the follow label, sets the live, ad
 * and shop visibilities, and loads the avatar, goods and like images. Setters and observable-field
 * callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later takes those
 * bits, recomputes just the values whose masks overlap them, and writes them to the views. Bit 0x1
 * stands for the whole video, 0x2 for the listener, 0x8 to 0x1000 for single video fields, and
 * 0x2000 for a full refresh, which every mask includes.
 */
package com.torvavex.douyin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.DataBingUtils;
import com.dueeeke.videoplayer.player.VideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewPlayerVideoHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views have ids but no bound expressions; mapBindings puts them in slots 19 to
        // 22, and the constructor leaves their tags as they are.
        sViewsWithIds.put(R.id.video_view, 19);
        sViewsWithIds.put(R.id.video_palyer_back_iv, 20);
        sViewsWithIds.put(R.id.shop_title, 21);
        sViewsWithIds.put(R.id.bottom_line, 22);
    }
    // views
    @NonNull
    public final View bottomLine;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView shopCartImg;
    @NonNull
    public final View shopClose;
    @NonNull
    public final TextView shopContent;
    @NonNull
    public final RelativeLayout shopHint;
    @NonNull
    public final ImageView shopImg;
    @NonNull
    public final TextView shopPriceTv;
    @NonNull
    public final TextView shopTitle;
    @NonNull
    public final TextView toAdsDeatailTv;
    @NonNull
    public final TextView tvCommonNum;
    @NonNull
    public final TextView tvFollowName;
    @NonNull
    public final TextView tvMusicName;
    @NonNull
    public final TextView tvMusicTitle;
    @NonNull
    public final TextView tvPlayerNumTime;
    @NonNull
    public final TextView videoPalyerAttributeStateTv;
    @NonNull
    public final ImageView videoPalyerAvatarBacIv;
    @NonNull
    public final CircleImageView videoPalyerAvatarIv;
    @NonNull
    public final ImageView videoPalyerBackIv;
    @NonNull
    public final ImageView videoPalyerLikesIv;
    @NonNull
    public final ImageView videoPalyerShareIv;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final RelativeLayout videoViewRl;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;
    @Nullable
    private Video mVideo;
    @Nullable
    private View mView;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2000.
     */
    private  long mDirtyFlags = -1L;

    public ViewPlayerVideoHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local id 0, under which setVideo registers the
        // Video.
        super(bindingComponent, root, 1);
        // Returns 23 views indexed 0 to 22: slots 0 to 18 are views with bound expressions, and 19
        // to 22 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.bottomLine = (View) bindings[22];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared after mapping; the views in slots 19 to 22 keep theirs.
        this.mboundView0.setTag(null);
        this.shopCartImg = (ImageView) bindings[12];
        this.shopCartImg.setTag(null);
        this.shopClose = (View) bindings[8];
        this.shopClose.setTag(null);
        this.shopContent = (TextView) bindings[10];
        this.shopContent.setTag(null);
        this.shopHint = (RelativeLayout) bindings[7];
        this.shopHint.setTag(null);
        this.shopImg = (ImageView) bindings[9];
        this.shopImg.setTag(null);
        this.shopPriceTv = (TextView) bindings[11];
        this.shopPriceTv.setTag(null);
        this.shopTitle = (TextView) bindings[21];
        this.toAdsDeatailTv = (TextView) bindings[13];
        this.toAdsDeatailTv.setTag(null);
        this.tvCommonNum = (TextView) bindings[18];
        this.tvCommonNum.setTag(null);
        this.tvFollowName = (TextView) bindings[17];
        this.tvFollowName.setTag(null);
        this.tvMusicName = (TextView) bindings[15];
        this.tvMusicName.setTag(null);
        this.tvMusicTitle = (TextView) bindings[16];
        this.tvMusicTitle.setTag(null);
        this.tvPlayerNumTime = (TextView) bindings[14];
        this.tvPlayerNumTime.setTag(null);
        this.videoPalyerAttributeStateTv = (TextView) bindings[4];
        this.videoPalyerAttributeStateTv.setTag(null);
        this.videoPalyerAvatarBacIv = (ImageView) bindings[3];
        this.videoPalyerAvatarBacIv.setTag(null);
        this.videoPalyerAvatarIv = (CircleImageView) bindings[2];
        this.videoPalyerAvatarIv.setTag(null);
        this.videoPalyerBackIv = (ImageView) bindings[20];
        this.videoPalyerLikesIv = (ImageView) bindings[5];
        this.videoPalyerLikesIv.setTag(null);
        this.videoPalyerShareIv = (ImageView) bindings[6];
        this.videoPalyerShareIv.setTag(null);
        this.videoView = (VideoView) bindings[19];
        this.videoViewRl = (RelativeLayout) bindings[1];
        this.videoViewRl.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so every view is written once even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is part of every mask in executeBindings, so the next pass recomputes and
                // rewrites every view, listeners included.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are generated variable ids: 2 is the listener, 12 the view, 11 the video; any
        // other id returns false so the caller knows this layout has no such variable.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setView((View) variable);
        }
        else if (11 == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x2 appears only in mask 0x2002, so a new listener reassigns click handlers and
            // recomputes no video text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setView(@Nullable View View) {
        this.mView = View;
    }
    @Nullable
    public View getView() {
        return mView;
    }
    public void setVideo(@Nullable Video Video) {
        // Registers the new Video under local id 0 in place of any earlier one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            // 0x1 is in every video mask, so a new Video recomputes all video-derived views but
            // leaves the listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public Video getVideo() {
        return mVideo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((Video) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(Video Video, int fieldId) {
        // fieldId 0 reports a change of the whole object and is treated like setVideo with 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // video.is_live
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // video.is_follow
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // video.is_likes
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // video.gid
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // video.is_ads
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // Fields 13 and 1 set 0x100 and 0x200, which appear only in mask 0x2301, so either one
            // refreshes only the play-count-and-date text.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // video.music_name
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // video.follow_num
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // video.comment_count
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
    // Unknown field ids return false and cause no rebind.
    return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change made during this pass sets fresh
        // bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String videoFollowText = null;
        int ifLike = 0;
        int isFollow = 0;
        String title = null;
        String videoPlayerNumString = null;
        String videoViewd = null;
        String videoCommentText = null;
        java.lang.String musicString =  null;
        int adsVisible = 0;
        String nickname = null;
        String videoGid = null;
        java.lang.String userId =  null;
        int shopCartVisible = 0;
        int isAds = 0;
        int liveVisible = 0;
        boolean isLive = false;
        int commentCount = 0;
        // The listener and video are read once into locals, so one pass works with one consistent
        // pair even if a setter runs meanwhile.
        View.OnClickListener clickListener = mClickListener;
        java.lang.String userHeadPic =  null;
        java.lang.String videoFollowNum =  null;
        java.lang.String videoDate =  null;
        boolean isShowAd = false;
        boolean isShowGooods = false;
        java.lang.String videoGoodsTitle = null;
        java.lang.String videoGoodsIcon = null;
        java.lang.String videoGoodsPrice = null;

        Video video = mVideo;
        String videoTitle =  null;


        // 0x3ff9 covers every video bit and 0x2000 but not 0x2, so a listener-only change skips
        // all video reads.
        if ((dirtyFlags & 0x3ff9L) != 0) {

                // Example: an is_follow change sets 0x10; it passes 0x3ff9 and 0x2011, but not
                // 0x2001, 0x2301 or the other masks, so only videoPalyerAttributeStateTv is
                // rewritten.
                if ((dirtyFlags & 0x2011L) != 0) {

                        // read video.is_follow
                        isFollow = (video != null) ? video.getIs_follow() : 0;

                    if((dirtyFlags & 0x2011L) != 0) {
                        if(isFollow == 1) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // The label depends on isFollow; the branch
                        // above only sets local bits 0x10000 or 0x20000, which no later check
                        // reads.
                        videoFollowText = (isFollow == 1) ? "已关注" : "关注";
                }
                // Runs only for a new video or a full refresh. The caption is built as nickname,
                // then a colon, then title, so nickname "a" and title "b" give "a:b".
                if ((dirtyFlags & 0x2001L) != 0) {
                    if(video != null) {
                        // read video.title
                        title = video.getTitle();
                        // read video.goods_icon
                        videoGoodsIcon = video.getGoods_icon();
                        // read video.headpic
                        userHeadPic = video.getHeadpic();
                        // read video.nickname
                        nickname = video.getNickname();
                        // read video.goods_title
                        videoGoodsTitle = video.getGoods_title();
                        // read video.goods_price
                        videoGoodsPrice = video.getGoods_price();
                    }


                        // read (nickname) + (":")
                        userId = (nickname) + (":");
                        // read (userId) + (video.title)
                        videoTitle = (userId) + (title);
                }
                // Play count, a fixed suffix and the add time are joined with no separator; it
                // reruns on fields 13 or 1 as well as on a new video.
                if ((dirtyFlags & 0x2301L) != 0) {

                        // read video.viewed
                        videoViewd = (video != null) ? video.getViewed() : null;
                        // read video.addtime
                        videoDate = (video != null) ? video.getAddtime() : null;

                        // read (videoViewd)+("播放")
                        videoPlayerNumString = (videoViewd) + ("播放");
                        // read (videoPlayerNumString)+(videoDate)
                        videoPlayerNumString = (videoPlayerNumString) + (videoDate);
                }
                // commentCount is an int and falls back to 0 with no video, so the text is then
                // "0" plus the suffix.
                if ((dirtyFlags & 0x3001L) != 0) {

                        // read video.comment_count
                        commentCount = (video != null) ? video.getComment_count() : 0;

                        // read (video.comment_count)+("评论")
                        videoCommentText = (commentCount) + ("评论");
                }
                // is_live goes through DataBingUtils.isOne and only a result of 1 counts as live;
                // anything else hides the live indicator with GONE, which removes it from the
                // layout.
                if ((dirtyFlags & 0x2009L) != 0) {

                        // read DataBingUtils.isOne(video.is_live)
                        isLive = DataBingUtils.isOne((video != null) ? video.getIs_live() : null) == 1;

                    if((dirtyFlags & 0x2009L) != 0) {
                        if(isLive) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read isLive ? View.VISIBLE : View.GONE
                        liveVisible = isLive ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x2801L) != 0) {

                        // read (video.follow_num)+("赞")
                        videoFollowNum = (video != null) ? video.getFollow_num() : null;
                        videoFollowNum = (videoFollowNum) + ("赞");
                }
                // 0x20c1 joins gid, is_ads, the video and full refresh; both values are read
                // together because shop visibility needs both.
                if ((dirtyFlags & 0x20c1L) != 0) {

                        // read video.gid
                        videoGid = (video != null) ? video.getGid() : null;
                        // read video.is_ads
                        isAds = (video != null) ? video.getIs_ads() : 0;

                    // Ad-link visibility depends only on is_ads, so a gid-only change (0x40) fails
                    // this narrower mask and skips it.
                    if ((dirtyFlags & 0x2081L) != 0) {

                            // read DataBingUtils.isShowAd(video.is_ads)
                            isShowAd = DataBingUtils.isShowAd(isAds);
                        if((dirtyFlags & 0x2081L) != 0) {
                            if(isShowAd) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }

                            // read isShowAd ? View.VISIBLE : View.INVISIBLE
                            adsVisible = isShowAd ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    }

                        // read DataBingUtils.isShowGood(video.gid,video.is_ads)
                        isShowGooods = DataBingUtils.isShowGood(videoGid, isAds);
                    if((dirtyFlags & 0x20c1L) != 0) {
                        if(isShowGooods) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read isShowGooods ? View.VISIBLE : View.INVISIBLE
                        shopCartVisible = isShowGooods ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
                if ((dirtyFlags & 0x2401L) != 0) {

                        // read video.music_name
                        musicString = (video != null) ? video.getMusic_name() : null;
                }
                // is_likes is an int that falls back to 0 when there is no video.
                if ((dirtyFlags & 0x2021L) != 0) {

                        // read video.is_likes
                        ifLike = (video != null) ? video.getIs_likes() : 0;
                }
        }
        // One listener handles clicks on all eight views; passing null clears their handlers.
        if ((dirtyFlags & 0x2002L) != 0) {

            this.shopCartImg.setOnClickListener(clickListener);
            this.shopClose.setOnClickListener(clickListener);
            this.shopHint.setOnClickListener(clickListener);
            this.toAdsDeatailTv.setOnClickListener(clickListener);
            this.videoPalyerAvatarIv.setOnClickListener(clickListener);
            this.videoPalyerLikesIv.setOnClickListener(clickListener);
            this.videoPalyerShareIv.setOnClickListener(clickListener);
            this.videoViewRl.setOnClickListener(clickListener);
        }
        // Views are written with the same masks that guarded the computation, so each view is
        // touched only when its inputs were recomputed.
        if ((dirtyFlags & 0x20c1L) != 0) {

            this.shopCartImg.setVisibility(shopCartVisible);
        }
        if ((dirtyFlags & 0x2001L) != 0) {

            TextViewBindingAdapter.setText(this.shopContent, videoGoodsTitle);
            // The goods icon is loaded through the rounded-image helper, while the head picture
            // goes into the circular avatar view through the plain loader.
            DataBingUtils.loadRoundImage(this.shopImg, videoGoodsIcon);
            TextViewBindingAdapter.setText(this.shopPriceTv, videoGoodsPrice);
            TextViewBindingAdapter.setText(this.tvMusicTitle, videoTitle);
            DataBingUtils.loadImage(this.videoPalyerAvatarIv, userHeadPic);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            this.toAdsDeatailTv.setVisibility(adsVisible);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.tvCommonNum, videoCommentText);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            // tvFollowName shows follow_num plus the like suffix, rewritten on 0x800, a new video
            // or full refresh.
            TextViewBindingAdapter.setText(this.tvFollowName, videoFollowNum);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            TextViewBindingAdapter.setText(this.tvMusicName, musicString);
        }
        if ((dirtyFlags & 0x2301L) != 0) {

            TextViewBindingAdapter.setText(this.tvPlayerNumTime, videoPlayerNumString);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            // The follow label is rewritten only under 0x2011, matching where videoFollowText is
            // computed.
            TextViewBindingAdapter.setText(this.videoPalyerAttributeStateTv, videoFollowText);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            this.videoPalyerAvatarBacIv.setVisibility(liveVisible);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            // DataBingUtils.isLikeImg chooses the like icon from the is_likes value.
            DataBingUtils.isLikeImg(this.videoPalyerLikesIv, ifLike);
        }
    }

    @NonNull
    public static ViewPlayerVideoHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPlayerVideoHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding for its root view.
        return DataBindingUtil.<ViewPlayerVideoHeadBinding>inflate(inflater, R.layout.view_player_video_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewPlayerVideoHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPlayerVideoHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.view_player_video_head, null, false), bindingComponent);
    }

    @NonNull
    public static ViewPlayerVideoHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPlayerVideoHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other view fails at once with a
        // RuntimeException naming the tag it actually had.
        if (!"layout/view_player_video_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPlayerVideoHeadBinding(bindingComponent, view);
    }
}
