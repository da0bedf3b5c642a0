/*
 * Downloads an image from a URL on a background thread and then, on the main thread, builds and
 * posts one Android notification whose layout depends on a style code from "1" to "6". The
 * constructor stores the text fields and the JSON payload string and reads the optional task
 * extras from that payload. doInBackground fetches the bitmap from imageUrl. onPostExecute picks
 * the icons from the payload's "icon" key, builds a launch intent for P_Pro_MySplashActivity that
 * carries the raw payload, and posts the notification. A failed download only leaves the bitmap
 * null, but any exception in onPostExecute is printed and no notification is posted.
 */
package com.solvarex.reward.mgamer.async;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RemoteViews;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_MySplashActivity;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.valmenex.NotificationUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.json.JSONObject;

/**
 * Callers start the task with execute(). The String varargs are ignored because every input comes
 * from the constructor, and an AsyncTask instance can run only once, so each instance posts at
 * most one notification.
 */
public class P_Pro_GenerateCustomNotificationAsync extends AsyncTask<String, Void, Bitmap> {

    /**
     * Used in onPostExecute on the main thread for resources, the package name, the notification
     * service and the launch intent.
     */
    public final Context context;
    public final String title;
    public final String description;

    /**
     * Read by doInBackground. A null, malformed or unreachable URL gives a null bitmap rather than
     * an error.
     */
    public final String imageUrl;
    /**
     * JSON text that is parsed again at each use. Besides the extras read in the constructor,
     * onPostExecute reads "icon" and "Notification_Id" from it and passes the raw text to the
     * splash activity under the extra "bundle".
     */
    public final String payload;
    /**
     * Passed to both setAutoCancel and setOngoing in every style and on every Android version.
     */
    public final boolean autoCancel;
    /**
     * Compared with String.matches against "1" to "6". As a one-digit regex, each pattern accepts
     * only that exact string, so any other value posts nothing. A null value throws inside the try
     * and is swallowed.
     */
    public final String style;
    /**
     * Holds the last notification built by onPostExecute. It stays null if no style matched or
     * building failed before assignment.
     */
    public Notification notification = null;
    /**
     * Only style "5" reads these three extras. Each one is skipped in the layout when
     * CommonMethodsUtils.isEmpty reports it empty, so the layout's own text and colour remain.
     */
    public final String points;
    public final String buttonName;
    public final String buttonColor;

