/*
 * Robolectric tests of the about-us screen. Most tests start AppServer, open the screen, and pump
 * the main looper until the reply has filled the list. They then check the texts, the row taps and
 * the Intents those taps start. Two tests run with no server: one checks the failure toast, and
 * the other checks how the handler reacts to bad or refused replies fed straight into it.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvorio.wsy.items.UsDetailItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stub.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private boolean serverStarted;

    @After
    public void stopServer() {
        if (serverStarted)
            AppServer.stop();
    }

    /**
     * Replies arrive on other threads and are posted to the main looper, which in Robolectric's
     * paused mode runs only when idled. This loop idles it every 20 ms until the condition holds
     * or 10 seconds pass, then idles once more so work posted by the last step also runs. A
     * timeout does not throw; the caller's assertions fail instead.
     */
    static void idleUntil(BooleanSupplier shown) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (!shown.getAsBoolean() && System.currentTimeMillis() < deadline);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AboutUsActivity openWithServer() throws Exception {
        AppServer.start();
        serverStarted = true;
        // setup runs create, start and resume, so whatever the screen begins in onCreate has
        // already started when this returns.
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.detail_us_lv);
        // Waits until the adapter has rows, which shows that the reply was received, parsed and
        // handed to the list.
        idleUntil(() -> list.getCount() > 0);
        return activity;
    }

    @Test
    public void showsVersionAndEntriesOfPlatform45() throws Exception {
        AboutUsActivity activity = openWithServer();

        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2.10.2", ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText().toString());
        // The progress section must be hidden again once the reply has been handled.
        assertEquals(View.GONE, activity.findViewById(R.id.section_progress).getVisibility());
        ListView list = activity.findViewById(R.id.detail_us_lv);
        // Three rows are expected; getView on the adapter builds row 1 directly, because no layout
        // pass has run.
        assertEquals(3, list.getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("联系我们", ((TextView) row.findViewById(R.id.name_aboutusdetail_tv)).getText().toString());
    }

    @Test
    public void tapOpensShopLinksInTabPageAndOthersInWebview() throws Exception {
        AboutUsActivity activity = openWithServer();
        ListView list = activity.findViewById(R.id.detail_us_lv);

        // performItemClick runs the list's item click listener as a tap would; the started Intent
        // is recorded, not launched, and getNextStartedActivity reads it back.
        shadowOf(list).performItemClick(0);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        // A shop-site entry opens the tab page screen with both the no-home and hide-top-right
        // flags; the other entry opens the plain web view with only the hide-top-right flag.
        assertEquals(WebviewTabPageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://www.shopmall.example/weixinpl/mshop/about.php", shop.getStringExtra(GlobalConst.WEB_LOAD_URL));
        assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_NOHOME, false));
        assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));

        shadowOf(list).performItemClick(1);
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(webviewActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("https://www.example.org/contact.html", other.getStringExtra(GlobalConst.WEB_LOAD_URL));
        assertTrue(other.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));

        // Launching the tab page with the same Intent checks that the address extra reaches the
        // web view unchanged.
        WebviewTabPageActivity web = Robolectric.buildActivity(WebviewTabPageActivity.class, shop).setup().get();
        assertEquals("https://www.shopmall.example/weixinpl/mshop/about.php",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void showsNetworkToastWithoutServer() throws Exception {
        // With nothing listening, the request fails to connect, and the screen must show the
        // network failure toast and hide its progress section.
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.section_progress).getVisibility());
    }

    /**
     * Calls handleMessage directly, so the reply is handled at once on the test thread with no
     * network and no looper, and then returns the text of the latest toast.
     */
    private static String reply(AboutUsActivity activity, String content) {
        Message msg = activity.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("type", 1);
        data.putInt("state", 0);
        data.putString("content", content);
        msg.setData(data);
        activity.handler.handleMessage(msg);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void handlerShowsContentToastOrServerMessage() throws Exception {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        // A body that is not JSON and a reply without msg both give the generic data-error toast,
        // while a reply that carries msg shows that msg; none of them adds rows.
        assertEquals("服务器返回的数据有误", reply(activity, "<html>busy</html>"));
        assertEquals("该平台不存在", reply(activity, "{\"result\":\"-103\",\"msg\":\"该平台不存在\"}"));
        assertEquals("服务器返回的数据有误", reply(activity, "{\"result\":\"1\"}"));
        assertEquals(0, ((ListView) activity.findViewById(R.id.detail_us_lv)).getCount());
    }
}
