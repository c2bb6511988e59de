/*
 * Declares the gateway server's REST endpoints for Retrofit as suspend functions. Each one returns
 * a Response, so callers check the status and body themselves. Every call except registerDevice
 * sends an Authorization header. Every call except registerDevice and getAppUpdate names the
 * device by its id in the path.
 */
package app.di

import okhttp3.MultipartBody
import org.melverex.smsgateway.data.model.Call
import org.melverex.smsgateway.data.model.Campaign
import org.melverex.smsgateway.data.model.Device
import org.melverex.smsgateway.data.model.Message
import org.melverex.smsgateway.data.model.Update
import org.melverex.smsgateway.data.model.UssdPull
import org.melverex.smsgateway.data.request.RegisterRequest
import org.melverex.smsgateway.data.request.StopCampaignRequest
import org.melverex.smsgateway.data.response.GetMessagesResponse
import org.melverex.smsgateway.data.response.GetUssdPullsResponse
import org.melverex.smsgateway.data.response.RegisterResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The gateway server's REST calls, relative to the server URL the user entered.
 */
interface ApiService {
    /**
     * The only call sent without an Authorization header. The reply is read as a RegisterResponse.
     */
    @POST("api/v1/devices/register")
    suspend fun registerDevice(@Body request: RegisterRequest): Response<RegisterResponse>

    /**
     * Login and logout send no body; with Response<Unit>, only the status carries information.
     */
    @POST("api/v1/devices/{device}/login")
    suspend fun loginDevice(@Header("Authorization") authorization: String, @Path("device") deviceId: Long): Response<Unit>

    @POST("api/v1/devices/{device}/logout")
    suspend fun logoutDevice(@Header("Authorization") authorization: String, @Path("device") deviceId: Long): Response<Unit>

    /**
     * The whole Device object is the body of a PUT to the device's own path.
     */
    @PUT("api/v1/devices/{device}")
    suspend fun syncDevice(
        @Header("Authorization") authorization: String,
        @Path("device") deviceId: Long,
        @Body device: Device
    ): Response<Unit>

    /** The campaigns queued for this device that it has not fetched yet. */
    @GET("api/v1/devices/{device}/campaigns")
    suspend fun getNewCampaigns(@Header("Authorization") authorization: String, @Path("device") deviceId: Long): Response<List<Campaign>>

    /** The next page of the campaign's messages; meta.total counts them all. */
    @GET("api/v1/devices/{device}/campaigns/{campaign}/messages")
    suspend fun getCampaignMessages(
        @Header("Authorization") authorization: String,
        @Path("device") deviceId: Long,
        @Path("campaign") campaignId: Long
    ): Response<GetMessagesResponse>

    /** The next page of the campaign's USSD pulls; meta.total counts them all. */
    @GET("api/v1/devices/{device}/campaigns/{campaign}/ussd-pulls")
    suspend fun getCampaignUssdPulls(
        @Header("Authorization") authorization: String,
        @Path("device") deviceId: Long,
        @Path("campaign") campaignId: Long
    ): Response<GetUssdPullsResponse>

    /**
     * Unlike the update calls, this one is a POST to a stop subpath, with its own
     * StopCampaignRequest body.
     */
    @POST("api/v1/devices/{device}/campaigns/{campaign}/stop")
    suspend fun stopCampaign(
        @Header("Authorization") authorization: String,
        @Path("device") deviceId: Long,
        @Path("campaign") campaignId: Long,
        @Body request: StopCampaignRequest
    ): Response<Unit>

    /**
     * The three update calls share one shape: a PUT to the item's path under the device, with the
     * whole model as the body and its id in the path.
     */
    @PUT("api/v1/devices/{device}/messages/{message}")
    suspend fun updateMessage(
        @Header("Authorization") authorization: String,
        @Path("device") deviceId: Long,
        @Path("message") messageId: Long,
        @Body message: Message
    ): Response<Unit>

    @PUT("api/v1/devices/{device}/campaigns/{campaign}")
    suspend fun updateCampaign(
        @Header("Authorization") authorization: String,
        @Path("device") deviceId: Long,
        @Path("campaign") campaignId: Long,
        @Body campaign: Campaign
    ): Response<Unit>

    @PUT("api/v1/devices/{device}/ussd-pulls/{pull}")
    suspend fun updateUssdPull(
        @Header("Authorization") authorization: String,
        @Path("device") deviceId: Long,
        @Path("pull") pullId: Long,
        @Body ussdPull: UssdPull
    ): Response<Unit>

    /**
     * Each MultipartBody.Part in fields becomes one form part. The clientId parameter fills the
     * {device} segment. Callers should pass at least one part, since OkHttp will not build a
     * multipart body that has none.
     */
    @Multipart
    @POST("api/v1/devices/{device}/received-messages")
    suspend fun uploadMessages(
        @Header("Authorization") authorization: String,
        @Path("device") clientId: Long,
        @Part fields: List<MultipartBody.Part>
    ): Response<Unit>

    /**
     * All the calls go as one JSON array in a single request body.
     */
    @POST("api/v1/devices/{device}/calls")
    suspend fun uploadCalls(@Header("Authorization") authorization: String, @Path("device") deviceId: Long, @Body calls: List<Call>): Response<Unit>

    /**
     * The only authorized call with no device in its path.
     */
    @GET("api/v1/app-update")
    suspend fun getAppUpdate(@Header("Authorization") authorization: String): Response<Update>
}
