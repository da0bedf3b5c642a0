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

import org.junit.After;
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

    /** Home -> screen "41" -> a picked image holding a QR code of the text. */
    private static Activity scan(String qrText) throws Exception {
        Activity home = SignedIn.home();
        CommonMethodsUtils.handleNavigation(home, "41", "Scan & Pay", "", "", "", "");
        Activity scan = StartApp.follow(home);
        BitMatrix matrix = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 200; y++) image.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File file = new File(scan.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan.findViewById(R.id.btnPickImage).performClick();
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return StartApp.follow(scan);
    }

    private static Activity pay(Activity screen, String amount) throws Exception {
        ((EditText) screen.findViewById(R.id.etAmount)).setText(amount);
        screen.findViewById(R.id.btnPay).performClick();
        return SignedIn.tap(screen, ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
    }

    @After
    public void forgetProviderRoots() {
        SignedIn.forgetProviderRoots();
    }

    @Test
    public void aScannedUpiIdIsPaidFromThePointsAndTheReceiptShared() throws Exception {
        Activity payee = scan("upi://pay?pa=ravi@okbank&pn=Ravi%20Kumar");
        assertEquals(P_Pro_ScanAndPayActivity.class, payee.getClass());
        assertEquals("ravi@okbank", ((TextView) payee.findViewById(R.id.tvPayeeId)).getText().toString());
        Activity receipt = pay(payee, "50");
        assertEquals(P_Pro_ScanDetailsActivity.class, receipt.getClass());
        assertEquals("700", SharePreference.getInstance().getEarnedPoints());
        assertTrue(StartApp.describe(receipt).contains("Ravi Kumar"));
        shadowOf(receipt.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        receipt.findViewById(R.id.layoutShare).performClick();
        Intent share = SignedIn.started(receipt).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.solvarex.reward.mgamer.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void aQrCodeWithoutAUpiIdIsRefused() throws Exception {
        Activity scan = scan("hello world");
        assertEquals(P_Pro_ScanActivity.class, scan.getClass());
        assertTrue(StartApp.describe(scan).contains("This QR code has no valid UPI id"));
    }

    @Test
    public void aPaymentAboveTheBalanceIsRefused() throws Exception {
        Activity payee = pay(scan("upi://pay?pa=ravi@okbank&pn=Ravi"), "500");
        assertEquals(P_Pro_ScanAndPayActivity.class, payee.getClass());
        assertTrue(StartApp.describe(payee).contains("You do not have enough points to pay Rs 500"));
        assertEquals("1200", SharePreference.getInstance().getEarnedPoints());
    }
}