    /**
     * Parses payload once per key. A malformed or null payload leaves all three extras null
     * without failing construction, because the catch only prints the trace.
     */
    public P_Pro_GenerateCustomNotificationAsync(Context context, String style, String title, String description, String imageUrl, boolean autoCancel,
                                                 String payload
    ) {
        this.context = context;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.payload = payload;
        this.style = style;
        this.autoCancel = autoCancel;
        // Task-style extras; the first missing key leaves it and the following ones null
        String points = null;
        String buttonName = null;
        String buttonColor = null;
        try {
            points = new JSONObject(payload).getString("points");
            buttonName = new JSONObject(payload).getString("btnName");
            buttonColor = new JSONObject(payload).getString("btnColor");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.points = points;
        this.buttonName = buttonName;
        this.buttonColor = buttonColor;
    }

    /**
     * Runs on the worker thread and returns what BitmapFactory decodes, which is null when the
     * body is not a decodable image. Any exception, such as a refused connection or an error
     * status that makes getInputStream throw, is printed and also yields null.
     */
    @SuppressLint("WrongThread")
    @Override
    public final Bitmap doInBackground(String... strings) {
        Bitmap bitmap = null;
        try {
            // The address comes from the field, not from the task arguments.
            @SuppressLint("WrongThread") URL url = new URL(imageUrl);

            // Wraps the connection with Firebase Performance so the request is recorded as a
            // network trace. A URL with a scheme other than http or https fails the cast and ends
            // in the catch with a null bitmap.
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            // 300000 ms is five minutes to establish the connection. No read timeout is set, so
            // reading the body can wait longer than this.
            connection.setConnectTimeout(300000);
            connection.connect();

            InputStream inputStream = connection.getInputStream();

            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception err) {
            err.printStackTrace();
        }

        return bitmap;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        Bitmap iconBitmap;
        // Defaults used when the payload's "icon" value matches none of the names below:
        // ic_stat_name as the status-bar icon and the launcher mipmap as the large icon.
        int icon = R.drawable.ic_stat_name;

        iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);
        try {
            // Each branch calls getString("icon"), which throws JSONException when the key is
            // absent, so a payload without "icon" jumps to the final catch and nothing is posted.
            // Names are tested in order, and the first exact, case-sensitive match sets both the
            // small icon and the large bitmap to the same drawable. For example, "paytm" selects
            // ic_paytm for both.
            if (!CommonMethodsUtils.isEmpty(new JSONObject(payload).getString("icon")) && new JSONObject(payload).getString("icon").equals("fire")) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_chingari);
                icon = R.drawable.ic_chingari;
            } else if (!CommonMethodsUtils.isEmpty(new JSONObject(payload).getString("icon")) && new JSONObject(payload).getString("icon").equals("playtime")) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_playtime);
                icon = R.drawable.ic_playtime;
            } else if (!CommonMethodsUtils.isEmpty(new JSONObject(payload).getString("icon")) && new JSONObject(payload).getString("icon").equals("paytm")) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_paytm);
                icon = R.drawable.ic_paytm;
            } else if (!CommonMethodsUtils.isEmpty(new JSONObject(payload).getString("icon")) && new JSONObject(payload).getString("icon").equals("upi")) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_upi);
                icon = R.drawable.ic_upi;
            } else if (!CommonMethodsUtils.isEmpty(new JSONObject(payload).getString("icon")) && new JSONObject(payload).getString("icon").equals("code")) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_redeem_code);
                icon = R.drawable.ic_redeem_code;
            } else if (!CommonMethodsUtils.isEmpty(new JSONObject(payload).getString("icon")) && new JSONObject(payload).getString("icon").equals("whatsapp")) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_whatsapp1);
                icon = R.drawable.ic_whatsapp1;
            } else if (!CommonMethodsUtils.isEmpty(new JSONObject(payload).getString("icon")) && new JSONObject(payload).getString("icon").equals("success")) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_success_payment);
                icon = R.drawable.ic_success_payment;
            } else if (!CommonMethodsUtils.isEmpty(new JSONObject(payload).getString("icon")) && new JSONObject(payload).getString("icon").equals("free")) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_free);
                icon = R.drawable.ic_free;
            } else if (!CommonMethodsUtils.isEmpty(new JSONObject(payload).getString("icon")) && new JSONObject(payload).getString("icon").equals("fast_withdraw")) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_fast_withdraw);
                icon = R.drawable.ic_fast_withdraw;
            } else if (!CommonMethodsUtils.isEmpty(new JSONObject(payload).getString("icon")) && new JSONObject(payload).getString("icon").equals("instant_withdraw")) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_instant_withdraw);
                icon = R.drawable.ic_instant_withdraw;
            } else if (!CommonMethodsUtils.isEmpty(new JSONObject(payload).getString("icon")) && new JSONObject(payload).getString("icon").equals("loot_now")) {
                iconBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_loot_now);
                icon = R.drawable.ic_loot_now;
            }
            // The splash activity receives the untouched payload text under "bundle". SINGLE_TOP
            // with CLEAR_TOP reuses an existing instance in the task, which gets the intent
            // through onNewIntent, and clears the activities above it.
            Intent intent = new Intent(context, P_Pro_MySplashActivity.class);
            intent.putExtra("bundle", payload);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Fallback id in the range 0 to 499. Two notifications that draw the same value share
            // an id, so the later one replaces the earlier.
            int notificationId = new Random().nextInt(500);


            // A payload without "Notification_Id" keeps the random fallback id. A non-numeric
            // value makes parseInt throw NumberFormatException, which the catch at the end
            // swallows, so nothing is posted.
            // A present, numeric id such as "42" replaces any earlier notification posted with id
            // 42.
            if (new JSONObject(payload).optString("Notification_Id", "").trim().length() > 0) {
                notificationId = Integer.parseInt(new JSONObject(payload).getString("Notification_Id"));
            }

            // The notification id doubles as the request code because intent extras do not make
            // PendingIntents distinct. Different ids therefore get separate PendingIntents, while
            // a repeated id reuses one, and FLAG_UPDATE_CURRENT replaces its payload extra.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


            // Style "1" shows the downloaded image through BigPictureStyle with the description as
            // summary text. The pre-8.0 builder below sets no content text, so on those versions
            // the description appears only through that summary.
            if (style.matches("1")) {
                // From Android 8.0 a notification must belong to a channel. The channel from
                // createPlaybackChannel(title) is registered before the builder goes through
                // applyChannelId, and registering an existing channel again does not duplicate it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationUtils.noOpFirst();
                    NotificationChannel channel = NotificationUtils.createPlaybackChannel(title);
                    NotificationUtils.setDescriptionVersion(channel);
                    notificationManager.createNotificationChannel(channel);
                    notification = NotificationUtils.applyChannelId(new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContentText(description)
                            .setSmallIcon(icon)
                            .setContentIntent(pendingIntent)
                            .setLargeIcon(iconBitmap)
                            .setAutoCancel(autoCancel)
                            .setOngoing(autoCancel))
                            .setStyle(new Notification.BigPictureStyle().bigPicture(bitmap)
                                    .setSummaryText(description))
                            .build();
                } else {
                    notification = new Notification.Builder(context)
                            .setContentTitle(title)
                            .setSmallIcon(icon)
                            .setContentIntent(pendingIntent)
                            .setLargeIcon(iconBitmap)
                            .setAutoCancel(autoCancel)
                            .setOngoing(autoCancel)
                            .setStyle(new Notification.BigPictureStyle().bigPicture(bitmap)
                                    .setSummaryText(description))
                            .build();
                }
                // DEFAULT_SOUND and DEFAULT_VIBRATE take effect only before Android 8.0. From then
                // on, the channel's settings decide sound and vibration.
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;


                // Posting with an id that is already shown replaces that notification.
                notificationManager.notify(notificationId, notification);
            } else if (style.matches("2")) {
                // Style "2" builds the collapsed view from pro_notification_top with the title,
                // description and image. On 8.0 and later the expanded view comes from
                // pro_notification_top_big.
                RemoteViews views = new RemoteViews(context.getPackageName(),
                        R.layout.pro_notification_top);
                views.setTextViewText(R.id.txtNotiTitle, title);
                views.setTextViewText(R.id.txtNotiDesc, description);
                views.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                RemoteViews viewsForBigContent = new RemoteViews(context.getPackageName(),
                        R.layout.pro_notification_top_big);
                viewsForBigContent.setTextViewText(R.id.txtNotiTitleBig, title);
                viewsForBigContent.setTextViewText(R.id.txtNotiDescBig, description);

                viewsForBigContent.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationUtils.noOpFirst();
                    NotificationChannel channel = NotificationUtils.createPlaybackChannel(title);
                    NotificationUtils.setDescriptionVersion(channel);
                    notificationManager.createNotificationChannel(channel);

                    // Unlike the pre-8.0 builder below, this one sets no large icon. For styles 2
                    // to 6, the iconBitmap chosen above is used only on older versions.
                    notification = NotificationUtils.applyChannelId(new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(views)
                            .setCustomBigContentView(viewsForBigContent)
                            .setSmallIcon(icon)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(autoCancel)
                            .setOngoing(autoCancel))
                            .build();
                } else {
                    // Before 8.0 only the collapsed custom view is set, so the expanded layout
                    // built above goes unused on those versions.
                    notification = new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(views)
                            .setSmallIcon(icon)
                            .setContentIntent(pendingIntent)
                            .setLargeIcon(iconBitmap)
                            .setAutoCancel(autoCancel)
                            .setOngoing(autoCancel)
                            .build();
                }
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;


                notificationManager.notify(notificationId, notification);
            } else if (style.matches("3")) {
                // Style "3" builds the same collapsed view as style "2", but its expanded view
                // uses pro_notification_btm_big.
                RemoteViews views = new RemoteViews(context.getPackageName(),
                        R.layout.pro_notification_top);
                views.setTextViewText(R.id.txtNotiTitle, title);
                views.setTextViewText(R.id.txtNotiDesc, description);
                views.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                RemoteViews viewsForBigContent = new RemoteViews(context.getPackageName(),
                        R.layout.pro_notification_btm_big);

                viewsForBigContent.setTextViewText(R.id.txtNotiTitleBig, title);
                viewsForBigContent.setTextViewText(R.id.txtNotiDescBig, description);

                viewsForBigContent.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationUtils.noOpFirst();
                    NotificationChannel channel = NotificationUtils.createPlaybackChannel(title);

                    NotificationUtils.setDescriptionVersion(channel);
                    notificationManager.createNotificationChannel(channel);

                    notification = NotificationUtils.applyChannelId(new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(views)
                            .setCustomBigContentView(viewsForBigContent)
                            .setSmallIcon(icon)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(autoCancel)
                            .setOngoing(autoCancel))
                            .build();
                } else {
                    notification = new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(views)
                            .setSmallIcon(icon)
                            .setContentIntent(pendingIntent)
                            .setLargeIcon(iconBitmap)
                            .setAutoCancel(autoCancel)
                            .setOngoing(autoCancel)
                            .build();
                }
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;


                notificationManager.notify(notificationId, notification);
            } else if (style.matches("4")) {
                // Style "4" collapses to pro_notification_only_image, which gets only the image.
                // It expands to the same pro_notification_btm_big layout as style "3", filled with
                // the title and description.
                RemoteViews views = new RemoteViews(context.getPackageName(),
                        R.layout.pro_notification_only_image);
                views.setImageViewBitmap(R.id.ivSmallImage, bitmap);

                RemoteViews viewsForBigContent = new RemoteViews(context.getPackageName(),
                        R.layout.pro_notification_btm_big);
                viewsForBigContent.setTextViewText(R.id.txtNotiTitleBig, title);
                viewsForBigContent.setTextViewText(R.id.txtNotiDescBig, description);

                viewsForBigContent.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationUtils.noOpFirst();
                    NotificationChannel channel = NotificationUtils.createPlaybackChannel(title);
                    NotificationUtils.setDescriptionVersion(channel);
                    notificationManager.createNotificationChannel(channel);

                    notification = NotificationUtils.applyChannelId(new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(views)
                            .setCustomBigContentView(viewsForBigContent)
                            .setSmallIcon(icon)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(autoCancel)
                            .setOngoing(autoCancel))
                            .build();
                } else {
                    notification = new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(views)
                            .setSmallIcon(icon)
                            .setContentIntent(pendingIntent)
                            .setLargeIcon(iconBitmap)
                            .setAutoCancel(autoCancel)
                            .setOngoing(autoCancel)
                            .build();
                }
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;


                notificationManager.notify(notificationId, notification);
            } else if (style.matches("5")) {
                // Style "5" uses one pro_notification_task view for both the collapsed and the
                // expanded state. The view holds the text, the optional points and button label,
                // and the image.
                RemoteViews views = new RemoteViews(context.getPackageName(),
                        R.layout.pro_notification_task);
                views.setTextViewText(R.id.txtNotiTitleBig, title);
                views.setTextViewText(R.id.txtNotiDescBig, description);
                if (!CommonMethodsUtils.isEmpty(points))
                    views.setTextViewText(R.id.txtPoint, points);


                if (!CommonMethodsUtils.isEmpty(buttonName))
                    views.setTextViewText(R.id.txtInstall, buttonName);
                // The colour is stored without a leading hash, so "FF5722" becomes "#FF5722". A
                // value that Color.parseColor cannot read throws IllegalArgumentException, which
                // the final catch swallows, so nothing is posted.
                if (!CommonMethodsUtils.isEmpty(buttonColor))
                    views.setInt(R.id.txtInstall, "setBackgroundColor", Color.parseColor("#" + buttonColor));

                views.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationUtils.noOpFirst();
                    NotificationChannel channel = NotificationUtils.createPlaybackChannel(title);
                    NotificationUtils.setDescriptionVersion(channel);
                    notificationManager.createNotificationChannel(channel);

                    notification = NotificationUtils.applyChannelId(new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(views)
                            .setCustomBigContentView(views)
                            .setSmallIcon(icon)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(autoCancel)
                            .setOngoing(autoCancel))
                            .build();
                } else {
                    notification = new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(views)
                            .setSmallIcon(icon)
                            .setContentIntent(pendingIntent)
                            .setLargeIcon(iconBitmap)
                            .setAutoCancel(autoCancel)
                            .setOngoing(autoCancel)
                            .build();
                }
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;


                notificationManager.notify(notificationId, notification);
            } else if (style.matches("6")) {
                // Style "6" sets only the collapsed pro_notification_top view and no expanded view
                // on any version.
                RemoteViews views = new RemoteViews(context.getPackageName(),
                        R.layout.pro_notification_top);
                views.setTextViewText(R.id.txtNotiTitle, title);
                views.setTextViewText(R.id.txtNotiDesc, description);
                views.setImageViewBitmap(R.id.ivNotiImageBig, bitmap);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationUtils.noOpFirst();
                    NotificationChannel channel = NotificationUtils.createPlaybackChannel(title);
                    NotificationUtils.setDescriptionVersion(channel);
                    notificationManager.createNotificationChannel(channel);

                    notification = NotificationUtils.applyChannelId(new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(views)
                            .setSmallIcon(icon)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(autoCancel)
                            .setOngoing(autoCancel))
                            .build();
                } else {
                    notification = new Notification.Builder(context)
                            .setContentTitle(title)
                            .setContent(views)
                            .setSmallIcon(icon)
                            .setContentIntent(pendingIntent)
                            .setLargeIcon(iconBitmap)
                            .setAutoCancel(autoCancel)
                            .setOngoing(autoCancel)
                            .build();
                }
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;


                notificationManager.notify(notificationId, notification);
            }

        } catch (Exception e) {
            // Failures such as a missing "icon" key, a non-numeric id, an unreadable colour or a
            // null style all land here. The trace is printed and the method returns without
            // posting.
            e.printStackTrace();
        }


    }

}
