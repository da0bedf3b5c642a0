package com.fentavio.appsprize.data.storage;

import androidx.lifecycle.MutableLiveData;

import com.fentavio.appsprize.data.entity.AppRewardItem;
import com.fentavio.appsprize.data.entity.RewardAppData;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a list of items and the current entry; the store is created lazily on first access.
 */
public final class StorageCache {

    public List<AppRewardItem> rewardItems;
    public RewardAppData rewardAppData;

    public final Lazy<MutableLiveData<Object>> lazyStore = LazyKt.lazy(LiveDataFactory.Companion.getInstance());

    /**
     * The campaigns shown by the screen, each with its reward item when it is being played.
     */
    public MutableLiveData<Object> getCampaignsLiveData() {
        return lazyStore.getValue();
    }
}
