package com.valmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValmeNexTest extends PlaytimeTestBase {
    private final String[] result = new String[1];

    private void init() throws Exception {
        ValmeNex.getInstance().init(app, "app7", "u1", new ValmeNex.InitListener() {
            @Override
            public void onInitSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onInitFailed(String message) {
                result[0] = "failed: " + message;
            }
        });
        await(() -> result[0] != null);
    }

    @Test
    public void initStoresOfferWallThatOpens() throws Exception {
        init();
        assertEquals("ok", result[0]);
        assertEquals(server.baseUrl() + "offerwall?user=u1", prefs.getString("OFFERWALL_URL", null));
        assertNull(ValmeNex.getInstance().getTimer());
        ValmeNex.getInstance().openOfferWall(app);
        assertEquals(PlaytimeOfferWallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void initFailsWhenServerIsDown() throws Exception {
        server.stop();
        init();
        assertNotEquals("ok", result[0]);
    }

    @Test
    public void appClickIsReported() throws Exception {
        new AppClickReporter(server.baseUrl() + "click?offer=101");
        await(() -> server.received.contains("click {offer=101}"));
    }
}
