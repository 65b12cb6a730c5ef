/*
 * Exercises the information, video, self-study, favourites, points and message screens under
 * Robolectric with a 2000dp-tall screen, so long lists lay out more rows. Helpers find views by
 * their visible text (tap, find, has, pageHas). For pagers, only the child whose left edge matches
 * the pager's scroll is searched, so assertions see just the page on screen. Time-driven behaviour
 * such as reading points, playback and face checks is advanced by idling the main looper clock
 * (later, watch) rather than sleeping. Server effects are read back through row, points, collected
 * and sum, which scan the integrals and collects tables by user and item.
 */
package welnevex.study;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.PushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import welnevex.study.activity.MainActivity;
import welnevex.study.activity.PersonSourceListActivity;
import welnevex.study.activity.SplashActivity;
import welnevex.study.activity.StudySearchActivity;
import welnevex.study.activity.VideoDetailActivity;
import welnevex.study.activity.WebDetailActivity;
import welnevex.study.activity.msg.MessageTabActivity;
import welnevex.study.activity.quiz.FaceCaiJiActivity;
import welnevex.study.activity.selfstudy.SelfStudyVideoActivity;
import welnevex.study.base.Constant;
import welnevex.study.dialog.SafetyTipsDialog;
import welnevex.study.entity.Information;
import welnevex.study.fragment.InformationListFragment;
import welnevex.study.server.StudyServer;
import welnevex.study.widget.CustomVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static welnevex.study.TestApp.click;
import static welnevex.study.TestApp.next;
import static welnevex.study.TestApp.texts;
import static welnevex.study.TestApp.type;
import static welnevex.study.TestApp.waitUntil;

