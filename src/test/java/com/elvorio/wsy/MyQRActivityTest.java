/*
 * Tests the QR screen with AppServer running for every test. Each test sets a user in
 * myglobal.user, opens the screen and waits for the portrait and app QR images to arrive. It then
 * checks the name and the QR size, and whether the Weixin row shows.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.selrivo.MyUtil;
import org.selrivo.net.NetConfiguration;

import stub.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MyQRActivityTest {

    /**
     * Started before each test, because every test here loads images from it.
     */
    @Before
    public void startServer() throws Exception {
        AppServer.start();
    }

    @After
    public void stopServer() {
        AppServer.stop();
    }

    private myQRActivity open(String weixin) throws Exception {
        // The user must be in myglobal before the activity is built, and its QR image address
        // points at the server's resources.
        myglobal.user = new UserItem(12, "张三", weixin, NetConfiguration.getImageURL("uploads/user/12/weixin_qr.png"));
        myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
        ImageView photo = activity.findViewById(R.id.iv_photo);
        ImageView appQR = activity.findViewById(R.id.ivQR2);
        AboutUsActivityTest.idleUntil(() -> photo.getDrawable() != null && appQR.getDrawable() != null);

        assertEquals("张三", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertNotNull(photo.getDrawable());
        assertNotNull(appQR.getDrawable());
        // The app QR is a square of half the screen width less 40dp: on a 1080 px screen at
        // density 3 that is (1080 - 120) / 2 = 480 px a side.
        int side = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(activity, 40)) / 2;
        assertEquals(side, appQR.getLayoutParams().width);
        assertEquals(side, appQR.getLayoutParams().height);
        return activity;
    }

    @Test
    public void showsWeixinQRWhenUserHasWeixinId() throws Exception {
        myQRActivity activity = open("zhangsan_wx");
        ImageView weixinQR = activity.findViewById(R.id.ivQR1);
        // The Weixin QR loads separately, so the test also waits for it before asserting.
        AboutUsActivityTest.idleUntil(() -> weixinQR.getDrawable() != null);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.llWeixin).getVisibility());
        assertNotNull(weixinQR.getDrawable());
        // Only squareness is checked here, not the size.
        assertEquals(weixinQR.getLayoutParams().width, weixinQR.getLayoutParams().height);
    }

    @Test
    public void hidesWeixinRowWithoutWeixinId() throws Exception {
        // A blank id must hide the Weixin row just as an empty one would, and no QR is loaded into
        // it.
        myQRActivity activity = open(" ");

        assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
        assertNull(((ImageView) activity.findViewById(R.id.ivQR1)).getDrawable());
    }
}
