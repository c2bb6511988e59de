/*
 * Registers a device with a caller-given server, checks its license on a separate license server,
 * then logs the device in. Each step's failure is turned into an ErrorResult, and success yields a
 * SuccessResult. okHttpClient and gsonConverterFactory are injected fields and must be set before
 * either method runs; otherwise lateinit access throws.
 */
package app.license

import android.content.Context
import app.di.ApiService
import app.di.LicenseApi
import app.network.errors.HttpErrorException
import app.network.errors.ResponseErrorException
import okhttp3.OkHttpClient
import org.melverex.smsgateway.R
import org.melverex.smsgateway.Secrets
import org.melverex.smsgateway.data.model.Device
import org.melverex.smsgateway.data.model.LoggedInUser
import org.melverex.smsgateway.data.request.RegisterRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject

class LicenseRepository(private val context: Context) {

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var gsonConverterFactory: GsonConverterFactory

    suspend fun register(
        serverUrl: String,
        username: String,
        password: String,
        twoFaCode: String,
        recaptchaToken: String,
        licenseCode: String,
        device: Device
    ): SyncResult {
        // A new Retrofit instance is built for each call because the base URL comes from the
        // caller. This step is outside try, so a malformed URL throws to the caller instead of
        // becoming an ErrorResult.
        val retrofit = Retrofit.Builder()
            .baseUrl(serverUrl)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()

        val apiService = retrofit.create(ApiService::class.java)
        return try {
            val result = apiService.registerDevice(
                RegisterRequest(
                    username,
                    password,
                    twoFaCode,
                    recaptchaToken,
                    licenseCode,
                    device
                )
            )

            if (!result.isSuccessful) {
                // A 401 carrying X-2FA-Required is returned directly, so callers can tell a
                // missing second factor apart from other HTTP failures, which are thrown and then
                // caught below.
                if (result.code() == 401 && result.headers()["X-2FA-Required"] != null) {
                    return ErrorResult(ResponseErrorException(result))
                } else {
                    throw HttpErrorException(result)
                }
            }

            val data = result.body()!!

            val licenseResult = Retrofit.Builder()
                .baseUrl(Secrets().getLicenseServerUrl(context.packageName))
                .client(okHttpClient)
                .addConverterFactory(gsonConverterFactory)
                .build()

            val licenseApiService = licenseResult.create(LicenseApi::class.java)
            // The license code sent is the one from the registration response, not the licenseCode
            // argument, and serverUrl is sent along with it.
            val licenseResponse = licenseApiService.verifyLicense(
                "Bearer " + Secrets().getLicenseServerApiKey(
                    context.packageName
                ), data.licenseCode, serverUrl
            )

            if (!licenseResponse.isSuccessful)
                throw HttpErrorException(licenseResponse)

            val licenseData = licenseResponse.body()

            // A license with any other itemId fails with a localized message. A null body throws
            // NullPointerException, which also ends as an ErrorResult.
            if (licenseData!!.itemId != 21419519L) {
                throw Exception(context.getString(R.string.error_license_invalid))
            }

            // Login runs only after the license check passes, and it uses the token and deviceId
            // returned by registration.
            val loginRes = apiService.loginDevice("Bearer " + data.token, data.deviceId)
            if (!loginRes.isSuccessful) {
                throw HttpErrorException(loginRes)
            }

            SuccessResult(LoggedInUser(data.deviceId, data.token, serverUrl, data.licenseCode))
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }

    /**
     * Calls logoutDevice and counts success, 401 or 404 as SuccessResult(true). Any other code, or
     * any thrown exception, becomes an ErrorResult.
     */
    suspend fun checkLicense(user: LoggedInUser): SyncResult {
        val retrofitClient = Retrofit.Builder()
            .baseUrl(user.serverUrl)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()

        val apiService = retrofitClient.create(ApiService::class.java)

        return try {
            val statusRes = apiService.logoutDevice("Bearer " + user.token, user.deviceId)
            if (statusRes.isSuccessful) {
                SuccessResult(true)
            } else if (statusRes.code() == 401 || statusRes.code() == 404) {
                SuccessResult(true)
            } else {
                throw HttpErrorException(statusRes)
            }
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
