/*
 * Provides static helpers that join prefixes, values and suffixes into strings or builders. It
 * also has helpers that rethrow a failed Result, always throw NullPointerException, read a boolean
 * preference or do nothing. @JvmStatic lets Java callers reach each helper directly on the class.
 * The class is abstract, so it cannot be created directly.
 */
package com.valmenex

import androidx.fragment.app.Fragment
import com.solvarex.reward.mgamer.utils.SharePreference
import java.util.concurrent.Flow
import kotlin.jvm.internal.Ref

abstract class CommonUtils {
	companion object {
		@JvmStatic
		fun concatInt(prefix: String, value: Int) = "$prefix$value"
		@JvmStatic
		fun concatIntString(prefix: String, value: Int, suffix: String) = "$prefix$value$suffix"
		@JvmStatic
		fun concatLong(prefix: String, value: Long) = "$prefix$value"
		@JvmStatic
		fun concatFragment(prefix: String, fragment: Fragment?, suffix: String) = "$prefix${fragment}$suffix"
		@JvmStatic
		fun concat(prefix: String, suffix: String) = prefix + suffix
		@JvmStatic
		fun concatChar(prefix: String, middle: String, suffix: Char) = "$prefix$middle$suffix"
		@JvmStatic
		fun concatThree(first: String, second: String, third: String) = first + second + third

		/**
		 * The append helpers write into the caller's builder, which keeps the added text. They
		 * return the builder's whole content, not just the appended part.
		 */
		@JvmStatic
		fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char) =
			builder.apply {
				append(value)
				append(suffix)
			}.toString()

		@JvmStatic
		fun appendObjectString(builder: StringBuilder, value: Any?, suffix: String) =
			builder.apply {
				append(value)
				append(suffix)
			}.toString()

		@JvmStatic
		fun appendStringChar(builder: StringBuilder, value: String, suffix: Char) =
			builder.apply {
				append(value)
				append(suffix)
			}.toString()

		@JvmStatic
		fun appendTwoStrings(builder: StringBuilder, first: String, second: String) =
			builder.apply {
				append(first)
				append(second)
			}.toString()

		@JvmStatic
		fun appendThreeStrings(builder: StringBuilder, first: String, second: String, third: String) =
			builder.apply {
				append(first)
				append(second)
				append(third)
			}.toString()

		/**
		 * Unlike the append helpers, the newBuilder helpers return the StringBuilder itself, so
		 * callers can keep appending before calling toString.
		 */
		@JvmStatic
		fun newBuilder(prefix: String) = StringBuilder().append(prefix)
		@JvmStatic
		fun newBuilderIntString(prefix: String, value: Int, suffix: String) =
			StringBuilder(prefix).append(value).append(suffix)
		@JvmStatic
		fun newBuilderIntStringIntString(
			prefix: String,
			firstValue: Int,
			middle: String,
			secondValue: Int,
			suffix: String,
		) = StringBuilder(prefix).append(firstValue).append(middle).append(secondValue).append(suffix)

		@JvmStatic
		fun newBuilderTwoStrings(prefix: String, first: String, second: String) =
			StringBuilder(prefix).append(first).append(second)

		/**
		 * Any value other than a failed Result, including null, is ignored. A new ObjectRef whose
		 * element is null is returned. The suppression is needed to reach the internal
		 * Result.Failure type.
		 */
		@JvmStatic
		@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
		fun newObjectRef(value: Any?): Ref.ObjectRef<Any?> {
			// rethrows the exception carried by a failed Result value
			if (value is Result.Failure) throw value.exception
			return Ref.ObjectRef<Any?>()
		}

		/**
		 * Reads through the SharePreference singleton, so the value depends on whatever that
		 * instance has stored under keyName.
		 */
		@JvmStatic
		fun readBoolean(keyName: String) = SharePreference.getInstance().getBoolean(keyName)
		@JvmStatic
		fun noOpA() {}
		@JvmStatic
		fun noOpB() {}
		@JvmStatic
		fun noOpC() {}
		@JvmStatic
		fun throwNull(): Nothing = throw NullPointerException()
		/**
		 * Subtracts offset, multiplies by scale, then adds base. For example, value 5, offset 1,
		 * scale 2 and base 3 give (5 - 1) * 2 + 3 = 11.
		 */
		@JvmStatic
		fun lerp(
			value: Float,
			offset: Float,
			scale: Float,
			base: Float,
		) = (value - offset) * scale + base

		@JvmStatic
		fun noOpT() {}
		/**
		 * Each of these throws NullPointerException whatever its argument. The Nothing return type
		 * tells the compiler that code after a call is unreachable.
		 */
		@JvmStatic
		fun throwNullValue(value: Any?): Nothing = throw NullPointerException()
		@JvmStatic
		fun throwNullError(error: Throwable): Nothing = throw NullPointerException()
		@JvmStatic
		fun throwNullSubscriber(subscriber: Flow.Subscriber<*>): Nothing = throw NullPointerException()
		@JvmStatic
		fun throwNullSubscription(subscription: Flow.Subscription): Nothing = throw NullPointerException()
	}
}
