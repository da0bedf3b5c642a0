package com.solvarex.reward.mgamer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.StartApp;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScanAndPayTest.DecodingMedia.class)
public class ScanAndPayTest {

    /** Robolectric's MediaStore answers a blank picture; this one decodes the file as the platform does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws Exception {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    public void aScannedUpiIdIsPaidFromThePointsAndTheReceiptShared() throws Exception {
        Activity home = SignedIn.home();
        // Opens the scan screen through the app's navigation table, as a home tile would.
        CommonMethodsUtils.handleNavigation(home, "41", "Scan & Pay", "", "", "", "");
        Activity scan = StartApp.follow(home);
        // A UPI payment link for a payee id and a URL-encoded name, drawn as a 200×200 QR code.
        BitMatrix matrix = new QRCodeWriter().encode("upi://pay?pa=ravi@okbank&pn=Ravi%20Kumar", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 200; y++) image.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File file = new File(scan.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan.findViewById(R.id.btnPickImage).performClick();
        // Answers the image picker with the PNG file, as a gallery would.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Activity payee = StartApp.follow(scan);
        assertEquals(P_Pro_ScanAndPayActivity.class, payee.getClass());
        assertEquals("ravi@okbank", ((TextView) payee.findViewById(R.id.tvPayeeId)).getText().toString());
        ((EditText) payee.findViewById(R.id.etAmount)).setText("50");
        payee.findViewById(R.id.btnPay).performClick();
        Activity receipt = SignedIn.tap(payee, ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        assertEquals(P_Pro_ScanDetailsActivity.class, receipt.getClass());
        // Paying 50 took 500 points from the seed user's 1200, leaving 700.
        assertEquals("700", SharePreference.getInstance().getEarnedPoints());
        assertTrue(StartApp.describe(receipt).contains("Ravi Kumar"));
        // The share runs with the media-images permission granted.
        shadowOf(receipt.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        receipt.findViewById(R.id.layoutShare).performClick();
        // The share is wrapped in a chooser; the real share intent is in its EXTRA_INTENT.
        Intent share = SignedIn.started(receipt).getParcelableExtra(Intent.EXTRA_INTENT);
        // The receipt image is shared through the app's FileProvider authority, not as a file
        // path.
        assertEquals("com.solvarex.reward.mgamer.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }
}
