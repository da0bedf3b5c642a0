/*
 * Declares a class with no body; its Context parameter is not stored.
 */
package com.alvarel.caterpillar.analytics

import android.content.Context

class AppContextValidator(applicationContext: Context)
