package com.fentavio.appsprize.data.storage;

import com.fentavio.appsprize.data.entity.RewardAppData;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a list of items and the current entry; the store is created lazily on first access.
 */
public final class StorageCache {

    public List items;
    public RewardAppData current;

    public final Lazy lazyStore = LazyKt.lazy(LiveDataFactory.instance);
}
