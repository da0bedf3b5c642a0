package com.fentavio.appsprize.data.storage

internal object AppsPrizeConstants {
    /**
     * Store names; changing one leaves the data already stored under the old name unread.
     */
    object PrefStoreName {
        const val DEFAULT = "apt-usage"
        const val PACKAGES = "apt-packages"
        const val CAMPAIGNS = "apt-campaigns"
    }
}
