/*
 * Lists the videos that belong to the item being viewed and keeps the list in step with the player
 * through the event bus. init builds the adapter over mainList, then registers two forever
 * observers. The refresh_data_value observer replaces the rows with the posted item's video URLs
 * and updates the count. The currnent_playing_url observer highlights the row whose URL matches.
 * Tapping a row or the play-all button posts a TargetVideo on play_target_video, and both
 * observers are removed in onDestroy.
 */
package welnevex.study.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.base.LazyLoadFragment;
import welnevex.study.entity.Information;
import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.UIUtil;

public class VideoDetailListFragment extends LazyLoadFragment {

    @BindView(R.id.play_all_video)
    TextView playAllVideo;
    @BindView(R.id.all_nums)
    TextView allNums;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Built over mainList itself, so every change to mainList must be followed by a notify call
     * for the rows to match.
     */
    private BaseQuickAdapter<Information, BaseViewHolder> myAdapter;
    private List<Information> mainList;
    private Observer observer1;
    private Observer observer3;
    private static final String TAG = VideoDetailListFragment.class.getSimpleName();
    private static final int RES_IC_DIGEST_01 = R.drawable.ic_01;

    /**
     * Adapter position of the row drawn in red; -1 means no played URL has matched a row yet.
     */
    private int currentPlayingIndex = -1;

    /**
     * isfree is read back on every row bind to decide whether the study-status label is shown.
     */
    public static VideoDetailListFragment newInstance(String isFree) {
        Bundle bundle = new Bundle();
        bundle.putString("isfree", isFree);
        VideoDetailListFragment fragment = new VideoDetailListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public BaseQuickAdapter<Information, BaseViewHolder> getMyAdapter() {
        return myAdapter;
    }

    @Override
    public void init() {

        mainList = new ArrayList();
        (myAdapter = new BaseQuickAdapter<Information, BaseViewHolder>(R.layout.item_video_detail_list, mainList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Information information) {
                TextView tvStudyStatus = baseViewHolder.getView(R.id.tv_study_status);
                // When isfree is "1" the label is hidden but keeps its space, since an INVISIBLE
                // view still takes part in layout.
                if ("1".equals(getArguments().getString("isfree", ""))) {
                    tvStudyStatus.setVisibility(View.INVISIBLE);
                } else {
                    tvStudyStatus.setVisibility(View.VISIBLE);
                }
                // Any isRead value other than "1", null included, shows the not-studied text.
                if ("1".equals(information.getIsRead())) {
                    baseViewHolder.setText(R.id.tv_study_status, "已学习");
                } else if ("0".equals(information.getIsRead())) {
                    baseViewHolder.setText(R.id.tv_study_status, "未学习");
                } else {
                    baseViewHolder.setText(R.id.tv_study_status, "未学习");
                }
                // Rows after position 20 hide the digest icon, so only positions 0 to 20 get an
                // icon derived from their position.
                if (baseViewHolder.getAdapterPosition() > 20) {
                    baseViewHolder.setGone(R.id.iv_digst_ic, false);
                } else {
                    baseViewHolder.setGone(R.id.iv_digst_ic, true);
                    // digest icons are consecutive drawable resources
                    baseViewHolder.setImageResource(R.id.iv_digst_ic, baseViewHolder.getAdapterPosition() + RES_IC_DIGEST_01);
                }

                TextView listTitle = baseViewHolder.getView(R.id.list_title);
                // The playing row is red whatever its read state; other rows are gray when read
                // and black when unread.
                if (currentPlayingIndex == baseViewHolder.getAdapterPosition()) {
                    listTitle.setTextColor(ContextCompat.getColor(ApplicationUtil.getContext(), R.color.red));
                } else {
                    if ("1".equals(information.getIsRead())) {
                        listTitle.setTextColor(ContextCompat.getColor(ApplicationUtil.getContext(), R.color.gray));
                    } else {
                        listTitle.setTextColor(ContextCompat.getColor(ApplicationUtil.getContext(), R.color.black));
                    }
                }

                listTitle.setText(information.getTitle());
                baseViewHolder.setText(R.id.list_author, information.getAuthor());
                baseViewHolder.setText(R.id.list_time, information.getVideotime());
            }
        })
                .setOnItemClickListener((adapter, view, position) -> {
                    // position indexes mainList directly, and playAllVideo is false, so only the
                    // tapped video is requested.
                    LiveEventBus
                            .get()
                            .with("play_target_video", TargetVideo.class)
                            .post(new TargetVideo(mainList.get(position).getVideourl(), position, false));
                });
        UIUtil.setRecyclerView(list, myAdapter);
        myAdapter.setEmptyView(R.layout.layout_empty_view);

        // Scans from the top and stops at the first case-insensitive URL match, so when URLs
        // repeat the earliest row is highlighted; with no match, currentPlayingIndex keeps its old
        // value.
        observer1 = url -> {
            for (int i = 0; i < mainList.size(); i++) {
                if (((String) url).equalsIgnoreCase(mainList.get(i).getVideourl())) {
                    currentPlayingIndex = i;
                    myAdapter.notifyDataSetChanged();
                    break;
                }
            }

        };
        LiveEventBus
                .get()
                .with("currnent_playing_url", String.class)
                .observeForever(observer1);

        // Null posts are ignored; otherwise the rows are replaced wholesale by getVideoUrls, and
        // allNums shows the new size, for example "12" after a list of twelve videos.
        observer3 = information -> {
            if (information != null) {
                mainList.clear();
                mainList.addAll(((Information) information).getVideoUrls());
                myAdapter.notifyDataSetChanged();
                allNums.setText("" + mainList.size());
            }
        };
        LiveEventBus
                .get()
                .with("refresh_data_value", Information.class)
                .observeForever(observer3);

        playAllVideo.setOnClickListener(view -> {
            // With an empty list the button does nothing; otherwise it posts the first video at
            // position 0 with playAllVideo set to true.
            if (mainList.size() > 0) {
                LiveEventBus
                        .get()
                        .with("play_target_video", TargetVideo.class)
                        .post(new TargetVideo(mainList.get(0).getVideourl(), 0, true));
            }
        });
    }

    /**
     * Payload sent on play_target_video: the URL to play, its row position, and whether the whole
     * list should play from there.
     */
    public static class TargetVideo {
        private String videoUrl;
        private int videoPos;
        private boolean playAllVideo;

        public TargetVideo(String videoUrl, int videoPos, boolean playAllVideo) {
            this.videoUrl = videoUrl;
            this.videoPos = videoPos;
            this.playAllVideo = playAllVideo;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getVideoPos() {
            return videoPos;
        }

        public void setVideoPos(int videoPos) {
            this.videoPos = videoPos;
        }

        public boolean isPlayAllVideo() {
            return playAllVideo;
        }

        public void setPlayAllVideo(boolean playAllVideo) {
            this.playAllVideo = playAllVideo;
        }
    }

    @Override
    public void onDestroy() {

        // Both observers were registered with observeForever, so they stay attached to the bus
        // until they are removed here.
        LiveEventBus
                .get()
                .with("currnent_playing_url", String.class)
                .removeObserver(observer1);
        observer1 = null;

        LiveEventBus
                .get()
                .with("refresh_data_value", Information.class)
                .removeObserver(observer3);
        observer3 = null;
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_detail_list;
    }

    @Override
    protected void loadData() {

    }
}
