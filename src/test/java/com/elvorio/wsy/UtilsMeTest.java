/*
 * Robolectric tests that pin down UtilsMe's rules against a real preference store. They cover
 * default values, per-id keys, the hands-free id list, label lookups, the server addresses it
 * builds and the cache folders it creates. Addresses are compared with RESOURCES, the resources
 * root of the configured server, so a change of host or port shows up here.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {

    /**
     * The Robolectric application context, whose shared preferences last only for one test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static final String RESOURCES = "http://app.example:80/YAChatManage/resources/";

    @Test
    public void settingsKeepTheirRulesInPreferenceFile() {
        // Before anything is stored, the language reads as zh and the tab info as an empty JSON
        // object.
        assertEquals("zh", UtilsMe.getLanguage(context));
        assertEquals("{}", UtilsMe.getTabInfoJObj(context));

        UtilsMe.setScreenW(context, 1080);
        UtilsMe.setPinTaiMsgCount(context, 12, 3);
        UtilsMe.setPinTaiMsgContent(context, 12, "hello");
        UtilsMe.setTabInfoJObj(context, "{\"tab\":1}");
        // A null tab info does not overwrite the stored one; the value set just before is still
        // read back.
        UtilsMe.setTabInfoJObj(context, null);
        UtilsMe.setPingtaiOldAdminIdx(context, 9);

        // The raw key is read straight from the preference_wsy file, so the storage name of the
        // screen width is pinned, not just its round trip.
        assertEquals(1080, context.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE).getInt("my_screen_w_", 0));
        assertEquals(3, UtilsMe.getPinTaiMsgCount(context, 12));
        // Counts and contents are kept per id, so id 13, which was never written, reads 0 and an
        // empty string.
        assertEquals(0, UtilsMe.getPinTaiMsgCount(context, 13));
        assertEquals("", UtilsMe.getPinTaiMsgContent(context, 13));
        assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(context));
        // Setting the old admin id leaves the current admin id at its default of 0.
        assertEquals(0, UtilsMe.getPingtaiAdminIdx(context));
        assertEquals(9, UtilsMe.getPingtaiOldAdminIdx(context));
    }

    @Test
    public void handsFreeListStoresEachIdOnce() {
        // Adding an id twice stores it once: after one removal, 5 is gone while 6 stays.
        UtilsMe.setMiantimoshiYonghu(context, 5, true);
        UtilsMe.setMiantimoshiYonghu(context, 5, true);
        UtilsMe.setMiantimoshiYonghu(context, 6, true);
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));

        UtilsMe.setMiantimoshiYonghu(context, 5, false);
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 6));
    }

    @Test
    public void sexAndMarriageLabels() {
        // 0 and 1 map to the two sex labels and any other value to an empty string, while the
        // unknown marriage code 7 falls back to a default label.
        assertEquals("女", UtilsMe.getSex(context, 0));
        assertEquals("男", UtilsMe.getSex(context, 1));
        assertEquals("", UtilsMe.getSex(context, 2));
        assertEquals("已婚", UtilsMe.getMarryState(context, 2));
        assertEquals("保密", UtilsMe.getMarryState(context, 7));
    }

    @Test
    public void imageAndQrAddresses() {
        // Relative paths are prefixed with RESOURCES, and absolute http or https addresses pass
        // through unchanged.
        assertEquals(RESOURCES + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
        assertEquals("https://x/y.png", UtilsMe.getImgUrl("https://x/y.png"));
        // getImgCrop returns the address unchanged for a zero width and for a size of 90; for 80
        // it goes through the crop API with w and h both 80.
        assertEquals("u", UtilsMe.getImgCrop("u", 0, 40));
        assertEquals("http://app.example:80/YAChatManage/clientAPI/getCropImage?url=u&w=80&h=80", UtilsMe.getImgCrop("u", 80));
        assertEquals("u", UtilsMe.getImgCrop("u", 90));
        // With true, the user photo gets a ts parameter of today's local midnight, so the address
        // changes once a day; with false it has no parameter.
        assertEquals(RESOURCES + "uploads/user/3/photo.png?ts=" + MyUtil.getTodayTimestamp(), UtilsMe.getUserImg(3, true));
        assertEquals(RESOURCES + "uploads/manager/3/portrait.jpg", UtilsMe.getAdminImg(3, false));
        assertEquals(RESOURCES + "uploads/user/3/photo_raw.png", UtilsMe.getUserImgRaw(3, false));
        // The banner crop URL-encodes the whole resource address as the url parameter and asks for
        // 750 by 410.
        assertEquals("http://app.example:80/YAChatManage/clientAPI/getCropImage?url="
                + "http%3A%2F%2Fapp.example%3A80%2FYAChatManage%2Fresources%2Fuploads%2Fuser%2F3%2Fportrait%2Fb.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(3, "b.jpg"));
        assertEquals(RESOURCES + "uploads/user/3/photo_action.png", UtilsMe.getUserPengyouquanBannerUrl(3, false));
        assertTrue(UtilsMe.getGroupImg(7, 2, false).endsWith("uploads/group2/group7.png"));
        // The QR check address carries the platform 45, the kind and the id as query values.
        assertEquals("http://app.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=45&kind=0&idx=12",
                UtilsMe.getQrcodeUrl(0, 12));
    }

    @Test
    public void announcementImage() {
        // With no announcement stored the address is empty, a JSON object with filePath gives that
        // path under RESOURCES, and text that is not JSON falls back to empty instead of throwing.
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"a/b.jpg\"}");
        assertEquals(RESOURCES + "a/b.jpg", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "not json");
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
        // With true, the loading copy of the announcement image goes under the cache's temp
        // folder.
        assertEquals(GlobalConst.CACHE_DIR + "/temp/gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
    }

    @Test
    public void initStorageMakesCacheFolders() {
        UtilsMe.initStorage();
        assertTrue(new File(GlobalConst.CACHE_DIR).isDirectory());
        assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
    }

    @Test
    public void blockMenuCheckMatchesHomePageUrl() {
        // A page is blocked when one of the semicolon-separated menu names, with the space after
        // the separator ignored, appears in the home address. In the test, news matches, shop
        // alone does not, and an empty list blocks nothing.
        assertFalse(UtilsMe.isBlockUrl(context));
        UtilsMe.setSouyePageUrl(context, "http://app.example/news/list");
        UtilsMe.setBlockMenu(context, "shop; news");
        assertTrue(UtilsMe.isBlockUrl(context));
        UtilsMe.setBlockMenu(context, "shop");
        assertFalse(UtilsMe.isBlockUrl(context));
        UtilsMe.setBlockMenu(context, "");
        assertFalse(UtilsMe.isBlockUrl(context));
    }
}
