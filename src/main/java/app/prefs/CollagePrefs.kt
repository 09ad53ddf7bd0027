package app.prefs

import com.dorvetor.drinkwater.MyApplication

/**
 * Single lazily created instance; every caller shares the same "photo_collage" preferences file.
 */
class CollagePrefs private constructor() {
	companion object {
		@JvmStatic
		val instance: CollagePrefs by lazy { CollagePrefs() }
	}

	private val prefs = MyApplication.instance!!.getSharedPreferences("photo_collage", 0)

	fun <T> read(key: String, objClass: Class<T>): T? {
		return when (objClass) {
			String::class.java -> prefs.getString(key, "") as T
			Boolean::class.java -> prefs.getBoolean(key, false) as T
			Float::class.java -> prefs.getFloat(key, 0f) as T
			// A Double is read from the float slot, so it carries only Float precision.
			Double::class.java -> prefs.getFloat(key, 0f).toDouble() as T
			Int::class.java -> prefs.getInt(key, 0) as T
			Long::class.java -> prefs.getLong(key, 0) as T
			else -> {
				// Object types yield null when the key is unset instead of a default, unlike the
				// primitives above.
				if (prefs.getString(key, null) != null) {
					MyApplication.instance!!.gson.fromJson(
						prefs.getString(key, ""),
						objClass
					)
				} else null
			}
		}
	}

	fun <T> write(key: String, obj: T) {
		val editor = prefs.edit()
		when (obj) {
			is String -> editor.putString(key, obj)
			is Boolean -> editor.putBoolean(key, obj)
			is Float -> editor.putFloat(key, obj)
			is Double -> editor.putFloat(key, obj.toFloat())
			is Int -> editor.putInt(key, obj)
			is Long -> editor.putLong(key, obj)
			else -> {
				// Writing null removes the key, so a later object read returns null.
				if (obj == null) editor.remove(key)
				else
					editor.putString(
						key,
						MyApplication.instance!!.gson.toJson(obj)
					)
			}
		}
		editor.apply()
	}
}
