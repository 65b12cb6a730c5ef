/*
 * Builds a scrolling index screen as a lazily loaded fragment. init places the header below the
 * status bar, wires pull-to-refresh and load-more, prepares the video grid, the reading list and
 * the row of category shortcuts, then requests the index data and shows a VipDialog. getData fills
 * the announcement ticker, the top banner and the video carousel from one response, then resets
 * currentPage to 1 and chains into addReadingList, which pages the reading list. Load-more calls
 * addReadingList alone, and onResume repeats getData until a reading page has loaded. Request
 * callbacks are bound with rxlifecycle to DESTROY_VIEW.
 */
package welnevex.study.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.InformationForCatalogActivity;
import welnevex.study.activity.LiveDetailActivity;
import welnevex.study.activity.MainActivity;
import welnevex.study.activity.StudySearchActivity;
import welnevex.study.activity.StudyTraceActivity;
import welnevex.study.activity.VideoAreaActivity;
import welnevex.study.activity.msg.MessageTabActivity;
import welnevex.study.base.BasePager;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.base.LazyLoadFragment;
import welnevex.study.entity.IndexData;
import welnevex.study.entity.Information;
import welnevex.study.entity.ReShousList;
import welnevex.study.entity.quiz.AdvertisementBean;
import welnevex.study.model.IndexModel;
import welnevex.study.model.ReadingModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.AutoVerticalScrollTextView;
import welnevex.study.widget.AutoVerticalScrollTextViewUtil;
import welnevex.study.widget.VipDialog;
import welnevex.study.widget.progress.ObserverResponseListener;

public class IndexFragment extends LazyLoadFragment {
	
