/*
 * Stores the logged-in user and auth token as Moshi JSON in private SharedPreferences named after
 * the package, and reads them back. saveLogin updates the global user LiveData, the in-memory
 * currentUser and prefs together. getUser serves that cached object once it is set, while
 * getAuthTokenInfo reparses prefs on each call. Moshi is fetched from Koin on every use, so Koin
 * must be started before any of these run.
 */
package app.auth

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.User
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

object AuthPrefs {

    /**
     * Cache shared by getUser and saveLogin; while it is non-null, getUser does not read prefs.
     */
    var currentUser: User? = null

    fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun getUser(context: Context): User? {
        if (currentUser == null) {
            getPrefs(context).getString("sp_user", null)?.let { json ->
                currentUser = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
                    .adapter(User::class.java).fromJson(json)
            }
        }
        return currentUser
    }

    fun getAuthTokenInfo(context: Context): AuthTokenInfo? {
        return getPrefs(context).getString("sp_auth_token_info", null)?.let { json ->
            KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
                .adapter(AuthTokenInfo::class.java).fromJson(json)
        }
    }

    /**
     * Returns true on the first call and stores false, so later calls return false.
     */
    fun consumeFirstLogin(context: Application): Boolean {
        val isFirst = getPrefs(context).getBoolean("sp_is_first_login", true)
        if (isFirst) {
            getPrefs(context).edit().putBoolean("sp_is_first_login", false).apply()
        }
        return isFirst
    }

    fun saveLogin(context: Context, user: User, info: AuthTokenInfo?) {
        AhzyGlobalLiveData.oAhzyUserLiveData.setUserInfo(user)
        currentUser = user
        val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
        getPrefs(context).edit().apply {
            putString("sp_user", moshi.adapter(User::class.java).toJson(user))
            // A null info leaves any previously stored token untouched.
            if (info != null) putString(
                "sp_auth_token_info",
                moshi.adapter(AuthTokenInfo::class.java).toJson(info)
            )
        }.commit()
    }
}
