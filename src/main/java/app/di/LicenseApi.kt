package app.di

import org.melverex.smsgateway.data.response.VerifyLicenseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The licence server's check of a licence code for the gateway server it is used with.
 */
interface LicenseApi {
    @GET("api/v1/licenses/verify")
    suspend fun verifyLicense(
        @Header("Authorization") authorization: String,
        @Query("code") licenseCode: String,
        @Query("server_url") serverUrl: String
    ): Response<VerifyLicenseResponse>
}