	@BindView(R.id.rlv_video_list)
	RecyclerView rlvVideoList;
	@BindView(R.id.banner_top_index)
	XBanner bannerTopIndex;
	@BindView(R.id.autoVerticalScrollTextView)
	AutoVerticalScrollTextView autoVerticalScrollTextView;
	@BindView(R.id.tv_vedio_more)
	TextView tvVedioMore;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.payType)
	TextView payType;
	@BindView(R.id.time)
	TextView time;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.other)
	TextView other;
	@BindView(R.id.ll_top)
	LinearLayout ll_top;
	@BindView(R.id.rl_study_content)
	RecyclerView rlStudyContent;
	@BindView(R.id.iv_image)
	ImageView ivImage;
	@BindView(R.id.rl_image)
	RelativeLayout rlImage;
	@BindView(R.id.ll_search)
	LinearLayout llSearch;
	@BindView(R.id.tv_falvfagui)
	TextView tvFalvfagui;
	@BindView(R.id.tv_fanbenwenjian)
	TextView tvFanbenwenjian;
	@BindView(R.id.tv_caozuowushi)
	TextView tvCaozuowushi;
	@BindView(R.id.tv_anlifenxi)
	TextView tvAnlifenxi;
	@BindView(R.id.tv_zhengcejiedu)
	TextView tvZhengcejiedu;
	@BindView(R.id.llc_study_mainfunction)
	LinearLayoutCompat llcStudyMainfunction;
	@BindView(R.id.xb_image_list)
	XBanner xbImageList;
	@BindView( R.id.rl_all )
	RelativeLayout rl_all;
	
	/**
	 * Two-column grid adapter built in initVideoList over videoList; its click handler indexes
	 * into that same list, so the two must stay the same object.
	 */
	private BaseQuickAdapter videoListAdapter;
	private ArrayList<Information> videoList;
	/**
	 * Backing list shared with myAdapter and the item click handler; addReadingList clears it on
	 * page 1 and appends later pages in place, so it must never be replaced by a new list.
	 */
	private List<Information> readingList;
	private InformationListFragment.ListAdapter myAdapter;
	/**
	 * One model per fragment instance: indexModel serves getData and readingModel serves
	 * addReadingList.
	 */
	private IndexModel indexModel = new IndexModel();
	private VipDialog vipDialog;
	private ReadingModel readingModel = new ReadingModel();
	
	
	/**
	 * The init helpers run before getData so that myAdapter, readingList and the refresh listeners
	 * exist before any response callback writes to them.
	 */
	@Override
	public void init() {
		calculateLayout();
		initRefreshBody();
		initVideoList();
		initReadingList();
		initMainFunction();
		getData( false );
		initVipDialog();
	}
	
	private void initVipDialog() {
		vipDialog = new VipDialog( getActivity() );
		// Shown every time init runs, with no condition checked here.
		vipDialog.show();
	}
	
	private void initMainFunction() {
		// Children are walked with a 1-based index: child i-1 gets TITLES entry i and opens the
		// catalog for KEYS entry i, so with three children entries 1 to 3 are used and entry 0
		// never appears. Every child must be a TextView or the cast throws.
		for ( int i = 1; i <= llcStudyMainfunction.getChildCount(); i++ ) {
			// Final copy of the loop index so the click lambda captures this iteration's value.
			final int position = i;
			final TextView childAt = (TextView) llcStudyMainfunction.getChildAt( i - 1 );
			childAt.setText( InformationListFragment.TITLES.get( i ) );
			childAt.setOnClickListener( v -> InformationForCatalogActivity.launcher( getActivity(), InformationListFragment.KEYS.get( position ) ) );
		}
	}
	
	private void initReadingList() {
		readingList = new ArrayList();
		myAdapter = new InformationListFragment.ListAdapter( readingList );
		// The position is valid for readingList because myAdapter was built on that same list.
		myAdapter.setOnItemClickListener( ( BaseQuickAdapter adapter, View view, int position ) ->
		{
			InformationListFragment.accessPageByType( getActivity(), readingList.get( position ) );
		} );
		UIUtil.setRecyclerView( rlStudyContent, myAdapter );
		UIUtil.addItemDividerForRecyclerView( rlStudyContent );
	}
	
	/**
	 * Total page count from the latest reading-list response; addReadingList compares currentPage
	 * with it to decide whether to append or stop load-more.
	 */
	private int pageNum;
	
	private void addReadingList(final boolean isRefresh ) {
		final int requestedPage = currentPage;
		// Only currentPage changes between calls; the other arguments are fixed, and the isRefresh
		// parameter is not passed on.
		readingModel.getInformationList( getContext(), "", "1",
				"", requestedPage, "", "", "", bindUntilEvent( FragmentEvent.DESTROY_VIEW ), new ObserverResponseListener() {
					@Override
					public void onNext( final Object object ) {
						// refreshLayout is set to null by the view binding's unbind, so it is
						// checked before stopping the load-more spinner.
						if( refreshLayout != null )
							refreshLayout.finishLoadMore();
						final BaseResponse baseResponse = (BaseResponse) object;
						
						// A failed response returns after the spinner has stopped, leaving the
						// list and currentPage unchanged.
						if( !ResponeUtils.isSuccess( baseResponse,false ) ) {
							return;
						}
						final BasePager<Information> data = (BasePager<Information>) baseResponse.getData();
						pageNum = data.getAllPageNum();
						// An empty first page clears readingList; any empty page shows the empty
						// view and turns load-more off, without touching currentPage.
						if( ListUtils.isEmpty( data.getData() ) ) {
							if( requestedPage == 1 ) {
								readingList.clear();
								myAdapter.notifyDataSetChanged();
							}
							myAdapter.setEmptyView( R.layout.layout_empty_view );
							refreshLayout.setEnableLoadMore( false );
							return;
						}
						
						// The first page replaces earlier content, so a refresh does not duplicate
						// items.
						if( requestedPage == 1 ) {
							readingList.clear();
							refreshLayout.setEnableLoadMore( true );
						}
						// Items are appended only while currentPage is within the reported total.
						// With pageNum 3, pages 1 to 3 are appended and currentPage ends at 4, so
						// a later response for page 4 that still holds items only turns load-more
						// off.
						if( requestedPage <= pageNum ) {
							readingList.addAll( data.getData() );
							currentPage = requestedPage + 1;
						} else {
							refreshLayout.setEnableLoadMore( false );
						}
						
						myAdapter.notifyDataSetChanged();
						// Set only after a successful, non-empty reading page, which stops
						// onResume from refetching.
						isLoadComplete = true;
					}
					
					@Override
					public void onError( final ExceptionHandle.ResponeThrowable throwable ) {
						if( refreshLayout != null ) {
							refreshLayout.finishLoadMore();
						}
					}
				}, true
		);
	}
	
	/**
	 * The cast requires ll_top's parent to be a RelativeLayout; its top margin becomes the status
	 * bar height so the header sits below it.
	 */
	private void calculateLayout() {
		final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_top.getLayoutParams();
		params.topMargin = getStatusBarHeight( getActivity() );
		ll_top.setLayoutParams( params );
	}
	
	@Override
	public int getStatusBarHeight( final Context context ) {
		int result = 0;
		final Resources res = context.getResources();
		// Looks up the platform dimension named status_bar_height in the android package and
		// converts it to pixels.
		final int resourceId = res.getIdentifier( "status_bar_height", "dimen", "android" );
		result = res.getDimensionPixelSize( resourceId );
		return result;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Keeps retrying the whole index load on each resume until a reading page has been shown.
		if( !isLoadComplete ) {
			getData( false );
		}
	}
	
	private boolean isLoadComplete=false;
	
	/**
	 * isManualRefresh decides whether the pull-to-refresh header is finished, and its negation is
	 * passed as the model's last argument, so a pull refresh and a first load pass opposite flags.
	 */
	private void getData(final boolean isManualRefresh ) {
		indexModel.getStudySy( getContext(), bindUntilEvent( FragmentEvent.DESTROY_VIEW ), new ObserverResponseListener() {
			@Override
			public void onNext( final Object object ) {
				// Finished before the success check, and again in onError, so a failed or rejected
				// response never leaves the refresh header spinning.
				finishRefresh( isManualRefresh );
				final BaseResponse<IndexData> baseResponse = (BaseResponse<IndexData>) object;
				
				if( !ResponeUtils.isSuccess( baseResponse,false ) ) {
					return;
				}
				//webdbInformationTztgList
				if( ListUtils.isEmpty( baseResponse.getData().getWebdbInformationTztgList() ) ) {
					autoVerticalScrollTextView.setVisibility( View.GONE );
				} else {
					autoVerticalScrollTextView.setVisibility( View.VISIBLE );
					showAnnouncement( baseResponse.getData().getWebdbInformationTztgList() );
				}
				
				// An empty banner list leaves the previously shown banner data in place.
				if( !ListUtils.isEmpty( baseResponse.getData().getReShousList() ) ) {
					showBanner( baseResponse.getData().getReShousList() );
				}
				if( ListUtils.isEmpty( baseResponse.getData().getWebdbInformationVideoList() ) ) {
					rlvVideoList.setVisibility( View.GONE );
				} else {
					final List<Information> webdbInformationVideoList = baseResponse.getData().getWebdbInformationVideoList();
					showVideoList( webdbInformationVideoList );
				}
				// Resetting to page 1 makes addReadingList clear and reload the reading list after
				// every index load.
				currentPage = 1;
				addReadingList( true );
			}
			
			@Override
			public void onError( final ExceptionHandle.ResponeThrowable throwable ) {
				finishRefresh( isManualRefresh );
			}
		}, !isManualRefresh );
	}
	
	/**
	 * Only a pull refresh started the header animation, so only that path finishes it.
	 */
	private void finishRefresh(final boolean refresh ) {
		if( refresh ) {
			refreshLayout.finishRefresh( true );
		}
	}

	/**
	 * Next reading page to request, 1-based; getData resets it and addReadingList advances it
	 * after each appended page.
	 */
	private int currentPage = 1;
	
	private void initRefreshBody() {
		// A pull refresh reloads everything, including page 1 of the reading list through getData.
		refreshLayout.setOnRefreshListener( ( refreshlayout -> {
			getData( true );
		} ) );
		
		// Load-more fetches only the next reading page, at the current value of currentPage.
		refreshLayout.setOnLoadMoreListener( ( refreshlayout ->
		{
			addReadingList( false );
		} ) );
	}
	
	/**
	 * Each URL is wrapped in an AdvertisementBean for XBanner, keeping the same order, so a banner
	 * position also indexes reShousBeanList in the click handler.
	 */
	private void showBanner( final List<ReShousList> reShousBeanList ) {
		final List<AdvertisementBean> bannerBeanList = new ArrayList<>();
		for ( final ReShousList reShous : reShousBeanList ) {
			final AdvertisementBean bannersBean = new AdvertisementBean();
			bannersBean.setPicUrl( reShous.getUrl() );
			bannerBeanList.add( bannersBean );
		}
		bannerTopIndex.setBannerData( bannerBeanList );
		bannerTopIndex.loadImage( ( banner, model, view, position ) -> {
			UIUtil.setImageFromUrl( getContext(), (ImageView) view, bannerBeanList.get( position ).getPicUrl(), R.mipmap.default_image );
		} );
		bannerTopIndex.setOnItemClickListener( new XBanner.OnItemClickListener() {
			@Override
			public void onItemClick( final XBanner banner, final Object model, final View view, final int position ) {
				/**数据类型从这里取*/
				final String ishy = reShousBeanList.get( position ).getIshy();
				final String infoid = reShousBeanList.get( position ).getInfoid();
				// The live-detail check and the following vip check are separate ifs, so both can
				// act on a single tap.
				if( canToLiveDetail( ishy, infoid ) ) {
					/**打开直播，infoid */
					LiveDetailActivity.launcher( getActivity(), infoid,ishy );
				}

                // For a vip entry, a logged-in user's VIP status is fetched. On success the host,
                // if it is a MainActivity, switches to its mine page; otherwise a toast is shown.
                // needLogin returning true stops here.
                if( "vip".equals( reShousBeanList.get( position ).getInfoid() )){
                    if( !UserUtil.needLogin( getActivity() ) ) {
                        UserUtil.getVipMsg( ( isSuccess, obj ) -> {
	                            if( isSuccess ) {
		                            final FragmentActivity activity = getActivity();
		                            if( activity instanceof MainActivity ) {
			                            ((MainActivity) activity).selectMinePage();
		                            }
	                            } else {
		                            MyToastUtil.getInstance().info( "仅对会员用户开放!" );
	                            }
                        }, false );
                    }
                }
                
			}
		} );
	}
	
	/**
	 * True only when ishy is "0" or "3" and infoid is non-empty: ("3", "12") gives true, ("1",
	 * "12") gives false, and ("0", "") gives false.
	 */
	public static boolean canToLiveDetail(final String ishy, final String infoid ) {
		return ( "0".equals( ishy ) || "3".equals( ishy ) ) && StringUtils.isNotEmpty( infoid );
	}
	
	private void showAnnouncement(final List<Information> webdbInformationTztgList ) {
		final List dataList = new ArrayList();
		for ( final Information e : webdbInformationTztgList ) {
			// Each title is prefixed with an inline image tag, which imageGetter resolves,
			// followed by two non-breaking spaces.
			dataList.add( Html.fromHtml( "<img src=" + R.mipmap.ic_autoinfo + ">" + "&nbsp;&nbsp;" + e.getTitle(), imageGetter, null ) );
		}
		new AutoVerticalScrollTextViewUtil( autoVerticalScrollTextView, dataList ).setDuration( 5000 ).start();
		// Any tap on the ticker opens catalog key "002", whichever line is currently showing.
		autoVerticalScrollTextView.setOnClickListener( view -> {
			InformationForCatalogActivity.launcher( getActivity(), "002" );
		} );
	}
	
	/**
	 * Parses the img src as an int and loads that drawable from the resources, sizing it to its
	 * intrinsic bounds so it draws at natural size; a non-numeric src would throw
	 * NumberFormatException.
	 */
	private Html.ImageGetter imageGetter = source -> {
		final int id = Integer.parseInt( source );
		final Drawable d = getResources().getDrawable( id );
		d.setBounds( 0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight() );
		return d;
	};
	
	/**
	 * The bean list, the image loader and the click handler all use the same position, so they
	 * index webdbInformationVideoList in step.
	 */
	private void showVideoList( final List<Information> webdbInformationVideoList ) {
		final List bannerBeanList = new ArrayList();
		for ( final Information information : webdbInformationVideoList ) {
			final AdvertisementBean bannersBean = new AdvertisementBean();
			bannersBean.setPicUrl( information.getImgurl() );
			bannerBeanList.add( bannersBean );
		}
		xbImageList.setBannerData( bannerBeanList );
		
		xbImageList.loadImage( ( banner, model, view, position ) ->
				UIUtil.setImageFromUrl( getContext(), (ImageView) view, ((AdvertisementBean) bannerBeanList.get( position )).getPicUrl(), R.mipmap.default_image ) );
		xbImageList.setOnItemClickListener( ( banner, model, view, position ) ->
				InformationListFragment.accessPageByType( getActivity(), webdbInformationVideoList.get( position ) ) );
		
		// The caption views are refreshed on every scroll callback from the item at the given
		// position; the null checks cover views cleared by unbind.
		xbImageList.setOnPageChangeListener( new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled( final int position, final float positionOffset, final int positionOffsetPixels ) {
				if( title != null ) {
					title.setText( webdbInformationVideoList.get( position ).getTitle() );
				}
				if( time != null ) {
					time.setVisibility( View.GONE );
				}
				
				if( other != null ) {
					// Caption format: category title, eight spaces, then the item's date.
					other.setText( InformationListFragment.getTitle( webdbInformationVideoList.get( position ).getCategorynum() ) + "        " + webdbInformationVideoList.get( position ).getInfodate() );
				}
				
				if( payType != null ) {
					payType.setVisibility( View.INVISIBLE );
				}
				
			}
			
			@Override
			public void onPageScrollStateChanged( final int state ) {
			}
			
			@Override
			public void onPageSelected( final int position ) {
			}
		} );
	}

	
	/**
	 * Builds the grid adapter over videoList with a spacing decoration of 15 and a two-column
	 * GridLayoutManager.
	 */
	private void initVideoList() {
		videoList = new ArrayList<>();
		videoListAdapter = new BaseQuickAdapter<Information, BaseViewHolder>( R.layout.item_vedio_list, videoList ) {
			@Override
			protected void convert( final BaseViewHolder helper, final Information information ) {
				helper.setText( R.id.video_title, information.getTitle() );
				
				UIUtil.setImageFromUrlWithRounded( IndexFragment.this.getContext(), (ImageView) helper.getView( R.id.image ), information.getImgurl(), R.mipmap.video_place_holder );
				helper.setGone( R.id.duration, false );
				helper.setText( R.id.other, InformationListFragment.getTitle( information.getCategorynum() ) + "        " + information.getInfodate() );
				
			}
		};
		
		// Clicks open the item through the same accessPageByType routing the reading list uses.
		videoListAdapter.setOnItemClickListener( ( adapter, view, position ) -> {
			InformationListFragment.accessPageByType( getActivity(), videoList.get( position ) );
		} );
		rlvVideoList.addItemDecoration( new UIUtil.SpacesItemDecoration( 15 ) );
		UIUtil.setRecyclerView( rlvVideoList, videoListAdapter, new GridLayoutManager( getContext(), 2 ) );
	}
	
	/**
	 * No work here: loading runs from init and onResume instead.
	 */
	@Override
	protected void loadData() {
	
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_index;
	}

	/**
	 * Both reading entries require login, and needLogin returning true ends the click; search,
	 * messages and the video area open without that check.
	 */
	@OnClick({R.id.access_reading_area, R.id.tv_reading_more, R.id.ll_search, R.id.rl_image, R.id.tv_vedio_more})
	public void onViewClicked( final View view ) {
		switch ( view.getId() ) {
			case R.id.tv_reading_more:
			case R.id.access_reading_area: {
				if( UserUtil.needLogin( getActivity() ) ) {
					return;
				}
				IntentUtil.get().goActivity( getActivity(), StudyTraceActivity.class );
				break;
			}
			case R.id.ll_search:
				IntentUtil.get().goActivity( getActivity(), StudySearchActivity.class );
				break;
			case R.id.rl_image:
				IntentUtil.get().goActivity( getActivity(), MessageTabActivity.class );
				break;
			case R.id.tv_vedio_more: {
				IntentUtil.get().goActivity( getActivity(), VideoAreaActivity.class );
				break;
			}
			default:
				break;
		}
	}
	
	/**
	 * Ends a stream at PAUSE, unlike the requests in this class, which run until DESTROY_VIEW.
	 */
	public <T> ObservableTransformer<T, T> bindLifecycle() {
		return bindUntilEvent( FragmentEvent.PAUSE );
	}
	
	/**
	 * This screen sets up no presenter or view for the base class; both hooks return null.
	 */
	@Override
	public BasePresenter createPresenter() {
		return null;
	}
	
	@Override
	public BaseView createView() {
		return null;
	}
}
