/*
 * PrefStore is a catch-all holder whose three untyped slots mean different things depending on
 * kind, which each constructor sets: kind 0 keeps a folder, a map and an application context; kind
 * 1 a context and its notification manager; kind 4 parallel mask animation lists; kind 5 a
 * matcher; kind 7 a toString helper. The preference methods cast source to SharedPreferences.
 * Their fallback defaults come from store, a map of per-name maps looked up with the String in
 * key. So they only work on an instance built with the four-argument constructor holding those
 * types.
 */
package com.telvebex.privategallery.album

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation
import com.airbnb.lottie.model.content.Mask
import com.google.common.base.MoreObjects
import java.util.Arrays
import java.util.regex.Matcher

/**
 * Shared holder whose [source], [key] and [store] slots are interpreted according to [kind]
 * (for example preferences plus a per-name default map, or a string-builder chain for [toString]).
 */
class PrefStore {
    @JvmField
    val kind: Int
    @JvmField
    var source: Any? = null
    @JvmField
    var key: Any? = null
    @JvmField
    var store: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(source: Any?, key: Any?, store: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.key = key
        this.store = store
    }

    /**
     * Each Mask adds a path animation to source and an opacity animation to key at the same index,
     * so both lists stay parallel to entries; any entry that is not a Mask throws on the cast.
     */
    constructor(entries: List<*>) {
        this.kind = 4
        store = entries
        source = ArrayList<Any?>(entries.size)
        key = ArrayList<Any?>(entries.size)
        for (i in entries.indices) {
            val pathSource = (entries[i] as Mask).maskPath
            (source as ArrayList<Any?>).add(ShapeKeyframeAnimation(pathSource.keyframes))
            val valueSource = (entries[i] as Mask).opacity
            (key as ArrayList<Any?>).add(valueSource.createAnimation())
        }
    }

    constructor(context: Context) {
        this.kind = 1
        this.source = context
        // If the system returns no notification service, the cast to a non-null type throws here.
        val service = context.getSystemService(Context.NOTIFICATION_SERVICE)
        store = service as NotificationManager
    }

    constructor(callback: Drawable.Callback?, folder: String?, map: HashMap<*, *>?) {
        this.kind = 0
        // Folder paths always end with a separator
        key = if (!TextUtils.isEmpty(folder) && folder!![folder.length - 1] != '/') folder + "/" else folder
        store = map
        // Only a View callback supplies a context; any other callback, including null, leaves
        // source null.
        if (callback !is View) {
            this.source = null
        } else {
            this.source = callback.context.applicationContext
        }
    }

    /**
     * source is Guava's ToStringHelper for the class name; toString prints it.
     */
    constructor(className: String?) {
        this.kind = 7
        source = MoreObjects.toStringHelper(className!!)
        key = className
    }

    /**
     * Only the matcher is kept; input is not stored.
     */
    constructor(matcher: Matcher?, input: String) {
        kind = 5
        source = matcher
    }

    fun saveSpeed(value: Float): Boolean {
        return (source as SharedPreferences).edit().putFloat("savespeed", value).commit()
    }

    fun getStoredBoolean(key: String): Boolean {
        // The registered default is used as-is if Boolean, or parsed with toBoolean if String
        // ("TRUE" gives true, "yes" gives false); anything else defaults to false, and a stored
        // preference overrides it.
        val value = getRawValue(key)
        val default = when (value) {
            null -> false
            is Boolean -> value
            is String -> value.toBoolean()
            else -> false
        }
        return getBoolean2(key, default)
    }

    fun getBoolean2(key: String, default: Boolean): Boolean {
        // A stored value of another type makes getBoolean throw ClassCastException, so the default
        // is returned instead.
        return try {
            (source as SharedPreferences).getBoolean(key, default)
        } catch (e: ClassCastException) {
            default
        }
    }

    /** Looks up [key] in the default map registered under this store's name. */
    fun getRawValue(key: String): Any? {
        // A missing store name or missing key both yield null.
        val config = (store as HashMap<String, Any?>)[this.key as String] as Map<*, *>?
        if (config != null && config.containsKey(key)) {
            return config[key]
        }
        return null
    }

    fun getSpeed(): Float {
        val value = getRawValue("savespeed")
        // For example a registered "1.5" becomes 1.5f and "fast" becomes 0f; a stored float still
        // takes precedence.
        val floatValue = when (value) {
            null -> 0.0f
            is Float -> value
            is String -> try {
                value.toFloat()
            } catch (e: NumberFormatException) {
                0.0f
            }
            else -> 0.0f
        }
        return try {
            (source as SharedPreferences).getFloat("savespeed", floatValue)
        } catch (e: ClassCastException) {
            floatValue
        }
    }

    fun getString3(key: String): String? {
        // A missing default becomes the empty string; other defaults are converted with toString.
        val value = getRawValue(key) ?: ""
        val stringValue = value.toString()
        return getString2(key, stringValue)
    }

    fun getInt2(key: String, default: Int): Int {
        return try {
            (source as SharedPreferences).getInt(key, default)
        } catch (e: ClassCastException) {
            default
        }
    }

    fun getString2(key: String, default: String): String? {
        return try {
            (source as SharedPreferences).getString(key, default)
        } catch (e: ClassCastException) {
            default
        }
    }

    fun putBoolean2(key: String, value: Boolean): Boolean {
        // commit writes synchronously and returns whether the write succeeded.
        return (source as SharedPreferences).edit().putBoolean(key, value).commit()
    }

    /**
     * Takes value before key, the reverse of the other put methods.
     */
    fun putInt2(value: Int, key: String): Boolean {
        return (source as SharedPreferences).edit().putInt(key, value).commit()
    }

    fun putString2(key: String, value: String): Boolean {
        return (source as SharedPreferences).edit().putString(key, value).commit()
    }

    override fun toString(): String {
        // Only the string-builder kind formats its helper; every other kind uses the default object
        // text.
        if (kind != 7) return super.toString()
        return (source as MoreObjects.ToStringHelper).toString()
    }

    companion object {
        @JvmField
        val LOCK = Any()
    }
}
