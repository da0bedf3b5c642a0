/*
 * Orders AppCampaign objects by their negated pinned flag, so an ascending sort puts pinned
 * campaigns first.
 */
package com.fentavio.appsprize.data.managers;

import com.fentavio.appsprize.data.entity.AppCampaign;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ByInvertedFlagComparator<T> implements Comparator {

    @Override
    public int compare(Object app1, Object app2) {
        // Negating both flags swaps the result: pinned becomes false, so it ranks below unpinned.
        return ComparisonsKt.compareValues(!((AppCampaign) app1).getPinned(), !((AppCampaign) app2).getPinned());
    }
}
