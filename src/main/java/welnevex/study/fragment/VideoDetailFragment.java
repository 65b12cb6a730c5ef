/*
 * Shows one Information item's title, date and HTML body, and runs its favourite and share
 * buttons. It also tells other screens whether the video may be played and which video list
 * belongs to the item. init reads the item from the arguments, fills the header and calls getData.
 * A successful detail response sets the favourite icon, posts user_can_play, loads the body into
 * the WebView, then calls getVideoList, whose result is posted as refresh_data_value. The
 * information object is changed along the way, so later requests, collecting and sharing use
 * whatever values it holds at that moment. A forever observer on refresh_data reruns getData and
 * is removed in onDestroy.
 */
package welnevex.study.fragment;

import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BaseFragment;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.entity.Information;
import welnevex.study.model.ReadingModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

public class VideoDetailFragment extends BaseFragment {

    @BindView(R.id.videoTitle)
    AppCompatTextView videoTitle;
    @BindView(R.id.videoDate)
    AppCompatTextView videoDate;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.abl_summary)
    AppBarLayout ablSummary;
    @BindView(R.id.content)
    WebView content;

    /**
     * One model instance serves the detail, video-list and collect requests.
     */
    private ReadingModel readingModel = new ReadingModel();
    /**
     * Read from the arguments in init and changed in place by both response handlers; every
     * request and the share payload are built from it.
     */
    private Information information;
    private String contnetUrl;
    /**
     * Starts empty and is replaced by the response list when getVideoList gets a non-empty result;
     * getInformationList returns whichever list is current.
     */
    List<Information> informationList = new ArrayList();
    /**
     * Kept in a field so onDestroy can pass this same instance to removeObserver.
     */
    private Observer observer;

    public static VideoDetailFragment newInstance(Information information) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", information);
        VideoDetailFragment fragment = new VideoDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {

        // Requires the fragment to have been created through newInstance, so that the data key
        // holds an Information.
        information = getArguments().getParcelable("data");
        showMessage();

        // The click stops when needLogin returns true; otherwise allowOpt decides whether sharing
        // goes ahead.
        ivShare.setOnClickListener(view -> {
            if (UserUtil.needLogin(getContext())) return;
            if (UserUtil.allowOpt(getContext())) {
                showShare();
            }
        });

        ivShoucang.setOnClickListener(view -> {
            if (UserUtil.needLogin(getContext())) return;
            if (UserUtil.allowOpt(getContext())) {
                collect();
            }
        });

        // Only a true value triggers a reload; false is ignored.
        observer = o -> {
            if ((boolean) o) {
                getData();
            }
        };
        // observeForever is not tied to the fragment lifecycle, which is why onDestroy has to
        // remove this observer.
        LiveEventBus.get()
                .with("refresh_data", Boolean.class)
                .observeForever(observer);
    }

    @Override
    public void onDestroy() {
        // Without this removal the bus would keep calling getData on a destroyed fragment and keep
        // it in memory.
        LiveEventBus.get()
                .with("refresh_data", Boolean.class)
                .removeObserver(observer);
        observer = null;
        super.onDestroy();
    }

    private void showMessage() {
        videoTitle.setText(information.getTitle());
        videoDate.setText(information.getInfodate());
        contnetUrl = "https://app.example/webdbInformation/getCbyInfoid?infoid=" + information.getInfoid();
        getData();
    }

    private void getData(){
        // bindUntilEvent(PAUSE) disposes the request when the fragment pauses, so a response that
        // arrives after that is not delivered.
        readingModel.getXqbyInfoid(getContext(), information.getInfoid(), bindUntilEvent(FragmentEvent.PAUSE),
                new ObserverResponseListener() {

                    @Override
                    public void onNext(Object o) {
                        BaseResponse<Information> baseResponse = (BaseResponse<Information>) o;
                        // A failed response is dropped with no message, and neither the icon nor
                        // the body changes.
                        if (ResponeUtils.isSuccess(baseResponse, false)) {
                            if (baseResponse.getData() == null) {
                                MyToastUtil.getInstance().info("DATA数据为空");
                                return;
                            }
                            // A type of "1" in the detail response, in any letter case, marks the
                            // item as collected.
                            if ("1".equalsIgnoreCase(baseResponse.getData().getType())) {//收藏
                                ivShoucang.setImageResource(R.mipmap.shoucang_ed);
                            } else {
                                ivShoucang.setImageResource(R.mipmap.shoucang_no);
                            }

                            // Playback is allowed at once when InformationListFragment.isFree
                            // accepts the isfree value. Otherwise the VIP lookup decides: it posts
                            // true for VIPs or when isBuy is "1", and false in every other case.
                            if (InformationListFragment.isFree(information.getIsfree())) {
                                LiveEventBus.get()
                                        .with("user_can_play")
                                        .post(true);
                            } else {
                                UserUtil.getVipMsg((isVip, vipMsg) -> {
                                    if (isVip) {
                                            LiveEventBus.get()
                                                    .with("user_can_play")
                                                    .post(true);
                                    } else {
                                        if ("1".equals(baseResponse.getData().getIsBuy())) {
                                                LiveEventBus.get()
                                                        .with("user_can_play")
                                                        .post(true);
                                        } else {
                                            LiveEventBus.get()
                                                    .with("user_can_play")
                                                    .post(false);
                                        }
                                    }
                                }, false);
                            }
                            // The body is copied into information, and scType is set to "1",
                            // before the video list is requested.
                            information.setInfocontent(baseResponse.getData().getInfocontent());
                            information.setScType("1");
                            // With a null base URL the WebView loads the HTML with about:blank as
                            // its base.
                            content.loadDataWithBaseURL(null, UIUtil.getHtmlData(baseResponse.getData().getInfocontent()), "text/html", "utf-8", null);
                            // The video list is fetched only after a successful detail response,
                            // so refresh_data_value is never posted before the body loads.
                            getVideoList();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        MyToastUtil.getInstance().info("网络请求失败");
                    }
                });
    }

    public List<Information> getInformationList() {
        return informationList;
    }

    private void getVideoList(){
        readingModel.getInformationVideoList(getContext(), information.getInfoid(), bindUntilEvent(FragmentEvent.PAUSE),
                new ObserverResponseListener() {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse<List<Information>> baseResponse = (BaseResponse<List<Information>>) o;

                        if (ResponeUtils.isSuccess(baseResponse, false)) {
                            // An empty or null list returns here, so listeners keep their previous
                            // list and information is left as it was.
                            if (ListUtils.isEmpty(baseResponse.getData())) {
                                return;
                            }

                            if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                                informationList = baseResponse.getData();
                                // The first video's infoid and videourl replace those of
                                // information, so the later getData, collect and share calls all
                                // use the first video's id and URL.
                                information.setInfoid(baseResponse.getData().get(0).getInfoid());
                                information.setVideourl(baseResponse.getData().get(0).getVideourl());
                            }
                            information.setVideoUrls(baseResponse.getData());

                            // VideoDetailListFragment replaces its rows with
                            // information.getVideoUrls() when this event arrives.
                            LiveEventBus
                                    .get()
                                    .with("refresh_data_value")
                                    .post(information);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {}
                });
    }

    private void collect(){
        readingModel.insertCollect(getContext(), information, bindUntilEvent(FragmentEvent.PAUSE),
                new ObserverResponseListener() {
                    @Override
                    public void onNext(Object o) {
                        // On success the detail is fetched again, which resets the favourite icon
                        // from the type value the server returns.
                        if(ResponeUtils.isSuccess((BaseResponse)o, true)){
                            getData();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        MyToastUtil.getInstance().info("网络请求失败");
                    }
                });
    }

    private void showShare(){
        // An empty video URL is replaced by the bare scheme string, so the video field of the
        // payload is never empty.
        String videoUrl = "http://";
        if (StringUtils.isEmpty(information.getVideourl()))
            videoUrl = "http://";
        else
            videoUrl = information.getVideourl();
        // The payload is the marker "2" followed by seven fields, each joined with "&", in this
        // fixed order.
        String shareData = "2&" + information.getInfoid() + "&" + information.getTitle()
                + "&" + information.getCategorynum() + "&" + information.getInfodate()
                + "&" + information.getImgurl() + "&" + videoUrl + "&" + information.getIsfree();
        // Base64.DEFAULT inserts line breaks into long output, and getBytes uses the platform
        // default charset; the encoded text is passed to share.
        share(Base64.encodeToString(shareData.getBytes(), Base64.DEFAULT));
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
        return R.layout.fragment_video_detail;
    }
}
