package com.solvarex.reward.mgamer.async;

import android.app.Activity;

import android.content.Intent;
import android.util.Base64;

import com.solvarex.reward.mgamer.async.models.P_HelpQAModel;
import com.solvarex.reward.mgamer.network.WebApisInterface;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.io.File;
import java.nio.file.Files;

/** Sends feedback or a withdrawal ticket (with the picked image, if any), or closes the ticket; returns its id. */
public class P_Pro_ContactUsAsync extends P_Pro_ApiAsync<P_HelpQAModel> {

    public P_Pro_ContactUsAsync(Activity activity, String email, String feedback, String mobile, String imagePath,
                                String withdrawId, String transactionId, String ticketId, String isClose) {
        super(activity, true, WebApisInterface::contactUs, P_HelpQAModel.class, "email", email, "feedback", feedback,
                "mobile", mobile, "image", imageData(imagePath), "withdrawId", withdrawId, "transactionId", transactionId,
                "ticketId", ticketId, "isClose", isClose);
    }

    /**
     * An empty path sends "" as the image. Otherwise the whole file goes as a JPEG data URI,
     * base64 with no line breaks. A read failure is logged and also sends "", so the ticket still
     * goes out without the image.
     */
    static String imageData(String imagePath) {
        try {
            return CommonMethodsUtils.isEmpty(imagePath) ? "" : "data:image/jpeg;base64," + Base64.encodeToString(Files.readAllBytes(new File(imagePath).toPath()), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onSuccess(P_HelpQAModel model) {
        CommonMethodsUtils.showToast(activity, model.getMessage());
        // The new ticket id goes back to the caller with RESULT_OK before this screen closes.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("ticketId", model.getTicketId()));
        activity.finish();
    }
}
