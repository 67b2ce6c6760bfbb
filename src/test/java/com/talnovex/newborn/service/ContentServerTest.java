/*
 * Serves files from stubs/content-server with a MockWebServer whose dispatcher records every
 * requested path and answers 404 for a missing file or for the path held in failing. setUp points
 * HttpManager.storageUrl at the server and tearDown clears it and stops the server, so each test
 * starts with no requests recorded. The tests check the update dialog and its remembered cancel,
 * that a failed file leaves its version unapplied, and that downloaded version steps feed the
 * recipes card and the growth chart.
 */
package com.talnovex.newborn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.github.mikephil.charting.charts.LineChart;
import com.talnovex.newborn.App;
import com.talnovex.newborn.AppHost;
import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.utils.http.HttpManager;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Jobs 26 and 27 against the content-server stand-in (stubs/content-server) served on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentServerTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Every path the app asked for, in order, so tests can count, order and search requests.
     */
    private final List<String> asked = new ArrayList<>();
    private final MMKV kv = MMKV.defaultMMKV();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Null unless a test sets it before starting the app, in which case that one path is answered
     * 404.
     */
    private String failing;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getPath());
                // The request path is appended to the stub folder, e.g. "/o/v/official.json" reads
                // stubs/content-server/o/v/official.json.
                File file = new File("stubs/content-server" + request.getPath());
                try {
                    return file.isFile() && !request.getPath().equals(failing) ? new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())))
                            : new MockResponse().setResponseCode(404);
                } catch (Exception e) {
                    // A read failure is rethrown, since dispatch cannot throw checked exceptions.
                    throw new IllegalStateException(e);
                }
            }
        });
        server.start();
        // server.url("") ends in "/", which is stripped because the app's paths start with "/".
        HttpManager.storageUrl = server.url("").toString().replaceAll("/$", "");
    }

    @After
    public void tearDown() throws Exception {
        HttpManager.storageUrl = null;
        server.shutdown();
    }

    private static Dialog updateDialog(Dialog other) {
        // Waits for a dialog other than the given one that has a version text; passing the
        // previous update dialog makes it wait for a new one.
        ServiceHost.await(() -> ShadowDialog.getLatestDialog() != other && ShadowDialog.getLatestDialog().findViewById(R.id.version_textview) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionOpensTheUpdateDialogConfirmOpensItsUrlCancelIsRemembered() throws Exception {
        // Two profiles of different ages, yet the version file must be asked for only once.
        ServiceHost.profile("Mia", 1, 10);
        ServiceHost.profile("Leo", 1, 400);
        MainActivity activity = AppHost.start();
        Dialog update = updateDialog(null);
        // one check for all profiles
        ServiceHost.idle(300);
        assertEquals(1, asked.stream().filter("/o/v/official.json"::equals).count());
        assertEquals("1.1", ((TextView) update.findViewById(R.id.version_textview)).getText().toString());
        update.findViewById(R.id.button_confirm).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Confirm opens the download URL from the version file in a viewer activity.
        assertEquals("https://storage.example/o/app/newborn-1.1.apk", opened.getDataString());

        // Confirming does not stop a later check from showing the dialog again.
        MainActivity.getMyBind().checkUpdate();
        Dialog again = updateDialog(update);
        again.findViewById(R.id.button_cancel).performClick();
        // After cancel, the third check still fetches the version file, but no new dialog appears,
        // so the latest dialog stays the cancelled one.
        MainActivity.getMyBind().checkUpdate();
        ServiceHost.await(() -> asked.stream().filter("/o/v/official.json"::equals).count() == 3);
        ServiceHost.idle(500);
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFileAnsweredWithAnErrorIsNotSavedAndItsVersionIsNotApplied() throws Exception {
        // Only the bath event file fails; the recipes and reference versions still reach their
        // values, so the wait shows the other downloads went on.
        failing = "/o/conf/1/event/bath.json";
        String code = ServiceHost.profile("Mia", 1, 10);
        AppHost.start();
        ServiceHost.await(() -> asked.contains(failing) && kv.decodeInt("recipesVersion", 0) == 2
                && kv.decodeInt("referenceVersion1", 0) == 1);
        ServiceHost.idle(500);
        assertFalse(new File(context.getFilesDir(), code + "/event/bath.json").exists());
        // The event file was not written and the event version stays 0, so a later check would ask
        // for it again.
        assertEquals(0, kv.decodeInt("eventVersion" + code, 0));
    }

    @Test
    public void eachVersionAboveTheLocalOneIsAppliedInTurnAndTheRecipesAndChartShowIt() throws Exception {
        App.showChina = true;
        String code = ServiceHost.profile("Mia", 1, 10);
        kv.encode("VERSION_CODE", 2);
        MainActivity activity = AppHost.start();
        ServiceHost.await(() -> kv.decodeInt("recipesVersion", 0) == 2 && kv.decodeInt("eventVersion" + code, 0) == 1
                && kv.decodeInt("referenceVersion1", 0) == 1);
        // Recipes version 1 is requested before version 2, so the steps are applied in turn.
        assertTrue(asked.indexOf("/o/conf/v/recipes-1.json") < asked.indexOf("/o/conf/v/recipes-2.json"));
        assertTrue(asked.contains("/o/conf/1/event/bath.json"));
        assertTrue(new File(context.getFilesDir(), code + "/event/bath.json").exists());
        assertTrue(new File(context.getFilesDir(), "1/reference/height.json").exists());
        assertTrue(new File(context.getFilesDir(), "recipes/soup.json").exists());
        assertFalse(new File(context.getFilesDir(), "recipes/puree.json").exists());

        // the local versions are kept: the next check asks for no version list
        asked.clear();
        // With the local versions already current, only the three version endpoints are asked, and
        // nothing under /o/conf/v/.
        MainActivity.getMyBind().checkVersion();
        ServiceHost.await(() -> asked.contains("/o/conf/event-version") && asked.contains("/o/conf/reference-version")
                && asked.contains("/o/conf/recipes-version"));
        ServiceHost.idle(500);
        assertTrue(asked.stream().noneMatch(path -> path.startsWith("/o/conf/v/")));

        // the recipes card cycles through the downloaded recipes, the removed one gone
        shadowOf(activity).clickMenuItem(R.id.food_button);
        Dialog card = ShadowDialog.getLatestDialog();
        Set<String> titles = new HashSet<>();
        // Three refreshes collect the titles in a set; equality with three titles means each
        // downloaded recipe appeared and no other title did.
        for (int i = 0; i < 3; i++) {
            titles.add(((TextView) card.findViewById(R.id.card_title)).getText().toString());
            card.findViewById(R.id.refresh).performClick();
        }
        assertEquals(Set.of("Rice porridge", "Carrot soup", "Apple sauce"), titles);

        // the growth chart draws the downloaded length-for-age table
        Bundle args = new Bundle();
        args.putString("uniqueCode", code);
        // The card is dismissed before navigating so the chart fragment is reached from the
        // activity.
        card.dismiss();
        Navigation.findNavController(activity, R.id.content_container_main).navigate(R.id.lineChartFragment, args);
        ServiceHost.idle(0);
        LineChart chart = activity.findViewById(R.id.line_chart1);
        assertEquals("Length for age", chart.getDescription().getText());
        // The chart's first data set has the seven points of the downloaded height table.
        assertEquals(7, chart.getData().getDataSets().get(0).getEntryCount());
    }
}
