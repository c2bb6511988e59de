/*
 * Downloads an update package with the view model's HTTP client into the app's external downloads
 * folder, then opens the system installer on it. The call blocks until the whole body is written,
 * so it belongs off the main thread. Any failure is rethrown with one localized message.
 */
package app.update

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream

import okhttp3.Request

import org.melverex.smsgateway.R
import org.melverex.smsgateway.data.model.Update

import app.license.UpdateViewModel

object UpdateDownloader {
    fun download(viewModel: UpdateViewModel, update: Update) {
        val applicationContext = viewModel.getApplication<Application>().applicationContext
        try {
            val request = Request.Builder().url(update.url).build()
            val file: File = viewModel.okHttpClient.newCall(request).execute().let {
            when {
            it.isSuccessful -> {
                val body = it.body!!
                // The name is fixed, so each download overwrites the previous update.apk.
                File(applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk").apply {
                    body.source().inputStream().use { inputStream ->
                        FileOutputStream(this).use { inputStream.copyTo(it) }
                    }
                }
            }
            else -> throw Exception()
        }
        }

            Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .also {
                    applicationContext.startActivity(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // From Android N, file URIs cannot be shared with other apps, so a
                            // FileProvider content URI with a read grant is used; its authority
                            // must match the declared provider.
                            val uri = FileProvider.getUriForFile(applicationContext, applicationContext.packageName + ".fileprovider", file)
                            Intent(Intent.ACTION_INSTALL_PACKAGE)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                .setData(uri)
                        } else {
                            // Older versions install straight from the file URI set above.
                            it
                        }
                    )
                }
        } catch (e: Exception) {
            // This also covers the bare exception thrown for a non-success status, with the cause
            // attached.
            throw Exception(applicationContext.getString(R.string.error_downloading_the_update), e)
        }
    }
}
