/*
 * Runs as a JUnit test so that Robolectric and its native graphics are available. It waits a fixed
 * 5 seconds rather than for a condition. It then walks the visible view tree to print texts,
 * images and list rows, and renders the decor view to a PNG. The server stops in finally, so a
 * failed step does not leave port 80 held.
 */
package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;
import com.elvorio.wsy.items.UsDetailItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.selrivo.net.NetConfiguration;

import java.io.FileOutputStream;
import java.io.OutputStream;

import stub.AppServer;

/**
 * Does the host's part for one screen: mvn test -Dtest=Start -Dscreen=about|qr (for qr also
 * -DuserIdx, -DuserName, -Dweixin, as a login would set them). It starts the server stand-in, opens
 * the screen, waits for the replies, prints the screen's texts and writes target/screen-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Any value other than qr opens the about screen.
        String screen = System.getProperty("screen", "about");
        AppServer.start();
        try {
            Activity activity;
            if (screen.equals("qr")) {
                // A userIdx that is not a number makes parseLong throw NumberFormatException, and
                // the run fails.
                long userIdx = Long.parseLong(System.getProperty("userIdx", "12"));
                // The QR image address is built from the same id that the user carries, and an
                // empty weixin is the default.
                myglobal.user = new UserItem(userIdx, System.getProperty("userName", "张三"), System.getProperty("weixin", ""),
                        NetConfiguration.getImageURL("uploads/user/" + userIdx + "/weixin_qr.png"));
                activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
            } else {
                activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            }
            // The wait is fixed because either screen may end with rows, images or only a toast;
            // the main looper is idled every 50 ms so posted replies get handled.
            long deadline = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            View window = activity.getWindow().getDecorView();
            print(window);
            if (ShadowToast.getLatestToast() != null)
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

            // The window is measured and laid out again at its current size, so views that changed
            // after the replies get fresh bounds before drawing.
            window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
            window.layout(0, 0, window.getWidth(), window.getHeight());
            // In NATIVE graphics mode the draw produces real pixels into this ARGB_8888 bitmap,
            // not a blank image.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The path is relative to the working directory, which under Maven is the module
            // folder, so the file lands in its target folder.
            String file = "target/screen-" + screen + ".png";
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen drawn to " + file);
        } finally {
            AppServer.stop();
        }
    }

    private static void print(View view) {
        // Hidden and gone views are skipped together with their whole subtrees.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // A view without an id prints as text; otherwise the entry name of its id resource is
        // used, such as tvName.
        String name = view.getId() == View.NO_ID ? "text" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(name + ": " + ((TextView) view).getText());
        // Only images with an id are listed, so unnamed decorative images stay out of the output.
        if (view instanceof ImageView && view.getId() != View.NO_ID)
            System.out.println(name + ": " + (((ImageView) view).getDrawable() == null ? "no image" : "image shown"));
        // A ListView's rows come from its adapter items rather than its child views, so rows that
        // are not laid out are listed too. Items of a type other than UsDetailItem throw
        // ClassCastException.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++)
                System.out.println(name + " row " + i + ": " + ((UsDetailItem) list.getItemAtPosition(i)).title);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }
}
