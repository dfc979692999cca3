/*
 * Drives MainActivity's home screen in Robolectric. Each test seeds MMKV stores or the manifest
 * channel, launches the activity, then checks views, started intents, dialogs, toasts and
 * EventDispatcher deliveries. launch replaces controller, and text and click always act on the
 * latest activity, so a second launch in a test reads the new screen. idle drains the main looper,
 * where EventDispatcher and AsyncExecutor main-thread work runs.
 */
package com.zallerix.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.alibaba.android.arouter.exception.HandlerException;
import com.jbase.base.web.OnlineCustomerServiceWebViewActivity;
import com.youth.banner.Banner;
import com.zallerix.nfc.dialog.NfcDescriptionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelHelper;
import unnamed.CityRepository;
import unnamed.EventDispatcher;
import unnamed.MmkvHelper;
import unnamed.NfcCardStore;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private ActivityController<MainActivity> controller;

    private MainActivity launch() {
        // setup runs create, start and resume, and makes the activity visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void storeCity(String id, String name) {
        // Writes the same keys that CityRepository reads, so the screen sees them at its next
        // read.
        MmkvHelper.getMmkv(CityRepository.MMKV_ID).encode(CityRepository.KEY_CITY_ID, id);
        MmkvHelper.getMmkv(CityRepository.MMKV_ID).encode(CityRepository.KEY_CITY_NAME, name);
    }

    private static void setChannel(String channel) {
        Application app = RuntimeEnvironment.getApplication();
        // Changes the meta-data the shadow package manager returns, which ChannelHelper reads
        // through getApplicationInfo. Only activities launched afterwards see the change.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(ChannelHelper.META_CHANNEL, channel);
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        controller.get().findViewById(id).performClick();
        idle();
    }

    @Test
    public void showsStoredCityAndBannerOfThree() {
        storeCity("330100", "杭州");
        launch();
        assertEquals("杭州", text(R.id.tv_city));
        Banner<?, ?> banner = controller.get().findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        assertTrue(banner.isShown());
    }

    @Test
    public void nfcLineShowsNoCardsThenTwoStoredCards() {
        launch();
        assertEquals("", text(R.id.tv_bus_nfc_name));
        assertEquals("", text(R.id.tv_bus_nfc_add));

        // Uses the array format NfcCardStore parses. The pause and resume then show that the
        // screen rereads the cards on resume.
        MmkvHelper.getMmkv(NfcCardStore.MMKV_ID).encode(NfcCardStore.KEY_CARDS, "[\"31040001\",\"31040002\"]");
        controller.pause().resume();
        assertEquals("2", text(R.id.tv_bus_nfc_name));
        assertEquals("", text(R.id.tv_bus_nfc_add));
    }

    @Test
    public void payOptionsHiddenWithoutChannelShownWithOne() {
        launch();
        assertEquals(View.GONE, controller.get().findViewById(R.id.tv_pay_tips).getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.constraint_alipay).getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.constraint_wechatpay).getVisibility());

        // The channel is set after the first launch, so only the second activity reflects it.
        setChannel("huawei");
        launch();
        assertTrue(controller.get().findViewById(R.id.tv_pay_tips).isShown());
        assertTrue(controller.get().findViewById(R.id.constraint_alipay).isShown());
        assertTrue(controller.get().findViewById(R.id.constraint_wechatpay).isShown());
    }

    @Test
    public void customerServiceOpensItsScreen() {
        launch();
        click(R.id.iv_kefu);
        // getNextStartedActivity returns the intent the click started. Building an activity from
        // that intent checks that the target screen sets up with it.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(OnlineCustomerServiceWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(OnlineCustomerServiceWebViewActivity.class, started).setup().get());
    }

    @Test
    public void busEntrancePostsItsEvent() {
        MainActivity activity = launch();
        List<Object> received = new ArrayList<>();
        // The activity is resumed, so after the click's idle the posted value reaches received
        // exactly once.
        EventDispatcher.observe("", activity, received::add);
        click(R.id.iv_bus_entrance);
        assertEquals(1, received.size());
        // The int literal boxes to Integer, so the posted value must be an Integer, not a Long.
        assertEquals(572, received.get(0));
    }

    @Test
    public void nfcTipsOpensTheDialogWhichCloses() {
        launch();
        click(R.id.tv_bus_nfc_tips);
        NfcDescriptionDialog dialog = (NfcDescriptionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_nfc_know).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void payButtonsToastAppNotInstalledOnlyWithChannel() {
        launch();
        click(R.id.constraint_alipay);
        click(R.id.constraint_wechatpay);
        // Toast counts add up within the test, so the later checks count one more per click on top
        // of this zero.
        assertEquals(0, ShadowToast.shownToastCount());

        setChannel("huawei");
        launch();
        click(R.id.constraint_alipay);
        assertEquals(1, ShadowToast.shownToastCount());
        click(R.id.constraint_wechatpay);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cityEventAndResumeUpdateTheName() {
        storeCity("330100", "杭州");
        launch();
        storeCity("310100", "上海");
        // The owner is resumed, so the post is delivered and the screen shows the newly stored
        // city.
        EventDispatcher.post("", 1);
        idle();
        assertEquals("上海", text(R.id.tv_city));

        storeCity("320100", "南京");
        // After stop, the owner is only CREATED, so EventDispatcher skips it and the post is lost
        // rather than queued.
        controller.pause().stop();
        EventDispatcher.post("", 1);
        idle();
        assertEquals("上海", text(R.id.tv_city));
        // The newer city appears only through the resume path, which rereads CityRepository.
        controller.start().resume();
        assertEquals("南京", text(R.id.tv_city));
    }

    @Test
    public void routedControlsMeetTheEmptyRoute() {
        launch();
        for (int id : new int[]{R.id.tv_city, R.id.tv_search_bus, R.id.iv_bus_nfc_entrance}) {
            View view = controller.get().findViewById(id);
            // Relies on ARouter's HandlerException propagating out of performClick for each of
            // these controls.
            assertThrows(HandlerException.class, view::performClick);
        }
    }
}