/** The information library, reading, videos, self-study with face checks, favourites, points and messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InfoJobsTest {

    private StudyServer server;

    @Before
    public void setUp() throws Exception {
        // Some tests edit rows of this server's tables. The m3u8 test restores its edits in a
        // finally block.
        server = TestApp.server();
    }

    /** Signs in, then opens the home tab and waits for its feed. */
    private static Activity home(String phone, String password) throws Exception {
        TestApp.signIn(phone, password);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for a known feed title makes sure the home feed has loaded before the caller
        // taps anything.
        waitUntil("the home feed", () -> has(main, "施工现场临时用电安全要点"));
        return main;
    }

    private static boolean has(Activity activity, String text) {
        // texts yields a collection, so contains matches one whole text, not part of one. The
        // points checks rely on this, matching a number and its label joined by a newline.
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** The page of a pager that is on screen. */
    private static View page(Activity activity, int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        // A ViewPager keeps neighbouring pages as children, in no page order. The page on screen
        // is the child whose left edge equals the pager's current scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page on screen");
    }

    private static boolean pageHas(Activity activity, int pagerId, String text) {
        return texts(page(activity, pagerId)).contains(text);
    }

    private static void swipeTo(Activity activity, int pagerId, int index) {
        ((ViewPager) activity.findViewById(pagerId)).setCurrentItem(index, false);
        TestApp.settle();
    }

    /** Taps what shows the text: the nearest view that answers a tap. */
    private static void tap(View root, String text) {
        // Finds the first shown TextView whose whole text matches, then climbs its parents until
        // one has a click listener. Tapping a title inside a list row therefore taps the row.
        View view = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, Predicate<View> match) {
        // Hidden views are skipped together with their subtrees, so text on off-screen panels
        // never matches. The loop tests for ViewGroup before casting.
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks an entry of the popup menu on screen. */
    private static void pick(String title) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // The popup menu sits in its own window, not in the activity's, so every root view
        // registered with WindowManagerGlobal is searched for a ListView.
        for (String name : windows.getViewRootNames()) {
            ListView list = (ListView) find(windows.getRootView(name), v -> v instanceof ListView);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(title)) {
                    // performItemClick calls the list's item listener with position and id, as a
                    // real tap on that entry would.
                    list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                    TestApp.settle();
                    return;
                }
            }
        }
        fail("no menu entry " + title);
    }

    /** Whether the toast was shown during this test (work left over from other tests may toast meanwhile). */
    private static boolean toasted(String text) {
        // Looks at every toast shown since the last ShadowToast.reset, not only the latest one.
        return ShadowToast.showedToast(text);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog showing, this yields no text, so a caller's contains check keeps failing
        // until the dialog appears.
        return dialog == null || !dialog.isShowing() ? "" : String.join("\n", texts(dialog.getWindow().getDecorView()));
    }

    /** The user's row for an item in a server table: a study record (points) or a favourite. */
    private JsonObject row(String table, String userGuid, String infoid) {
        // Returns the first row whose userGuid and infoid both match, as the server's own object,
        // or null when there is none.
        for (JsonElement e : server.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userGuid").getAsString().equals(userGuid) && row.get("infoid").getAsString().equals(infoid)) return row;
        }
        return null;
    }

    private JsonObject points(String userGuid, String infoid) {
        return row("integrals", userGuid, infoid);
    }

    private boolean collected(String userGuid, String infoid) {
        return row("collects", userGuid, infoid) != null;
    }

    private int sum(String field, String value, String points) {
        // Adds one numeric column over the integrals rows whose key column equals the value: score
        // by userGuid for a user's total, or scoreQy by orgnum for a company's. The sum is
        // computed from the live table, so it includes rows added at run time.
        int total = 0;
        for (JsonElement e : server.table("integrals")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(field).getAsString().equals(value)) total += row.get(points).getAsInt();
        }
        return total;
    }

    /** Plays the self-study video, passing each face check through the capture screen, until the toast shows. */
    private static int watch(Activity study, String until) throws InterruptedException {
        int checks = 0;
        // Resetting first keeps a toast from an earlier video from ending the loop at once.
        ShadowToast.reset();
        // A wall-clock limit of 60 s, because the loop itself only advances the app's clock.
        long end = System.currentTimeMillis() + 60000;
        while (!toasted(until)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out watching for " + until);
            // getNextStartedActivity removes the intent from the queue, so each face check is
            // handled exactly once.
            Intent capture = shadowOf(study).getNextStartedActivity();
            if (capture != null) {
                assertEquals(FaceCaiJiActivity.class.getName(), capture.getComponent().getClassName());
                // The capture screen is built from the started intent and its posted work is run.
                // Its result is then handed back to the study screen as the platform would do it.
                Activity face = Robolectric.buildActivity(FaceCaiJiActivity.class, capture).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                shadowOf(study).receiveResult(capture, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
                checks++;
                TestApp.settle();
            }
            // Each round moves the app clock on by one second. The short real sleep lets work on
            // other threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(5);
        }
        return checks;
    }

    /** Runs the app's clock on without waiting in real time (the players and timers tick on it). */
    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        TestApp.settle();
    }

    private static Activity videoArea(Activity main) {
        click(main.findViewById(R.id.rl_more_video));
        Activity area = next(main);
        // Page 1 of the video area holds the free videos. Waiting for a known self-study title
        // confirms that page's list has loaded.
        swipeTo(area, R.id.vp_content, 1);
        waitUntil("the free videos", () -> pageHas(area, R.id.vp_content, "安全员继续教育自主学习"));
        return area;
    }

    @Test
    public void browseTheHomeFeedCategoriesAnnouncementsAndMemberArticles() throws Exception {
        Activity main = home("13800000001", "study2026");
        assertTrue(has(main, "招标投标法实施条例要点"));
        // A category opens a list limited to that category, so a title from another category must
        // be missing.
        tap(main, "法律法规");
        Activity laws = next(main);
        waitUntil("the category list", () -> has(laws, "招标投标法实施条例要点"));
        assertFalse(has(laws, "施工现场临时用电安全要点"));

        // The scrolling announcement bar opens the notices list.
        click(main.findViewById(R.id.autoVerticalScrollTextView));
        Activity notices = next(main);
        waitUntil("the notices", () -> has(notices, "关于2027年元旦假期安排的通知"));
        assertTrue(has(notices, "通知公告"));
        assertFalse(has(notices, "施工现场临时用电安全要点"));

        // A members-only article is refused with a toast and starts no screen. A level-1 article
        // opens the web detail screen.
        tap(main, "建筑节能新规解读");
        waitUntil("the members-only refusal", () -> toasted("此文章仅对会员用户开放，您可在“我的”模块办理会员服务。"));
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main, "高处坠落事故案例分析");
        waitUntil("the level-1 article", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(next(main) instanceof WebDetailActivity);
    }

    @Test
    public void searchFindsArticlesAndVideosAndKeepsMyKeywords() throws Exception {
        Activity main = home("13800000001", "study2026");
        click(main.findViewById(R.id.ll_search));
        Activity search = next(main);
        waitUntil("the hot keywords", () -> has(search, "招标"));
        EditText input = search.findViewById(R.id.acet_search_input);
        // Searching with an empty field is refused with a toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(toasted("请输入搜索内容"));

        // Results are split across pager pages: articles on page 0 and videos on page 1, each
        // filtered by the keyword.
        type(input, "高处");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the articles found", () -> pageHas(search, R.id.vp_content, "高处坠落事故案例分析"));
        assertFalse(pageHas(search, R.id.vp_content, "施工现场临时用电安全要点"));
        swipeTo(search, R.id.vp_content, 1);
        waitUntil("the videos found", () -> pageHas(search, R.id.vp_content, "高处作业防护视频"));
        assertFalse(pageHas(search, R.id.vp_content, "高处坠落事故案例分析"));

        // A newly built search screen lists the keyword just used, so the history outlives the
        // first screen.
        Activity again = Robolectric.buildActivity(StudySearchActivity.class).setup().get();
        waitUntil("my keywords", () -> texts(again.findViewById(R.id.rv_search_history_list)).contains("高处"));
    }

    @Test
    public void videoAreaFiltersByStudyAndTheStudyTraceSplitsReadArticles() throws Exception {
        Activity main = home("13800000102", "staff2026");
        click(main.findViewById(R.id.rl_more_video));
        Activity area = next(main);
        // For this account, page 0 holds member videos only, and page 1 holds the free ones with
        // their study progress.
        waitUntil("the member videos", () -> pageHas(area, R.id.vp_content, "电子招投标操作实务"));
        assertFalse(pageHas(area, R.id.vp_content, "高处作业防护视频"));
        swipeTo(area, R.id.vp_content, 1);
        waitUntil("the free videos", () -> pageHas(area, R.id.vp_content, "学习进度(2/2)"));
        assertTrue(pageHas(area, R.id.vp_content, "安全员继续教育自主学习"));
        // The filter opens a popup menu. Choosing studied keeps only the videos this user has
        // studied, so the unfinished self-study course drops out.
        click(area.findViewById(R.id.rl_filter));
        pick("已学习");
        waitUntil("the studied videos", () -> !pageHas(area, R.id.vp_content, "安全员继续教育自主学习"));
        assertTrue(pageHas(area, R.id.vp_content, "高处作业防护视频"));

        // The study trace puts unread articles on page 0 and read articles on page 1, with no
        // article on both pages.
        click(main.findViewById(R.id.rl_stydy_gj));
        Activity trace = next(main);
        waitUntil("the unread articles", () -> pageHas(trace, R.id.vp_content, "施工现场临时用电安全要点"));
        assertFalse(pageHas(trace, R.id.vp_content, "招标投标法实施条例要点"));
        swipeTo(trace, R.id.vp_content, 1);
        waitUntil("the read articles", () -> pageHas(trace, R.id.vp_content, "招标投标法实施条例要点"));
        assertFalse(pageHas(trace, R.id.vp_content, "施工现场临时用电安全要点"));
    }

    @Test
    public void readArticlesCollectShareListenAndEarnPoints() throws Exception {
        Activity main = home("13800000001", "study2026");
        tap(main, "施工现场临时用电安全要点");
        Activity web = next(main);
        // Opening an article first shows the reading tip dialog. It is dismissed before the
        // toolbar is used.
        waitUntil("the reading tip", () -> dialogText().contains("浏览文章过快或非本人阅读为无效阅读，不能获得对应学习积分。"));
        ShadowDialog.getLatestDialog().dismiss();

        // Collecting writes a collects row keyed by user and item. Tapping collect a second time,
        // further down, removes that row.
        click(web.findViewById(R.id.rl_shoucang));
        waitUntil("the favourite", () -> collected("u-1", "i-2"));
        click(web.findViewById(R.id.rl_share));
        // Share starts a chooser whose wrapped intent carries the detail screen's base URL
        // followed by the infoid.
        Intent chooser = shadowOf(web).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(WebDetailActivity.WEB_URL + "i-2", share.getStringExtra(Intent.EXTRA_TEXT));
        click(web.findViewById(R.id.send));
        waitUntil("the comment reply", () -> toasted("评论正在审核中"));

        // Read-aloud plays to completion, which is announced by a toast, and the play panel stays
        // visible.
        click(web.findViewById(R.id.iv_yybb));
        waitUntil("the speech", () -> toasted("播放完成"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_play).getVisibility());
        // Ten seconds of app clock on the open article earn reading points, stored as an integrals
        // row.
        later(10000);
        waitUntil("the reading points", () -> points("u-1", "i-2") != null);
        click(web.findViewById(R.id.rl_shoucang));
        waitUntil("the favourite removed", () -> !collected("u-1", "i-2"));

        // A second article read the same way. Its row gives the company a point, in scoreQy.
        tap(main, "招标投标法实施条例要点");
        next(main);
        later(10000);
        waitUntil("the second article's points", () -> points("u-1", "i-6") != null);
        assertEquals("1", points("u-1", "i-6").get("scoreQy").getAsString());
    }

    @Test
    public void watchAFreeAndAMemberVideoPlaylistAndEarnPoints() throws Exception {
        // the media host: each video lasts 10 s and shows its first frame at once
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(10000, 0);
        // Schedules the rendering-start info at 1 ms into playback, so the player reports that a
        // video frame is shown.
        media.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Every data source gets the same 10 s media, so each playlist entry plays for ten seconds
        // of app clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> media);
        Activity main = home("13800000001", "study2026");
        Activity area = videoArea(main);
        tap(page(area, R.id.vp_content), "高处作业防护视频");
        // Opened through open rather than next, so the controller can be taken down before the
        // member video starts.
        ActivityController<Activity> free = open(area);
        Activity video = free.get();
        waitUntil("the playlist", () -> has(video, "安全带的正确系挂") && has(video, "临边防护栏杆搭设"));
        swipeTo(video, R.id.vp_content, 1);
        click(video.findViewById(R.id.iv_shoucang));
        waitUntil("the favourite", () -> collected("u-1", "i-3"));
        swipeTo(video, R.id.vp_content, 0);
        // Playing an entry until its points row exists also marks it as studied on the page.
        play(video, "临边防护栏杆搭设", "v-3-2");
        assertTrue(pageHas(video, R.id.vp_content, "已学习"));
        // The free video screen is paused, stopped and destroyed before the member video is
        // opened.
        free.pause().stop().destroy();

        swipeTo(area, R.id.vp_content, 0);
        waitUntil("the member videos", () -> pageHas(area, R.id.vp_content, "电子招投标操作实务"));
        tap(page(area, R.id.vp_content), "电子招投标操作实务");
        Activity member = next(area);
        waitUntil("the member playlist", () -> has(member, "投标文件的加密与上传"));
        // This account is a member, so the member entry plays and earns points, and the pay panel
        // stays hidden.
        play(member, "投标文件的编制", "v-8-1");
        assertEquals(View.GONE, member.findViewById(R.id.rl_needPay_panel).getVisibility());
    }

    @Test
    public void aSharedVideoOpensFromTheClipboard() throws Exception {
        TestApp.signIn("13800000001", "study2026");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        waitUntil("the home feed", () -> has(main, "施工现场临时用电安全要点"));
        Activity area = videoArea(main);
        tap(page(area, R.id.vp_content), "高处作业防护视频");
        Activity video = next(area);
        click(video.findViewById(R.id.iv_share));
        Intent share = shadowOf(video).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = share.getStringExtra(Intent.EXTRA_TEXT);
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);

        // another user copies the text and opens the app: without the marker it is not the app's
        clipboard.setPrimaryClip(ClipData.newPlainText("share", shared.replace(Constant.CLIP_GET_STRING, "")));
        // Pausing and resuming the home screen is what makes it read the clipboard again.
        home.pause().resume();
        TestApp.settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ResultComfirmDialog"));
        // nor is the marker with a cut-off code, and the app stays up
        String code = shared.substring(shared.indexOf(':') + 1, shared.indexOf('#'));
        clipboard.setPrimaryClip(ClipData.newPlainText("share", shared.replace(code, code.substring(0, 5))));
        home.pause().resume();
        TestApp.settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ResultComfirmDialog"));
        // The unchanged shared text brings up the confirm dialog fragment, which names the shared
        // video.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", shared));
        home.pause().resume();
        TestApp.settle();
        Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ResultComfirmDialog")).getDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("分享", "高处作业防护视频", "去看看")));
        // Its button opens the video detail for the shared item, which is passed as a parcelable
        // Information under open_activity.
        click(dialog.findViewById(R.id.del));
        Activity opened = next(main);
        assertTrue(opened instanceof VideoDetailActivity);
        assertEquals("i-3", ((Information) opened.getIntent().getParcelableExtra("open_activity")).getInfoid());
    }

    /** Taps a playlist entry and lets it play until its points are recorded. */
    private void play(Activity video, String title, String videoId) {
        start(video, title);
        // Up to ten one-second steps of app clock, stopping early once the points row exists. The
        // assertion after the loop fails if the 10 s video has not been recorded by then.
        for (int i = 0; i < 10 && points("u-1", videoId) == null; i++) later(1000);
        assertNotNull(points("u-1", videoId));
    }

    /** Taps a playlist entry and hands the player its surface, so that the entry plays. */
    private static void start(Activity video, String title) {
        tap(page(video, R.id.vp_content), title);
        Dialog mobileData = ShadowDialog.getLatestDialog();
        // Any dialog still showing after the tap is treated as the mobile-data warning and
        // accepted with its positive button.
        if (mobileData != null && mobileData.isShowing()) {
            click(((AlertDialog) mobileData).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // the display host hands the player its surface
        CustomVideo player = video.findViewById(R.id.videoplayer);
        // A SurfaceTexture sized 320x180 is passed to the listener the player set on its texture
        // view.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
    }

    @SuppressWarnings("unchecked")
    private static <A extends Activity> ActivityController<A> open(Activity from) throws ClassNotFoundException {
        // Unlike next, the started screen is built through a controller that the caller keeps, so
        // the caller can drive its lifecycle. The class is loaded by name from the intent's
        // component, which is why the cast is unchecked.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<A> controller = Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        TestApp.settle();
        return controller;
    }

    @Test
    public void aRecycledRowGivesAnUnreadTitleItsColourBack() throws Exception {
        TestApp.signIn("13800000001", "study2026");
        Information read = new Information();
        Information unread = new Information();
        // Both items are identical apart from the read flag set below.
        for (Information item : Arrays.asList(read, unread)) {
            item.setTitle("施工现场临时用电安全要点");
            item.setXz(InformationListFragment.TYPE_READ);
            item.setCategorynum("5003");
            item.setInfodate("2026-11-20");
        }
        read.setIsRead("1");
        unread.setIsRead("0");
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        InformationListFragment.ListAdapter adapter = new InformationListFragment.ListAdapter(Arrays.asList(read, unread));
        // one row shows the read item, then is recycled for the unread one
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(list.getContext().getColor(R.color.threeBlack), ((TextView) row.getView(R.id.title)).getCurrentTextColor());
    }

    @Test
    public void anM3u8VideoSendsItsRecordOncePerPlay() throws Exception {
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(10000, 0);
        media.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> media);
        // the video as a stream, on a day whose points are all earned: each record sent is refused with a toast
        JsonObject stream = server.find("informationVideos", "id", "v-3-1");
        // The original URL is kept so the finally block can restore it.
        String mp4 = stream.get("videourl").getAsString();
        // createtime is today at midnight, so the 10 points in this row count toward today's
        // total.
        JsonObject capped = JsonParser.parseString("{userGuid: 'u-1', orgnum: '', infoid: 'cap', score: '10', scoreQy: '0', createtime: '"
                + LocalDate.now() + " 00:00:00'}").getAsJsonObject();
        // Changing the extension turns the first playlist video into a stream for the duration of
        // this test.
        stream.addProperty("videourl", mp4.replace(".mp4", ".m3u8"));
        server.table("integrals").add(capped);
        try {
            Activity area = videoArea(home("13800000001", "study2026"));
            tap(page(area, R.id.vp_content), "高处作业防护视频");
            Activity video = next(area);
            waitUntil("the playlist", () -> has(video, "安全带的正确系挂"));
            start(video, "安全带的正确系挂");
            int refused = 0;
            // Six 10 s steps cover several plays' worth of clock. A refusal toast in exactly one
            // step means one record was sent for the single play.
            for (int i = 0; i < 6; i++) {
                ShadowToast.reset();
                later(10000);
                if (toasted("今日学习积分已达上限")) refused++;
            }
            assertEquals("10-second periods in which a record was sent", 1, refused);
        } finally {
            // Restores the URL and removes the capping row even when an assertion fails.
            stream.addProperty("videourl", mp4);
            server.table("integrals").remove(capped);
        }
    }

    @Test
    public void memberVideosStayBehindTheVipCheck() throws Exception {
        Activity main = home("13800000102", "staff2026");
        click(main.findViewById(R.id.rl_more_video));
        Activity area = next(main);
        waitUntil("the member videos", () -> pageHas(area, R.id.vp_content, "电子招投标操作实务"));
        tap(page(area, R.id.vp_content), "电子招投标操作实务");
        Activity video = next(area);
        // For this account the pay panel is visible. Both the pay button and a tap on a playlist
        // entry are refused with a toast.
        waitUntil("the pay panel", () -> video.findViewById(R.id.rl_needPay_panel).getVisibility() == View.VISIBLE);
        click(video.findViewById(R.id.atv_toPay));
        assertTrue(toasted("仅对会员用户开放!"));
        ShadowToast.reset();
        tap(video, "投标文件的编制");
        assertTrue(toasted("仅对会员用户开放!"));
    }

    @Test
    public void selfStudyPostsEachVideoOnlyAfterItsFaceChecks() throws Exception {
        Activity area = videoArea(home("13800000001", "study2026"));
        // A self-study course the user has not enrolled in is refused with a toast.
        tap(page(area, R.id.vp_content), "特种作业人员自主学习");
        assertTrue(toasted("该视频为自主学习视频，请先报名课程"));
        tap(page(area, R.id.vp_content), "安全员继续教育自主学习");
        Activity study = next(area);
        assertTrue(study instanceof SelfStudyVideoActivity);
        waitUntil("the playlist", () -> has(study, "安全生产责任制") && has(study, "危险源辨识"));

        // Each video must pass three face checks before its success toast, and its study record is
        // awaited after that toast.
        for (String[] video : new String[][]{{"安全生产责任制", "v-9-1"}, {"危险源辨识", "v-9-2"}}) {
            tap(study, video[0]);
            assertEquals(3, watch(study, "该条视频学习成功，及继续学习或结束学习"));
            waitUntil("the study record", () -> points("u-1", video[1]) != null);
        }
        // Once both videos are recorded, every playlist entry shows studied.
        assertTrue(has(study, "已学习"));
        assertFalse(has(study, "未学习"));
    }

    @Test
    public void failedFaceChecksEndTheStudyWithoutARecord() throws Exception {
        Activity area = videoArea(home("13800000102", "staff2026"));
        tap(page(area, R.id.vp_content), "安全员继续教育自主学习");
        Activity study = next(area);
        waitUntil("the playlist", () -> has(study, "安全生产责任制"));
        tap(study, "安全生产责任制");
        // For this account the checks fail. After the second failure the study ends: the screen
        // finishes and no record is written.
        assertEquals(2, watch(study, "前两次人脸认证均失败，学习失败请重新学习"));
        assertTrue(study.isFinishing());
        assertNull(points("u-i2", "v-9-1"));
    }

    @Test
    public void favouritesListByTypeAndOpenTheirItems() throws Exception {
        Activity main = home("13800000101", "owner2026");
        // The favourites entry sits on the fifth tab.
        click(main.findViewById(R.id.tv_tab5));
        click(main.findViewById(R.id.sc));
        Activity favourites = next(main);
        waitUntil("all favourites", () -> pageHas(favourites, R.id.vp_content, "招标投标法实施条例要点")
                && pageHas(favourites, R.id.vp_content, "高处作业防护视频"));
        // Each row shows the category and the collection time, separated by spaces.
        assertTrue(pageHas(favourites, R.id.vp_content, "法律法规        2026-11-22 08:00:00"));
        // Page 1 lists only articles and page 2 only videos. Each opens its own detail screen
        // type.
        swipeTo(favourites, R.id.vp_content, 1);
        waitUntil("the articles", () -> pageHas(favourites, R.id.vp_content, "招标投标法实施条例要点"));
        assertFalse(pageHas(favourites, R.id.vp_content, "高处作业防护视频"));
        tap(page(favourites, R.id.vp_content), "招标投标法实施条例要点");
        assertTrue(next(favourites) instanceof WebDetailActivity);
        swipeTo(favourites, R.id.vp_content, 2);
        waitUntil("the videos", () -> pageHas(favourites, R.id.vp_content, "高处作业防护视频"));
        assertFalse(pageHas(favourites, R.id.vp_content, "招标投标法实施条例要点"));
        tap(page(favourites, R.id.vp_content), "高处作业防护视频");
        assertTrue(next(favourites) instanceof VideoDetailActivity);
    }

    @Test
    public void pointsAndMembershipAndTheOwnersStaffPoints() throws Exception {
        TestApp.signIn("13800000001", "study2026");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_tab5));
        // The points shown must equal the sum of score over this user's integrals rows, with the
        // number and its label in one text.
        waitUntil("my points", () -> has(main, sum("userGuid", "u-1", "score") + "\n学习积分"));
        waitUntil("my membership", () -> has(main, "2027-06-30到期"));
        // A non-owner account is refused the company staff points with a toast.
        click(main.findViewById(R.id.tv_cyjf));
        assertTrue(toasted("只有企业主账号才能查看企业人员积分"));

        TestApp.signIn("13800000101", "owner2026");
        Activity owner = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(owner.findViewById(R.id.tv_tab5));
        // The owner sees company points summed over scoreQy by orgnum, and can open the staff list
        // with each person's points.
        waitUntil("the company's points", () -> has(owner, sum("orgnum", "91110000100000001X", "scoreQy") + "\n企业积分"));
        click(owner.findViewById(R.id.tv_cyjf));
        Activity staff = next(owner);
        assertTrue(staff instanceof PersonSourceListActivity);
        waitUntil("the staff points", () -> has(staff, "张伟") && has(staff, "何静"));
        assertTrue(has(staff, String.valueOf(sum("userGuid", "u-i2", "scoreQy"))));
    }

    @Test
    public void aPushPostsTheNotificationThatOpensTheMessages() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.settle();
        // The splash shows the safety tips dialog. Checking agree and pressing its button accepts
        // the tips before signing in.
        DialogFragment tips = (DialogFragment) ((FragmentActivity) splash).getSupportFragmentManager()
                .findFragmentByTag(SafetyTipsDialog.class.getSimpleName());
        ((CheckBox) tips.getView().findViewById(R.id.chk_agree)).setChecked(true);
        click(tips.getView().findViewById(R.id.del));
        TestApp.signIn("13800000001", "study2026");

        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // A message of type 9 posts no notification.
        PushManager.getInstance().deliverMessage(app, "{\"type\":\"9\",\"title\":\"?\",\"content\":\"?\"}".getBytes(StandardCharsets.UTF_8));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // A type 1 message posts exactly one notification, titled with the message title.
        PushManager.getInstance().deliverMessage(app, "{\"type\":\"1\",\"title\":\"新消息\",\"content\":\"您有两条未读消息\"}"
                .getBytes(StandardCharsets.UTF_8));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("新消息", posted.get(0).extras.getString(Notification.EXTRA_TITLE));

        // The notification's content intent is a PendingIntent. Its saved intent builds the
        // messages screen as tapping the notification would.
        ActivityController<MessageTabActivity> tab = Robolectric.buildActivity(MessageTabActivity.class,
                shadowOf(posted.get(0).contentIntent).getSavedIntent()).setup();
        Activity messages = tab.get();
        // Page 0 lists unread messages only, so a message that has already been read is absent.
        waitUntil("the unread messages", () -> pageHas(messages, R.id.vp_pager, "培训报名审核通过")
                && pageHas(messages, R.id.vp_pager, "考试安排提醒"));
        assertFalse(pageHas(messages, R.id.vp_pager, "欢迎使用学习平台"));
        // Opening a message shows its text and marks its server row as read.
        tap(page(messages, R.id.vp_pager), "培训报名审核通过");
        Activity detail = next(messages);
        assertTrue(has(detail, "您报名的2026年度安全生产培训已审核通过。"));
        waitUntil("the read mark", () -> "1".equals(server.find("messages", "id", "m-1").get("isread").getAsString()));

        // After a resume the unread page reloads without the opened message, while page 1 still
        // lists every message.
        tab.pause().resume();
        waitUntil("the unread list without it", () -> !pageHas(messages, R.id.vp_pager, "培训报名审核通过"));
        swipeTo(messages, R.id.vp_pager, 1);
        waitUntil("all messages", () -> pageHas(messages, R.id.vp_pager, "欢迎使用学习平台")
                && pageHas(messages, R.id.vp_pager, "培训报名审核通过"));
    }

    @Test
    public void personalUsersCannotCollectListenOrEarnPoints() throws Exception {
        Activity main = home("13800000103", "guest2026");
        tap(main, "施工现场临时用电安全要点");
        Activity web = next(main);
        TestApp.settle();
        // A personal account is refused collecting and read-aloud. After ten seconds of app clock
        // it has still earned no points, and no favourite row exists.
        click(web.findViewById(R.id.rl_shoucang));
        assertTrue(toasted("仅企业用户可以使用此功能"));
        click(web.findViewById(R.id.iv_yybb));
        waitUntil("the speech refusal", () -> toasted("仅对会员用户开放!"));
        later(10000);
        TestApp.settle();
        assertFalse(collected("u-i3", "i-2"));
        assertNull(points("u-i3", "i-2"));
    }
}
