/*
 * Wraps the "photo_collage" SharedPreferences in a lazily created singleton. Primitives are stored
 * natively and any other object as Gson JSON text. read picks a getter from the requested class,
 * while write picks a setter from the value's runtime type, so a key must be read with the class
 * it was written as.
 */
package app.prefs

import android.content.Context
import com.dorvetor.drinkwater.MyApplication

class CollagePrefs private constructor() {
	companion object {
		@JvmStatic
		val instance: CollagePrefs by lazy { CollagePrefs() }
	}

	private val prefs = MyApplication.instance!!.getSharedPreferences("photo_collage", Context.MODE_PRIVATE)

	fun <T> read(key: String, objClass: Class<T>): T? {
		return when (objClass) {
			// Missing keys yield defaults: an empty string, false, 0 or 0f.
			String::class.java -> prefs.getString(key, "") as T
			Boolean::class.java -> prefs.getBoolean(key, false) as T
			Float::class.java -> prefs.getFloat(key, 0f) as T
			// Doubles are stored as floats, so 0.1 reads back as 0.10000000149011612.
			Double::class.java -> prefs.getFloat(key, 0f).toDouble() as T
			Int::class.java -> prefs.getInt(key, 0) as T
			Long::class.java -> prefs.getLong(key, 0) as T
			else -> {
				// For other classes, an absent key gives null; otherwise the stored JSON is parsed
				// into objClass.
				if (prefs.getString(key, null) != null) {
					MyApplication.instance!!.gson.fromJson(
						prefs.getString(key, ""),
						objClass
					)
				} else null
			}
		}
	}

	fun <T> write(key: String, value: T) {
		val editor = prefs.edit()
		when (value) {
			is String -> editor.putString(key, value)
			is Boolean -> editor.putBoolean(key, value)
			is Float -> editor.putFloat(key, value)
			is Double -> editor.putFloat(key, value.toFloat())
			is Int -> editor.putInt(key, value)
			is Long -> editor.putLong(key, value)
			else -> {
				// A null value removes the key, so a later object read returns null.
				if (value == null) editor.remove(key)
				else
					editor.putString(
						key,
						MyApplication.instance!!.gson.toJson(value)
					)
			}
		}
		// apply commits asynchronously, but reads from the same prefs object see the change
		// immediately.
		editor.apply()
	}
}
