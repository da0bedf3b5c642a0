/*
 * Receives Firebase Cloud Messaging data messages and turns them into system notifications that
 * open the splash activity. onMessageReceived ignores messages that carry a "custom" key or no
 * data. For the rest it may log a feature event, then copies a fixed set of keys into a JSON
 * object, writing "" for any missing one, and passes the serialized string to showNotification.
 * showNotification parses that string, fills the name and wallet placeholders from stored
 * preferences, and then takes one of two routes. With no image it builds and posts a local
 * notification with a bundled icon; with an image URL it hands the work to
 * P_Pro_GenerateCustomNotificationAsync. The parsed values live in instance fields, so each call
 * overwrites whatever the previous message left there.
 */
package com.solvarex.reward.mgamer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.solvarex.reward.mgamer.activity.P_Pro_MySplashActivity;
import com.solvarex.reward.mgamer.async.P_Pro_GenerateCustomNotificationAsync;
import com.solvarex.reward.mgamer.async.models.P_UserProfileDetails;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.valmenex.CommonUtils;
import com.valmenex.NotificationUtils;

import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseNotificationService extends FirebaseMessagingService {
    /**
     * These fields hold the values parsed from the most recent message. showNotification rewrites
     * them on each call and never resets them between messages.
     */
    public String imageUrl = "";
    public String description = "";
    public String title = "";
    public String type = "";
    public String isForceClickValue = "";
    public String shortDescription = "";
    /**
     * Serves as both the notify id and the PendingIntent request code. When a bundle has no
     * Notification_Id key, it keeps its last value (123 before any message), so that notification
     * replaces the earlier one posted under that id.
     */
    public int notificationId = 123;
    /**
     * True only when the isForceClick value is exactly "1". It makes the notification both ongoing
     * and auto-cancelling.
     */
    public boolean isForceClick;
    /**
     * Built anew by onMessageReceived for each message that reaches the copy step.
     */
    public JSONObject dataJson;
    public Notification notification=null;

    /**
     * Expects bundle to be a JSON object string with the keys image, title, description, type,
     * isForceClick and icon. If any of these is missing, getString throws a JSONException, which
     * is caught and printed, and nothing is posted. ctx supplies the intent, the resources and the
     * app name, while the notification manager and the builders use the application context. Any
     * other exception, such as a non-numeric Notification_Id, lands in the outer handler and ends
     * the call without a notification.
     */
    public final void showNotification(Context ctx, String bundle) {
        try {

            JSONObject jsonObject = new JSONObject(bundle);
            // The bundle string travels as the "bundle" extra so the splash activity receives the
            // same payload. NEW_TASK is needed to start an activity from a service context, and
            // CLEAR_TASK makes the splash the only activity in that task.
            Intent notificationIntent = new Intent(ctx, P_Pro_MySplashActivity.class);
            notificationIntent.putExtra("bundle", bundle);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent = null;
            try {

                // A missing Notification_Id throws here, which skips both the id update and the
                // PendingIntent, so the notification is posted with no content intent. A blank id
                // draws a random value from 0 to 499; "42" parses to 42.
                jsonObject.getString("Notification_Id");
                if (jsonObject.getString("Notification_Id").trim().length() > 0) {
                    notificationId = Integer.parseInt(jsonObject.getString("Notification_Id"));
                } else {
                    notificationId = new Random().nextInt(500);
                }
                // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code,
                // so a repeated id carries the newest bundle. FLAG_IMMUTABLE stops the receiving
                // side from filling in or changing the intent.
                pendingIntent = PendingIntent.getActivity(ctx, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                imageUrl = jsonObject.getString("image").trim();
                title = jsonObject.getString("title").trim();
                description = jsonObject.getString("description").trim();
                type = jsonObject.getString("type").trim();
                isForceClickValue = jsonObject.getString("isForceClick").trim();
                // The app-name fallback runs before the placeholders are filled, so an empty title
                // becomes the app_name string.
                if (title.trim().length() == 0) {
                    title = ctx.getString(R.string.app_name);
                }
                // matches requires the whole string to equal the pattern, so "1" gives true while
                // "01", "true" or "" give false.
                isForceClick = isForceClickValue.matches("1");

                // Fill the {name} and {wallet} placeholders from the stored profile and wallet
                P_UserProfileDetails userProfileViewModel = new Gson().fromJson(SharePreference.getInstance().getString("UserDetails"), P_UserProfileDetails.class);
                // replace swaps every occurrence of the token. When the stored profile parses to
                // null, the token becomes empty, so "Hi {name}!" turns into "Hi !".
                if (title.contains("{name}")) {
                    title = title.replace("{name}", userProfileViewModel == null ? "" : userProfileViewModel.getFirstName());
                }
                if (description.contains("{name}")) {
                    description = description.replace("{name}", userProfileViewModel == null ? "" : userProfileViewModel.getFirstName());
                }

                // {wallet} takes the stored earned-points string as it is; with points "150", "You
                // have {wallet} coins" reads "You have 150 coins".
                if (title.contains("{wallet}")) {
                    title = title.replace("{wallet}", SharePreference.getInstance().getEarnedPoints());
                }
                if (description.contains("{wallet}")) {
                    description = description.replace("{wallet}", SharePreference.getInstance().getEarnedPoints());
                }
                // An image value of "0" or blank selects the local notification path; any other
                // value goes to the async task below.
                if (imageUrl.trim().equalsIgnoreCase("0") || imageUrl.trim().equalsIgnoreCase("")) {
                    // The length test uses the trimmed text, but the cut applies to the untrimmed
                    // description. A 300-character description gives a 250-character collapsed
                    // line, while the expanded BigTextStyle still shows all 300 characters.
                    if (description.trim().length() > 250) {
                        shortDescription = description.substring(0, 250);
                    } else {
                        shortDescription = description;
                    }
                    // By default the launcher bitmap is the large icon, ic_launcher is the badge,
                    // and ic_stat_name is the status-bar icon. A recognised icon key replaces all
                    // three with one drawable, while an empty or unknown value keeps the defaults.
                    // The icon key itself must be present, or getString throws and nothing is
                    // posted.
                    Bitmap icon = BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher);
                    int iconDrawableId = R.mipmap.ic_launcher;
                    int smallIconDrawableId = R.drawable.ic_stat_name;
                    if (!CommonMethodsUtils.isEmpty(jsonObject.getString("icon")) && jsonObject.getString("icon").equals("fire")) {
                        icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_chingari);
                        iconDrawableId = R.drawable.ic_chingari;
                        smallIconDrawableId = R.drawable.ic_chingari;
                    } else if (!CommonMethodsUtils.isEmpty(jsonObject.getString("icon")) && jsonObject.getString("icon").equals("playtime")) {
                        icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_playtime);
                        iconDrawableId = R.drawable.ic_playtime;
                        smallIconDrawableId = R.drawable.ic_playtime;

                    } else if (!CommonMethodsUtils.isEmpty(jsonObject.getString("icon")) && jsonObject.getString("icon").equals("paytm")) {
                        icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_paytm);
                        iconDrawableId = R.drawable.ic_paytm;
                        smallIconDrawableId = R.drawable.ic_paytm;

                    } else if (!CommonMethodsUtils.isEmpty(jsonObject.getString("icon")) && jsonObject.getString("icon").equals("upi")) {
                        icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_upi);
                        iconDrawableId = R.drawable.ic_upi;
                        smallIconDrawableId = R.drawable.ic_upi;

                    } else if (!CommonMethodsUtils.isEmpty(jsonObject.getString("icon")) && jsonObject.getString("icon").equals("code")) {
                        icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_redeem_code);
                        iconDrawableId = R.drawable.ic_redeem_code;
                        smallIconDrawableId = R.drawable.ic_redeem_code;

                    } else if (!CommonMethodsUtils.isEmpty(jsonObject.getString("icon")) && jsonObject.getString("icon").equals("whatsapp")) {
                        icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_whatsapp1);
                        iconDrawableId = R.drawable.ic_whatsapp1;
                        smallIconDrawableId = R.drawable.ic_whatsapp1;

                    } else if (!CommonMethodsUtils.isEmpty(jsonObject.getString("icon")) && jsonObject.getString("icon").equals("success")) {
                        icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_success_payment);
                        iconDrawableId = R.drawable.ic_success_payment;
                        smallIconDrawableId = R.drawable.ic_success_payment;
                    } else if (!CommonMethodsUtils.isEmpty(jsonObject.getString("icon")) && jsonObject.getString("icon").equals("free")) {
                        icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_free);
                        iconDrawableId = R.drawable.ic_free;
                        smallIconDrawableId = R.drawable.ic_free;
                    } else if (!CommonMethodsUtils.isEmpty(jsonObject.getString("icon")) && jsonObject.getString("icon").equals("fast_withdraw")) {
                        icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_fast_withdraw);
                        iconDrawableId = R.drawable.ic_fast_withdraw;
                        smallIconDrawableId = R.drawable.ic_fast_withdraw;
                    } else if (!CommonMethodsUtils.isEmpty(jsonObject.getString("icon")) && jsonObject.getString("icon").equals("instant_withdraw")) {
                        icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_instant_withdraw);
                        iconDrawableId = R.drawable.ic_instant_withdraw;
                        smallIconDrawableId = R.drawable.ic_instant_withdraw;
                    } else if (!CommonMethodsUtils.isEmpty(jsonObject.getString("icon")) && jsonObject.getString("icon").equals("loot_now")) {
                        icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_loot_now);
                        iconDrawableId = R.drawable.ic_loot_now;
                        smallIconDrawableId = R.drawable.ic_loot_now;
                    }
                    // The manager is taken from the application context rather than ctx, and the
                    // null check before notify covers a case where no service is returned.
                    NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

                    // From API 26 a notification must name a channel, so the channel is configured
                    // and registered before the builder is created.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        NotificationUtils.noOpFirst();
                        NotificationChannel channel = NotificationUtils.createPlaybackChannel();
                        NotificationUtils.setDescriptionVersion(channel);
                        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                .build();
                        // The default notification sound is attached to the channel with
                        // notification usage. On these versions the channel's sound is what plays,
                        // not a sound set on the builder.
                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        channel.setSound(sound, audioAttributes);
                        NotificationUtils.enableChannelLights(channel);
                        NotificationUtils.enableChannelVibration(channel);
                        NotificationUtils.setPublicLockscreenVisibility(channel);
                        // Values alternate off and on times in milliseconds: wait 1000, vibrate
                        // 1000, wait 1000, vibrate 1000.
                        channel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000});
                        notificationManager.createNotificationChannel(channel);
                        // setOngoing and setAutoCancel both follow isForceClick. A forced
                        // notification cannot be swiped away and clears only when tapped; an
                        // unforced one can be swiped away but stays after a tap.
                        notification = NotificationUtils.applyChannelId(new Notification.Builder(getApplicationContext())
                                .setSmallIcon(smallIconDrawableId)
                                .setContentText(shortDescription)
                                .setContentIntent(pendingIntent).setAutoCancel(isForceClick)
                                .setOngoing(isForceClick)
                                .setLargeIcon(icon)
                                .setBadgeIconType(iconDrawableId)).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                .setStyle(new Notification.BigTextStyle().bigText(description))
                                .setContentTitle(title).build();

                    } else {
                        // Before API 26 there are no channels, so vibration, a red light blinking
                        // 3000 ms on and 3000 ms off, high priority and sound are all set on the
                        // builder itself.
                        notification = new Notification.Builder(getApplicationContext())
                                .setSmallIcon(smallIconDrawableId)
                                .setContentText(shortDescription)
                                .setContentIntent(pendingIntent).setAutoCancel(isForceClick)
                                .setOngoing(isForceClick)
                                .setLargeIcon(icon)
                                .setVibrate(new long[]{1000, 1000, 1000, 1000})
                                .setLights(Color.RED, 3000, 3000).setPriority(Notification.PRIORITY_HIGH)
                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                .setStyle(new Notification.BigTextStyle().bigText(description))
                                .setContentTitle(title).build();
                    }
                    if (notificationManager != null) {
                        // Posting under an id that is already showing replaces that notification
                        // rather than adding a second one.
                        notificationManager.notify(notificationId, notification);
                    }
                } else {
                    // Notifications with an image are built by the async task
                    new P_Pro_GenerateCustomNotificationAsync(ctx, type, title, description, imageUrl, isForceClick, bundle).execute();
                }
            } catch (JSONException e) {
                // Reached when a required key is missing. Fields assigned before the failing read
                // keep their new values.
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMessageReceived(RemoteMessage msg) {
        // The data map is wrapped as JSON only to test for the "custom" key. Messages with that
        // key, or with an empty data map, produce neither a notification nor an event.
        final JSONObject json = new JSONObject(msg.getData());
        Objects.toString(msg.getData());
        if (!json.has("custom")) {

            if (msg.getData().size() > 0) {
                Map<String, String> data = msg.getData();
                // Each lookup returns null when its key is absent; the copy step below turns those
                // nulls into empty strings.
                String description = data.get("description");
                String title = data.get("title");
                String image = data.get("image");
                String screenNo = data.get("screenNo");
                String matchId = data.get("matchId");
                String icon = data.get("icon");
                String isAutoclear = data.get("isAutoclear");
                String type = data.get("type");
                String url = data.get("url");
                String offerId = data.get("offerId");
                String taskId = data.get("taskId");
                String btnName = data.get("btnName");
                String btnColor = data.get("btnColor");
                String points = data.get("points");
                String isForceClick = data.get("isForceClick");
                String notificationId = data.get("Notification_Id");
                String isTriggerFirebaseEvent = data.get("isTriggerFirebaseEvent");
                String isTriggerFirebaseEventEverytime = data.get("isTriggerFirebaseEventEverytime");
                String eventName = data.get("eventName");


                // The feature event fires only when isTriggerFirebaseEvent is exactly "1". With
                // isTriggerFirebaseEventEverytime also "1" it fires on every message; otherwise it
                // fires only when CommonUtils.readBoolean(eventName) is false. Either way the preference stored under
                // eventName is then set to true.
                if (!CommonMethodsUtils.isEmpty(isTriggerFirebaseEvent) && isTriggerFirebaseEvent.equals("1")) {
                    if ((!CommonMethodsUtils.isEmpty(isTriggerFirebaseEventEverytime) && isTriggerFirebaseEventEverytime.equals("1"))) {
                        // eventName serves as both arguments of the event log and as the
                        // preference key that records the event as sent.
                        CommonMethodsUtils.logFeatureEvent(ApplicationController.b, eventName, eventName);
                        SharePreference.getInstance().setBoolean(eventName, true);

                    } else if (!CommonUtils.readBoolean(eventName)) {
                        CommonMethodsUtils.logFeatureEvent(ApplicationController.b, eventName, eventName);
                        SharePreference.getInstance().setBoolean(eventName, true);

                    }
                }
                try {
                    // Every key that showNotification reads with getString is written here, with
                    // "" when it is absent, so those reads cannot fail on a missing key. For
                    // example, a message without an image gets "image": "" and takes the
                    // local-icon path. The event-trigger keys and eventName are not copied.
                    dataJson = new JSONObject();
                    if (image != null) {
                        dataJson.put("image", image);
                    } else {
                        dataJson.put("image", "");
                    }
                    if (icon != null) {
                        dataJson.put("icon", icon);
                    } else {
                        dataJson.put("icon", "");
                    }
                    if (points != null) {
                        dataJson.put("points", points);
                    } else {
                        dataJson.put("points", "");
                    }
                    if (btnName != null) {
                        dataJson.put("btnName", btnName);
                    } else {
                        dataJson.put("btnName", "");
                    }
                    if (btnColor != null) {
                        dataJson.put("btnColor", btnColor);
                    } else {
                        dataJson.put("btnColor", "");
                    }
                    if (isAutoclear != null) {
                        dataJson.put("isAutoclear", isAutoclear);
                    } else {
                        dataJson.put("isAutoclear", "");
                    }
                    if (type != null) {
                        dataJson.put("type", type);
                    } else {
                        dataJson.put("type", "");
                    }
                    if (taskId != null) {
                        dataJson.put("taskId", taskId);
                    } else {
                        dataJson.put("taskId", "");
                    }
                    if (btnName != null) {
                        dataJson.put("btnName", btnName);
                    } else {
                        dataJson.put("btnName", "");
                    }
                    if (isForceClick != null) {
                        dataJson.put("isForceClick", isForceClick);
                    } else {
                        dataJson.put("isForceClick", "");
                    }
                    if (offerId != null) {
                        dataJson.put("offerId", offerId);
                    } else {
                        dataJson.put("offerId", "");
                    }
                    if (title != null) {
                        dataJson.put("title", title);
                    } else {
                        dataJson.put("title", "");
                    }
                    if (matchId != null) {
                        dataJson.put("matchId", matchId);
                    } else {
                        dataJson.put("matchId", "");
                    }
                    if (url != null) {
                        dataJson.put("url", url);
                    } else {
                        dataJson.put("url", "");
                    }
                    if (screenNo != null) {
                        dataJson.put("screenNo", screenNo);
                    } else {
                        dataJson.put("screenNo", "");
                    }

                    if (description != null) {
                        dataJson.put("description", description);
                    } else {
                        dataJson.put("description", "");
                    }
                    // Notification_Id stays a string here; showNotification parses it, picks a
                    // random id when it is blank and stops on non-numeric text.
                    if (notificationId != null) {
                        dataJson.put("Notification_Id", notificationId);
                    } else {
                        dataJson.put("Notification_Id", "");
                    }

                    // The serialized string has three uses downstream: it is reparsed, stored as
                    // the intent's "bundle" extra, and handed to the async task when an image is
                    // present. The base context becomes ctx.
                    showNotification(getBaseContext(), dataJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
