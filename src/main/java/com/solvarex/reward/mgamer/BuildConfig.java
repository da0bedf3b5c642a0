package com.solvarex.reward.mgamer;

public final class BuildConfig {
}
