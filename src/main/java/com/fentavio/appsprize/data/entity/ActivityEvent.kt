/*
 * Pairs an activity event kind with the timestamp it carries.
 */
package com.fentavio.appsprize.data.entity

internal data class ActivityEvent(val eventType: ActivityEventType, val timestamp: Long)
