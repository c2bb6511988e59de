package app.license

/**
 * The outcome of a session call: SuccessResult with its data, or ErrorResult with what failed.
 */
sealed class SyncResult

class SuccessResult(val data: Any?) : SyncResult()

class ErrorResult(val exception: Exception) : SyncResult()
