package com.valmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import com.valmenex.activity.PlaytimeOfferWallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValmeNexTest extends PlaytimeTestBase {
    @Test
    public void initStoresOfferWallThatOpens() throws Exception {
        init();
        assertEquals("ok", result[0]);
        // Init replaces the seeded wall URL with one carrying user=u1.
        assertEquals(server.baseUrl() + "offerwall?user=u1", prefs.getString("OFFERWALL_URL", null));
        ValmeNex.getInstance().openOfferWall(app);
        assertEquals(PlaytimeOfferWallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void initTakesAUserIdWithAccents() throws Exception {
        // A user id with non-ASCII letters must still reach onInitSuccess.
        init("José");
        assertEquals("ok", result[0]);
    }

    @Test
    public void initFailsWhenServerIsDown() throws Exception {
        // With the server stopped first, init must not report success. Only "not ok" is checked,
        // not a particular message.
        server.stop();
        init();
        assertNotEquals("ok", result[0]);
    }

    @Test
    public void appClickIsReported() throws Exception {
        // Creating the reporter sends the click. The test waits until the server has logged
        // offer=101.
        new AppClickReporter(server.baseUrl() + "click?offer=101");
        await(() -> server.received.contains("click {offer=101}"));
    }
}
