package com.dorbetec.ai.aigc.converter

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Response
import java.lang.reflect.Type

/**
 * Decodes JSON answers with kotlinx.serialization. Keys the classes lack are ignored; String and
 * Response are handed back as Net gives them. A status outside 2xx is an error.
 */
class SerializationConverter : NetConverter {
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        if (succeed == String::class.java || succeed == Response::class.java) {
            return NetConverter.DEFAULT.onConvert(succeed, response)
        }
        if (!response.isSuccessful) {
            throw ConvertException(response, "HTTP ${response.code}")
        }
        val body = response.body?.string() ?: throw ConvertException(response, "Empty body")
        return json.decodeFromString(json.serializersModule.serializer(succeed), body) as R
    }
}
