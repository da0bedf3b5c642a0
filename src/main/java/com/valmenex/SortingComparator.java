/*
 * A Comparator whose ordering is fixed at construction by kind. Kind 0 compares Doubles, kinds 1
 * and 2 compare Files through the CrashlyticsReportPersistence statics c and a, and any other kind
 * compares ThickContent through InAppMessageStreamManager.q. Elements of the wrong type throw
 * ClassCastException.
 */
package com.valmenex;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import java.io.File;
import java.util.Comparator;

public final class SortingComparator implements Comparator {
    public final int kind;

    public SortingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (kind) {
            case 0:
                // Double.compareTo gives a total order: -0.0 sorts before 0.0, and NaN sorts after
                // every other value, including positive infinity.
                return ((Double) obj1).compareTo((Double) obj2);
            case 1:
                return CrashlyticsReportPersistence.c((File) obj1, (File) obj2);
            case 2:
                return CrashlyticsReportPersistence.a((File) obj1, (File) obj2);
            default:
                return InAppMessageStreamManager.q((CampaignProto.ThickContent) obj1, (CampaignProto.ThickContent) obj2);
        }
    }

}
