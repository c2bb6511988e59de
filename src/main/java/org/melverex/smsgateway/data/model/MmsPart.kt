package org.melverex.smsgateway.data.model

/**
 * One part of an MMS being composed: its file name, MIME type and bytes.
 */
class MmsPart(val name: String, val mimeType: String, val data: ByteArray)
