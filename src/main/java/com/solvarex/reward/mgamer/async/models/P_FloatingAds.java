package com.solvarex.reward.mgamer.async.models;

import java.io.Serializable;

/**
 * Declares no fields, so mapping data into it keeps no values.
 */
public class P_FloatingAds implements Serializable {
}
