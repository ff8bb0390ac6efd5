/*
 * Plain JUnit tests, with no Robolectric, for the address builders in NetConfiguration, all
 * checked against the resources root of the configured server.
 */
package org.selrivo.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.selrivo.MyUtil;

public class NetConfigurationTest {

    private static final String RESOURCES = "http://app.shop.example:80/YAChatManage/resources/";

    @Test
    public void portraitAddresses() {
        // A user portrait with the flag on carries today's local midnight as ts; with the flag
        // off, the ts parameter is present but empty.
        assertEquals(RESOURCES + "uploads/user/12/photo.png?ts=" + MyUtil.getTodayTimestamp(),
                NetConfiguration.getPortraitURL(12, 0, true, 64, 64));
        // Kind 1 is a group, whose folder takes the last three digits of the id: group456 for id
        // 123456.
        assertEquals(RESOURCES + "uploads/group456/group123456.png?ts=", NetConfiguration.getPortraitURL(123456, 1, false, 0, 0));
        assertEquals(RESOURCES + "uploads/user/12/photo_raw.png?ts=", NetConfiguration.getLargePortraitURL(12, 0, false, 0, 0));
    }

    @Test
    public void photoAndMediaAddresses() {
        assertEquals(RESOURCES + "a/b.png", NetConfiguration.getImageURL("a/b.png"));
        // The raw path inserts _raw before the extension, and a name that is only an extension
        // gives an empty string.
        assertEquals("a/b_raw.png", NetConfiguration.getRawImagePath("a/b.png"));
        assertEquals("", NetConfiguration.getRawImagePath(".png"));
        // Width 0 asks for the raw image, and a width of 100 asks for the normal one.
        assertEquals(RESOURCES + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
        assertEquals(RESOURCES + "a/b.png", NetConfiguration.getPhotoURL("a/b.png", 100, 0));
        assertEquals(RESOURCES + "v/clip.mp4", NetConfiguration.getMediaURL("v/clip.mp4"));
        // The thumbnail swaps the extension for jpg, and a name without an extension has no
        // thumbnail.
        assertEquals(RESOURCES + "v/clip.jpg", NetConfiguration.getVideoThumbnailURL("v/clip.mp4", 0, 0));
        assertEquals("", NetConfiguration.getVideoThumbnailURL("clip", 0, 0));
        assertEquals("v/clip.jpg", NetConfiguration.getLocalVideoThumbnail("v/clip.mp4"));
    }

    @Test
    public void absoluteApiAddressOnlyForType1() {
        // Only type 1 gets an address under clientAPI; other types give an empty string.
        assertEquals("http://app.shop.example:80/YAChatManage/clientAPI/getAboutUs", NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
        assertEquals("", NetConfiguration.getAbsoluteUrl(2, "getAboutUs"));
    }
}
