/*
 * Orders AppCampaign objects by their pinned flag, so an ascending sort puts unpinned campaigns
 * first.
 */
package com.fentavio.appsprize.data.managers;

import com.fentavio.appsprize.data.entity.AppCampaign;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ByFlagComparator<T> implements Comparator {

    @Override
    public int compare(Object app1, Object app2) {
        // Boolean compareTo ranks false below true; any element that is not an AppCampaign throws
        // ClassCastException.
        return ComparisonsKt.compareValues(((AppCampaign) app1).getPinned(), ((AppCampaign) app2).getPinned());
    }
}
